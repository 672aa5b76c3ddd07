/*
 * A pair of calls for showing and hiding a progress bar.
 */
package tk.talmetra.android.talmetra.listeners;

public interface ProgressBarController {
    void showProgressBar();
    void hideProgressBar();
}
