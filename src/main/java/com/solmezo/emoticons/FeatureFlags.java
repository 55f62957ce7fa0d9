package com.solmezo.emoticons;

/**
 * Compile-time constant, so branches guarded by debugMode are removed from the build while it
 * stays false.
 */
public final class FeatureFlags {

    /**
     * Whether to open debug mode
     */
    public final static boolean debugMode = false;
}
