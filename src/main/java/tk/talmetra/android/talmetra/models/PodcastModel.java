/*
 * Parses a text block of podcast channels into PodcastModel objects, each holding the channel's
 * fields and the PodcastItemModel feeds under it. Sections begin with a "#" followed by digits.
 * The first line of a section is the channel header, and each later line is one feed. Each feed
 * inherits the channel's name, site, city and image URL.
 */
package tk.talmetra.android.talmetra.models;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.custom.CommonUtils;

/**
 * Represents a single podcast channel together with its feeds.
 * This does not represent an individual feed
 */
public class PodcastModel {

  public static ArrayList<PodcastModel> parse(String formatLikeJsonString) {
    ArrayList<PodcastModel> podcastModels = new ArrayList<>();

    // Splitting on "#" plus digits removes the markers, so any text before the first marker forms
    // its own section; sections of five characters or fewer after trimming are skipped.
    String[] podcasts = formatLikeJsonString.split("#[\\d]+");
    for (int p = 0; p < podcasts.length; p++) {
      String podcastSection = podcasts[p].trim();
      if (podcastSection.length() > 5) {
        String[] linkStrings = podcastSection.split("\n");
        if (linkStrings.length > 0) {
          //Top level item of podcast
          String[] tokens = linkStrings[0].split("\\|");

          PodcastModel podcastModel = new PodcastModel();
          // Header tokens, pipe-separated in order: name, image path, image name, site, city.
          podcastModel.setPodcastNameString(CommonUtils.safeString(0, tokens));
          podcastModel.setPodcastImagePathString(CommonUtils.safeString(1, tokens));
          podcastModel.setPodcastImageNameString(CommonUtils.safeString(2, tokens));
          podcastModel.setPodcastSiteNameString(CommonUtils.safeString(3, tokens));
          podcastModel.setPodcastCityNameString(CommonUtils.safeString(4, tokens));

          ArrayList<PodcastItemModel> podcastItemsList = new ArrayList<>();

          //Extract the feeds, starting from the second row
          for (int i = 1; i < linkStrings.length; i++) {
            PodcastItemModel model = PodcastItemModel.parse(linkStrings[i]);
            if (model != null) {
              // The channel's values are copied onto each feed, so later setter calls on the
              // channel do not reach feeds already built.
              model.setPodcastCityNameString(podcastModel.getPodcastCityNameString());
              model.setPodcastNameString(podcastModel.getPodcastNameString());
              model.setPodcastSiteNameString(podcastModel.getPodcastSiteNameString());
              model.setPodcastImageURLString(podcastModel.getPodcastImageURLString());

              podcastItemsList.add(model);
            }
          }
          podcastModel.setPodcastItems(podcastItemsList);

          // If any channel's header has empty city, image name and image path, the whole call
          // returns null and discards channels already collected, so callers must handle null as
          // well as an empty list.
          if (podcastModel.getPodcastCityNameString().equals("") && podcastModel
              .getPodcastImageNameString().equals("") && podcastModel.getPodcastImagePathString()
              .equals("") && podcastModel.getPodcastImageURLString().equals("")) {
            return null;
          }
          podcastModels.add(podcastModel);
        }
      }
    }
    return podcastModels;
  }

  private String podcastNameString;
  private String podcastImagePathString;
  private String podcastImageNameString;
  private String podcastCityNameString;
  private String podcastSiteNameString;

  private ArrayList<PodcastItemModel> podcastItems;

  public String getPodcastCityNameString() {
    return podcastCityNameString;
  }

  public String getPodcastImageNameString() {
    return podcastImageNameString;
  }

  public String getPodcastImagePathString() {
    return podcastImagePathString;
  }

  /**
   * Joined with no separator, so the path must end with any needed slash; a null part appears as
   * the text "null".
   */
  public String getPodcastImageURLString() {
    return podcastImagePathString + podcastImageNameString;
  }

  public ArrayList<PodcastItemModel> getPodcastItems() {
    return podcastItems;
  }

  public String getPodcastNameString() {
    return podcastNameString;
  }

  public String getPodcastSiteNameString() {
    return podcastSiteNameString;
  }

  public void setPodcastCityNameString(String podcastCityNameString) {
    this.podcastCityNameString = podcastCityNameString;
  }

  public void setPodcastImageNameString(String podcastImageNameString) {
    this.podcastImageNameString = podcastImageNameString;
  }

  public void setPodcastImagePathString(String podcastImagePathString) {
    this.podcastImagePathString = podcastImagePathString;
  }

  public void setPodcastItems(ArrayList<PodcastItemModel> podcastItems) {
    this.podcastItems = podcastItems;
  }

  public void setPodcastNameString(String podcastNameString) {
    this.podcastNameString = podcastNameString;
  }

  public void setPodcastSiteNameString(String podcastSiteNameString) {
    this.podcastSiteNameString = podcastSiteNameString;
  }
}
