/*
 * Converts dates to and from text with SimpleDateFormat in Locale.ROOT and the device's default
 * time zone. A new formatter is created on every call, because SimpleDateFormat keeps mutable
 * state and cannot be shared between threads. News timestamps are tried first as a number of
 * seconds and only then as a date-time string.
 */
package tk.talmetra.android.talmetra.custom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of bookmarks and of the news feed.
 */
public class DateUtils {

    /**
     * Format of a bookmark's date, as the bookmarks list shows it.
     */
    private static final String BOOKMARK_DATE_FORMAT = "dd.MM.yyyy HH:mm:ss";

    /**
     * Format of the feed's newsTimestamp when it is not a number of seconds.
     */
    private static final String NEWS_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Now, as a bookmark's date.
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat(BOOKMARK_DATE_FORMAT, Locale.ROOT).format(new Date());
    }

    /**
     * A bookmark's date read back, or null when it is not in the bookmark format.
     */
    public static Date getBookmarkDate(String date) {
        try {
            return new SimpleDateFormat(BOOKMARK_DATE_FORMAT, Locale.ROOT).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The feed's newsTimestamp: Unix seconds like the items' timeUpdated (e.g. "1700000000"), or
     * "yyyy-MM-dd HH:mm:ss". Null when it is neither.
     */
    public static Date getNewsDate(String timestamp) {
        if (timestamp == null) {
            return null;
        }
        // Trimming lets surrounding spaces pass the date-format fallback too, not just the number
        // parse.
        String value = timestamp.trim();
        try {
            // Double also accepts fractional seconds, which are then scaled to milliseconds:
            // "1700000000" gives 1700000000000 ms.
            return new Date((long) (Double.parseDouble(value) * 1000));
        } catch (NumberFormatException notANumber) {
            try {
                // Reached only when the text is not a number; parse(String) matches from the start
                // and ignores any text after the match.
                return new SimpleDateFormat(NEWS_DATE_FORMAT, Locale.ROOT).parse(value);
            } catch (ParseException e) {
                return null;
            }
        }
    }
}
