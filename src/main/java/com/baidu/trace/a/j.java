/*
 * Mutable holder combining two strings, an int and a byte field.
 */
package com.baidu.trace.a;

public final class j {
    public String a;
    public int b;
    public byte c;
    public String d;
}
