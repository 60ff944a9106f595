/*
 * Holds the name of a custom permission used for push messages as a string constant.
 */
package com.zenleno.activity;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String JPUSH_MESSAGE="com.zenleno.activity.permission.JPUSH_MESSAGE";
  }
}
