/*
 * Binds the audio player layout to one final field per view, all set once when the binding is
 * built. The inflate overloads load the layout and hand its root to bind, which casts the root to
 * ConstraintLayout, then looks up each of the other views by id in a fixed order and passes them
 * all to the private constructor. The first lookup that finds nothing stops binding with a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package tk.talmetra.android.talmetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import tk.talmetra.android.talmetra.R;

public final class ActivityAudioPlayerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind sets it to the same object as aapRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself under its own layout id, taken by casting rather than by lookup, since
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout aapRoot;

  @NonNull
  public final TextView aapSleepTimerTextView;

  @NonNull
  public final RelativeLayout aapTimerLayout;

  @NonNull
  public final ConstraintLayout adContainer;

  @NonNull
  public final TextView adTitle;

  /**
   * leftSpace and rightSpace are plain Space views, yet bind requires them like any other view, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Space leftSpace;

  @NonNull
  public final RelativeLayout playerArrowLeft;

  @NonNull
  public final ImageView playerArrowLeftImage;

  @NonNull
  public final RelativeLayout playerArrowRight;

  @NonNull
  public final ImageView playerArrowRightImage;

  @NonNull
  public final FrameLayout playerBannerContainer;

  @NonNull
  public final RelativeLayout playerButtons;

  @NonNull
  public final RelativeLayout playerButtonsAd;

  @NonNull
  public final ViewPager playerPager;

  @NonNull
  public final RelativeLayout playerPlayHolder;

  @NonNull
  public final ImageButton playerPlayPauseButton;

  @NonNull
  public final RelativeLayout playerPodcast;

  /**
   * Field names are the ids camel-cased: player_podcast_currentTimeTextView becomes
   * playerPodcastCurrentTimeTextView, while ids already in camel case such as
   * aapSleepTimerTextView keep their form.
   */
  @NonNull
  public final TextView playerPodcastCurrentTimeTextView;

  @NonNull
  public final TextView playerPodcastOverallTimeTextView;

  @NonNull
  public final SeekBar playerPodcastTimeSeekBar;

  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final LinearLayout playerRadioButtonsLeft;

  @NonNull
  public final LinearLayout playerRadioButtonsRight;

  @NonNull
  public final ImageButton playerRadioGlobe;

  @NonNull
  public final ImageButton playerRadioHeart;

  @NonNull
  public final ImageButton playerRadioShare;

  @NonNull
  public final ImageButton playerRadioTimer;

  @NonNull
  public final Space rightSpace;

  /**
   * An androidx appcompat Toolbar, not the framework one, so the view in the layout must be that
   * class or a subclass or bind fails with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityAudioPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aapRoot, @NonNull TextView aapSleepTimerTextView,
      @NonNull RelativeLayout aapTimerLayout, @NonNull ConstraintLayout adContainer,
      @NonNull TextView adTitle, @NonNull Space leftSpace,
      @NonNull RelativeLayout playerArrowLeft, @NonNull ImageView playerArrowLeftImage,
      @NonNull RelativeLayout playerArrowRight, @NonNull ImageView playerArrowRightImage,
      @NonNull FrameLayout playerBannerContainer, @NonNull RelativeLayout playerButtons,
      @NonNull RelativeLayout playerButtonsAd, @NonNull ViewPager playerPager,
      @NonNull RelativeLayout playerPlayHolder, @NonNull ImageButton playerPlayPauseButton,
      @NonNull RelativeLayout playerPodcast, @NonNull TextView playerPodcastCurrentTimeTextView,
      @NonNull TextView playerPodcastOverallTimeTextView,
      @NonNull SeekBar playerPodcastTimeSeekBar, @NonNull ProgressBar playerProgress,
      @NonNull LinearLayout playerRadioButtonsLeft, @NonNull LinearLayout playerRadioButtonsRight,
      @NonNull ImageButton playerRadioGlobe, @NonNull ImageButton playerRadioHeart,
      @NonNull ImageButton playerRadioShare, @NonNull ImageButton playerRadioTimer,
      @NonNull Space rightSpace, @NonNull Toolbar toolbar) {
    // The constructor only stores references; all lookups and checks happen in bind, which is why
    // it is private and reached only from there.
    this.rootView = rootView;
    this.aapRoot = aapRoot;
    this.aapSleepTimerTextView = aapSleepTimerTextView;
    this.aapTimerLayout = aapTimerLayout;
    this.adContainer = adContainer;
    this.adTitle = adTitle;
    this.leftSpace = leftSpace;
    this.playerArrowLeft = playerArrowLeft;
    this.playerArrowLeftImage = playerArrowLeftImage;
    this.playerArrowRight = playerArrowRight;
    this.playerArrowRightImage = playerArrowRightImage;
    this.playerBannerContainer = playerBannerContainer;
    this.playerButtons = playerButtons;
    this.playerButtonsAd = playerButtonsAd;
    this.playerPager = playerPager;
    this.playerPlayHolder = playerPlayHolder;
    this.playerPlayPauseButton = playerPlayPauseButton;
    this.playerPodcast = playerPodcast;
    this.playerPodcastCurrentTimeTextView = playerPodcastCurrentTimeTextView;
    this.playerPodcastOverallTimeTextView = playerPodcastOverallTimeTextView;
    this.playerPodcastTimeSeekBar = playerPodcastTimeSeekBar;
    this.playerProgress = playerProgress;
    this.playerRadioButtonsLeft = playerRadioButtonsLeft;
    this.playerRadioButtonsRight = playerRadioButtonsRight;
    this.playerRadioGlobe = playerRadioGlobe;
    this.playerRadioHeart = playerRadioHeart;
    this.playerRadioShare = playerRadioShare;
    this.playerRadioTimer = playerRadioTimer;
    this.rightSpace = rightSpace;
    this.toolbar = toolbar;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the View return type of ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from one and is attached nowhere; the caller
    // places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout params while keeping the
    // returned view the layout root, which bind needs.
    View root = inflater.inflate(R.layout.activity_audio_player, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate, so inflating fails the same way bind does when the layout lacks
    // a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityAudioPlayerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    @android.annotation.SuppressLint("missing-id")
    int id;
    // Each lookup below sets id before searching and breaks out on null, so the order of these
    // steps decides which missing view gets reported when several are absent.
    missingId: {
      // The cast throws ClassCastException if rootView is not a ConstraintLayout; it runs before
      // any lookup, so a wrong root type is reported ahead of missing ids.
      ConstraintLayout aapRoot = (ConstraintLayout) rootView;

      id = R.id.aapSleepTimerTextView;
      // findChildViewById is generic, so each assignment casts the found view to the field's type;
      // a view of another class under this id throws ClassCastException rather than breaking out.
      TextView aapSleepTimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (aapSleepTimerTextView == null) {
        break missingId;
      }

      id = R.id.aapTimerLayout;
      RelativeLayout aapTimerLayout = ViewBindings.findChildViewById(rootView, id);
      if (aapTimerLayout == null) {
        break missingId;
      }

      id = R.id.adContainer;
      ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.leftSpace;
      Space leftSpace = ViewBindings.findChildViewById(rootView, id);
      if (leftSpace == null) {
        break missingId;
      }

      id = R.id.player_arrow_left;
      RelativeLayout playerArrowLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerArrowLeft == null) {
        break missingId;
      }

      id = R.id.player_arrow_left_image;
      ImageView playerArrowLeftImage = ViewBindings.findChildViewById(rootView, id);
      if (playerArrowLeftImage == null) {
        break missingId;
      }

      id = R.id.player_arrow_right;
      RelativeLayout playerArrowRight = ViewBindings.findChildViewById(rootView, id);
      if (playerArrowRight == null) {
        break missingId;
      }

      id = R.id.player_arrow_right_image;
      ImageView playerArrowRightImage = ViewBindings.findChildViewById(rootView, id);
      if (playerArrowRightImage == null) {
        break missingId;
      }

      id = R.id.playerBannerContainer;
      FrameLayout playerBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (playerBannerContainer == null) {
        break missingId;
      }

      id = R.id.player_buttons;
      RelativeLayout playerButtons = ViewBindings.findChildViewById(rootView, id);
      if (playerButtons == null) {
        break missingId;
      }

      id = R.id.player_buttons_ad;
      RelativeLayout playerButtonsAd = ViewBindings.findChildViewById(rootView, id);
      if (playerButtonsAd == null) {
        break missingId;
      }

      id = R.id.player_pager;
      // The id only has to occur somewhere below the root; findChildViewById searches each child's
      // subtree, so nesting depth does not matter.
      ViewPager playerPager = ViewBindings.findChildViewById(rootView, id);
      if (playerPager == null) {
        break missingId;
      }

      id = R.id.player_play_holder;
      RelativeLayout playerPlayHolder = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayHolder == null) {
        break missingId;
      }

      id = R.id.player_play_pause_button;
      ImageButton playerPlayPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (playerPlayPauseButton == null) {
        break missingId;
      }

      id = R.id.player_podcast;
      RelativeLayout playerPodcast = ViewBindings.findChildViewById(rootView, id);
      if (playerPodcast == null) {
        break missingId;
      }

      id = R.id.player_podcast_currentTimeTextView;
      TextView playerPodcastCurrentTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerPodcastCurrentTimeTextView == null) {
        break missingId;
      }

      id = R.id.player_podcast_overallTimeTextView;
      TextView playerPodcastOverallTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (playerPodcastOverallTimeTextView == null) {
        break missingId;
      }

      id = R.id.player_podcast_timeSeekBar;
      SeekBar playerPodcastTimeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (playerPodcastTimeSeekBar == null) {
        break missingId;
      }

      id = R.id.player_progress;
      ProgressBar playerProgress = ViewBindings.findChildViewById(rootView, id);
      if (playerProgress == null) {
        break missingId;
      }

      id = R.id.player_radio_buttons_left;
      LinearLayout playerRadioButtonsLeft = ViewBindings.findChildViewById(rootView, id);
      if (playerRadioButtonsLeft == null) {
        break missingId;
      }

      id = R.id.player_radio_buttons_right;
      LinearLayout playerRadioButtonsRight = ViewBindings.findChildViewById(rootView, id);
      if (playerRadioButtonsRight == null) {
        break missingId;
      }

      id = R.id.player_radio_globe;
      ImageButton playerRadioGlobe = ViewBindings.findChildViewById(rootView, id);
      if (playerRadioGlobe == null) {
        break missingId;
      }

      id = R.id.player_radio_heart;
      ImageButton playerRadioHeart = ViewBindings.findChildViewById(rootView, id);
      if (playerRadioHeart == null) {
        break missingId;
      }

      id = R.id.player_radio_share;
      ImageButton playerRadioShare = ViewBindings.findChildViewById(rootView, id);
      if (playerRadioShare == null) {
        break missingId;
      }

      id = R.id.player_radio_timer;
      ImageButton playerRadioTimer = ViewBindings.findChildViewById(rootView, id);
      if (playerRadioTimer == null) {
        break missingId;
      }

      id = R.id.rightSpace;
      Space rightSpace = ViewBindings.findChildViewById(rootView, id);
      if (rightSpace == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Last required lookup; getting past it means every view looked up above was found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as aapRoot, so getRoot() and aapRoot
      // return one object.
      return new ActivityAudioPlayerBinding((ConstraintLayout) rootView, aapRoot,
          aapSleepTimerTextView, aapTimerLayout, adContainer, adTitle, leftSpace, playerArrowLeft,
          playerArrowLeftImage, playerArrowRight, playerArrowRightImage, playerBannerContainer,
          playerButtons, playerButtonsAd, playerPager, playerPlayHolder, playerPlayPauseButton,
          playerPodcast, playerPodcastCurrentTimeTextView, playerPodcastOverallTimeTextView,
          playerPodcastTimeSeekBar, playerProgress, playerRadioButtonsLeft, playerRadioButtonsRight,
          playerRadioGlobe, playerRadioHeart, playerRadioShare, playerRadioTimer, rightSpace,
          toolbar);
    }
    // Reached only through a break; getResourceName turns the id into its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown although no null was dereferenced, keeping the @NonNull
    // promise that every field of a returned binding is filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
