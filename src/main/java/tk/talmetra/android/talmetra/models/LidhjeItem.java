package tk.talmetra.android.talmetra.models;

/**
 * A link item holding a title, an icon resource and a URL.
 */
public class LidhjeItem {

    private int imageResource;
    private String itemTitle;
    private String popupUrl;

    /**
     * Constructor
     *
     * @param title         Item title
     * @param imageResource Item icon
     * @param popupUrl      Popup url to be called
     */
    public LidhjeItem(String title, int imageResource, String popupUrl) {
        this.itemTitle = title;
        this.imageResource = imageResource;
        this.popupUrl = popupUrl;
    }

    public int getIcon() {
        return imageResource;
    }

    public String getTitle() {
        return itemTitle;
    }

    public String getUrl() {
        return popupUrl;
    }
}
