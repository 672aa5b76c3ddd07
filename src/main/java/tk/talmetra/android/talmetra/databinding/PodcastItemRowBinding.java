/*
 * Wraps the podcast_item_row layout, a RelativeLayout holding an arrow image, a divider, an
 * AutofitTextView and a PlayIndicator. inflate builds the views without attaching, optionally adds
 * them to a parent, and passes the root to bind. bind looks up the four ids in order and builds
 * the object only when all are found, so each field is non-null afterwards. The first missing id
 * is reported by resource name through a NullPointerException.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.AutofitTextView;
import tk.talmetra.android.talmetra.custom.PlayIndicator;

public final class PodcastItemRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView podcastItemArrow;

  @NonNull
  public final View podcastItemDivider;

  @NonNull
  public final AutofitTextView podcastItemTextview;

  @NonNull
  public final PlayIndicator podcastRowPlayIndicator;

  private PodcastItemRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView podcastItemArrow, @NonNull View podcastItemDivider,
      @NonNull AutofitTextView podcastItemTextview,
      @NonNull PlayIndicator podcastRowPlayIndicator) {
    this.rootView = rootView;
    this.podcastItemArrow = podcastItemArrow;
    this.podcastItemDivider = podcastItemDivider;
    this.podcastItemTextview = podcastItemTextview;
    this.podcastRowPlayIndicator = podcastRowPlayIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PodcastItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PodcastItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the inflated row, not parent, as the root
    // handed to bind.
    View root = inflater.inflate(R.layout.podcast_item_row, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PodcastItemRowBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a null result breaks out with id naming exactly the view
    // that was not found.
    missingId: {
      id = R.id.podcast_item_arrow;
      ImageView podcastItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (podcastItemArrow == null) {
        break missingId;
      }

      id = R.id.podcast_item_divider;
      View podcastItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (podcastItemDivider == null) {
        break missingId;
      }

      id = R.id.podcast_item_textview;
      // The lookup result is typed by this declaration, so a view with this id that is a plain
      // TextView and not an AutofitTextView fails with a ClassCastException instead of breaking
      // out.
      AutofitTextView podcastItemTextview = ViewBindings.findChildViewById(rootView, id);
      if (podcastItemTextview == null) {
        break missingId;
      }

      id = R.id.podcast_row_play_indicator;
      PlayIndicator podcastRowPlayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (podcastRowPlayIndicator == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw a ClassCastException after all
      // lookups have passed.
      return new PodcastItemRowBinding((RelativeLayout) rootView, podcastItemArrow, podcastItemDivider,
          podcastItemTextview, podcastRowPlayIndicator);
    }
    // Only reached through a break; the message gives the full resource name of the first id that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
