/*
 * Wraps the inflated podcasts-screen layout in an object whose fields point straight at its list,
 * refresh and container views, so callers avoid repeated id lookups. Callers get an instance
 * through inflate, which inflates the layout and passes the root to bind, or by calling bind on a
 * view inflated elsewhere. bind checks each required child id in turn and throws as soon as one is
 * absent, so a constructed binding never holds a null view.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class FragmentPodcastsScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView fragmentPodcastsListview;

  @NonNull
  public final FrameLayout podcastsContainer;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private FragmentPodcastsScreenBinding(@NonNull FrameLayout rootView,
      @NonNull ListView fragmentPodcastsListview, @NonNull FrameLayout podcastsContainer,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.fragmentPodcastsListview = fragmentPodcastsListview;
    this.podcastsContainer = podcastsContainer;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPodcastsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates without a parent and without attaching, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPodcastsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the view is added explicitly below only when
    // asked and bind sees the same root either way; the parent is still passed so layout params
    // are resolved against it.
    View root = inflater.inflate(R.layout.fragment_podcasts_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPodcastsScreenBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each break jumps to the error path with id still holding the id that failed,
    // and the error message then names that id.
    missingId: {
      id = R.id.fragment_podcasts_listview;
      ListView fragmentPodcastsListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentPodcastsListview == null) {
        break missingId;
      }

      // No lookup here: the container is the root view itself, cast to FrameLayout, so a root of
      // another type fails with ClassCastException rather than the missing-id error.
      FrameLayout podcastsContainer = (FrameLayout) rootView;

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new FragmentPodcastsScreenBinding((FrameLayout) rootView, fragmentPodcastsListview,
          podcastsContainer, swipeLayout);
    }
    // Turns the failing numeric id into its resource name, in the package:id/name form, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
