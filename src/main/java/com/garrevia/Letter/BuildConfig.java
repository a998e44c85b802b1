package com.garrevia.Letter;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
