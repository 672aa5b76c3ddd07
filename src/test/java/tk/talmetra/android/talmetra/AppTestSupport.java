/*
 * Helpers shared by the tests: StubServer on a data folder, a tree copier for editing data, and a
 * way to run the app as a launcher start would. settle replaces waiting: it alternates short real
 * sleeps, which let OkHttp threads answer, with main-looper idling, which runs their callbacks.
 * launch prepares the host, starts the launcher activity and follows each explicit activity start.
 * The server is a single static instance, so serve swaps folders and every test class stops it at
 * the end.
 */
package tk.talmetra.android.talmetra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.stream.Stream;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.StubServer;
import tk.talmetra.android.talmetra.custom.OkHttpManager;

/** What the tests share: the stand-in server on a data folder, and the app started as Android starts it. */
public final class AppTestSupport {

    /**
     * A relative path, resolved against the working directory the tests run in.
     */
    public static final File SAMPLE_DATA = new File("stubs/server/data");

    /**
     * One server at a time; serve and stopServer are its only writers.
     */
    private static StubServer server;

    private AppTestSupport() {
    }

    /** Serves dataDir on the app's hosts (hosts file and trust store come from surefire's argLine). */
    public static void serve(File dataDir) throws Exception {
        // The old server is stopped first, so serve can be called again to switch folders.
        stopServer();
        server = StubServer.start(dataDir);
    }

    /** Copies the folder tree (or the one file) at from to to, creating the folders it needs. */
    public static void copyTree(Path from, Path to) throws IOException {
        // Files.walk yields the root first and visits parents before children, so each folder
        // exists before its files are copied.
        try (Stream<Path> paths = Files.walk(from)) {
            for (Path path : (Iterable<Path>) paths::iterator) {
                // For a single file the relative path is "" and the target is to itself. toString
                // allows paths from different file systems.
                Path target = to.resolve(from.relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    // Files.copy without options fails when the target file already exists, so the
                    // target tree must be new.
                    Files.copy(path, target);
                }
            }
        }
    }

    public static void stopServer() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** Lets the network threads answer and runs what they post to the main thread, advancing its clock. */
    public static void settle() {
        // 20 rounds of 25 ms real sleep and 100 ms of looper time advance the main clock by 2 s,
        // which runs delayed posts within that window.
        for (int i = 0; i < 20; i++) {
            pause();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // A slow machine: the app's HTTP calls still running finish, and what they post runs, at this clock time.
        for (int i = 0; i < 400 && httpCallsRunning() > 0; i++) {
            pause();
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pause() {
        try {
            Thread.sleep(25);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that sleep cleared.
            Thread.currentThread().interrupt();
        }
    }

    private static int httpCallsRunning() {
        try {
            // Reads OkHttpManager's private client so its dispatcher can report the calls in
            // flight; a renamed field fails the test loudly.
            Field client = OkHttpManager.class.getDeclaredField("client");
            client.setAccessible(true);
            return ((OkHttpClient) client.get(OkHttpManager.getInstance())).dispatcher().runningCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The host's part of a start: the startup provider, a network with internet, no Custom Tabs service. */
    public static void prepareHost() {
        // Runs the androidx startup provider, which a real process start runs before any activity.
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class);
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Marks the active network as having internet, so the app's connectivity check passes.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
        // Binding to a Custom Tabs service fails.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
    }

    /** Starts the manifest's launcher activity and follows the activities it starts, as the device would. */
    public static Activity launch() throws Exception {
        prepareHost();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = start(launcher);
        // Follows at most 10 hops. It stops at a start with no component or at the activity that
        // starts nothing after settling.
        for (int i = 0; i < 10; i++) {
            settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = start(next);
        }
        return activity;
    }

    public static Activity start(Intent intent) throws Exception {
        // setup() drives the activity through create, start and resume.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }
}
