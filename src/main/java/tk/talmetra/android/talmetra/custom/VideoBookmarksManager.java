/*
 * Keeps the user's video bookmarks in one static list that getBookmarks loads from the
 * videoBookmarks cache file on first use, and that every later call shares. Adding or removing
 * changes that list, and saveInFavorites then rewrites the whole file as JSON. saveInFavorites
 * serializes the static field as it stands, so it relies on getBookmarks having run first, which
 * the add and remove methods ensure.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.models.VideoBookmarkModel;
import tk.talmetra.android.talmetra.models.VideoModelInterface;

public class VideoBookmarksManager extends CacheManager
{
	/**
	 * Stays null until the first getBookmarks call; after that the file is not read again while
	 * the process lives.
	 */
	private static ArrayList<VideoBookmarkModel> videoBookmarks;
	private static final String BOOKMARKS_FILE_NAME = "videoBookmarks";

	/**
	 * There is no duplicate check, so adding a video that is already bookmarked stores a second
	 * copy.
	 */
	public static void addToBookmarks(VideoModelInterface videoModel, Context context)
	{
		ArrayList<VideoBookmarkModel> bookmarks = getBookmarks(context);
		VideoBookmarkModel bookmarkModelFromVideoModelArg = VideoBookmarkModel.copyOf(videoModel, context);
		bookmarks.add(bookmarkModelFromVideoModelArg);
		saveInFavorites(context);
	}

	public static ArrayList<VideoBookmarkModel> getBookmarks(Context context)
	{
		if (videoBookmarks == null)
		{
			String bookmarksCachedArray = CacheManager.loadJsonFromFile(context, BOOKMARKS_FILE_NAME);
			videoBookmarks = VideoBookmarkModel.parse(bookmarksCachedArray);
		}
		return videoBookmarks;
	}

	public static boolean isInBookmarks(VideoBookmarkModel bookmarkModel, Context context)
	{
		ArrayList<VideoBookmarkModel> bookmarks = getBookmarks(context);
		boolean isInBookmarks = false;
		for (VideoBookmarkModel bookmark : bookmarks)
		{
			if (isVideoModelEqual(bookmark, bookmarkModel))
			{
				isInBookmarks = true;
				break;
			}
		}
		return isInBookmarks;
	}

	/**
	 * Ids are compared ignoring case.
	 */
	private static boolean isVideoModelEqual(VideoBookmarkModel videoModel1, VideoBookmarkModel videoModel2)
	{
		String videoModel1Id = videoModel1.getVideoModelId();
		String videoModel2Id = videoModel2.getVideoModelId();
		return videoModel1Id.equalsIgnoreCase(videoModel2Id);
	}

	public static void removeFromBookmarks(VideoBookmarkModel bookmarkModel, Context context)
	{
		ArrayList<VideoBookmarkModel> bookmarks = getBookmarks(context);
		// Iterates a shallow copy so that removing from the live list does not disturb the loop.
		// Every entry with a matching id is removed, and the file is rewritten after each removal.
		ArrayList<VideoBookmarkModel> bookmarksClone = (ArrayList<VideoBookmarkModel>) bookmarks.clone();
		for (VideoBookmarkModel videoModel : bookmarksClone)
		{
			if (isVideoModelEqual(videoModel, bookmarkModel))
			{
				bookmarks.remove(videoModel);
				saveInFavorites(context);
			}
		}
	}

	public static void saveInFavorites(Context context)
	{
		String bookmarksJsonString = VideoBookmarkModel.bookmarksToJSONString(videoBookmarks);
		CacheManager.saveInFile(context, bookmarksJsonString, BOOKMARKS_FILE_NAME);
	}
}
