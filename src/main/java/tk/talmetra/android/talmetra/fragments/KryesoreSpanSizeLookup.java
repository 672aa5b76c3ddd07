/*
 * Gives every position a span of one, so in the two-column grid each item fills exactly one
 * column.
 */
package tk.talmetra.android.talmetra.fragments;

import androidx.recyclerview.widget.GridLayoutManager;

class KryesoreSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    final KryesoreNewsCallback callback;

    public KryesoreSpanSizeLookup(KryesoreNewsCallback callback) {
        this.callback = callback;
    }

    @Override
    public int getSpanSize(int position) {
        return 1;
    }
}
