package com.telbemex.siwonlectureroom;

/** The build's fixed values (what the Android build would generate); the store flavor is "original". */
public final class BuildConfig {
    public static final String FLAVOR = "original";
}
