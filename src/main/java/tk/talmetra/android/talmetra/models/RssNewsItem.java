/*
 * Plain mutable bean for one feed item. Every field is a nullable String with a getter and setter,
 * and nothing is checked or converted, so pubDate and enclosure keep their text exactly as it was
 * set.
 */
package tk.talmetra.android.talmetra.models;

/**
 * One item (RSS) or entry (Atom) of a news source's feed, with the source and category it came
 * from.
 */
public class RssNewsItem {

    private String title;
    private String description;
    private String link;
    private String guid;
    /**
     * Kept as text; any date parsing is done by the code that reads it.
     */
    private String pubDate;
    private String category;
    /**
     * A single string, so an item holds at most one enclosure.
     */
    private String enclosure;
    /**
     * Unlike the feed fields above, these two are filled through their setters to name the item's
     * source and category.
     */
    private String parentTitle;
    private String categoryTitle;

    public String getCategory() {
        return category;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public String getDescription() {
        return description;
    }

    public String getEnclosure() {
        return enclosure;
    }

    public String getGuid() {
        return guid;
    }

    public String getLink() {
        return link;
    }

    public String getParentTitle() {
        return parentTitle;
    }

    public String getPubDate() {
        return pubDate;
    }

    public String getTitle() {
        return title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEnclosure(String enclosure) {
        this.enclosure = enclosure;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setParentTitle(String parentTitle) {
        this.parentTitle = parentTitle;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
