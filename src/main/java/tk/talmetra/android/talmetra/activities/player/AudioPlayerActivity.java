/*
 * Runs a full-screen audio player that pages through a list of radio stations or podcasts, with
 * play/pause, previous/next, a seek bar, a sleep timer, favorite, share and website buttons, and a
 * banner ad. User actions go to PlayerPresenterImpl, which calls back through the PlayerView
 * methods (initView, showItem, updateProgress, setPlayingState, updateTimer and the dialogs) to
 * redraw the screen. The fields items, currentModel and isRadio hold the state those callbacks
 * share. onCreate builds the presenter and wires listeners, onStart starts the presenter and
 * subscribes to EventBus, and onStop undoes both. The ad banner is sized once, after the first
 * layout pass.
 */
package tk.talmetra.android.talmetra.activities.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import com.valtator.request.NimbusResponse;
import com.google.android.gms.cast.framework.CastButtonFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.BaseBarActivity;
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.custom.AnimationUtils;
import tk.talmetra.android.talmetra.custom.ColorUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.custom.RadioFavoritesManager;
import tk.talmetra.android.talmetra.databinding.ActivityAudioPlayerBinding;
import tk.talmetra.android.talmetra.misc.ads.AdsHelper;
import tk.talmetra.android.talmetra.misc.ads.BannerAdHelper;
import tk.talmetra.android.talmetra.misc.ads.BannerAdType;
import tk.talmetra.android.talmetra.models.ListeningCountEvent;
import tk.talmetra.android.talmetra.models.PlayableModel;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.player.PlaylistManager;

