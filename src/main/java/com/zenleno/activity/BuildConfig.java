package com.zenleno.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
