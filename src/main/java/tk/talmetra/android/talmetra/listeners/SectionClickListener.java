/*
 * Receives the position of the section that was clicked.
 */
package tk.talmetra.android.talmetra.listeners;

public interface SectionClickListener {
    void onSectionClick(int position);
}