public class AudioPlayerActivity extends BaseBarActivity<ActivityAudioPlayerBinding> implements PlayerView,
    View.OnTouchListener {

  /**
   * Intent extra keys; SELECTED_INDEX_KEY is also the SharedPreferences key under which the
   * selected index survives recreation.
   */
  public static String TYPE_KEY = "typeKey";
  public static String IS_RADIO_KEY = "isRadio";
  public static String SELECTED_INDEX_KEY = "selectedIndex";
  public static String ITEMS_KEY = "itemsIndex";
  /**
   * Stays -1 until onCreate fills it, either from the intent on a fresh start or from preferences
   * when the activity is recreated.
   */
  public int selectedIndex = -1;
  PlayerPageAdapter adapter;
  Handler handler;
  AlertDialog.Builder alertDialogBuilder;
  /**
   * Latest list handed over by initView or updateView; analytics only tracks items that are still
   * in this list.
   */
  List<PlayableModel> items;
  /**
   * Last item reported to analytics, so selecting the same id again does not send a second event.
   */
  PlayableModel currentModel;
  /**
   * Replaced in onCreate by a fixed list; every view in it gets this activity as touch listener,
   * so any touch brings the arrows back.
   */
  List<View> touchableViews = new ArrayList<View>();
  /**
   * Starts from the intent extra, then showItem overwrites it with the shown item's flag; it picks
   * the options menu and which controls are visible.
   */
  boolean isRadio = false;
  private PlayerPresenterImpl presenter;
  private Navigator navigator;
  private BannerAdHelper bannerAdHelper;
  /**
   * Decided once after the first layout; true means the tall banner fits and the ad title may be
   * shown.
   */
  private boolean isRectangle = false;
  /**
   * False until initView runs, which keeps analytics silent before the pager exists.
   */
  private boolean isPossibleStartToTrack;
  private SharedPreferences sharedPreferences;
  /**
   * Posted with a 500 ms delay once ads are initialized; onDestroy kills it and removes it from
   * the handler before the banner helper is destroyed.
   */
  private final KillableRunnable loadAdBannerRunnable = new KillableRunnable() {
    @Override
    public void doWork() {
      loadAdBanner();
    }
  };

  /**
   * Returns true when tracking must be skipped. Before initView it always skips. On the first
   * allowed call firstTrackingTime is 0, so the gap is huge, the time is stored and tracking runs.
   * Any call within 500 ms after that returns true, which is how the duplicate call from showItem
   * right after initView is dropped. firstTrackingTime is never reset, so after 500 ms every call
   * is allowed again.
   */
  private boolean firstStartTrackCheckWorkaround() {
    if (!isPossibleStartToTrack) {
      return true;
    } else {
      long currentTime = System.currentTimeMillis();
      if (currentTime - firstTrackingTime < 500) {
        return true;
      } else {
        if (firstTrackingTime == 0) {
          firstTrackingTime = System.currentTimeMillis();
        }
      }
    }
    return false;
  }

  /**
   * The spinner replaces the play button until the presenter reports the new state through
   * setPlayingState.
   */
  public void onLeftArrowClick() {
    setProgress(true);
    presenter.previous();
  }

  /**
   * Swaps the spinner and the play/pause button so only one of them is visible at a time.
   */
  private void setProgress(boolean isVisible) {
    if (getBinding() == null) {
      return;
    }
    if (isVisible) {
      getBinding().playerProgress.setVisibility(View.VISIBLE);
      getBinding().playerPlayPauseButton.setVisibility(View.GONE);
    } else {
      getBinding().playerProgress.setVisibility(View.GONE);
      getBinding().playerPlayPauseButton.setVisibility(View.VISIBLE);
    }
  }

  public void onRightArrowClick() {
    setProgress(true);
    presenter.next();
  }

  public void onPlayPauseClick() {
    setProgress(true);
    presenter.toggleState();
  }

  @Override
  public void setPlayingState(boolean showProgress, boolean isPlaying) {
    setProgress(showProgress);
    if (getBinding() != null) {
      if (isPlaying) {
        getBinding().playerPlayPauseButton.setImageResource(R.drawable.ic_pause_blue);
      } else {
        getBinding().playerPlayPauseButton.setImageResource(R.drawable.ic_play_blue);
      }
    }
  }

  /**
   * Keeps presenter updates from moving the thumb while the user drags it, and seeks once, on
   * release, to the last dragged value on the same 0–100 scale that updateProgress writes.
   */
  private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
    private boolean inTouch = false;
    private int lastProgress = 0;

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
      // Relies on inTouch rather than the fromUser flag, so only changes made between touch start
      // and touch stop are recorded.
      if (inTouch) {
        lastProgress = i;
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
      inTouch = true;
      lastProgress = seekBar.getProgress();
      presenter.stopProgressUpdating();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      inTouch = false;
      presenter.seekTo(lastProgress);
      // Reset after each release; the next touch starts again from the bar's current position.
      lastProgress = 0;
      presenter.startProgressUpdating();
    }
  };
  /**
   * 0 means no analytics event has been let through yet; see firstStartTrackCheckWorkaround.
   */
  long firstTrackingTime = 0;

  private void tintSeekBar(SeekBar seekBar) {
    if (seekBar != null) {
      Drawable progressDrawable = seekBar.getProgressDrawable();
      // Uses the same tint color for the track and the thumb.
      ColorUtils.tintDrawable(progressDrawable, R.color.toolbar_tint_color);
      Drawable thumbDrawable = seekBar.getThumb();
      ColorUtils.tintDrawable(thumbDrawable, R.color.toolbar_tint_color);
    }
  }

  /**
   * Uses the regular player banner only on phones that lack room for a rectangle; otherwise, and
   * always on tablets, it uses the MREC size. The ad title is shown only when the rectangle layout
   * is in use and a response actually arrived.
   */
  private void loadAdBanner() {
    if (getBinding() != null) {
      BannerAdType type = !isRectangle && !CompatibilityUtils.isTablet(this) ? BannerAdType.PLAYER
          : BannerAdType.PLAYER_MREC;
      bannerAdHelper.showAdView(type, (NimbusResponse response) -> {
        if (getBinding() != null && getBinding().adTitle != null) {
          getBinding().adTitle.setVisibility(isRectangle && response != null ? View.VISIBLE : View.GONE);
        }
        return null;
      });
    }
  }

  /**
   * Builds the adapter and pager for the given items, then shows the selected item. selectedIndex
   * must be a valid position in items, or the get calls throw.
   */
  @Override
  public void initView(List<PlayableModel> items, int selectedIndex) {
    adapter = new PlayerPageAdapter(this, items);
    adapter.setPlayerVisible(true);
    this.items = items;
    if (getBinding() != null) {
      getBinding().playerPager.setAdapter(adapter);
      // Keeps one page on each side alive, so neighbouring items are ready when swiped.
      getBinding().playerPager.setOffscreenPageLimit(1);
      getBinding().playerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        private int lastSelectedIndex = selectedIndex;
        private int lastScrollState = ViewPager.SCROLL_STATE_IDLE;

        @Override
        public void onPageScrollStateChanged(int state) {
          lastScrollState = state;
        }

        @Override
        public void onPageSelected(int position) {
          // only react to page changes made by swiping
          if (lastScrollState == ViewPager.SCROLL_STATE_SETTLING) {
            if (position > lastSelectedIndex) {
              setProgress(true);
              presenter.next();
            } else if (position < lastSelectedIndex) {
              setProgress(true);
              presenter.previous();
            }
          }
          lastSelectedIndex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
      });
      // Enables tracking just before the first call. That call is reported, and the call that
      // showItem makes next falls inside the 500 ms window and is skipped.
      isPossibleStartToTrack = true;
      trackAnalitycsForPodcastAndRadio(items.get(selectedIndex));
      showItem(items.get(selectedIndex));
    }
  }

  @Override
  public void setFavoriteState(boolean isFavorite) {
    if (getBinding() == null) {
      return;
    }
    if (isFavorite) {
      Drawable drawableFavourite = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favorite, null);
      getBinding().playerRadioHeart.setImageDrawable(drawableFavourite);
      getBinding().playerRadioHeart.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_tint_color));
    } else {
      Drawable drawableFavourite = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_favourite_empty, null);
      getBinding().playerRadioHeart.setImageDrawable(drawableFavourite);
      getBinding().playerRadioHeart.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_title_color));
    }
    // The selected flag mirrors the favorite state so that onHeartClick can ask for the opposite.
    getBinding().playerRadioHeart.setSelected(isFavorite);
  }

  @Override
  public void updateView(List<PlayableModel> data) {
    // The adapter and items are kept in step, so that the analytics membership check uses the same
    // list the pager shows.
    adapter.updateItems(data);
    items = data;
  }

  @Override
  public void showEmptyScreen() {
    if (getBinding() != null) {
      getBinding().playerPlayPauseButton.setVisibility(View.GONE);
      getBinding().playerProgress.setVisibility(View.GONE);
    }
  }

  /**
   * Reports a radio or podcast selection only when the workaround allows it, the item's id differs
   * from the last one reported and the item belongs to the current list.
   */
  private void trackAnalitycsForPodcastAndRadio(PlayableModel playableModel) {
    if (firstStartTrackCheckWorkaround()) {
      return;
    }
    if ((currentModel == null || !currentModel.id.equals(playableModel.id)) && items != null && items.contains(playableModel)) {
      currentModel = playableModel;
      if (currentModel.isRadio) {
        Log.d("showItem", playableModel.title);
        analyticsTrackerManager.trackAudioPlayerRadioSelect(playableModel.title);
      } else {
        analyticsTrackerManager.trackAudioPlayerPodcastSelect(playableModel.title);
      }
    }
  }

  @Override
  public void showItem(PlayableModel playableModel) {
    // isRadio is set before invalidateOptionsMenu so that the rebuilt menu sees the new item type.
    // Arrow clickability follows hasPrevious and hasNext, and the pager jumps without animation
    // only when it is not already on the item's index.
    if (getBinding() != null) {
      isRadio = playableModel.isRadio;
      invalidateOptionsMenu();
      setVisibility(isRadio);
      getBinding().playerArrowLeft.setClickable(playableModel.hasPrevious);
      getBinding().playerArrowLeftImage.setEnabled(playableModel.hasPrevious);
      getBinding().playerArrowRight.setClickable(playableModel.hasNext);
      getBinding().playerArrowRightImage.setEnabled(playableModel.hasNext);
      trackAnalitycsForPodcastAndRadio(playableModel);
      if (getBinding().playerPager.getCurrentItem() != playableModel.index) {
        getBinding().playerPager.setCurrentItem(playableModel.index, false);
      }
      setFavoriteState(playableModel.isFavorite);
    }
  }

  /**
   * Writes the seek bar as a percentage computed in float, so 30000 of 120000 ms gives 25. A total
   * of 0, for example when there is no known length, sets 0 instead of dividing by zero.
   */
  @Override
  public void updateProgress(int currentValue, int totalValue) {
    if (getBinding() != null) {
      getBinding().playerPodcastCurrentTimeTextView.setText(CompatibilityUtils.millisToMinutesStr(currentValue));
      getBinding().playerPodcastOverallTimeTextView.setText(CompatibilityUtils.millisToMinutesStr(totalValue));
      if (totalValue > 0) {
        getBinding().playerPodcastTimeSeekBar.setProgress((int) (100f * currentValue / totalValue));
      } else {
        getBinding().playerPodcastTimeSeekBar.setProgress(0);
      }
    }
  }

  /**
   * isTimerSet decides whether the countdown text is shown; isEnabled decides whether the timer
   * button responds.
   */
  @Override
  public void setTimerEnabled(boolean isEnabled, boolean isTimerSet) {
    if (getBinding() != null) {
      getBinding().aapSleepTimerTextView.setVisibility(isTimerSet ? View.VISIBLE : View.INVISIBLE);
      getBinding().playerRadioTimer.setEnabled(isEnabled);
    }
  }

  @Override
  public void updateTimer(long value) {
    // Splits milliseconds into h:mm:ss by removing the whole hours and minutes already counted.
    // For example, 5,025,000 ms is 1 hour, 83 − 60 = 23 minutes and 5025 − 4980 = 45 seconds,
    // giving "01:23:45". Hours above 99 print with more digits.
    String time = String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(value),
        TimeUnit.MILLISECONDS.toMinutes(value) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(value)),
        TimeUnit.MILLISECONDS.toSeconds(value) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(value)));
    if (getBinding() != null) {
      getBinding().aapSleepTimerTextView.setText(time);
    }
  }

  /**
   * Delivered on the main thread while the activity is between onStart and onStop; it is ignored
   * before initView has created the adapter.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ListeningCountEvent event) {
    if (adapter != null) {
      adapter.updateListeningCount(event.getId(), event.getCount());
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * finish comes first, so the transition set in onBackButtonPressed applies to the closing
   * animation; favorites are saved on the way out.
   */
  @Override
  public void onBackPressed() {
    finish();
    onBackButtonPressed();
  }

  @Override
  public void onBackButtonPressed() {
    overridePendingTransition(R.anim.push_right_out, R.anim.push_right_in);
    RadioFavoritesManager.saveInFavorites(this);
  }

  @Override
  public void showRadioError() {
    Toast.makeText(this, getString(R.string.error_audio_stream_decoding), Toast.LENGTH_LONG).show();
  }

  /**
   * Not cancelable, so the dialog closes only through its buttons; only the positive button
   * cancels the timer. The isFinishing check avoids showing a dialog on an activity that is
   * closing.
   */
  @Override
  public void showCancelationTimerDialog() {
    alertDialogBuilder = new AlertDialog.Builder(this);
    alertDialogBuilder
        .setMessage(getResources().getText(R.string.crash_timer_radio))
        .setCancelable(false)
        .setPositiveButton(getResources().getText(R.string.ok_dialog_menu_radio), new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int id) {
            presenter.cancelTimer();
          }
        }).setNegativeButton(R.string.cancel_dialog_menu_radio, null);
    AlertDialog alert = alertDialogBuilder.create();
    if (!isFinishing()) {
      alert.show();
    }
  }

  /**
   * Nothing is preselected, so pressing OK without a choice gives position -1, which matches no
   * case and starts no timer. Positions 0 to 7 map in order to the values 15 to 180 passed to
   * startTimer.
   */
  @Override
  public void showTimerSelector() {
    String[] items = getResources().getStringArray(R.array.intervals_sleeptimer);
    alertDialogBuilder = new AlertDialog.Builder(AudioPlayerActivity.this);
    alertDialogBuilder
        .setSingleChoiceItems(items, -1, null);
    alertDialogBuilder.setPositiveButton(getResources().getText(R.string.ok_dialog_radio), new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        switch (((AlertDialog) dialog).getListView().getCheckedItemPosition()) {
          case 0:
            presenter.startTimer(15);
            break;
          case 1:
            presenter.startTimer(30);
            break;
          case 2:
            presenter.startTimer(45);
            break;
          case 3:
            presenter.startTimer(60);
            break;
          case 4:
            presenter.startTimer(90);
            break;
          case 5:
            presenter.startTimer(120);
            break;
          case 6:
            presenter.startTimer(150);
            break;
          case 7:
            presenter.startTimer(180);
            break;
        }
      }
    }).setNegativeButton(R.string.dialog_button_cancel, null);
    AlertDialog alert = alertDialogBuilder.create();
    if (!isFinishing()) {
      alert.show();
    }
  }

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(newBase);
  }

  /**
   * The restored index comes from preferences rather than from the bundle, matching what
   * onSaveInstanceState writes. The presenter must exist before the listeners that call it are
   * attached.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    isRadio = getIntent().getBooleanExtra(IS_RADIO_KEY, false);
    sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", Context.MODE_PRIVATE);
    if (savedInstanceState == null) {
      selectedIndex = getIntent().getIntExtra(SELECTED_INDEX_KEY, 0);
    } else {
      selectedIndex = sharedPreferences.getInt(SELECTED_INDEX_KEY, 0);
    }
    presenter = new PlayerPresenterImpl(this, this);
    getWindow().setStatusBarColor(getResources().getColor(R.color.player_status_bar));
    getWindow().setNavigationBarColor(getResources().getColor(R.color.player_status_bar));
    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    handler = new Handler(Looper.getMainLooper());
    // Starts the arrow fade right away; each touch restarts it through onTouch.
    startArrowsDisappearing();
    if (getBinding() != null) {
      getBinding().playerProgress.setVisibility(View.GONE);
      getBinding().playerPodcastCurrentTimeTextView.setText(CompatibilityUtils.millisToMinutesStr(0));
      getBinding().playerPodcastOverallTimeTextView.setText(CompatibilityUtils.millisToMinutesStr(0));
      getBinding().playerPodcastTimeSeekBar.setProgress(0);
      tintSeekBar(getBinding().playerPodcastTimeSeekBar);
      getBinding().playerPodcastTimeSeekBar.setOnSeekBarChangeListener(seekBarChangeListener);
      touchableViews = Arrays.asList(
          getBinding().aapRoot,
          getBinding().playerPager,
          getBinding().playerArrowLeft,
          getBinding().playerArrowRight,
          getBinding().playerPodcast,
          getBinding().playerButtons,
          getBinding().playerButtonsAd,
          getBinding().playerPodcastCurrentTimeTextView,
          getBinding().playerPodcastOverallTimeTextView,
          getBinding().playerPodcastTimeSeekBar,
          getBinding().playerRadioGlobe,
          getBinding().playerRadioTimer,
          getBinding().playerPlayPauseButton,
          getBinding().playerRadioHeart,
          getBinding().playerRadioShare
      );
      setOnClickListener(getBinding());
      getBinding().aapRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Removes itself first, so the banner is measured and requested only once, even though
          // global layout fires repeatedly.
          getBinding().aapRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          bannerAdHelper = new BannerAdHelper(AudioPlayerActivity.this, getBinding().playerBannerContainer);
          int screenHeight = getBinding().aapRoot.getHeight();
          int podcastViewsOffset = BannerAdHelper.Companion.convertDpToPixels(AudioPlayerActivity.this, getBinding().playerPodcast.getVisibility() == View.VISIBLE ? 12 : 40);
          if (getBinding().playerPodcast.getVisibility() == View.VISIBLE) {
            podcastViewsOffset += BannerAdHelper.Companion.convertDpToPixels(AudioPlayerActivity.this, 50);
          }
          int adTitleHeight = 0;
          if (getBinding().adTitle != null) {
            adTitleHeight = getBinding().adTitle.getHeight();
          }
          // Adds up the height taken above the banner: 40% of the screen, half an arrow, the ad
          // button row, a spacing offset (12 dp plus 50 dp when the podcast controls are visible,
          // 40 dp otherwise), the podcast block and the ad title.
          int coordinatorsOffset = (int) (screenHeight * 0.4 + getBinding().playerArrowLeft.getHeight() / 2f
              + getBinding().playerButtonsAd.getHeight() + podcastViewsOffset + (getBinding().playerPodcast.getVisibility() == View.VISIBLE ? getBinding().playerPodcast.getHeight() : 0)) + adTitleHeight;
          // use the rectangle banner when enough free space remains below the player controls
          isRectangle = screenHeight - coordinatorsOffset > BannerAdHelper.Companion.convertDpToPixels(AudioPlayerActivity.this, 250);
          // The banner request waits until the ads SDK reports it is initialized, then runs 500 ms
          // later on the main handler.
          AdsHelper.INSTANCE.callWhenInitialized(() -> {
            handler.postDelayed(loadAdBannerRunnable, 500);
            return Unit.INSTANCE;
          });
        }
      });
      setOnTouchListener();
    }
    navigator = new Navigator(this);
  }

  /**
   * onTouch returns false, so these listeners only observe touches; the views still receive their
   * clicks and drags.
   */
  private void setOnTouchListener() {
    if (touchableViews.isEmpty()) {
      return;
    }
    for (View v : touchableViews) {
      v.setOnTouchListener(this);
    }
  }

  private void setOnClickListener(ActivityAudioPlayerBinding mBinder) {
    mBinder.playerArrowLeft.setOnClickListener(v -> onLeftArrowClick());
    mBinder.playerArrowRight.setOnClickListener(v -> onRightArrowClick());
    mBinder.playerRadioHeart.setOnClickListener(v -> onHeartClick());
    mBinder.playerRadioGlobe.setOnClickListener(v -> onGlobeClick());
    mBinder.playerRadioShare.setOnClickListener(v -> onShareRadioClick());
    mBinder.playerRadioTimer.setOnClickListener(v -> onSleepTimerClick());
    getBinding().playerPlayPauseButton.setOnClickListener(v -> onPlayPauseClick());
  }

  @Override
  public ActivityAudioPlayerBinding bindingInflater(LayoutInflater inflater) {
    return ActivityAudioPlayerBinding.inflate(inflater);
  }

  /**
   * Radio items get only the cast route button and skip the base menu. Other items get a share
   * action that calls share(false), while the radio share button calls share(true).
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    if (isRadio) {
      getMenuInflater().inflate(R.menu.menu_cast, menu);
      CastButtonFactory.setUpMediaRouteButton(getApplicationContext(),
          menu,
          R.id.media_route_menu_item);
      return true;
    }
    setShareButton(menu, item -> {
      presenter.share(false);
      return true;
    });
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onDestroy() {
    loadAdBannerRunnable.kill();
    handler.removeCallbacks(loadAdBannerRunnable);
    if (bannerAdHelper != null) {
      bannerAdHelper.destroy();
    }
    super.onDestroy();
    presenter.onDestroy();
  }

  private void startArrowsDisappearing() {
    if (getBinding() != null) {
      AnimationUtils.startRadiosArrowDisappearing(getBinding().playerArrowLeft, getBinding().playerArrowRight);
    }
  }

  /**
   * Touching anywhere restores full arrow opacity and restarts the fade; returning false leaves
   * the event unconsumed.
   */
  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (getBinding() != null) {
      getBinding().playerArrowLeftImage.setAlpha(1f);
      getBinding().playerArrowRightImage.setAlpha(1f);
    }
    startArrowsDisappearing();
    return false;
  }

  /**
   * Radio shows favorite, share, website and timer controls; podcasts show only the podcast
   * progress block.
   */
  private void setVisibility(boolean isRadio) {
    if (getBinding() == null) {
      return;
    }
    if (isRadio) {
      getBinding().playerPodcast.setVisibility(View.GONE);
      getBinding().playerRadioHeart.setVisibility(View.VISIBLE);
      getBinding().playerRadioShare.setVisibility(View.VISIBLE);
      getBinding().playerRadioGlobe.setVisibility(View.VISIBLE);
      getBinding().aapTimerLayout.setVisibility(View.VISIBLE);
    } else {
      getBinding().playerPodcast.setVisibility(View.VISIBLE);
      getBinding().playerRadioHeart.setVisibility(View.GONE);
      getBinding().playerRadioShare.setVisibility(View.GONE);
      getBinding().playerRadioGlobe.setVisibility(View.GONE);
      getBinding().aapTimerLayout.setVisibility(View.GONE);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    analyticsTrackerManager.trackAudioPlayerScreen(isRadio);
    // Makes the hardware volume keys change the music stream while the player is in front.
    setVolumeControlStream(AudioManager.STREAM_MUSIC);
  }

  public void onHeartClick() {
    // Asks the presenter for the opposite of the heart's current selected state, which
    // setFavoriteState keeps in sync.
    presenter.onLike(!getBinding().playerRadioHeart.isSelected());
  }

  public void onGlobeClick() {
    // Does something only when the playlist's current object is a RadioModel; otherwise the click
    // is ignored.
    Object object = PlaylistManager.getInstance().getCurrentObject();
    if (object instanceof RadioModel) {
      RadioModel radio = (RadioModel) object;
      analyticsTrackerManager.trackAudioPlayerRadioGlobeClick(radio.getRadioSite());
      navigator.showWebPopup(radio.getRadioSite());
    }
  }

  public void onShareRadioClick() {
    presenter.share(true);
  }

  public void onSleepTimerClick() {
    presenter.onTimerClick();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Posting runs presenter.onStart on a later main-loop pass, after this lifecycle callback
    // returns.
    handler.post(() -> presenter.onStart());
    // Registration is paired with the unregister in onStop, so count events arrive only while the
    // activity is started.
    EventBus.getDefault().register(this);
    if (adapter != null) {
      // Tells the adapter the player is visible again; onStop sets it back to false.
      adapter.setPlayerVisible(true);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    presenter.onStop();
    EventBus.getDefault().unregister(this);
    if (adapter != null) {
      adapter.setPlayerVisible(false);
    }
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Writes the index to preferences rather than to outState; onCreate reads it back only when a
    // saved state bundle exists.
    sharedPreferences.edit().putInt(SELECTED_INDEX_KEY, selectedIndex).apply();
  }

  public enum Type {CURRENT_PLAYING, ALL_RADIO, FAVORITE_RADIO, PODCASTS}
}
