/*
 * Downloads the list of videos for one channel with asynchronous requests through OkHttpManager
 * and reports the result to a listener on the main thread. A YouTube channel started from the main
 * screen reads one cached text file. Any other YouTube channel may first be resolved to its
 * uploads playlist, then its playlist is fetched, then info for its videos. A non-YouTube channel
 * fetches one page of the DM collection. Every path ends in finishedDownloading. That method
 * judges success by whether a collection was stored on the channel model, and on failure it may
 * ask the listener to start the same path again. All requests carry the same tag, so
 * cancelDownloading can drop them together.
 */
package tk.talmetra.android.talmetra.custom;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import g1.MessageFormatter;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tk.talmetra.android.talmetra.listeners.DataLoadFailedListener;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.DMVideosCollectionModel;
import tk.talmetra.android.talmetra.models.YoutubeChannel;
import tk.talmetra.android.talmetra.models.YoutubeVideoModel;
import tk.talmetra.android.talmetra.models.YoutubeVideosCollectionModel;

@SuppressLint ("UseSparseArrays")
public class VideoRibbonsLoader {
  private DataLoadFailedListener dataLoadFailedListener;
  // Bound to the main looper, so listener callbacks run on the main thread even though the request
  // callbacks do not use it.
  private Handler mHandler = new Handler(Looper.getMainLooper());
  private VideoRibbonsLoaderListener listener;
  // The tag is passed with every request and again to cancelRequests, so it must stay the same for
  // the loader's lifetime.
  private String tag;

  public VideoRibbonsLoader(VideoRibbonsLoaderListener listener, DataLoadFailedListener
      dataLoadFailedListener, String mainFragmentTag) {
    this.listener = listener;
    this.dataLoadFailedListener = dataLoadFailedListener;
    tag = mainFragmentTag;
  }

  public void startDownLoadingRibbonForDailyVideosChannel(ChannelModel channelModel) {
    // Main-screen load: section 0, channel 0, page 1, 15 videos. It skips the loading-flag check
    // used for sections.
    startDownloadingRibbonForVideoSection(true, 0, 0, channelModel, 1, 15);
  }

  public void startDownloadingRibbonForVideoSectionAtIndex(int sectionIndex, int channelIndex,
                                                      ChannelModel youtubeChannelModel) {
    Log.d("LoadingVideo", String.valueOf(youtubeChannelModel.isLoadingVideos()));
    // A second call for a channel already marked as loading does nothing. The flag is set before
    // the request starts, so a repeated call made before any callback has run is also ignored.
    if(!youtubeChannelModel.isLoadingVideos()) {
      youtubeChannelModel.setLoadingVideos(true);
      // Section loads ask for page 1 with 10 videos and go through the non-main-screen routing.
      startDownloadingRibbonForVideoSection(false, sectionIndex, channelIndex, youtubeChannelModel,
                                            1, 10);
    }
  }

