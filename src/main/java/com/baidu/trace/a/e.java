/*
 * Mutable holder of byte and short fields; a starts false, h through k at zero.
 */
package com.baidu.trace.a;

public final class e {
    public byte b;
    public byte c;
    public short d;
    public short e;
    public short f;
    public short g;
    public boolean a = false;
    
    public short h = 0, i = 0, j = 0, k = 0;
}
