/*
 * Gson-mapped, non-ad radio list row carrying a visibility flag and a list of named radio groups,
 * each with a logo and the ids of its radios.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RadioGroupListItem extends RadioItem {

    /**
     * Stays false when the JSON omits "visible", since Gson builds this class through its implicit
     * no-arg constructor, which runs the initializers.
     */
    @SerializedName("visible")
    private boolean visible = false;

    /**
     * A missing key leaves this an empty list rather than null; an explicit JSON null replaces it.
     */
    @SerializedName("radio-groups")
    private List<RadioGroupModel> radioGroups = new ArrayList<>();

    public List<RadioGroupModel> getRadioGroups() {
        return radioGroups;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setRadioGroups(List<RadioGroupModel> radioGroups) {
        this.radioGroups = radioGroups;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    /**
     * Non-static inner class, so every instance is tied to an enclosing RadioGroupListItem.
     */
    public class RadioGroupModel {

        @SerializedName("group-name")
        private String groupName;
        @SerializedName("group-logo")
        private String groupLogo;
        @SerializedName("radio-ids")
        private List<Long> radioIds = new ArrayList<>();

        public String getGroupLogo() {
            return groupLogo;
        }

        public String getGroupName() {
            return groupName;
        }

        public List<Long> getRadioIds() {
            return radioIds;
        }

        public void setGroupLogo(String groupLogo) {
            this.groupLogo = groupLogo;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setRadioIds(List<Long> radioIds) {
            this.radioIds = radioIds;
        }
    }
}
