/*
 * Binds the activity_non_blocked_video_detail layout to eleven typed final fields under a
 * RelativeLayout root: two RelativeLayout sections, six TextViews, a ProgressBar, a ScrollView and
 * a VideoEnabledWebView. Callers obtain it through inflate, which creates the tree and hands it to
 * bind, or through bind on an existing tree. bind fills the fields in declaration order and
 * creates the instance only after every view has been found, so no field is ever null on a
 * returned binding.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.VideoEnabledWebView;

public final class ActivityNonBlockedVideoDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * nonVideoLayoutNonBlocked and videoLayoutNonBlocked are separate RelativeLayouts, both required
   * by bind, which looks them up first and last.
   */
  @NonNull
  public final RelativeLayout nonVideoLayoutNonBlocked;

  @NonNull
  public final TextView videoDetailDate;

  @NonNull
  public final TextView videoDetailDesc;

  @NonNull
  public final TextView videoDetailDuration;

  @NonNull
  public final TextView videoDetailName;

  @NonNull
  public final ProgressBar videoDetailProgress;

  @NonNull
  public final ScrollView videoDetailScroll;

  @NonNull
  public final TextView videoDetailTitle;

  @NonNull
  public final TextView videoDetailViewscount;

  /**
   * Declared with the app's VideoEnabledWebView type rather than WebView, so the view under
   * video_detail_webview must be of that class or a subclass, or bind fails with
   * ClassCastException while assigning it.
   */
  @NonNull
  public final VideoEnabledWebView videoDetailWebview;

  @NonNull
  public final RelativeLayout videoLayoutNonBlocked;

  private ActivityNonBlockedVideoDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout nonVideoLayoutNonBlocked, @NonNull TextView videoDetailDate,
      @NonNull TextView videoDetailDesc, @NonNull TextView videoDetailDuration,
      @NonNull TextView videoDetailName, @NonNull ProgressBar videoDetailProgress,
      @NonNull ScrollView videoDetailScroll, @NonNull TextView videoDetailTitle,
      @NonNull TextView videoDetailViewscount, @NonNull VideoEnabledWebView videoDetailWebview,
      @NonNull RelativeLayout videoLayoutNonBlocked) {
    this.rootView = rootView;
    this.nonVideoLayoutNonBlocked = nonVideoLayoutNonBlocked;
    this.videoDetailDate = videoDetailDate;
    this.videoDetailDesc = videoDetailDesc;
    this.videoDetailDuration = videoDetailDuration;
    this.videoDetailName = videoDetailName;
    this.videoDetailProgress = videoDetailProgress;
    this.videoDetailScroll = videoDetailScroll;
    this.videoDetailTitle = videoDetailTitle;
    this.videoDetailViewscount = videoDetailViewscount;
    this.videoDetailWebview = videoDetailWebview;
    this.videoLayoutNonBlocked = videoLayoutNonBlocked;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonBlockedVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the root are ignored until the caller
    // adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonBlockedVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches inside inflate, because inflate would then return parent and bind would
    // search from the container rather than this layout's root.
    View root = inflater.inflate(R.layout.activity_non_blocked_video_detail, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a parent, which receives the root only after
      // inflation.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonBlockedVideoDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // The first failed lookup leaves id set to that view's ID and jumps past the return to the
    // throw.
    missingId: {
      id = R.id.nonVideoLayoutNonBlocked;
      RelativeLayout nonVideoLayoutNonBlocked = ViewBindings.findChildViewById(rootView, id);
      if (nonVideoLayoutNonBlocked == null) {
        break missingId;
      }

      id = R.id.video_detail_date;
      TextView videoDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailDate == null) {
        break missingId;
      }

      id = R.id.video_detail_desc;
      TextView videoDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailDesc == null) {
        break missingId;
      }

      id = R.id.video_detail_duration;
      TextView videoDetailDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailDuration == null) {
        break missingId;
      }

      id = R.id.video_detail_name;
      TextView videoDetailName = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailName == null) {
        break missingId;
      }

      id = R.id.video_detail_progress;
      ProgressBar videoDetailProgress = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailProgress == null) {
        break missingId;
      }

      id = R.id.video_detail_scroll;
      ScrollView videoDetailScroll = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailScroll == null) {
        break missingId;
      }

      id = R.id.video_detail_title;
      TextView videoDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailTitle == null) {
        break missingId;
      }

      id = R.id.video_detail_viewscount;
      TextView videoDetailViewscount = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailViewscount == null) {
        break missingId;
      }

      id = R.id.video_detail_webview;
      // findChildViewById returns the found view cast unchecked to the declared type, so a type
      // mismatch throws at this assignment rather than returning null.
      VideoEnabledWebView videoDetailWebview = ViewBindings.findChildViewById(rootView, id);
      if (videoDetailWebview == null) {
        break missingId;
      }

      id = R.id.videoLayoutNonBlocked;
      RelativeLayout videoLayoutNonBlocked = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutNonBlocked == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed; the RelativeLayout cast of rootView is the
      // last check.
      return new ActivityNonBlockedVideoDetailBinding((RelativeLayout) rootView,
          nonVideoLayoutNonBlocked, videoDetailDate, videoDetailDesc, videoDetailDuration,
          videoDetailName, videoDetailProgress, videoDetailScroll, videoDetailTitle,
          videoDetailViewscount, videoDetailWebview, videoLayoutNonBlocked);
    }
    // Example: if the first seven views are found but video_detail_title is not, the message reads
    // Missing required view with ID: followed by a name of the form package:id/video_detail_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
