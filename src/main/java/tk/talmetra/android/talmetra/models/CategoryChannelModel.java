/*
 * Gson-mapped category of channels. The SerializedName annotations bind the hyphenated JSON keys
 * category-ID, category-name and channel-list to the fields, with channel-list deserialized into a
 * list of ChannelModel. Fields stay null when their key is absent from the JSON.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryChannelModel {

    @SerializedName("category-ID")
    private String categoryId;
    @SerializedName("category-name")
    private String categoryName;

    @SerializedName("channel-list")
    private ArrayList<ChannelModel> channels;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<ChannelModel> getChannels() {
        return channels;
    }

    public void setChannels(ArrayList<ChannelModel> channels) {
        this.channels = channels;
    }
}
