/*
 * Holds one news source's identity, feed URL, logo and parsed RSS items, and acts as a parent row
 * for the expandable RecyclerView library through ParentListItem, with childList as its children.
 * When NewsSection merges duplicates into an entry, it sets multipleUrls on that entry, and
 * urlList and numberFeedsList collect the URLs and feed counts of the merged entries.
 */
package tk.talmetra.android.talmetra.models;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;

import java.util.ArrayList;
import java.util.List;

public class NewsSource implements ParentListItem {

    private String id;
    private String name;
    private String url;
    private String logo;
    private String nuberFeeds;
    private ArrayList<RssNewsItem> rssNewsList;
    /**
     * A single list instance that getChildItemList hands out; setChildList refills it in place
     * instead of swapping the reference, so a caller holding it sees the new children.
     */
    private List childList = new ArrayList<>();

    /**
     * Defaults to true until setIsValid marks the source otherwise.
     */
    private boolean isValid = true;
    private boolean multipleUrls = false;
    /**
     * Both lists start empty and, like childList, are refilled in place by their setters rather
     * than reassigned.
     */
    private ArrayList<String> urlList = new ArrayList<>();
    private ArrayList<String> numberFeedsList = new ArrayList<>();

    @Override
    public List<?> getChildItemList() {
        return childList;
    }

    /**
     * Returning true makes every source row start out expanded.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

    public List<?> getChildList() {
        return childList;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getNuberFeeds() {
        return nuberFeeds;
    }

    public ArrayList<String> getNumberFeedsList() {
        return numberFeedsList;
    }

    public ArrayList<RssNewsItem> getRssNewsList() {
        return rssNewsList;
    }

    public String getUrl() {
        return url;
    }

    public ArrayList<String> getUrlList() {
        return urlList;
    }

    public boolean isMultipleUrls() {
        return multipleUrls;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setChildList(List<?> childlist) {
        childList.clear();
        childList.addAll(childlist);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsValid(boolean valid) {
        isValid = valid;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setMultipleUrls(boolean multipleUrls) {
        this.multipleUrls = multipleUrls;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNuberFeeds(String nuberFeeds) {
        this.nuberFeeds = nuberFeeds;
    }

    public void setNumberFeedsList(ArrayList<String> numberFeedsList) {
        this.numberFeedsList.clear();
        this.numberFeedsList.addAll(numberFeedsList);
    }

    public void setRssNewsList(ArrayList<RssNewsItem> rssNewsList) {
        this.rssNewsList = rssNewsList;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlList(ArrayList<String> url) {
        this.urlList.clear();
        this.urlList.addAll(url);
    }

    public void setProgressBarChild() {
    }
}
