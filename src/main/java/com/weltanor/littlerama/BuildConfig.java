package com.weltanor.littlerama;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
