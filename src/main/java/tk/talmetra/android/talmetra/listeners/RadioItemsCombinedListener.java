/*
 * Receives a combined list of RadioItem objects through getRadios.
 */
package tk.talmetra.android.talmetra.listeners;

import java.util.List;

import tk.talmetra.android.talmetra.models.RadioItem;

public interface RadioItemsCombinedListener {
    void getRadios(List<RadioItem> radioItem);
}
