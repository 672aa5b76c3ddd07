/*
 * Gives typed, final references to the nine child views of the activity_consent_dialog layout and
 * to its ConstraintLayout root. Callers obtain an instance through inflate, which builds the view
 * tree and passes its root to bind, or they call bind directly on a tree inflated elsewhere; the
 * private constructor is reached only from bind. Because bind returns only after every lookup
 * succeeds, each public field is non-null for the life of the instance, and getRoot returns the
 * very view that was given to bind.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tk.talmetra.android.talmetra.R;

public final class ActivityConsentDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button acdAcceptButton;

  @NonNull
  public final FrameLayout acdCloseButton;

  @NonNull
  public final TextView acdConsentText;

  @NonNull
  public final TextView acdDeclineButton;

  /**
   * Guidelines only position other views inside a ConstraintLayout and are not drawn, yet bind
   * still requires them, so removing either guide from the layout makes bind throw.
   */
  @NonNull
  public final Guideline acdLeftGuide;

  @NonNull
  public final Guideline acdRightGuide;

  @NonNull
  public final TextView acdSubtitleText;

  @NonNull
  public final ConstraintLayout acdTitleContainer;

  @NonNull
  public final TextView acdTitleText;

  private ActivityConsentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button acdAcceptButton, @NonNull FrameLayout acdCloseButton,
      @NonNull TextView acdConsentText, @NonNull TextView acdDeclineButton,
      @NonNull Guideline acdLeftGuide, @NonNull Guideline acdRightGuide,
      @NonNull TextView acdSubtitleText, @NonNull ConstraintLayout acdTitleContainer,
      @NonNull TextView acdTitleText) {
    this.rootView = rootView;
    this.acdAcceptButton = acdAcceptButton;
    this.acdCloseButton = acdCloseButton;
    this.acdConsentText = acdConsentText;
    this.acdDeclineButton = acdDeclineButton;
    this.acdLeftGuide = acdLeftGuide;
    this.acdRightGuide = acdRightGuide;
    this.acdSubtitleText = acdSubtitleText;
    this.acdTitleContainer = acdTitleContainer;
    this.acdTitleText = acdTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, because an
    // attaching inflate returns parent instead of the new view and bind would then search the
    // wrong tree; parent is still passed so the root's layout parameters are built for it.
    View root = inflater.inflate(R.layout.activity_consent_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its ID is reported in the exception below.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the return inside runs
    // only when all nine views were found.
    missingId: {
      id = R.id.acdAcceptButton;
      Button acdAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acdAcceptButton == null) {
        break missingId;
      }

      id = R.id.acdCloseButton;
      FrameLayout acdCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (acdCloseButton == null) {
        break missingId;
      }

      id = R.id.acdConsentText;
      TextView acdConsentText = ViewBindings.findChildViewById(rootView, id);
      if (acdConsentText == null) {
        break missingId;
      }

      id = R.id.acdDeclineButton;
      TextView acdDeclineButton = ViewBindings.findChildViewById(rootView, id);
      if (acdDeclineButton == null) {
        break missingId;
      }

      id = R.id.acdLeftGuide;
      Guideline acdLeftGuide = ViewBindings.findChildViewById(rootView, id);
      if (acdLeftGuide == null) {
        break missingId;
      }

      id = R.id.acdRightGuide;
      Guideline acdRightGuide = ViewBindings.findChildViewById(rootView, id);
      if (acdRightGuide == null) {
        break missingId;
      }

      id = R.id.acdSubtitleText;
      TextView acdSubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (acdSubtitleText == null) {
        break missingId;
      }

      id = R.id.acdTitleContainer;
      ConstraintLayout acdTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (acdTitleContainer == null) {
        break missingId;
      }

      id = R.id.acdTitleText;
      TextView acdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (acdTitleText == null) {
        break missingId;
      }

      return new ActivityConsentDialogBinding((ConstraintLayout) rootView, acdAcceptButton,
          acdCloseButton, acdConsentText, acdDeclineButton, acdLeftGuide, acdRightGuide,
          acdSubtitleText, acdTitleContainer, acdTitleText);
    }
    // id still holds the ID of the lookup that failed: if the accept and close buttons are found
    // but acdConsentText is not, the message ends with a resource name of the form
    // package:id/acdConsentText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
