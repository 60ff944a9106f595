/*
 * Mutable holder of a long field set between two byte fields.
 */
package com.baidu.trace.a;

public final class k {
    public byte a;
    public long b;
    public byte c;
}
