/*
 * A list entry that is not an ad and holds a string resource id, turning it into the section title
 * text through the stored Context on each call.
 */
package tk.talmetra.android.talmetra.models;

import android.content.Context;

public class RadioSectionHeaderItem extends RadioItem {

    private int sectionName;
    private Context context;

    public RadioSectionHeaderItem(Context context, int sectionName) {

        this.sectionName = sectionName;
        this.context = context;

    }

    public String getSectionName() {

        return context.getResources().getString(sectionName);
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