  private void finishedDownloading(final boolean fromMainScreen, final int sectionIndex, final int
      channelIndex, final ChannelModel youtubeChannelModel, final int pageNumber, final int videoCount) {
    boolean isDataLoaded = false;
    // Either collection counts. The one matching the channel's type is set to null when the load
    // starts, so a result left from an earlier load does not count as success here.
    if (youtubeChannelModel.getDmVideosCollectionModel() != null || youtubeChannelModel.getYoutubeVideosCollectionModel() != null) {
      isDataLoaded = true;
    }
    final boolean success = isDataLoaded;
    // retry after a short pause when nothing was loaded
    final long delay = success ? 0 : 2000;
    mHandler.postDelayed(new Runnable() {
      @Override public void run() {
        // The listener is checked inside the runnable, when it runs, not when the runnable is
        // posted.
        if (listener != null) {
          if (success) {
            listener.videoRibbonsFinishedDownloading(sectionIndex, channelIndex, youtubeChannelModel);
          } else {
            // If the listener returns false, nothing more happens for this load and
            // videoRibbonsFinishedDownloading is not called.
            if (listener.videoRibbonsShouldAutoRetry(sectionIndex, channelIndex, youtubeChannelModel)) {
              // The restart reuses the original flag and paging values. A failed main-screen
              // YouTube load therefore fetches the cached file again, and the restart clears the
              // collection once more.
              dispatchDownloadingRibbonForVideoSection(fromMainScreen, sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
            }
          }
        }
      }
    }, delay);
  }

  private void startDownloadingRibbonForVideoSection(boolean fromBallinaScreen, final int sectionIndex,
                                                     final int channelIndex,
                                                     final ChannelModel youtubeChannelModel,
                                                     final int pageNumber, final int videoCount) {
    // Routing: a YouTube channel goes to the cached file when the flag is true and to the API path
    // when it is false. Any other channel always goes to the DM page request, whatever the flag.
    if (youtubeChannelModel.isYouTube()) {
      youtubeChannelModel.setYoutubeVideosCollectionModel(null);
      if (fromBallinaScreen) {
        startLoadingRibbonForYoutubeFromTalmetra(sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
      } else {
        startLoadRibbonsForYoutubePage(sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
      }
    } else {
      youtubeChannelModel.setDmVideosCollectionModel(null);
      startLoadRibbonsForDMPage(sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
    }
  }

  private void startLoadingRibbonForYoutubeFromTalmetra(final int sectionIndex, final int channelIndex,
                                                       final ChannelModel youtubeChannelModel,
                                                       int pageNumber, int videoCount) {
    final int pn = pageNumber;
    final int vc = videoCount;
    // The cached file is addressed by the channel id.
    String url = MessageFormatter.concat("https://www.videoportal.example/mobi/common/video-caching/cached-files/",
                                         youtubeChannelModel.getId(), ".txt");
    OkHttpManager.getInstance()
                 .sendAsyncRequest(url, new Callback() {
                   @Override public void onFailure(Call call, IOException e) {
                     Log.d("LoadingRibbons", "error");

                     // The finish call only posts work to mHandler. onLoadFailed runs directly in
                     // this request callback, not through the handler.
                     finishedDownloadingFromMainScreen(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                     if (getDataLoadFailedListener() != null) {
                       getDataLoadFailedListener().onLoadFailed();
                     }
                   }

                   @Override public void onResponse(Call call, Response response) throws IOException {
                     if (!response.isSuccessful()) {
                       Log.d("LoadingRibbons", String.valueOf(response.isSuccessful()));

                       // An HTTP error status is handled like a network failure: the finish report
                       // is posted, then the failed-load listener is told.
                       finishedDownloadingFromMainScreen(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                       if (getDataLoadFailedListener() != null) {
                         getDataLoadFailedListener().onLoadFailed();
                       }
                     } else {
                       // Whatever the parser returns is stored. Only a non-null result makes
                       // finishedDownloading report success.
                       YoutubeVideosCollectionModel youtubeVideosCollectionModel = YoutubeVideosCollectionModel.parse(
                           response.body()
                                   .string());
                       youtubeChannelModel.setYoutubeVideosCollectionModel(youtubeVideosCollectionModel);
                       finishedDownloadingFromMainScreen(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                     }
                   }
                 }, tag);
  }

  private void startLoadingRibbons(final int sectionIndex, final int channelIndex,
                                   final ChannelModel youtubeChannelModel, final int pageNumber,
                                   final int videoCount) {
    final int pn = pageNumber;
    final int vc = videoCount;

    OkHttpManager.getInstance()
                 .sendAsyncRequest(Toolbox.urlForYoutubeVideoPlaylistv3(youtubeChannelModel, videoCount), new Callback() {
                   @Override
                   public void onFailure(Call call, IOException e) {
                     failedFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                   }

                   @Override
                   public void onResponse(Call call, Response response) throws IOException {
                     if (!response.isSuccessful()) {
                       failedFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                       return;
                     }

                     YoutubeVideosCollectionModel youtubeVideosCollectionModel = YoutubeVideosCollectionModel
                                                                                     .parse(response.body()
                                                                                                    .string());
                     // A playlist that parses without video models ends here and nothing is stored
                     // on the channel. finishedDownloading then sees no collection and takes the
                     // retry branch after 2000 ms. onLoadFailed is not called.
                     if (youtubeVideosCollectionModel.getYoutubeVideoModels() == null) {
                       finishedDownloadingFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                       return;
                     }
                     // A second request fetches info for the videos in the playlist, and the
                     // collection is stored only after that request succeeds.
                     dispatchLoadVideos(youtubeVideosCollectionModel, youtubeChannelModel, sectionIndex, channelIndex, pn, vc);
                   }
                 }, tag);
  }

  private void loadVideos(final YoutubeVideosCollectionModel youtubeVideosCollectionModel,
                          final int sectionIndex,
                          final int channelIndex,
                          final ChannelModel youtubeChannelModel, final int pageNumber,
                          final int videoCount) {
    final int pn = pageNumber;
    final int vc = videoCount;

    OkHttpManager.getInstance()
                 .sendAsyncRequest(Toolbox.urlForGetYoutubeVideoInfo(youtubeVideosCollectionModel.getYoutubeVideoModels()),
                                   new Callback() {
                                     @Override
                                     public void onFailure(Call call, IOException e) {
                                       failedFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                                     }

                                     @Override
                                     public void onResponse(Call call, Response response) throws IOException {
                                       if (!response.isSuccessful()) {
                                         failedFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                                         return;
                                       }
                                       // The playlist's video models are replaced by the parsed
                                       // info before the collection is stored on the channel, so
                                       // the listener sees the info-backed list.
                                       youtubeVideosCollectionModel.setYoutubeVideoModels(YoutubeVideoModel
                                                                                              .parseVideosInfo(response.body().string()));
                                       youtubeChannelModel.setYoutubeVideosCollectionModel(youtubeVideosCollectionModel);

                                       finishedDownloadingFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                                     }
                                   }, tag);
  }

  private void startLoadRibbonsForDMPage(final int sectionIndex, final int channelIndex,
                                         final ChannelModel youtubeChannelModel,
                                         final int pageNumber, final int videoCount) {
    final int pn = pageNumber;
    final int vc = videoCount;

    OkHttpManager.getInstance()
                 .sendAsyncRequest(Toolbox.urlForDmVideoPageModel(youtubeChannelModel, pageNumber, videoCount),
                                   new Callback() {
                                     @Override
                                     public void onFailure(Call call, IOException e) {
                                       failedFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                                     }

                                     @Override
                                     public void onResponse(Call call, Response response) throws IOException {
                                       if (!response.isSuccessful()) {
                                         failedFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                                         return;
                                       }
                                       DMVideosCollectionModel dmVideosCollectionModel = DMVideosCollectionModel.parse(
                                           response.body()
                                                   .string());
                                       youtubeChannelModel.setDmVideosCollectionModel(dmVideosCollectionModel);

                                       // Here the finish call is made from the main thread.
                                       // finishedDownloading still posts its own runnable, so the
                                       // listener runs one handler turn later.
                                       mHandler.post(new Runnable() {
                                         @Override
                                         public void run() {
                                           finishedDownloadingFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                                         }
                                       });
                                     }
                                   }, tag);
  }

  // Resolves a channel or user to its uploads playlist id, stores it as the page id, then loads
  // that playlist. A failed or non-successful lookup reports as unsuccessful, so the listener may
  // retry.
  private void loadChannelInfoFile(final int sectionIndex, final int channelIndex,
                                   final ChannelModel youtubeChannelModel,
                                   final int pageNumber, final int videoCount) {
    final int pn = pageNumber;
    final int vc = videoCount;
    OkHttpManager.getInstance()
                 .sendAsyncRequest(Toolbox.urlForYoutubeVideoChannelv3(youtubeChannelModel), new Callback() {
                   @Override public void onFailure(Call call, IOException e) {
                     failedFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                   }

                   @Override public void onResponse(Call call, Response response) throws IOException {
                     if (!response.isSuccessful()) {
                       failedFromApi(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                       return;
                     }
                     YoutubeChannel youtubeChannel = YoutubeChannel.parse(response.body()
                                                                                  .string());
                     youtubeChannelModel.setPageId(youtubeChannel.getUploadsPlaylistId());
                     // With the channel flag now false, a later start of this path takes the
                     // channel lookup again only if isUser() is true.
                     youtubeChannelModel.setChannel(false);

                     // The playlist request now reads the page id stored just above.
                     dispatchStartLoadingRibbons(sectionIndex, channelIndex, youtubeChannelModel, pn, vc);
                   }
                 }, tag);
  }

  private void startLoadRibbonsForYoutubePage(int sectionIndex, int channelIndex, ChannelModel youtubeChannelModel, int pageNumber, int videoCount) {
    youtubeChannelModel.setPageId(null);
    if (youtubeChannelModel.isChannel() || youtubeChannelModel.isUser()) {
      loadChannelInfoFile(sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
    } else {
      startLoadingRibbons(sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
    }
  }

  private void finishedDownloading(int sectionIndex, int channelIndex, ChannelModel youtubeChannelModel, int pageNumber, int videoCount) {
    // API results pass false, so a retry goes through the section routing. For example, a
    // daily-channel YouTube load that failed through the cached file retries with true, while a DM
    // load from the main screen retries with false.
    finishedDownloading(false, sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
  }

  private void finishedDownloadingFromApi(int sectionIndex, int channelIndex, ChannelModel youtubeChannelModel, int pageNumber, int videoCount) {
    finishedDownloading(sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
  }

  // An API-path failure is reported like any other API result, and the failed-load listener hears
  // of it too.
  private void failedFromApi(int sectionIndex, int channelIndex, ChannelModel youtubeChannelModel, int pageNumber, int videoCount) {
    // The finish report is posted before onLoadFailed is called.
    finishedDownloadingFromApi(sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
    if (getDataLoadFailedListener() != null) {
      getDataLoadFailedListener().onLoadFailed();
    }
  }

  private void finishedDownloadingFromMainScreen(int sectionIndex, int channelIndex, ChannelModel youtubeChannelModel, int pageNumber, int videoCount) {
    finishedDownloading(true, sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
  }

  public void cancelDownloading()

  {
    // Only network requests carrying this tag are cancelled. Runnables already posted to mHandler,
    // including a pending 2000 ms retry, still run.
    OkHttpManager.getInstance()
                 .cancelRequests(tag);
  }

  private DataLoadFailedListener getDataLoadFailedListener() {
    return dataLoadFailedListener;
  }

  // Both methods are called on the main thread from the runnable posted in finishedDownloading.
  public interface VideoRibbonsLoaderListener {
    void videoRibbonsFinishedDownloading(int sectionIndex, int channelIndex, ChannelModel youtubeChannelModel);

    /**
     * Returning true restarts the same load with the same section, channel, page and count. It is
     * asked only when no collection was stored.
     */
    boolean videoRibbonsShouldAutoRetry(int sectionIndex, int channelIndex, ChannelModel youtubeChannelModel);
  }

  private void dispatchLoadVideos(final YoutubeVideosCollectionModel youtubeVideosCollectionModel,
                                  final ChannelModel youtubeChannelModel,
                                  final int sectionIndex,
                                  final int channelIndex,
                                  final int pageNumber,
                                  final int videoCount) {
    // Passes the arguments straight through. Note that here the channel model comes before the
    // indices, in a different order from loadVideos.
    loadVideos(youtubeVideosCollectionModel, sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
  }

  private void dispatchStartLoadingRibbons(int sectionIndex, int channelIndex,
                                           ChannelModel youtubeChannelModel, int pageNumber,
                                           int videoCount) {
    // Called from the channel lookup callback once the page id has been stored.
    startLoadingRibbons(sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);
  }

  private void dispatchDownloadingRibbonForVideoSection(boolean fromBallinaScreen,
                                                        int sectionIndex, int channelIndex,
                                                        ChannelModel youtubeChannelModel, int pageNumber,
                                                        int videoCount) {
    // The retry entry point. It goes back through the routing step, so the collection is cleared
    // and the channel type is checked again.
    startDownloadingRibbonForVideoSection(fromBallinaScreen, sectionIndex, channelIndex, youtubeChannelModel, pageNumber, videoCount);

  }
}
