/*
 * Callbacks for picking either a single SimpleRadioItem or a RadioGroupModel; a group pick also
 * passes its list position.
 */
package tk.talmetra.android.talmetra.listeners;

import tk.talmetra.android.talmetra.models.RadioGroupListItem;
import tk.talmetra.android.talmetra.models.SimpleRadioItem;

public interface RadioSelectedListener {
    void onRadioSelected(SimpleRadioItem simpleRadioItem);
    void onRadioGroupSelected(RadioGroupListItem.RadioGroupModel radioGroupModel, int position);
}
