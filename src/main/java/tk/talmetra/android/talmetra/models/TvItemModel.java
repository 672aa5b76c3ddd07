/*
 * Mutable bean with a getter and setter for each field. No value is checked, so any field can be
 * null.
 */
package tk.talmetra.android.talmetra.models;

/**
 * One TV channel of a TV section: name, location, logo path and the stream page URL.
 */
public class TvItemModel {

    private String id;
    private String name;
    private String location;
    private String logo;
    private String url;

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
