/*
 * Process-wide mutable switch. It is on by default and any code may reassign it.
 */
package app.settings;

public abstract class FeatureFlags {

    // Feature flag
    public static boolean enabled = true;
}
