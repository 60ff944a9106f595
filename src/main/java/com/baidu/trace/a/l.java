/*
 * Mutable holder alternating byte arrays and bytes: a and c are arrays, b and d single bytes.
 */
package com.baidu.trace.a;

public final class l {
    public byte[] a;
    public byte b;
    public byte[] c;
    public byte d;
}
