/*
 * Empty final class with no fields or methods to hold state.
 */
package com.baidu.trace.a;

public final class c {
}
