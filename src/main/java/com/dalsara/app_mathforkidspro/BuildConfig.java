package com.dalsara.app_mathforkidspro;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
