/*
 * Drives the radio player end to end under Robolectric. Each test opens the app, binds the media
 * browser and sleep timer services by hand, taps through the UI, and then checks the media
 * session, the prepared stream, notifications and views. The nested shadows connect MediaSession
 * and MediaController within one process. Sessions register when they are given a callback, and
 * their metadata and playback state are pushed to every controller on the same token. Transport
 * and custom commands are routed back into the session's callback stub. The static service set by
 * bindServices lets preparedUri read the player's state by reflection, and newProcess clears the
 * app's static player state before each test.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Process;
import android.os.ResultReceiver;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media.MediaBrowserServiceCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.WebPopupActivity;
import tk.talmetra.android.talmetra.activities.player.AudioPlayerActivity;
import tk.talmetra.android.talmetra.custom.CacheManager;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.player.PlaylistManager;
import tk.talmetra.android.talmetra.player.TalmetraMediaBrowserService;
import tk.talmetra.android.talmetra.player.utils.MediaSessionUtils;
import tk.talmetra.android.talmetra.services.SleepTimerService;

/** The radio player, from a radio chosen in the Radio screen. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PlayerTest.HostMediaSession.class, PlayerTest.HostMediaController.class,
        PlayerTest.HostTransportControls.class})
public class PlayerTest {

    @BeforeClass
    public static void serve() throws Exception {
        // The server is started once for the whole class, so a test that serves other data must
        // serve the sample again when done, as the failing-stream test does in its finally block.
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    // ---- The host's part (tests only) ----

    static Object field(Object object, String name) throws Exception {
        // Walks from the object's own class up through its superclasses, because getDeclaredField
        // sees only fields declared by that exact class. The first class declaring the name wins,
        // so a field redeclared in a subclass is read from the subclass.
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        // Reached only when the walk passes Object without finding the name.
        throw new NoSuchFieldException(name);
    }

    /**
     * The system's media session service, which Robolectric lacks: a session's metadata and
     * playback state reach its controllers, and a controller's commands reach its session's
     * callback (through the session's callback stub, as from another process).
     */
    @Implements(MediaSession.class)
    public static class HostMediaSession {
        /**
         * Holds every session that has set a callback, in registration order; controllers and
         * transport controls find their session here through of.
         */
        static final List<HostMediaSession> sessions = new ArrayList<>();
        @RealObject
        MediaSession realSession;
        /**
         * Last metadata and state given to the session, kept so that a controller created later
         * can start from them. Both stay null until first set.
         */
        MediaMetadata metadata;
        PlaybackState state;

        /**
         * Robolectric calls this between tests, so sessions from one test are not found by the
         * next.
         */
        @Resetter
        public static void reset() {
            sessions.clear();
        }

        static HostMediaSession of(MediaSession.Token token) {
            // Searches from the newest session backwards, so if two registered sessions report an
            // equal token, the most recent one is returned. Returns null when no registered
            // session matches.
            for (int i = sessions.size() - 1; i >= 0; i--) {
                if (sessions.get(i).realSession.getSessionToken().equals(token)) {
                    return sessions.get(i);
                }
            }
            return null;
        }

        @Implementation
        protected void setCallback(MediaSession.Callback callback, Handler handler) {
            // Calls the real MediaSession method through the Direct reflector so the framework's
            // own state is still set, then registers this shadow once; setting a callback again
            // adds no duplicate.
            reflector(SessionReflector.class, realSession).setCallback(callback, handler);
            if (!sessions.contains(this)) {
                sessions.add(this);
            }
        }

        @Implementation
        protected void setMetadata(MediaMetadata metadata) {
            // The real call comes first. The value is then remembered and pushed to each
            // controller bound to this session: setMetadata changes what the controller's
            // getMetadata returns, and executeOnMetadataChanged runs its registered callbacks.
            reflector(SessionReflector.class, realSession).setMetadata(metadata);
            this.metadata = metadata;
            for (HostMediaController controller : HostMediaController.controllersOf(this)) {
                controller.setMetadata(metadata);
                controller.executeOnMetadataChanged(metadata);
            }
        }

        @Implementation
        protected void setPlaybackState(PlaybackState state) {
            // Same order as for metadata: real call, remember the value, then update and notify
            // every controller of this session.
            reflector(SessionReflector.class, realSession).setPlaybackState(state);
            this.state = state;
            for (HostMediaController controller : HostMediaController.controllersOf(this)) {
                controller.setPlaybackState(state);
                controller.executeOnPlaybackStateChanged(state);
            }
        }

        /**
         * Calls a method on the session's callback stub by reflection, as a remote controller
         * would through binder. The stub's methods take the caller's package name, pid and uid
         * before the command's own arguments, so these three are prepended to both the parameter
         * types and the arguments. For example, onSeekTo with a long becomes onSeekTo(String, int,
         * int, long), called with this app's package, pid and uid and then the position.
         */
        void dispatch(String method, Class<?>[] types, Object... args) {
            try {
                Object stub = field(realSession, "mCbStub");
                Class<?>[] allTypes = new Class<?>[types.length + 3];
                allTypes[0] = String.class;
                allTypes[1] = int.class;
                allTypes[2] = int.class;
                System.arraycopy(types, 0, allTypes, 3, types.length);
                Object[] allArgs = new Object[args.length + 3];
                allArgs[0] = RuntimeEnvironment.getApplication().getPackageName();
                allArgs[1] = Process.myPid();
                allArgs[2] = Process.myUid();
                System.arraycopy(args, 0, allArgs, 3, args.length);
                // getMethod finds only a public method with exactly these parameter types. A
                // mismatch, or any exception the invoked method throws, is rethrown unchecked so
                // the test fails at once.
                Method m = stub.getClass().getMethod(method, allTypes);
                m.invoke(stub, allArgs);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Direct calls reach the real MediaSession methods that HostMediaSession shadows, instead of
    // looping back into the shadow.
    @ForType(MediaSession.class)
    interface SessionReflector {
        @Direct
        void setCallback(MediaSession.Callback callback, Handler handler);

        @Direct
        void setMetadata(MediaMetadata metadata);

        @Direct
        void setPlaybackState(PlaybackState state);
    }

    @Implements(MediaController.class)
    public static class HostMediaController extends ShadowMediaController {
        /**
         * Every controller constructed since the last reset, in construction order.
         */
        static final List<HostMediaController> controllers = new ArrayList<>();
        @RealObject
        MediaController realController;

        @Resetter
        public static void reset() {
            controllers.clear();
        }

        /**
         * Keeps only the controllers whose token resolves to this very session object; a
         * controller whose token matches no registered session is left out.
         */
        static List<HostMediaController> controllersOf(HostMediaSession session) {
            List<HostMediaController> result = new ArrayList<>();
            for (HostMediaController controller : controllers) {
                if (HostMediaSession.of(controller.realController.getSessionToken()) == session) {
                    result.add(controller);
                }
            }
            return result;
        }

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            // A controller created after its session already has metadata and state gets them at
            // once, because the session's setters only reach controllers that already exist. If
            // the session has not set a value yet, null is passed on.
            controllers.add(this);
            HostMediaSession session = HostMediaSession.of(token);
            if (session != null) {
                setMetadata(session.metadata);
                setPlaybackState(session.state);
            }
        }

        @Implementation
        protected void sendCommand(String command, Bundle args, ResultReceiver cb) {
            // Routes a custom command to the owning session's onCommand with the same arguments,
            // including the result receiver.
            HostMediaSession.of(realController.getSessionToken()).dispatch("onCommand",
                    new Class<?>[]{String.class, Bundle.class, ResultReceiver.class}, command, args, cb);
        }
    }

    @Implements(MediaController.TransportControls.class)
    public static class HostTransportControls {
        @RealObject
        MediaController.TransportControls realControls;

        private void dispatch(String method, Class<?>[] types, Object... args) {
            try {
                // TransportControls is an inner class of MediaController, so its enclosing
                // controller is read from the outer-instance field this$0. The controller's token
                // then picks the session whose stub receives the call.
                MediaController controller = (MediaController) field(realControls, "this$0");
                HostMediaSession.of(controller.getSessionToken()).dispatch(method, types, args);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }

        @Implementation
        protected void play() {
            dispatch("onPlay", new Class<?>[0]);
        }

        @Implementation
        protected void pause() {
            dispatch("onPause", new Class<?>[0]);
        }

        @Implementation
        protected void stop() {
            dispatch("onStop", new Class<?>[0]);
        }

        /**
         * The stub's names differ from the controls' here: skipToNext becomes onNext and
         * skipToPrevious becomes onPrevious.
         */
        @Implementation
        protected void skipToNext() {
            dispatch("onNext", new Class<?>[0]);
        }

        @Implementation
        protected void skipToPrevious() {
            dispatch("onPrevious", new Class<?>[0]);
        }

        @Implementation
        protected void seekTo(long position) {
            // The long position is boxed into the varargs and matched against the primitive long
            // type given here, which Method.invoke unboxes again.
            dispatch("onSeekTo", new Class<?>[]{long.class}, position);
        }

        @Implementation
        protected void playFromMediaId(String mediaId, Bundle extras) {
            dispatch("onPlayFromMediaId", new Class<?>[]{String.class, Bundle.class}, mediaId, extras);
        }
    }

    // Set by bindServices and read by preparedUri. It holds the instance from the latest bind, so
    // it belongs to the current test only once that test has bound.
    static TalmetraMediaBrowserService service;

    @Rule
    public TemporaryFolder temporaryFolder = new TemporaryFolder();

    @Before
    public void before() throws Exception {
        newProcess();
    }

    /** A new process: the player's process-wide state starts empty. */
    static void newProcess() throws Exception {
        // These statics would otherwise carry a previous test's player into this one. The
        // PlaylistManager's instance field is reached by reflection and made accessible so it can
        // be set to null.
        CommonUtils.LAST_PLAYER_OBJECT = null;
        CommonUtils.isPlayerPlaying = false;
        Field instance = PlaylistManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** The system binds the app's services for their clients. */
    static void bindServices() {
        // Creating the service through Robolectric runs onCreate. Its binder from onBind is then
        // registered for the browse intent, so a later bindService with an equal intent connects
        // to this service. This must happen before anything connects, which is why openPlayer
        // calls it right after launch and before the player starts.
        Application app = RuntimeEnvironment.getApplication();
        Intent browse = new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)
                .setComponent(new ComponentName(app, TalmetraMediaBrowserService.class));
        service = Robolectric.buildService(TalmetraMediaBrowserService.class, browse).create().get();
        IBinder binder = service.onBind(browse);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(browse, browse.getComponent(), binder);
        // The sleep timer service is registered the same way, keyed by its explicit component
        // intent.
        Intent timer = new Intent(app, SleepTimerService.class);
        SleepTimerService timerService = Robolectric.buildService(SleepTimerService.class, timer).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(timer, timer.getComponent(), timerService.onBind(timer));
    }

    // Depth-first search that returns the first TextView whose text equals the given string
    // exactly. It compares by content, so styled text matches too, and returns null when no view
    // in the tree matches.
    static View findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = findText(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** From the start: the Radio entry of the drawer, a tap on the radio's row, the player it opens. */
    static AudioPlayerActivity openPlayer(String radioName) throws Exception {
        HomeActivity home = (HomeActivity) AppTestSupport.launch();
        bindServices();
        home.getBinding().drawerRadio.performClick();
        AppTestSupport.settle();
        // The list is measured and laid out by hand at 480 by 4000 pixels so the RecyclerView
        // creates child rows to search; without a layout pass it has no children.
        RecyclerView list = home.findViewById(R.id.friRadioRecyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        View row = null;
        // Stops at the first row that holds a TextView with exactly the radio's name.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (findText(list.getChildAt(i), radioName) != null) row = list.getChildAt(i);
        }
        row.performClick();
        AppTestSupport.settle();
        // The tap only records the intent, so the player is started explicitly from it, and the
        // loopers are settled again so it can connect and begin playing.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AudioPlayerActivity.class.getName(), next.getComponent().getClassName());
        AudioPlayerActivity player = (AudioPlayerActivity) AppTestSupport.start(next);
        AppTestSupport.settle();
        return player;
    }

    static MediaControllerCompat session(AudioPlayerActivity player) {
        return MediaControllerCompat.getMediaController(player);
    }

    static String playing(AudioPlayerActivity player) {
        // Reads the title from the session's current metadata. For a podcast episode this is the
        // podcast's name, not the episode's, as PodcastsTest shows.
        return MediaSessionUtils.getTitle(session(player).getMetadata());
    }

    static int state(AudioPlayerActivity player) {
        // Returns one of the PlaybackStateCompat STATE constants, which the tests compare with
        // STATE_PLAYING and STATE_PAUSED.
        return session(player).getPlaybackState().getState();
    }

    /** The URI the stand-in ExoPlayer was last prepared with. */
    static String preparedUri() throws Exception {
        // Follows the service's playerWrapper field to its exoPlayer and that player's
        // mediaSource, all by field name. A null source means nothing has been prepared; otherwise
        // the source's uri is turned into a string.
        Object exoPlayer = field(field(service, "playerWrapper"), "exoPlayer");
        Object source = field(exoPlayer, "mediaSource");
        return source == null ? null : field(source, "uri").toString();
    }

    /** The title of the media notification the service shows now. */
    static String notificationTitle() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Takes the newest of all notifications the manager holds, so an older one still shown
        // does not hide the current title; null when none is shown.
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1).extras.getString(Notification.EXTRA_TITLE);
    }

    /** The pager's page that shows the given title. */
    static View page(AudioPlayerActivity player, String title) {
        ViewGroup pager = player.findViewById(R.id.player_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Searches only the pages the pager currently holds as children, each by its title
            // view.
            TextView shown = pager.getChildAt(i).findViewById(R.id.player_item_title);
            if (title.contentEquals(shown.getText())) return pager.getChildAt(i);
        }
        return null;
    }

    @Test
    public void choosingARadioPlaysItInThePlayer() throws Exception {
        // One tap on the radio row must reach every layer: session state and metadata, the URI
        // actually prepared, the foreground and posted notifications, the pager page, and the
        // pause icon shown while playing.
        AudioPlayerActivity player = openPlayer("Radio Kosova");
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(player));
        assertEquals("Radio Kosova", playing(player));
        assertEquals("https://api.talmetra.tk/streams/radio2.wav", MediaSessionUtils.getMediaUrl(session(player).getMetadata()));
        assertEquals("https://api.talmetra.tk/streams/radio2.wav", preparedUri());
        assertEquals("Radio Kosova", shadowOf(service).getLastForegroundNotification().extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Radio Kosova", notificationTitle());
        assertNotNull(page(player, "Radio Kosova"));
        // getCreatedFromResId tells which resource the play button's drawable was made from; the
        // pause drawable means the UI shows playback as running.
        assertEquals(R.drawable.ic_pause_blue, shadowOf(((android.widget.ImageView) player.findViewById(R.id.player_play_pause_button)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void pauseNextAndPreviousMoveStateAndRadio() throws Exception {
        AudioPlayerActivity player = openPlayer("Radio Kosova");
        // Two taps on the same button first pause and then resume, and each is settled before the
        // state is read.
        player.findViewById(R.id.player_play_pause_button).performClick();
        AppTestSupport.settle();
        assertEquals(PlaybackStateCompat.STATE_PAUSED, state(player));
        player.findViewById(R.id.player_play_pause_button).performClick();
        AppTestSupport.settle();
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(player));

        // The arrows fix the sample's order. Starting on the second radio, one step right lands on
        // the third, and two steps left from there land on the first. The prepared URI and the
        // notification follow each move.
        player.findViewById(R.id.player_arrow_right).performClick();
        AppTestSupport.settle();
        assertEquals("Radio Dukagjini", playing(player));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(player));
        assertEquals("https://api.talmetra.tk/streams/radio3.wav", preparedUri());

        player.findViewById(R.id.player_arrow_left).performClick();
        AppTestSupport.settle();
        player.findViewById(R.id.player_arrow_left).performClick();
        AppTestSupport.settle();
        assertEquals("Radio Tirana", playing(player));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(player));
        assertEquals("https://api.talmetra.tk/streams/radio1.wav", preparedUri());
        assertEquals("Radio Tirana", notificationTitle());

        // the globe opens the radio's site
        player.findViewById(R.id.player_radio_globe).performClick();
        // The site is opened as a started activity intent carrying the radio's URL in
        // WEB_POPUP_URL.
        Intent site = shadowOf(player).getNextStartedActivity();
        assertEquals(WebPopupActivity.class.getName(), site.getComponent().getClassName());
        assertEquals("https://radiotirana.example/", site.getStringExtra(WebPopupActivity.WEB_POPUP_URL));
    }

    @Test
    public void favouriteHeartTogglesAndPersists() throws Exception {
        AudioPlayerActivity player = openPlayer("Radio Dukagjini");
        View heart = player.findViewById(R.id.player_radio_heart);
        // The starting state is read rather than assumed, so the test holds whether or not the
        // radio began as a favourite.
        boolean before = heart.isSelected();
        heart.performClick();
        AppTestSupport.settle();
        assertEquals(!before, heart.isSelected());
        // Each toggle must also change the saved radioFavorites file, checked by whether it
        // contains "3". The second toggle restores both the view and the file.
        assertEquals(!before, CacheManager.loadJsonFromFile(player, "radioFavorites").contains("3"));
        heart.performClick();
        AppTestSupport.settle();
        assertEquals(before, heart.isSelected());
        assertEquals(before, CacheManager.loadJsonFromFile(player, "radioFavorites").contains("3"));
    }

    @Test
    public void listenCountFromServerShows() throws Exception {
        AppTestSupport.serve(AppTestSupport.SAMPLE_DATA); // the server counts from radios.json again
        AudioPlayerActivity player = openPlayer("Radio Kosova");
        AppTestSupport.settle();
        // Five seconds of main-looper time let the listen request and its answer arrive before the
        // count is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // radios.json says 980; the server's answer to this listen is 981
        TextView listening = page(player, "Radio Kosova").findViewById(R.id.player_item_radio_listeningTextView);
        assertEquals("981", listening.getText().toString());
    }

    @Test
    public void shortestSleepTimerStopsPlayback() throws Exception {
        AudioPlayerActivity player = openPlayer("Radio Kosova");
        // Opens the timer dialog, picks its first choice and confirms it; the countdown text must
        // then be visible.
        player.findViewById(R.id.player_radio_timer).performClick();
        AppTestSupport.settle();
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.aapSleepTimerTextView).getVisibility());
        // After 14 minutes playback must still run, and 1 minute 2 seconds later it must have
        // stopped, so the first timer choice fires between those two points. Both the session
        // state and the app's static playing flag are checked, and the countdown text must be
        // hidden again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(14));
        assertEquals(PlaybackStateCompat.STATE_PLAYING, state(player));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1).plusSeconds(2));
        AppTestSupport.settle();
        assertFalse(MediaSessionUtils.isPlaying(session(player).getPlaybackState()));
        assertFalse(CommonUtils.isPlayerPlaying);
        assertEquals(View.INVISIBLE, player.findViewById(R.id.aapSleepTimerTextView).getVisibility());
    }

    @Test
    public void failingStreamEndsInTheErrorHandling() throws Exception {
        // Serves a copy of the sample data without radio2's stream, so the radio that plays it
        // fails to start while the other radios still work.
        File data = temporaryFolder.newFolder("data");
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data.toPath());
        Files.delete(data.toPath().resolve("app/streams/radio2.wav"));
        AppTestSupport.serve(data);
        try {
            AudioPlayerActivity player = openPlayer("Radio Kosova");
            String error = player.getString(R.string.error_audio_stream_decoding);
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            // Exactly one toast is allowed for the failed start.
            assertEquals(1, ShadowToast.shownToastCount());
            assertNotEquals(PlaybackStateCompat.STATE_PLAYING, state(player));
            assertFalse(CommonUtils.isPlayerPlaying);
            // The failure must also clear the static player state while leaving the activity open.
            assertNull(CommonUtils.LAST_PLAYER_OBJECT);
            assertFalse(player.isFinishing());

            // playing it again fails the same way
            player.findViewById(R.id.player_play_pause_button).performClick();
            AppTestSupport.settle();
            assertEquals(error, ShadowToast.getTextOfLatestToast());
            assertNotEquals(PlaybackStateCompat.STATE_PLAYING, state(player));

            // the next radio plays
            player.findViewById(R.id.player_arrow_right).performClick();
            AppTestSupport.settle();
            assertEquals("Radio Dukagjini", playing(player));
            assertEquals(PlaybackStateCompat.STATE_PLAYING, state(player));
        } finally {
            AppTestSupport.serve(AppTestSupport.SAMPLE_DATA);
        }
    }
}
