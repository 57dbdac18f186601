/*
 * Holds a constant false DEBUG flag, so debug-only branches elsewhere stay switched off.
 */
package app.main.module;

/**
 * Flags of this build: a release build.
 */
public final class BuildFlags {
    public static final boolean DEBUG = false;
}
