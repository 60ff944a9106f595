/*
 * Mutable holder of one int field that starts at zero.
 */
package com.baidu.trace.a;

public final class i {
    public int a = 0;
}
