/*
 * Wraps the podcast_row layout, a RelativeLayout root containing two further RelativeLayouts, a
 * city label, a name label and an image. The inflate overloads inflate without attaching and then
 * hand the new root to bind. bind resolves the five child ids in a fixed order and returns a fully
 * populated object, so every field is non-null once construction succeeds. The first id that
 * cannot be found ends binding with a NullPointerException naming that resource.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class PodcastRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id like the other children and kept apart from rootView, so it is its own view
   * inside the row.
   */
  @NonNull
  public final RelativeLayout podcastItems;

  @NonNull
  public final RelativeLayout podcastRow;

  @NonNull
  public final TextView podcastRowCityTextview;

  @NonNull
  public final ImageView podcastRowImageview;

  @NonNull
  public final TextView podcastRowNameTextview;

  /**
   * Private; instances exist only after bind has found every child view, which is what makes the
   * non-null annotations hold.
   */
  private PodcastRowBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout podcastItems, @NonNull RelativeLayout podcastRow,
      @NonNull TextView podcastRowCityTextview, @NonNull ImageView podcastRowImageview,
      @NonNull TextView podcastRowNameTextview) {
    this.rootView = rootView;
    this.podcastItems = podcastItems;
    this.podcastRow = podcastRow;
    this.podcastRowCityTextview = podcastRowCityTextview;
    this.podcastRowImageview = podcastRowImageview;
    this.podcastRowNameTextview = podcastRowNameTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the inflated row gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view separately keeps the row as the root
    // passed to bind even when a parent is given.
    View root = inflater.inflate(R.layout.podcast_row, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, so if podcast_row_imageview is absent the break leaves id
    // equal to that resource and the message names it.
    missingId: {
      id = R.id.podcast_items;
      RelativeLayout podcastItems = ViewBindings.findChildViewById(rootView, id);
      if (podcastItems == null) {
        break missingId;
      }

      id = R.id.podcast_row;
      RelativeLayout podcastRow = ViewBindings.findChildViewById(rootView, id);
      if (podcastRow == null) {
        break missingId;
      }

      id = R.id.podcast_row_city_textview;
      TextView podcastRowCityTextview = ViewBindings.findChildViewById(rootView, id);
      if (podcastRowCityTextview == null) {
        break missingId;
      }

      id = R.id.podcast_row_imageview;
      ImageView podcastRowImageview = ViewBindings.findChildViewById(rootView, id);
      if (podcastRowImageview == null) {
        break missingId;
      }

      id = R.id.podcast_row_name_textview;
      TextView podcastRowNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (podcastRowNameTextview == null) {
        break missingId;
      }

      // bind also throws a ClassCastException here if the supplied root is not a RelativeLayout.
      return new PodcastRowBinding((RelativeLayout) rootView, podcastItems, podcastRow,
          podcastRowCityTextview, podcastRowImageview, podcastRowNameTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
