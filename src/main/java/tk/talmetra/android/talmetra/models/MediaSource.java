/*
 * Holds one media site: name, logo and url have no setters in this class, while parentTitle is the
 * one value code sets afterwards.
 */
package tk.talmetra.android.talmetra.models;

/**
 * One media site of a category (or one link): name, logo path and the site's URL. The parent
 * title is set after parsing, from the category that holds the source.
 */
public class MediaSource {

    private String name;
    private String logo;
    private String url;
    /**
     * transient, so serializers that honor the keyword leave it out; it gets a value only through
     * setParentTitle.
     */
    private transient String parentTitle;

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getUrl() {
        return url;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }
}
