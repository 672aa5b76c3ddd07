/*
 * Holds one thumbnail's URL, width and height, read from a JSON object with "url", "width" and
 * "height" keys.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeVideoMediaModel implements Serializable {

    private static final long serialVersionUID = 1L;
    private double height;
    private String urlString;
    private double width;

    public static YoutubeVideoMediaModel parse(JSONObject jsonObject) {
        YoutubeVideoMediaModel youtubeVideoMediaModel = new YoutubeVideoMediaModel();

        // The three reads run in order inside one try, so a missing key keeps the values already
        // set. For example, an object with only "url" returns that URL with width and height of
        // 0.0.
        try {
            youtubeVideoMediaModel.setUrlString(jsonObject.getString("url"));
            youtubeVideoMediaModel.setWidth(jsonObject.getDouble("width"));
            youtubeVideoMediaModel.setHeight(jsonObject.getDouble("height"));
        }catch (JSONException e) {
            e.printStackTrace();
        }
        return youtubeVideoMediaModel;
    }

    public double getHeight() {
        return height;
    }

    public String getUrlString() {
        return urlString;
    }

    public double getWidth() {
        return width;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setUrlString(String urlString) {
        this.urlString = urlString;
    }

    public void setWidth(double width) {
        this.width = width;
    }

}
