/*
 * Mutable holder for two public byte arrays, with no behavior.
 */
package com.baidu.trace.a;

public final class f {
    public byte[] a;
    public byte[] b;
}
