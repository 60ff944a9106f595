/*
 * Plain mutable data holder with a single public byte field.
 */
package com.baidu.trace.a;

public final class b {
    public byte a;
}
