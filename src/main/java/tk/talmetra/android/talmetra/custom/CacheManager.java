/*
 * Reads and writes whole files under getFilesDir by name. openFileOutput writes to that same
 * folder, so names saved here are the names loaded here. I/O errors are printed and swallowed, so
 * callers see only a null on load and nothing at all on save.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Keeps JSON strings in files of the app's private files folder, one file per name.
 */
public class CacheManager
{
	/**
	 * Returns null when the file does not exist or cannot be read.
	 */
	public static String loadJsonFromFile(Context context, String fileName)
	{
		File file = new File(context.getFilesDir(), fileName);
		if (!file.exists())
		{
			return null;
		}
		try (FileInputStream inputStream = new FileInputStream(file))
		{
			// The buffer is sized from the current file length, and the loop repeats because one
			// read may return fewer bytes than asked.
			byte[] bytes = new byte[(int) file.length()];
			int read = 0;
			while (read < bytes.length)
			{
				int count = inputStream.read(bytes, read, bytes.length - read);
				if (count < 0)
				{
					break;
				}
				read += count;
			}
			// Only the bytes actually read are decoded, in case the file got shorter between the
			// length check and the reads.
			return new String(bytes, 0, read, StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Replaces the whole file with the given string; a null string is written as an empty file.
	 */
	public static void saveInFile(Context context, String jsonString, String fileName)
	{
		// MODE_PRIVATE truncates any existing file, so the old contents are gone even when the
		// write then fails.
		try (FileOutputStream outputStream = context.openFileOutput(fileName, Context.MODE_PRIVATE))
		{
			if (jsonString != null)
			{
				outputStream.write(jsonString.getBytes(StandardCharsets.UTF_8));
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
