/*
 * Receives the list position of the item that was clicked.
 */
package tk.talmetra.android.talmetra.listeners;

public interface MotiListener {
    //Moti screen
    void onItemClick(int position);
}
