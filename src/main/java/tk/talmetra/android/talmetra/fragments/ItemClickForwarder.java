package tk.talmetra.android.talmetra.fragments;

import android.view.View;
import android.widget.AdapterView;

/**
 * Item-click listener whose target type depends on the int. 0 expects BallinaFragment$8, and any
 * other value expects SettingsFragment. A mismatch throws ClassCastException on the first click.
 */
public final class ItemClickForwarder implements AdapterView.OnItemClickListener {
    public final int switching_field;
    public final Object target;

    public ItemClickForwarder(Object obj, int i) {
        this.switching_field = i;
        this.target = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.switching_field) {
            case 0:
                BallinaFragment$8.onRadioSelected((BallinaFragment$8) this.target, adapterView, view, i, j);
                return;
            default:
                SettingsFragment.handleListViewItemClick((SettingsFragment) this.target, adapterView, view, i, j);
                return;
        }
    }
}
