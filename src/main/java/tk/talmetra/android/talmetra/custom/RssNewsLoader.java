/*
 * Turns a NewsSource into a map of feed URLs to item counts on the calling thread. It then fetches
 * and parses every feed on a pool of three background threads and hands the combined items back
 * through the main looper. The requestedSources set, used only in loadChildItems, keeps each
 * source to one load for the life of this loader. The listener is called on the main thread after
 * the source's validity and children have been set.
 */
package tk.talmetra.android.talmetra.custom;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import tk.talmetra.android.talmetra.models.NewsSource;
import tk.talmetra.android.talmetra.models.RssNewsItem;

/**
 * Loads the RSS or Atom feeds of news sources, once per source: the feed (or each of a merged
 * source's feeds) is downloaded and parsed by Toolbox.getRssNewsList, capped at the source's
 * number of feeds. On the main thread the items become the source's children, or, when nothing
 * could be read, the source is marked invalid; then the listener is told.
 */
public class RssNewsLoader {

    public interface SourceLoadedListener {
        void onSourceLoaded(NewsSource source);
    }

    /**
     * Membership follows NewsSource's own equals and hashCode; a source stays here even when its
     * load failed, so this loader never retries it.
     */
    private final Set<NewsSource> requestedSources = new HashSet<>();
    /**
     * At most three sources download at once; further loads wait in the executor's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * A source already requested is not loaded again, so rebinding its row does nothing.
     */
    public void loadChildItems(final NewsSource source, final String categoryName, final SourceLoadedListener listener) {
        if (!requestedSources.add(source)) {
            return;
        }
        // feed URL -> number of items to show (0 or less: all of them); repeated URLs count once
        final Map<String, Integer> feeds = new LinkedHashMap<>();
        if (source.isMultipleUrls()) {
            for (int i = 0; i < source.getUrlList().size(); i++) {
                // The count list may be shorter than the URL list; a URL without a count gets
                // null, which parseCount turns into 0.
                String count = i < source.getNumberFeedsList().size() ? source.getNumberFeedsList().get(i) : null;
                // The first count seen for a URL wins: with URLs [a, b, a] and counts ["5", "3",
                // "9"], a keeps 5 and the later 9 is ignored.
                if (!feeds.containsKey(source.getUrlList().get(i))) {
                    feeds.put(source.getUrlList().get(i), parseCount(count));
                }
            }
        } else {
            feeds.put(source.getUrl(), parseCount(source.getNuberFeeds()));
        }
        executor.execute(() -> {
            final ArrayList<RssNewsItem> items = new ArrayList<>();
            // Feeds are read one after another in map order, so the first feed's items come first
            // in the combined list.
            for (Map.Entry<String, Integer> feed : feeds.entrySet()) {
                if (feed.getKey() == null) {
                    continue;
                }
                String xml = Toolbox.getURLString(feed.getKey());
                // A feed that could not be downloaded is skipped, and the other feeds still count
                // toward the result.
                if (xml == null) {
                    continue;
                }
                ArrayList<RssNewsItem> feedItems = Toolbox.getRssNewsList(xml, feed.getValue(), source.getName(), categoryName);
                if (feedItems != null) {
                    items.addAll(feedItems);
                }
            }
            // The source's fields and the listener are touched only after posting to the main
            // thread, never from the worker.
            mainHandler.post(() -> {
                if (items.isEmpty()) {
                    source.setIsValid(false);
                } else {
                    source.setIsValid(true);
                    source.setRssNewsList(items);
                    source.setChildList(items);
                }
                if (listener != null) {
                    listener.onSourceLoaded(source);
                }
            });
        });
    }

    /**
     * Null or non-numeric text gives 0; surrounding spaces are trimmed first, so " 12 " gives 12.
     */
    private static int parseCount(String count) {
        if (count == null) {
            return 0;
        }
        try {
            return Integer.parseInt(count.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
