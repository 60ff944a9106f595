/*
 * Mutable holder of eight public byte fields, a through h, with no behavior.
 */
package com.baidu.trace.a;

public final class h {
    public byte a; public byte b; public byte c; public byte d; 
    public byte e; public byte f; public byte g; public byte h;
}
