/*
 * Gson-mapped media category whose hyphenated JSON keys category-ID, category-name and source-list
 * bind to the fields, the last becoming a list of MediaSource. Only getters exist, so the values
 * come from deserialization alone.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MediaModel {

    @SerializedName("category-ID")
    private String categoryId;

    @SerializedName("category-name")
    private String categoryName;

    @SerializedName("source-list")
    private ArrayList<MediaSource> sourceList;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public ArrayList<MediaSource> getSourceList() {
        return sourceList;
    }
}
