/*
 * A Gson-mapped section of TV entries. The JSON keys "tv-list", "section-name", "section-ID" and
 * "showonBallina" fill the fields, which are then read or replaced through accessors.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TvModelList {

    /**
     * A boxed Boolean, so it is null rather than false when the key is absent from the JSON.
     */
    @SerializedName("showonBallina")
    private Boolean showOnBallina;

    @SerializedName("tv-list")
    private ArrayList<TvItemModel> tvList;

    @SerializedName("section-name")
    private String sectionName;

    /**
     * Filled only by Gson from "section-ID", and no accessor reads or writes it.
     */
    @SerializedName("section-ID")
    private String sectionId;

    public String getSectionName() {

        return sectionName;
    }

    public Boolean getShowOnBallina() {
        return showOnBallina;
    }

    public ArrayList<TvItemModel> getTvList() {
        return tvList;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setShowOnBallina(Boolean showOnBallina) {
        this.showOnBallina = showOnBallina;
    }

    public void setTvList(ArrayList<TvItemModel> tvList) {
        this.tvList = tvList;
    }
}
