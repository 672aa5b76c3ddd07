/*
 * Wires the audio player screen's views into an AudioPlayerActivity. Fields are filled by id
 * lookup under a root view, and seven clickable views get listeners that forward to the activity's
 * handler methods. Fourteen views are also gathered into an array that is passed to Utils.d.
 * unbind reverses this by nulling every field and detaching each listener through the views kept
 * in the click-target fields, so it must follow a completed constructor and may run only once.
 */
package tk.talmetra.android.talmetra.activities.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; a second unbind finds null and throws.
     */
    private AudioPlayerActivity target;

    /**
     * Each click-target field holds the view a listener was attached to. It is kept apart from the
     * activity's fields so that unbind can still detach the listener after those fields are
     * nulled.
     */
    private View leftArrowClickTarget;
    private View rightArrowClickTarget;
    private View playPauseClickTarget;
    private View radioHeartClickTarget;
    private View radioGlobeClickTarget;
    private View radioShareClickTarget;
    private View sleepTimerClickTarget;

    public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because the anonymous listeners below capture it and call its
     * handlers on each click.
     */
    public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
        this.target = target;

        target.playerPager = Utils.castView(Utils.findRequiredView(source, R.id.player_pager, "field 'playerPager'"), R.id.player_pager, "field 'playerPager'", ViewPager.class);
        // The description string names both the field and the handler, so a missing id reports
        // which binding failed; this view is stored uncast as a plain View.
        View leftArrow = Utils.findRequiredView(source, R.id.player_arrow_left, "field 'leftArrow' and method 'onLeftArrowClick'");
        target.leftArrow = leftArrow;
        leftArrowClickTarget = leftArrow;
        // DebouncingOnClickListener filters out rapid repeat clicks and then calls doClick, which
        // forwards to the activity; the listener keeps a reference to the activity until unbind
        // removes it.
        leftArrow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onLeftArrowClick();
            }
        });
        View rightArrow = Utils.findRequiredView(source, R.id.player_arrow_right, "field 'rightArrow' and method 'onRightArrowClick'");
        target.rightArrow = rightArrow;
        rightArrowClickTarget = rightArrow;
        rightArrow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onRightArrowClick();
            }
        });
        target.leftArrowImageView = Utils.castView(Utils.findRequiredView(source, R.id.player_arrow_left_image, "field 'leftArrowImageView'"), R.id.player_arrow_left_image, "field 'leftArrowImageView'", ImageView.class);
        // Unlike its left counterpart, this view is assigned without castView, so no type is
        // checked here.
        target.rightArrowImageView = Utils.findRequiredView(source, R.id.player_arrow_right_image, "field 'rightArrowImageView'");

        // For buttons, the same found view is cast to ImageButton for the field and also kept
        // uncast as the click target; a view of another class makes castView throw before any
        // listener is set.
        View playPause = Utils.findRequiredView(source, R.id.player_play_pause_button, "field 'playPauseButton' and method 'onPlayPauseClick'");
        target.playPauseButton = Utils.castView(playPause, R.id.player_play_pause_button, "field 'playPauseButton'", ImageButton.class);
        playPauseClickTarget = playPause;
        playPause.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onPlayPauseClick();
            }
        });
        target.playProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.player_progress, "field 'playProgressBar'"), R.id.player_progress, "field 'playProgressBar'", ProgressBar.class);
        View radioHeart = Utils.findRequiredView(source, R.id.player_radio_heart, "field 'radioHeartButton' and method 'onHeartClick'");
        target.radioHeartButton = Utils.castView(radioHeart, R.id.player_radio_heart, "field 'radioHeartButton'", ImageButton.class);
        radioHeartClickTarget = radioHeart;
        radioHeart.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHeartClick();
            }
        });
        View radioGlobe = Utils.findRequiredView(source, R.id.player_radio_globe, "field 'radioGlobeButton' and method 'onGlobeClick'");
        target.radioGlobeButton = Utils.castView(radioGlobe, R.id.player_radio_globe, "field 'radioGlobeButton'", ImageButton.class);
        radioGlobeClickTarget = radioGlobe;
        radioGlobe.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onGlobeClick();
            }
        });
        View radioShare = Utils.findRequiredView(source, R.id.player_radio_share, "field 'radioShareButton' and method 'onShareRadioClick'");
        target.radioShareButton = Utils.castView(radioShare, R.id.player_radio_share, "field 'radioShareButton'", ImageButton.class);
        radioShareClickTarget = radioShare;
        radioShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onShareRadioClick();
            }
        });
        // timerLayout and seekBarLayout are cast only to ViewGroup, so any container class in the
        // layout passes the check.
        target.timerLayout = Utils.castView(Utils.findRequiredView(source, R.id.aapTimerLayout, "field 'timerLayout'"), R.id.aapTimerLayout, "field 'timerLayout'", ViewGroup.class);
        View timer = Utils.findRequiredView(source, R.id.player_radio_timer, "field 'timerButton' and method 'onSleepTimerClick'");
        target.timerButton = Utils.castView(timer, R.id.player_radio_timer, "field 'timerButton'", ImageButton.class);
        sleepTimerClickTarget = timer;
        timer.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onSleepTimerClick();
            }
        });
        // The seek bar group is found under the player_podcast id, which also appears in the
        // touchableViews array below.
        target.seekBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.player_podcast, "field 'seekBarLayout'"), R.id.player_podcast, "field 'seekBarLayout'", ViewGroup.class);
        target.currentTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.player_podcast_currentTimeTextView, "field 'currentTimeTextView'"), R.id.player_podcast_currentTimeTextView, "field 'currentTimeTextView'", TextView.class);
        target.overallTimeTextView = Utils.castView(Utils.findRequiredView(source, R.id.player_podcast_overallTimeTextView, "field 'overallTimeTextView'"), R.id.player_podcast_overallTimeTextView, "field 'overallTimeTextView'", TextView.class);
        target.podcastSeekBar = Utils.castView(Utils.findRequiredView(source, R.id.player_podcast_timeSeekBar, "field 'podcastSeekBar'"), R.id.player_podcast_timeSeekBar, "field 'podcastSeekBar'", SeekBar.class);
        target.sleepTimerTextView = Utils.castView(Utils.findRequiredView(source, R.id.aapSleepTimerTextView, "field 'sleepTimerTextView'"), R.id.aapSleepTimerTextView, "field 'sleepTimerTextView'", TextView.class);
        target.moPubViewContainer = Utils.castView(Utils.findRequiredView(source, R.id.moPubViewContainer, "field 'moPubViewContainer'"), R.id.moPubViewContainer, "field 'moPubViewContainer'", FrameLayout.class);
        // Fourteen ids are looked up here, so the pager, arrows, buttons and podcast views appear
        // both as single fields and in this array. player_buttons and moPubView are looked up only
        // here but are still required, so a layout without them fails binding.
        target.touchableViews = Utils.d(new View[]{
                Utils.findRequiredView(source, R.id.player_pager, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_arrow_left, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_arrow_right, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_podcast, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_buttons, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_podcast_currentTimeTextView, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_podcast_overallTimeTextView, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_podcast_timeSeekBar, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_radio_globe, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_radio_timer, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_play_pause_button, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_radio_heart, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.player_radio_share, "field 'touchableViews'"),
                Utils.findRequiredView(source, R.id.moPubView, "field 'touchableViews'")});
    }

    /**
     * Undoes the constructor in two phases: first the fields on the activity, then the listeners
     * on the views.
     */
    @Override
    public void unbind() {
        AudioPlayerActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first so the guard above fires on any repeat call, even if a later step in this
        // method throws.
        this.target = null;

        // Clearing the fields leaves the activity holding no views from this layout;
        // touchableViews is nulled as a whole and its elements are not touched.
        target.playerPager = null;
        target.leftArrow = null;
        target.rightArrow = null;
        target.leftArrowImageView = null;
        target.rightArrowImageView = null;
        target.playPauseButton = null;
        target.playProgressBar = null;
        target.radioHeartButton = null;
        target.radioGlobeButton = null;
        target.radioShareButton = null;
        target.timerLayout = null;
        target.timerButton = null;
        target.seekBarLayout = null;
        target.currentTimeTextView = null;
        target.overallTimeTextView = null;
        target.podcastSeekBar = null;
        target.sleepTimerTextView = null;
        target.moPubViewContainer = null;
        target.touchableViews = null;

        // Listeners are removed through the saved click targets because the activity's fields are
        // already null. Each listener captured the activity, so removing it breaks the link from
        // view to activity. Each target is non-null only if the constructor finished.
        leftArrowClickTarget.setOnClickListener(null);
        leftArrowClickTarget = null;
        rightArrowClickTarget.setOnClickListener(null);
        rightArrowClickTarget = null;
        playPauseClickTarget.setOnClickListener(null);
        playPauseClickTarget = null;
        radioHeartClickTarget.setOnClickListener(null);
        radioHeartClickTarget = null;
        radioGlobeClickTarget.setOnClickListener(null);
        radioGlobeClickTarget = null;
        radioShareClickTarget.setOnClickListener(null);
        radioShareClickTarget = null;
        sleepTimerClickTarget.setOnClickListener(null);
        sleepTimerClickTarget = null;
    }
}
