/*
 * Serializable page of DM videos parsed from a JSON string. parse reads page, limit, has_more and
 * the list array, handing the array to DMVideoModel.parse. has_more is read as a string and
 * converted by CommonUtils.booleanFromJSONString. Any JSONException, including one from malformed
 * text, is printed, and the model is returned with the fields set before the failure.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.custom.CommonUtils;

public class DMVideosCollectionModel implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * page and limit stay 0 when parsing fails before they are read.
     */
    private int page;
    private int limit;
    private boolean hasMore;
    private ArrayList<DMVideoModel> dmVideoModels;

    public static DMVideosCollectionModel parse(String jsonStringResult) {
        DMVideosCollectionModel model = new DMVideosCollectionModel();

        try {
            JSONObject tempObj = new JSONObject(jsonStringResult);
            model.setPage(tempObj.getInt("page"));
            model.setLimit(tempObj.getInt("limit"));
            model.setHasMore(CommonUtils.booleanFromJSONString(tempObj.getString("has_more")));
            // Runs last, so any earlier failure leaves the video list null. Inside it, broken
            // elements are skipped rather than failing the page.
            model.setDmVideoModels(DMVideoModel.parse(tempObj.getJSONArray("list")));
        } catch (JSONException je) {
            je.printStackTrace();
        }

        return model;
    }

    public ArrayList<DMVideoModel> getDmVideoModels() {
        return dmVideoModels;
    }

    public int getLimit() {
        return limit;
    }

    public int getPage() {
        return page;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setDmVideoModels(ArrayList<DMVideoModel> dmVideoModels) {
        this.dmVideoModels = dmVideoModels;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
