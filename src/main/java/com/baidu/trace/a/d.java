/*
 * Mutable holder pairing one byte field with two byte-array fields.
 */
package com.baidu.trace.a;

public final class d {
    public byte a;
    public byte[] b;
    public byte[] c;
}
