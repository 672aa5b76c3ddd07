/*
 * An enum with a single constant, WARM.
 */
package tk.talmetra.android.talmetra.models;

/**
 * Kind of news list handed to the news details screen.
 */
public enum NewsType {
    WARM
}
