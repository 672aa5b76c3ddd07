/*
 * Keeps the favourite radio ids in one static list of Integers that every caller in the process
 * shares. The list is filled from the cached JSON text on first access and written back as JSON
 * after each add or remove. Every method reaches the list through getRadioFavorites, so the file
 * is read at most once per process and later calls see only the in-memory list. Ids arrive as
 * strings on RadioModel and are matched against the stored numbers as decimal text.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.models.RadioModel;

/**
 * Ids of the favourite radios: one in-memory list per process, loaded lazily from the cache file
 * as a JSON array and written back on every change and by saveInFavorites.
 */
public class RadioFavoritesManager extends CacheManager
{
	private static final String FAVORITES_FILE_NAME = "radioFavorites";
	/**
	 * Null until the first read; once set it stays the same list, so an empty or unreadable file
	 * leaves it empty for the rest of the process.
	 */
	private static ArrayList<Integer> radioFavorites;

	public static void addToFavorites(RadioModel radioModel, Context context)
	{
		if (!isInFavorites(radioModel, context))
		{
			// The string id is parsed to an Integer for storage, while lookups compare decimal
			// text.
			getRadioFavorites(context).add(Integer.parseInt(radioModel.getRadioId()));
		}
		// The list is written out even when the id was already there, which rewrites the same
		// content.
		saveInFavorites(context);
	}

	public static List<Integer> getRadioFavorites(Context context)
	{
		if (radioFavorites == null)
		{
			// Assigned before the file is read, so a load that fails is not tried again on a later
			// call.
			radioFavorites = new ArrayList<>();
			String json = CacheManager.loadJsonFromFile(context, FAVORITES_FILE_NAME);
			if (json != null && json.length() > 0)
			{
				try
				{
					ArrayList<Integer> ids = new Gson().fromJson(json, new TypeToken<ArrayList<Integer>>() {
					}.getType());
					if (ids != null)
					{
						radioFavorites.addAll(ids);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		return radioFavorites;
	}

	public static boolean isInFavorites(RadioModel radioModel, Context context)
	{
		String radioId = radioModel.getRadioId();
		for (Integer id : getRadioFavorites(context))
		{
			if (String.valueOf(id).equals(radioId))
			{
				return true;
			}
		}
		return false;
	}

	public static void removeFromFavorites(RadioModel radioModel, Context context)
	{
		List<Integer> favorites = getRadioFavorites(context);
		// Walks backwards so that removing index i does not shift entries still to be checked;
		// every matching copy is removed, not only the first.
		for (int i = favorites.size() - 1; i >= 0; i--)
		{
			if (String.valueOf(favorites.get(i)).equals(radioModel.getRadioId()))
			{
				favorites.remove(i);
			}
		}
		saveInFavorites(context);
	}

	public static void saveInFavorites(Context context)
	{
		CacheManager.saveInFile(context, new Gson().toJson(getRadioFavorites(context)), FAVORITES_FILE_NAME);
	}
}
