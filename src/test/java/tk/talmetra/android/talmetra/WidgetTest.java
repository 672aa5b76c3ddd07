/*
 * Puts the news widget on a Robolectric home screen, sends the update broadcast, and reads both
 * what the provider drew and what NewsWidgetService's factory lists. It runs against copies of the
 * sample data whose news file is rebuilt with a chosen number of numbered items. The class serves
 * a four-item copy to every test, and any test that serves other data serves that copy again
 * afterwards.
 */
package tk.talmetra.android.talmetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.fragments.LajmeFragment;
import tk.talmetra.android.talmetra.managers.NewsWidgetService;
import tk.talmetra.android.talmetra.widget.NewsWidgetProvider;

/** The home-screen news widget, updated through its provider. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * A class rule, not a per-test rule, because dataWithNews already needs a folder in the
     * BeforeClass method.
     */
    @ClassRule
    public static final TemporaryFolder TEMP = new TemporaryFolder();

    private static final File SAMPLE_NEWS = new File(AppTestSupport.SAMPLE_DATA, "app/news.xml");

    @BeforeClass
    public static void serve() throws Exception {
        AppTestSupport.serve(dataWithNews(4, false));
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopServer();
    }

    /** A copy of the sample whose news file holds its first count items; with firstTwoOffWidget those two lose ioswidget. */
    private static File dataWithNews(int count, boolean firstTwoOffWidget) throws Exception {
        File data = TEMP.newFolder();
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data.toPath());
        String xml = new String(Files.readAllBytes(SAMPLE_NEWS.toPath()), StandardCharsets.UTF_8);
        // The head is everything before the first item. Items must start with two spaces and
        // "<news "; otherwise indexOf gives -1 and substring throws.
        String head = xml.substring(0, xml.indexOf("  <news "));
        List<String> items = new ArrayList<>();
        for (int start = xml.indexOf("  <news "); start >= 0; start = xml.indexOf("  <news ", start + 1)) {
            // Each item runs up to its closing tag plus one more character, the newline the length
            // of "</news>\n" assumes.
            items.add(xml.substring(start, xml.indexOf("</news>", start) + "</news>\n".length()));
        }
        StringBuilder news = new StringBuilder(head);
        for (int i = 0; i < count; i++) {
            // Items repeat in a cycle when count exceeds the sample's item count. All are forced
            // onto the widget and numbered, so i = 0 gets title prefix "1. ".
            String item = items.get(i % items.size()).replace("ioswidget=\"false\"", "ioswidget=\"true\"")
                    .replaceFirst("<title>", "<title>" + (i + 1) + ". ");
            // With firstTwoOffWidget, items 1 and 2 are switched back off the widget after
            // numbering.
            news.append(firstTwoOffWidget && i < 2 ? item.replace("ioswidget=\"true\"", "ioswidget=\"false\"") : item);
        }
        // The root element is closed as newsList; the head copied above must have opened it.
        news.append("</newsList>\n");
        Files.write(new File(data, "app/news.xml").toPath(), news.toString().getBytes(StandardCharsets.UTF_8));
        return data;
    }

    /** A widget on the home screen, updated by the system's broadcast; returns its view once the load ends. */
    private static View updateWidget() {
        AppTestSupport.prepareHost();
        Context app = RuntimeEnvironment.getApplication();
        // The static manager is cleared before every update, so a loader from an earlier test is
        // not reused.
        NewsWidgetProvider.widgetDataLoadingManager = null;
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // The id 7 is arbitrary, but the same id must appear in the bound widget, the broadcast
        // extra and getViewFor.
        shadowOf(manager).bindAppWidgetId(7, new ComponentName(app, NewsWidgetProvider.class));
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{7}));
        // Up to 30 settle rounds, stopping once the refresh button shows, which marks the end of
        // loading. If it never shows, the view is returned anyway and the callers' asserts fail.
        for (int i = 0; i < 30; i++) {
            AppTestSupport.settle();
            View refresh = shadowOf(manager).getViewFor(7).findViewById(R.id.widget_top_refresh_button);
            if (refresh.getVisibility() == View.VISIBLE) {
                break;
            }
        }
        return shadowOf(manager).getViewFor(7);
    }

    private static List<String> listedTitles() {
        RemoteViewsService.RemoteViewsFactory factory = Robolectric.setupService(NewsWidgetService.class)
                .onGetViewFactory(new Intent());
        factory.onCreate();
        factory.onDataSetChanged();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < factory.getCount(); i++) {
            // Each RemoteViews row is inflated so its title text can be read.
            View item = factory.getViewAt(i).apply(RuntimeEnvironment.getApplication(), null);
            titles.add(((TextView) item.findViewById(R.id.widget_lead)).getText().toString());
        }
        return titles;
    }

    @Test
    public void widgetListsTheNewsAndOpensLajme() throws Exception {
        View widget = updateWidget();
        assertEquals(View.GONE, widget.findViewById(R.id.widget_top_bar_progressBar).getVisibility());
        List<String> titles = listedTitles();
        assertEquals(4, titles.size());
        // Item numbers prove the order: the first listed title is item 1, and the fourth is item
        // 4.
        assertEquals("1. Parlamenti miraton buxhetin e vitit 2025", titles.get(0));
        assertEquals("4. Moti: java nis me diell dhe temperatura te larta", titles.get(3));

        // The list view's tag is read as the click template. Starting its saved intent shows which
        // screen a tap on a row would open.
        PendingIntent template = (PendingIntent) widget.findViewById(R.id.widget_list).getTag();
        HomeActivity home = (HomeActivity) AppTestSupport.start(shadowOf(template).getSavedIntent());
        AppTestSupport.settle();
        assertTrue(StartTest.shown(home) instanceof LajmeFragment);
    }

    @Test
    public void widgetShowsTheFirstItemAndWidgetItemsUpToFour() throws Exception {
        // Eight items, where items 1 and 2 are off the widget. The expected list is 1, 3, 4, 5:
        // item 1 is kept as the first item, item 2 is skipped, and the count stops at four.
        AppTestSupport.serve(dataWithNews(8, true));
        updateWidget();
        List<String> titles = listedTitles();
        assertEquals(4, titles.size());
        assertTrue(titles.get(0).startsWith("1. "));
        assertTrue(titles.get(1).startsWith("3. "));
        assertTrue(titles.get(3).startsWith("5. "));
    }

    @Test
    public void serverErrorLeavesTheEmptyWidget() throws Exception {
        File data = TEMP.newFolder();
        AppTestSupport.copyTree(AppTestSupport.SAMPLE_DATA.toPath(), data.toPath());
        // With app/news.xml gone, the widget's news request fails.
        Files.delete(new File(data, "app/news.xml").toPath());
        AppTestSupport.serve(data);
        View widget = updateWidget();
        assertEquals(View.VISIBLE, widget.findViewById(R.id.widget_top_refresh_button).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.widget_top_bar_progressBar).getVisibility());
        assertEquals(0, listedTitles().size());
        // Puts back the four-item data that the class serves to every other test.
        AppTestSupport.serve(dataWithNews(4, false));
    }
}
