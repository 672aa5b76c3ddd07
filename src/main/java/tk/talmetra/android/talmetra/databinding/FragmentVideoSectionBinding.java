/*
 * Binds the video section layout, exposing a text view and two recycler views under the channels
 * and videos-list ids. inflate creates the tree and passes the root to bind, which looks up the
 * text view first and then the two recycler views. The first missing id stops the process with a
 * NullPointerException naming it; otherwise all three views are stored.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentVideoSectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ballinaVideoSection;

  /**
   * Both RecyclerView fields come from distinct ids, so they are independent views even though
   * they share a type.
   */
  @NonNull
  public final RecyclerView videoChannelsRecyclerView;

  @NonNull
  public final RecyclerView videoVideosListRecyclerView;

  private FragmentVideoSectionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ballinaVideoSection, @NonNull RecyclerView videoChannelsRecyclerView,
      @NonNull RecyclerView videoVideosListRecyclerView) {
    this.rootView = rootView;
    this.ballinaVideoSection = ballinaVideoSection;
    this.videoChannelsRecyclerView = videoChannelsRecyclerView;
    this.videoVideosListRecyclerView = videoVideosListRecyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this call returns the layout root; attaching happens below only on
    // request.
    View root = inflater.inflate(R.layout.fragment_video_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoSectionBinding bind(@NonNull View rootView) {
    int id;
    // Searches the text view, the channels list and the videos list in order; with the channels
    // list missing, id is left at video_channels_recycler_view and the videos list is never looked
    // up.
    missingId: {
      id = R.id.ballina_video_section;
      TextView ballinaVideoSection = ViewBindings.findChildViewById(rootView, id);
      if (ballinaVideoSection == null) {
        break missingId;
      }

      id = R.id.video_channels_recycler_view;
      RecyclerView videoChannelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoChannelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.video_videos_list_recycler_view;
      RecyclerView videoVideosListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (videoVideosListRecyclerView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, the type getRoot returns.
      return new FragmentVideoSectionBinding((RelativeLayout) rootView, ballinaVideoSection,
          videoChannelsRecyclerView, videoVideosListRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Carries the missing id's resource name so the error points at the layout entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
