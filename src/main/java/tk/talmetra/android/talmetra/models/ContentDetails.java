/*
 * Serializable holder for a video's content details, built from a JSONObject by parse. parse sets
 * caption, definition, dimension, duration and licensedContent in that order using strict getters.
 * A missing or mistyped key throws JSONException, which is printed, and the partly filled object
 * is still returned.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class ContentDetails implements Serializable {

    /**
     * Fixed version id for Java serialization; stored data loads only into a class declaring the
     * same value.
     */
    private static final long serialVersionUID = 1L;

    private String duration;
    private String dimension;
    private String definition;
    private String caption;
    private Boolean licensedContent;


    public static ContentDetails parse(JSONObject response) {

        ContentDetails details = new ContentDetails();

        // Example: if "dimension" is absent, caption and definition are set, while dimension,
        // duration and licensedContent stay null.
        try {
            details.setCaption(response.getString("caption"));
            details.setDefinition(response.getString("definition"));
            details.setDimension(response.getString("dimension"));
            details.setDuration(response.getString("duration"));
            details.setLicensedContent(response.getBoolean("licensedContent"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return details;
    }


    public String getCaption() {
        return caption;
    }


    public String getDefinition() {
        return definition;
    }


    public String getDimension() {
        return dimension;
    }


    public String getDuration() {
        return duration;
    }


    /**
     * Boxed Boolean, so null means the value was never parsed rather than false.
     */
    public Boolean getLicensedContent() {
        return licensedContent;
    }


    public void setCaption(String caption) {
        this.caption = caption;
    }


    public void setDefinition(String definition) {
        this.definition = definition;
    }


    public void setDimension(String dimension) {
        this.dimension = dimension;
    }


    public void setDuration(String duration) {
        this.duration = duration;
    }


    public void setLicensedContent(Boolean licensedContent) {
        this.licensedContent = licensedContent;
    }
}
