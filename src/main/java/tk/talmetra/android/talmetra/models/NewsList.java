/*
 * Holds a list of News items together with a Date timestamp, both set and read through plain
 * accessors that do no copying or checks.
 */
package tk.talmetra.android.talmetra.models;

import java.util.Date;
import java.util.List;

public class NewsList {

  private List<News> newsArray;
  private Date newsTimestamp;

  public List<News> getNewsArray() {
    return newsArray;
  }

  public Date getNewsTimestamp() {
    return newsTimestamp;
  }

  public void setNewsArray(List<News> newsArray) {
    this.newsArray = newsArray;
  }

  public void setNewsTimestamp(Date newsTimestamp) {
    this.newsTimestamp = newsTimestamp;
  }
}
