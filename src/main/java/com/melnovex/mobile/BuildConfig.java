package com.melnovex.mobile;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
