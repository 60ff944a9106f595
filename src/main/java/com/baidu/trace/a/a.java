/*
 * Plain mutable data holder with three public byte fields and no behavior.
 */
package com.baidu.trace.a;

public final class a {
    public byte a;
    public byte b;
    public byte c;
}
