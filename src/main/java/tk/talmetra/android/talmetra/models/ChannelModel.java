/*
 * Serializable video channel holding id, page id, logo, name, source and type strings, plus
 * optional video collections for DM and YouTube and a loading flag. The boolean checks come from
 * the strings: isChannel and isUser compare type with "channel" and "user", and isYouTube compares
 * source with "youtube". Logo, name and source have getters but no setters here.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;

public class ChannelModel implements Serializable {

    private String id;
    private String pageId;
    private String logo;
    private String name;
    private String source;
    private String type;

    private DMVideosCollectionModel dmVideosCollectionModel;
    private YoutubeVideosCollectionModel youtubeVideosCollectionModel;
    private boolean isChannel;
    private boolean isUser;
    private boolean loadingVideos;

    public DMVideosCollectionModel getDmVideosCollectionModel() {
        return dmVideosCollectionModel;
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

    public String getPageId() {
        // Falls back to id when no page id was set, so callers get a non-null value whenever id is
        // set.
        return pageId == null ? id : pageId;
    }

    public String getSource() {
        return source;
    }

    public String getType() {
        return type;
    }

    public YoutubeVideosCollectionModel getYoutubeVideosCollectionModel() {
        return youtubeVideosCollectionModel;
    }

    public boolean isChannel() {
        // A null type yields false instead of throwing, and the comparison is case-sensitive, so
        // "Channel" does not match.
        return type != null && type.equals("channel");
    }

    public boolean isLoadingVideos() {
        return loadingVideos;
    }

    public boolean isUser() {
        return type != null && type.equals("user");
    }

    public boolean isYouTube() {
        // Same null-safe, case-sensitive check as isChannel, applied to source.
        return source != null && source.equals("youtube");
    }

    public void setChannel(boolean channel) {
        isChannel = channel;
    }

    public void setDmVideosCollectionModel(DMVideosCollectionModel dmVideosCollectionModel) {
        this.dmVideosCollectionModel = dmVideosCollectionModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLoadingVideos(boolean loadingVideos) {
        this.loadingVideos = loadingVideos;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYoutubeVideosCollectionModel(YoutubeVideosCollectionModel youtubeVideosCollectionModel) {
        this.youtubeVideosCollectionModel = youtubeVideosCollectionModel;
    }
}
