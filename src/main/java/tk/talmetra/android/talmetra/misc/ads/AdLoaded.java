/*
 * Callback reporting that an ad has loaded at the given index.
 */
package tk.talmetra.android.talmetra.misc.ads;

public interface AdLoaded {
    void adLoaded(int index);
}
