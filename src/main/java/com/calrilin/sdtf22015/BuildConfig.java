package com.calrilin.sdtf22015;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
