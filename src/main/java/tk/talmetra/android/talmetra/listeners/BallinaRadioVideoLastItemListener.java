/*
 * Callbacks for a click on the last video or the last radio item.
 */
package tk.talmetra.android.talmetra.listeners;

public interface BallinaRadioVideoLastItemListener {
    void onLastVideoClicked();
    void onLastRadioClicked();
}
