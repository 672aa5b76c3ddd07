/*
 * getBookmarks fills the static list on first use, and every other method goes through it. Callers
 * who change the returned list directly change the saved file only at the next add or remove.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.models.News;

/**
 * Bookmarked news articles: one in-memory list per process, loaded lazily from the cache file and
 * written back whole on every change. Articles match by their article URI.
 */
public class BookmarksManager extends CacheManager
{
	private static ArrayList<News> bookmarks;
	private static final String BOOKMARKS_FILE_NAME = "bookmarks";

	public static void addToBookmarks(News news, Context context)
	{
		// Adds without checking for a match, so the same article is stored twice unless the caller
		// checks isInBookmarks first.
		getBookmarks(context).add(news);
		saveBookmarks(context);
	}

	public static ArrayList<News> getBookmarks(Context context)
	{
		if (bookmarks == null)
		{
			bookmarks = News.parse(CacheManager.loadJsonFromFile(context, BOOKMARKS_FILE_NAME));
			// A missing or unreadable file makes loadJsonFromFile return null, and that case, like
			// an unparsable one here, starts an empty list.
			if (bookmarks == null)
			{
				bookmarks = new ArrayList<>();
			}
		}
		return bookmarks;
	}

	public static boolean isInBookmarks(News news, Context context)
	{
		for (News bookmark : getBookmarks(context))
		{
			if (isNewsEqual(bookmark, news))
			{
				return true;
			}
		}
		return false;
	}

	private static boolean isNewsEqual(News news1, News news2)
	{
		String uri1 = news1.getArticleURI();
		String uri2 = news2.getArticleURI();
		// Articles match by URI when the first has one. Without a URI, both must lack one and
		// their titles must be equal and non-null, so two untitled URI-less articles never match.
		return uri1 == null ? uri2 == null && news1.getTitle() != null && news1.getTitle().equals(news2.getTitle()) : uri1.equals(uri2);
	}

	/**
	 * Removes every matching entry and saves, also when the caller has already taken the article
	 * out of the list.
	 */
	public static void removeFromBookmarks(News news, Context context)
	{
		ArrayList<News> list = getBookmarks(context);
		// Looping over a copy allows removing from the real list without a
		// ConcurrentModificationException.
		for (News bookmark : new ArrayList<>(list))
		{
			if (isNewsEqual(bookmark, news))
			{
				list.remove(bookmark);
			}
		}
		saveBookmarks(context);
	}

	private static void saveBookmarks(Context context)
	{
		// The whole list is serialized each time, replacing the previous file contents.
		CacheManager.saveInFile(context, News.bookmarksToJSONString(bookmarks), BOOKMARKS_FILE_NAME);
	}
}
