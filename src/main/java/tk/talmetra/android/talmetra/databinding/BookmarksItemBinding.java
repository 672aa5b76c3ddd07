/*
 * Wraps the bookmarks_item layout, a RelativeLayout holding two TextViews and an ImageView, in an
 * object with a typed reference to each. inflate builds the view tree and hands it to bind, which
 * looks up the three children in a fixed order and fails on the first one that is absent.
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

public final class BookmarksItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView lajmeBookmarkDate;

  @NonNull
  public final ImageView lajmeBookmarkDeleteIcon;

  @NonNull
  public final TextView lajmeBookmarkTitle;

  private BookmarksItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView lajmeBookmarkDate, @NonNull ImageView lajmeBookmarkDeleteIcon,
      @NonNull TextView lajmeBookmarkTitle) {
    this.rootView = rootView;
    this.lajmeBookmarkDate = lajmeBookmarkDate;
    this.lajmeBookmarkDeleteIcon = lajmeBookmarkDeleteIcon;
    this.lajmeBookmarkTitle = lajmeBookmarkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookmarksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookmarksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make the inflater return the parent instead of the new view. Adding the
    // view separately lets bind always receive the inflated root itself.
    View root = inflater.inflate(R.layout.bookmarks_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookmarksItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id still set.
    int id;
    missingId: {
      // Lookups run date, delete icon, then title. When several are absent, only the first in this
      // order is reported.
      id = R.id.lajme_bookmark_date;
      TextView lajmeBookmarkDate = ViewBindings.findChildViewById(rootView, id);
      if (lajmeBookmarkDate == null) {
        break missingId;
      }

      id = R.id.lajme_bookmark_delete_icon;
      ImageView lajmeBookmarkDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (lajmeBookmarkDeleteIcon == null) {
        break missingId;
      }

      id = R.id.lajme_bookmark_title;
      TextView lajmeBookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (lajmeBookmarkTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast requires the layout root to be a
      // RelativeLayout.
      return new BookmarksItemBinding((RelativeLayout) rootView, lajmeBookmarkDate,
          lajmeBookmarkDeleteIcon, lajmeBookmarkTitle);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
