/*
 * Gson-mapped wrapper for highlight data that pairs a radio group list read from
 * "radio-groups-list" with promoted radios read from "radio-promotion-list". Either field is null
 * when its key is absent, since neither has a default value.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.annotations.SerializedName;

public class RadioHighlightModel {

    @SerializedName("radio-groups-list")
    private RadioGroupListItem radioGroupListModel;

    @SerializedName("radio-promotion-list")
    private RadioPromotionListModel radioPromotionListModel;

    public RadioGroupListItem getRadioGroupModel() {
        return radioGroupListModel;
    }

    public RadioPromotionListModel getRadioPromotionModel() {
        return radioPromotionListModel;
    }

    public void setRadioGroupModel(RadioGroupListItem radioGroupListModel) {
        this.radioGroupListModel = radioGroupListModel;
    }

    public void setRadioPromotionModel(RadioPromotionListModel radioPromotionListModel) {
        this.radioPromotionListModel = radioPromotionListModel;
    }
}
