/*
 * Gson-mapped news category whose getSources merges raw source entries that share both name and id
 * into one entry that carries several URLs and feed counts. The merged list is built on the first
 * call and cached in a separate field. Later calls return that same list even if setSources has
 * since replaced the raw sources.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NewsSection {

  @SerializedName("category-ID")
  private String categoryId;
  @SerializedName("category-name")
  private String categoryName;
  @SerializedName("category-logo")
  private String categoryLogo;
  @SerializedName("source-list")
  private ArrayList<NewsSource> sources;
  /**
   * Built lazily by getSources and never reset, so it stays null until that first call.
   */
  private ArrayList<NewsSource> finalSourceList;


  public String getCategoryId() {
    return categoryId;
  }

  public String getCategoryLogo() {
    return categoryLogo;
  }

  public String getCategoryName() {
    return categoryName;
  }

  public ArrayList<NewsSource> getSources() {
    if (finalSourceList != null) {
      return finalSourceList;
    }
    finalSourceList = new ArrayList<>();
    // Sources with the same name and id are merged into one entry holding several URLs
    for (NewsSource source : sources) {
      boolean addSource = true;
      for (NewsSource finalSource : finalSourceList) {
        if (source.getName().equals(finalSource.getName()) && source.getId()
            .equals(finalSource.getId())) {
          finalSource.setMultipleUrls(true);
          ArrayList<String> urlList = finalSource.getUrlList();
          ArrayList<String> numberFeedsList = finalSource.getNumberFeedsList();
          // The kept entry's own URL and feed count are appended again for every further
          // duplicate. For sources A, B and C with URLs a, b and c, urlList becomes a, b, a, c.
          urlList.add(finalSource.getUrl());
          urlList.add(source.getUrl());
          numberFeedsList.add(finalSource.getNuberFeeds());
          numberFeedsList.add(source.getNuberFeeds());
          addSource = false;
          break;
        }
      }
      if (addSource) {
        finalSourceList.add(source);
      }
    }
    return finalSourceList;
  }

  public void setCategoryId(String categoryId) {
    this.categoryId = categoryId;
  }

  public void setCategoryName(String categoryName) {
    this.categoryName = categoryName;
  }

  public void setSources(ArrayList<NewsSource> sources) {
    this.sources = sources;
  }
}
