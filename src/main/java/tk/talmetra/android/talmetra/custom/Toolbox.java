/*
 * Static helpers with no shared state that fetch text over HTTP, parse forecast JSON and news, RSS
 * and Atom XML into the app's models, convert ISO 8601 durations to seconds, build video API URLs,
 * and start share intents. Every GET and POST helper is an overload that ends in the four-argument
 * downloadString, so caching, method and body handling live in one place. The parsers report
 * failures by printing the exception: the XML parsers and the HTTP path return null, and
 * fillCityForecast stops partway, leaving earlier setters applied.
 */
package tk.talmetra.android.talmetra.custom;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Telephony;
import android.text.Html;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.models.ChannelModel;
import tk.talmetra.android.talmetra.models.MotiCity;
import tk.talmetra.android.talmetra.models.MotiForecast;
import tk.talmetra.android.talmetra.models.News;
import tk.talmetra.android.talmetra.models.NewsList;
import tk.talmetra.android.talmetra.models.RssNewsItem;
import tk.talmetra.android.talmetra.models.VideoPageModel;
import tk.talmetra.android.talmetra.models.YoutubeVideoModel;
import tk.talmetra.android.talmetra.utils.ContextUtils;

public class Toolbox
{
	/**
	 * Three-argument form used by the POST helpers; it always passes useCache false, so those
	 * requests carry the no-cache header.
	 */
	private static String downloadString(String urlString, String customRequestMethod, List<BasicNameValuePair> postMessage)
	{
		return Toolbox.downloadString(urlString, customRequestMethod, postMessage, false);
	}

	/**
	 * Converts given time(in seconds) to a string which would describe that
	 * time in format: hh:mm:ss or mm:ss if hour value is 0.
	 */
	@SuppressLint("DefaultLocale")
	public static String durationString(double seconds)
	{
		// Each part is truncated toward zero. 3725.9 seconds gives 5 seconds, 2 minutes (62.098 %
		// 60) and 1 hour, so the result is 01:02:05. 125 seconds has no hour part and gives 02:05.
		int intSeconds = (int) (seconds % 60);
		int minutes = (int) ((seconds / 60) % 60);
		int hours = (int) (seconds / 3600);
		String duration;
		if (hours <= 0)
		{
			duration = String.format("%02d:%02d", minutes, intSeconds);
		}
		else
		{
			duration = String.format("%02d:%02d:%02d", hours, minutes, intSeconds);
		}
		return duration;
	}

	/**
	 * Fills cityToFill from a forecast response that may have other text before its JSON. The city
	 * is only touched when the top-level result is exactly "succeeded". A missing key or index
	 * throws a JSONException, which is printed and ends the fill, leaving whatever setters already
	 * ran in place.
	 */
	public static void fillCityForecast(String jsonString, MotiCity cityToFill)
	{
		if (jsonString != null)
		{
			// Anything before the first '{' is cut off, so a prefix such as abc{...} becomes
			// {...}. When '{' is at index 0 or absent, the string is parsed as is, and the absent
			// case then fails in the JSONObject constructor.
			int curlyBracketPosition = jsonString.indexOf("{");
			String jsonCityForecastString = jsonString;
			if ((curlyBracketPosition != 0) && (curlyBracketPosition != -1))
			{
				jsonCityForecastString = jsonString.substring(curlyBracketPosition);
			}

			try
			{
				JSONObject jsonObject = new JSONObject(jsonCityForecastString);
				String resultString = jsonObject.optString("result");
				if (resultString.equals("succeeded"))
				{
					jsonObject = jsonObject.getJSONObject("data");
					JSONObject currentConditionsJSONObject = jsonObject.getJSONObject("currentConditions");
					JSONArray shortForecastArray = jsonObject.getJSONArray("short_forecast");
					JSONArray forecastArray = jsonObject.getJSONArray("forecast");
					JSONArray shortArray = jsonObject.getJSONArray("short");
					// short[0] holds today's hourly entries. optJSONArray yields null when
					// "hourly" is missing, and that null is passed on to MotiForecast.parse.
					JSONObject jsonObjectForTodayHourly = shortArray.getJSONObject(0);
					JSONArray hourlyArray = jsonObjectForTodayHourly.optJSONArray("hourly");

					// Today's forecast joins the first short-forecast day with today's hourly
					// list, while the current conditions become the "now" forecast with no hourly
					// data. An empty short_forecast throws here, before anything is set on the
					// city.
					MotiForecast todayForecast = MotiForecast.parse(shortForecastArray.getJSONObject(0), hourlyArray);
					cityToFill.setTodayForecast(todayForecast);
					todayForecast = MotiForecast.parse(currentConditionsJSONObject, null);
					cityToFill.setNowForecast(todayForecast);
					ArrayList<MotiForecast> cityShortForecastList = new ArrayList<MotiForecast>();
					// One forecast is built per short-forecast day, and only index 1 gets hourly
					// data, taken from short[1]. A response with two or more short-forecast days
					// therefore also needs at least two "short" entries, or getJSONObject(1)
					// throws.
					for (int i = 0; i < shortForecastArray.length(); i++)
					{
						jsonObject = shortForecastArray.getJSONObject(i);
						MotiForecast forecast;
						if (i == 1)
						{
							//The second day gets the hourly forecast for tomorrow.
							jsonObject = shortArray.getJSONObject(1);
							hourlyArray = jsonObject.optJSONArray("hourly");
							forecast = MotiForecast.parse(shortForecastArray.getJSONObject(i), hourlyArray);
						}
						else
						{
							forecast = MotiForecast.parse(shortForecastArray.getJSONObject(i), null);
						}
						cityShortForecastList.add(forecast);
					}

					// With at least two days, day 1 becomes tomorrow. Today's forecast, which was
					// built above with hourly data, takes its dates from the separately parsed day
					// 0 through copyDates.
					if (cityShortForecastList.size() > 1)
					{
						MotiForecast tomorrowForecast = cityShortForecastList.get(1);
						cityToFill.setTomorrowForecast(tomorrowForecast);
						//Copy start and end date of the first short forecast into today's forecast.
						MotiForecast realTodaysForecast = cityShortForecastList.get(0);
						MotiForecast todayForecastInstance = cityToFill.getTodayForecast();
						todayForecastInstance.copyDates(realTodaysForecast);
					}
					// The long-range array is parsed without hourly data and replaces the city's
					// forecast list, keeping the response order.
					ArrayList<MotiForecast> forecastList = new ArrayList<MotiForecast>();
					for (int i = 0; i < forecastArray.length(); i++)
					{
						MotiForecast forecast = MotiForecast.parse(forecastArray.getJSONObject(i), null);
						forecastList.add(forecast);
					}
					cityToFill.setForecasts(forecastList);
				}
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Each call creates a fresh ProgressBar for the given context and returns it as the only
	 * element of a new list.
	 */
	public static List<?> getChildProgressBar(Context context)
	{
		List<ProgressBar> progressBars = new ArrayList<ProgressBar>();
		ProgressBar progressBar = new ProgressBar(context);
		progressBars.add(progressBar);
		return progressBars;
	}

	//Helper method for "parseDurationInternal"
	private static long getDurationForPeriod(String duration, long totalSeconds, Object[][] periodDurationInSeconds)
	{
		// Walks the unit table in order and consumes the string from the front. With the time
		// table, "1H2M3S" finds H at index 1 and adds 3600, leaving "2M3S"; M adds 120, leaving
		// "3S"; S adds 3, for 3723. Units must appear in table order because each number is read
		// from the start of what remains, and a unit letter with no digits before it makes
		// parseInt throw.
		for (int i = 0; i < periodDurationInSeconds.length; ++i)
		{
			int indexOfPeriod = duration.indexOf((String) periodDurationInSeconds[i][0]);
			if (indexOfPeriod != -1)
			{
				String periodString = duration.substring(0, indexOfPeriod);
				int periodValue = Integer.parseInt(periodString);
				totalSeconds += (periodValue * ((Integer) periodDurationInSeconds[i][1]));
				// periodString.length() equals indexOfPeriod, so the +1 also drops the unit
				// letter.
				duration = duration.substring(periodString.length() + 1);
			}
		}
		return totalSeconds;
	}

	/**
	 * Parses the news XML stream, read as UTF-8, into a NewsList. Any exception discards
	 * everything parsed and yields null; this includes a non-numeric timeUpdated and a closing
	 * news tag seen before any opening one.
	 */
	public static NewsList getNews(InputStream inputStream)
	{
		List<News> newsList = new ArrayList<News>();
		NewsList newsListArr = new NewsList();
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(false);
			XmlPullParser xmlPullParser = factory.newPullParser();
			xmlPullParser.setInput(inputStream, "UTF-8");

			boolean insideNews = false;

			int eventType = xmlPullParser.getEventType();
			News news = null;
			ArrayList<String> authors = null;
			ArrayList<String> imageURI = null;

			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					// Each opening news tag starts a new item with fresh credit and image lists.
					// Only the sliderMobi and ioswidget attributes are read, and each is true only
					// for the exact text "true".
					if (xmlPullParser.getName().equalsIgnoreCase("news"))
					{
						insideNews = true;
						news = new News();
						authors = new ArrayList<String>();
						imageURI = new ArrayList<String>();

						int count = xmlPullParser.getAttributeCount();
						if (count > 0)
						{
							for (int i = 0; i <= count - 1; i++)
							{
								String name = xmlPullParser.getAttributeName(i);

								if (name.equals("sliderMobi"))
								{
									news.setSliderMobi(xmlPullParser.getAttributeValue(i).equals("true"));
								}
								if (name.equals("ioswidget"))
								{
									news.setIosWidget(xmlPullParser.getAttributeValue(i).equals("true"));
								}
							}
						}
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("newsTimestamp"))
					{
						// The timestamp is taken wherever this tag appears, inside or outside a
						// news element.
						newsListArr.setNewsTimestamp(DateUtils.getNewsDate(xmlPullParser.nextText()));
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("title"))
					{
						// Child tags count only between a news start tag and its end tag. nextText
						// reads the element's text and leaves the parser on its end tag, which the
						// next() call at the bottom of the loop steps past.
						if (insideNews)
							news.setTitle(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().contains("imageURI"))
					{
						// The match uses contains, so every tag whose name holds imageURI adds one
						// more URL, and the list keeps document order.
						if (insideNews)
							imageURI.add(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("articleURI"))
					{
						if (insideNews)
							news.setArticleURI(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("description"))
					{
						if (insideNews)
							news.setDescription(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().contains("imageCredit"))
					{
						// Credits gather per item the same way as images, by name containment.
						if (insideNews)
							authors.add(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("sourceName"))
					{
						if (insideNews)
							news.setSourceName(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("sourceImageURI"))
					{
						if (insideNews)
							news.setSourceImageURI(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("timeUpdated"))
					{
						// The text is parsed as a double; non-numeric text throws and makes the
						// whole method return null.
						if (insideNews)
							news.setUpdatedTime(Double.parseDouble(xmlPullParser.nextText()));
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("webTooltip"))
					{
						if (insideNews)
							news.setWebTooltip(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("webURI"))
					{
						if (insideNews)
							news.setWebURI(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("photoTooltip"))
					{
						if (insideNews)
							news.setPhotoTooltip(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("photoURI"))
					{
						if (insideNews)
							news.setPhotoURI(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("videoTooltip"))
					{
						if (insideNews)
							news.setVideoTooltip(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("videoURI"))
					{
						if (insideNews)
							news.setVideoURI(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().contains("videoURI"))
					{
						// Tag names that merely contain videoURI also set the video URI, so the
						// last such tag in an item wins.
						if (insideNews)
							news.setVideoURI(xmlPullParser.nextText());
					}
				}

				else if (eventType == XmlPullParser.END_TAG && xmlPullParser.getName().equalsIgnoreCase("news"))
				{
					// The lists gathered since the matching start tag are attached and the item is
					// stored. The news variable keeps its last value afterwards, so the null check
					// only fires for an end tag seen before any start tag.
					insideNews = false;
					if (news == null)
						throw new Exception();
					news.setImageCredits(authors);
					news.setImageURLs(imageURI);
					newsList.add(news);
				}

				eventType = xmlPullParser.next();
			}

			newsListArr.setNewsArray(newsList);
			return newsListArr;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static int getNotificationIcon()
	{
		return R.drawable.ic_notification_transparent;
	}

	/**
	 * Parses an RSS or Atom feed string into items tagged with the channel title and category. It
	 * stops once maxDisplayedRssNews items are collected; a limit of 0 or less never equals the
	 * size after the first add, so every item is returned. Any exception yields null instead of a
	 * partial list.
	 */
	public static ArrayList<RssNewsItem> getRssNewsList(String xmlString, int maxDisplayedRssNews, String channelTitle, String channelCategory)
	{
		boolean isInItemTag = false;
		// A single pending item is filled and replaced after each item or entry end tag. Every new
		// one gets the channel title and category.
		RssNewsItem item = new RssNewsItem();
		item.setParentTitle(channelTitle);
		item.setCategoryTitle(channelCategory);

		ArrayList<RssNewsItem> newsList = new ArrayList<>();
		try
		{
			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			factory.setNamespaceAware(false);
			XmlPullParser xmlPullParser = factory.newPullParser();

			xmlPullParser.setInput(new StringReader(xmlString));

			int eventType = xmlPullParser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if (xmlPullParser.getName().equalsIgnoreCase("item") || xmlPullParser.getName().equals("entry"))
					{
						isInItemTag = true;
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("title"))
					{
						// Titles are read even outside an item. A channel title seen before the
						// first item lands on the pending item and is overwritten only if that
						// item has its own title.
						item.setTitle(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("description"))
					{
						if (isInItemTag)
							item.setDescription(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().contains("link"))
					{
						// Namespaces are off, so any tag whose name contains "link", including
						// prefixed names, lands in this branch.
						if (isInItemTag)
						{
							// An Atom link carries its URL in href, the page itself being rel
							// "alternate" (or no rel); an RSS link carries it as text.
							String href = xmlPullParser.getAttributeValue(null, "href");
							String rel = xmlPullParser.getAttributeValue(null, "rel");
							if (href == null)
								item.setLink(xmlPullParser.nextText());
							else if (rel == null || rel.equals("alternate"))
								item.setLink(href);
						}
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("guid"))
					{
						if (isInItemTag)
							item.setGuid(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("pubDate"))
					{
						if (isInItemTag)
							item.setPubDate(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("category"))
					{
						if (isInItemTag)
							item.setCategory(xmlPullParser.nextText());
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("enclosure"))
					{
						if (isInItemTag)
						{
							// Only the first attribute named url is kept as the enclosure.
							int count = xmlPullParser.getAttributeCount();
							if (count > 0)
							{
								for (int i = 0; i <= count - 1; i++)
								{
									if (xmlPullParser.getAttributeName(i).equals("url"))
									{
										item.setEnclosure(xmlPullParser.getAttributeValue(i));
										break;
									}
								}
							}
						}
					}
					else if (xmlPullParser.getName().equalsIgnoreCase("feedburner:origlink"))
					{
						if (isInItemTag)
						{
							item.setLink(xmlPullParser.nextText());
						}
					}

				}

				else if (eventType == XmlPullParser.END_TAG && (xmlPullParser.getName().equalsIgnoreCase("item") || xmlPullParser.getName().equalsIgnoreCase("entry")))
				{
					// At an item end the finished item is stored and a fresh one is started. The
					// size check returns early once the limit is reached: with a limit of 3, the
					// third end tag returns three items.
					isInItemTag = false;
					newsList.add(item);
					item = new RssNewsItem();
					item.setParentTitle(channelTitle);
					item.setCategoryTitle(channelCategory);
					if (newsList.size() == maxDisplayedRssNews)
					{
						return newsList;
					}
				}

				eventType = xmlPullParser.next();
			}

			return newsList;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	public static String getURLString(String urlString)
	{
		return Toolbox.getURLString(urlString, false);
	}

	/**
	 * Finds the first activity for the intent whose lowercased package name starts with the given
	 * prefix, pins the caller's own intent to that package and returns true. The prefix must
	 * itself be lowercase, because only the package name is lowered.
	 */
	private static boolean hasParticularAppInQueryIntentApps(String packageLowerCasePart, Activity activity, Intent intent)
	{
		PackageManager packageManager = activity.getPackageManager();
		List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
		for (ResolveInfo info : activities)
		{
			if (info.activityInfo.packageName.toLowerCase().startsWith(packageLowerCasePart))
			{
				intent.setPackage(info.activityInfo.packageName);
				return true;
			}
		}

		return false;
	}

	private static long parseDurationInternal(String durationString)
	{
		// Every 'P' is removed, then the string is split at 'T' so that M means months before it
		// and minutes after it. "PT4M13S" becomes date "" and time "4M13S", which gives 253
		// seconds.
		durationString = durationString.replace("P", "");

		String[] durationArray = durationString.split("T");
		String durationDateString = durationArray[0];
		// A value with no 'T', such as "P1D", leaves a one-element array, so this access throws
		// and parseYoutubeDuration returns 0.
		String durationTimeString = durationArray[1];

		Object[][] timePeriodDurationInSeconds = new Object[][]{
				{"H", 60 * 60}, {"M", 60}, {"S", 1}
		};

		// Calendar units use average lengths: a year of 365.2425 days (31556952 s), a month of one
		// twelfth of that (2629746 s), a week of 7 days and a day of 86400 s.
		Object[][] datePeriodDurationInSeconds = new Object[][]{
				{"Y", 31556952}, {"M", 2629746}, {"W", 604800}, {"D", 86400}
		};

		long totalSeconds = 0;
		totalSeconds = getDurationForPeriod(durationTimeString, totalSeconds, timePeriodDurationInSeconds);
		totalSeconds = getDurationForPeriod(durationDateString, totalSeconds, datePeriodDurationInSeconds);
		return totalSeconds;
	}

	/**
	 * Returns the total seconds of a duration, or 0 whenever parsing throws, including for null
	 * and malformed strings.
	 */
	public static long parseYoutubeDuration(String durationString)
	{
		try
		{
			return Toolbox.parseDurationInternal(durationString);
		}
		catch (Exception e)
		{
			return 0;
		}
	}

	/**
	 * Sends a POST with no body and without cache, through the three-argument downloadString.
	 */
	public static String postURLString(String urlString)
	{
		return Toolbox.postURLString(urlString, null);
	}

	/**
	 * Opens a chooser whose own targets are email apps, given an address, subject and HTML body.
	 * It also adds one labeled entry per plain-text sharing app that does not also handle email,
	 * so no app is listed twice.
	 */
	@SuppressWarnings("deprecation")
	public static void shareApp(Fragment fragmentWithReference)
	{
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("message/rfc822");
		emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{fragmentWithReference.getString(R.string.share_email_address)});
		String emailSubject = ContextUtils.getEmailSubject(fragmentWithReference.getContext());
		emailIntent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
		emailIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(fragmentWithReference.getString(R.string.str_share_email_app_info_text)));

		final PackageManager packageManager = fragmentWithReference.getActivity().getPackageManager();
		final Intent smsIntent = new Intent(Intent.ACTION_SEND);
		smsIntent.setType("text/plain");
		Intent chooserIntent = Intent.createChooser(emailIntent, "Choose");
		List<ResolveInfo> emailApps = packageManager.queryIntentActivities(emailIntent, 0);
		List<ResolveInfo> smsApps = packageManager.queryIntentActivities(smsIntent, 0);
		ArrayList<Intent> intentsToShare = new ArrayList<Intent>();
		// This may be null, and the condition below checks for that before use.
		String defaultSmsPackageName = Telephony.Sms.getDefaultSmsPackage(Application.getAppContext());
		for (int i = 0; i < smsApps.size(); i++)
		{
			ResolveInfo resolveInfo = smsApps.get(i);
			String packageName = resolveInfo.activityInfo.packageName;
			// A null package name becomes empty so that the comparisons and contains checks below
			// can run.
			if (packageName == null)
			{
				packageName = "";
			}
			boolean equals = false;
			// Text apps that also handle the email intent are skipped, because they already appear
			// among the chooser's own targets.
			for (int j = 0; j < emailApps.size(); j++)
			{
				ResolveInfo emailResolveInfo = emailApps.get(j);
				if (emailResolveInfo.activityInfo.packageName.equalsIgnoreCase(packageName))
				{
					equals = true;
					break;
				}
			}
			if (!equals)
			{
				// An explicit component targets exactly this activity, and the extra text is
				// chosen from its package name.
				Intent intent = new Intent();
				intent.setComponent(new ComponentName(packageName, resolveInfo.activityInfo.name));
				intent.setAction("android.intent.action.SEND");
				intent.setType("text/plain");
				if (packageName.contains("facebook"))
				{
					// If the client is a Facebook app set the EXTRA_TEXT to the share link.
					intent.putExtra(Intent.EXTRA_TEXT, fragmentWithReference.getString(R.string.str_share_fb_link));
				}
				else if (packageName.contains("twitter") || packageName.contains("mms") || packageName.contains("messag") ||
				         (defaultSmsPackageName != null && packageName.contains(defaultSmsPackageName)))
				{
					// Twitter, MMS, messaging and default-SMS apps get the string as plain text;
					// the else branch passes the same string through Html.fromHtml.
					intent.putExtra(Intent.EXTRA_TEXT, fragmentWithReference.getString(R.string.str_share_fb_tw_sms_app_info));
				}
				else
				{
					intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(fragmentWithReference.getString(R.string.str_share_fb_tw_sms_app_info)));
				}
				intentsToShare.add(new LabeledIntent(intent, packageName, resolveInfo.loadLabel(packageManager), resolveInfo.icon));
			}
		}

		// EXTRA_INITIAL_INTENTS places these entries at the front of the same chooser's list.
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentsToShare.toArray(new LabeledIntent[intentsToShare.size()]));

		fragmentWithReference.startActivity(chooserIntent);
	}

	/**
	 * Opens the tweet URL with the encoded text only when a package starting with com.twitter
	 * handles it, with the intent pinned to that package. Otherwise it starts nothing and returns
	 * false.
	 */
	public static boolean shareToTwitter(Activity activity, String text)
	{
		String url = "https://twitter.com/intent/tweet?text=";
		url = url + Toolbox.urlEncode(text);

		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));

		boolean found = Toolbox.hasParticularAppInQueryIntentApps("com.twitter", activity, intent);

		if (found)
		{
			String packageName = intent.getPackage();
			activity.startActivity(intent);
		}
		return found;
	}

	/**
	 * Form-encodes the text as UTF-8, so spaces become '+'. It returns an empty string if the
	 * encoding is reported as unsupported.
	 */
	public static String urlEncode(String string)
	{
		String encodedString = "";
		try
		{
			encodedString = java.net.URLEncoder.encode(string.toString(), "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		return encodedString;
	}

	/**
	 * A channel uses the user path and anything else the playlist path. For page id abc, start 2
	 * and max 10, a channel gives .../user/abc/videos?fields=...&page=2&limit=10, so
	 * startResultIndex goes straight into the page parameter.
	 */
	public static String urlForDmVideoPageModel(ChannelModel videoPageModel, int startResultIndex, int maxResultCount)
	{
		String startResultIndexStr = ((Integer) startResultIndex).toString();
		String maxResultCountStr = ((Integer) maxResultCount).toString();

		String urlStringForVideoModel = "videos?fields=created_time,owner,description,duration,embed_url,id,thumbnail_120_url,title,views_total&page=" + startResultIndexStr + "&limit=" + maxResultCountStr;
		String urlString = "https://api.dailymotion.com";
		if (videoPageModel.isChannel())
		{
			urlString = urlString + "/user/";
		}
		else
		{
			urlString = urlString + "/playlist/";
		}
		urlString = urlString + videoPageModel.getPageId();
		urlString = urlString + "/";
		urlString = urlString + urlStringForVideoModel;
		return urlString;
	}

	/**
	 * Each video id is followed by a comma: ids a and b give id=a,b, and an empty list leaves id=
	 * with nothing after it.
	 */
	public static String urlForGetYoutubeVideoInfo(ArrayList<YoutubeVideoModel> videoModelsArray)
	{
		String urlForYoutubeVideoModels = "https://www.googleapis.com/youtube/v3/videos?part=contentDetails,snippet,statistics&key=" + CommonUtils.API_KEY_V3;
		urlForYoutubeVideoModels = urlForYoutubeVideoModels + "&id=";

		for (YoutubeVideoModel videoModel : videoModelsArray)
		{
			String videoID = videoModel.getVideoId();
			urlForYoutubeVideoModels = urlForYoutubeVideoModels + videoID + ",";
		}

		return urlForYoutubeVideoModels;
	}

	/**
	 * A model whose type is "channel" is looked up by channel id; every other type is looked up as
	 * a username through forUsername.
	 */
	public static String urlForYoutubeVideoChannelv3(ChannelModel videoPageModel)
	{
		String urlString = videoPageModel.getType().equals("channel") ? "https://www.googleapis.com/youtube/v3/channels?part=contentDetails&id=" :
				"https://www.googleapis.com/youtube/v3/channels?part=contentDetails&forUsername=";

		urlString = urlString + videoPageModel.getPageId() + "&key=" + CommonUtils.API_KEY_V3;
		return urlString;
	}

	/**
	 * A channel maps to the user's uploads feed and anything else to a playlist. Channel abc with
	 * start 1 and max 25 gives .../users/abc/uploads?alt=json&max-results=25&start-index=1.
	 */
	public static String urlForYoutubeVideoPageModel(VideoPageModel videoPageModel, int startResultIndex, int maxResultCount)
	{
		String startResultIndexStr = ((Integer) startResultIndex).toString();
		String maxResultCountStr = ((Integer) maxResultCount).toString();

		String urlStringForVideoModel = "?alt=json&max-results=" + maxResultCountStr + "&start-index=" + startResultIndexStr;
		String urlString = "http://gdata.youtube.com/feeds/api/";
		if (videoPageModel.isChannel())
		{
			urlString = urlString + "users/";
		}
		else
		{
			urlString = urlString + "playlists/";
		}
		urlString = urlString + videoPageModel.getPageId();
		if (videoPageModel.isChannel())
		{
			urlString = urlString + "/uploads";
		}
		urlString = urlString + urlStringForVideoModel;
		return urlString;
	}

	/**
	 * Requests up to maxResultCount playlist items. When the model's collection holds a next-page
	 * token, it is appended so the call fetches the following page; otherwise the first page is
	 * requested.
	 */
	public static String urlForYoutubeVideoPlaylistv3(ChannelModel videoPageModel, int maxResultCount)
	{
		String complementPageUrl = "?part=snippet&maxResults=" + ((Integer) maxResultCount).toString() + "&playlistId=";
		String urlString = "https://www.googleapis.com/youtube/v3/playlistItems";
		complementPageUrl = complementPageUrl + videoPageModel.getPageId() + "&key=" + CommonUtils.API_KEY_V3;
		if (videoPageModel.getYoutubeVideosCollectionModel() != null)
		{
			String nextPageToken = videoPageModel.getYoutubeVideosCollectionModel().getNextPageToken();
			if (nextPageToken != null)
			{
				complementPageUrl = complementPageUrl + "&pageToken=" + nextPageToken;
			}
		}
		urlString = urlString.concat(complementPageUrl);
		return urlString;
	}

	/**
	 * Parses a yyyy-MM-dd'T'HH:mm:ss timestamp ending in Z and reformats it through the Date
	 * overload. On a parse error the input string comes back unchanged.
	 */
	public static String videoDateString(String dateString, Context context)
	{
		Locale locale = new Locale("sq", "AL");
		DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", locale);
		try
		{

			Date date = dateFormatter.parse(dateString);
			return videoDateString(date, context);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		return dateString;
	}

	/**
	 * Single network path behind every get and post helper: it opens the connection, applies the
	 * cache and method settings, writes an optional form body, then reads the whole response. Any
	 * IOException is printed and returns null; this includes error HTTP statuses, for which
	 * getInputStream throws.
	 */
	private static String downloadString(String urlString, String customRequestMethod, List<BasicNameValuePair> postMessageParams, boolean useCache)
	{
		try
		{
			URL url = new URL(urlString);

			HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setUseCaches(useCache);
			if (!useCache)
				//Ask for a fresh response instead of a cached one.
				urlConnection.setRequestProperty("Cache-Control", "no-cache, no-store");
			else
				urlConnection.setInstanceFollowRedirects(true);

			if (customRequestMethod != null)
			{
				urlConnection.setRequestMethod(customRequestMethod);
			}

			// A non-null parameter list turns output on, and HttpURLConnection then sends POST
			// even when no method was set. The body has to be written before getInputStream, which
			// sends the request.
			if (postMessageParams != null)
			{
				urlConnection.setDoOutput(true);
				OutputStream opstrm = urlConnection.getOutputStream();
				BufferedWriter wrt = new BufferedWriter(new OutputStreamWriter(opstrm, "UTF-8"));
				// CommonUtils.getQuery encodes the parameters, and the writer sends them as UTF-8.
				wrt.write(CommonUtils.getQuery(postMessageParams));
				wrt.flush();
				wrt.close();
				opstrm.close();
			}

			InputStream fileStream = urlConnection.getInputStream();
			// No charset is given, so the response is decoded with the platform default.
			InputStreamReader fileReader = new InputStreamReader(fileStream);
			BufferedReader bufferReader = new BufferedReader(fileReader);

			String output = "";
			String line;
			// readLine strips each line ending and a newline is appended, so \r\n becomes \n and a
			// non-empty body always ends with a newline.
			while ((line = bufferReader.readLine()) != null)
			{
				output += line + "\n";
			}

			fileStream.close();

			return output;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return null;
		}
	}

	public static String getURLString(String urlString, boolean useCache)
	{
		return Toolbox.getURLString(urlString, null, useCache);
	}

	public static String postURLString(String urlString, List<BasicNameValuePair> postMessageParams)
	{
		return Toolbox.downloadString(urlString, "POST", postMessageParams);
	}

	/**
	 * No method is passed, so the request is a GET unless postMessageParams is non-null, in which
	 * case setDoOutput makes it a POST.
	 */
	public static String getURLString(String urlString, List<BasicNameValuePair> postMessageParams, boolean useCache)
	{
		return Toolbox.downloadString(urlString, null, postMessageParams, useCache);
	}

	/**
	 * Formats the date as day, full month name and four-digit year in the sq-AL locale, so month
	 * names come out in Albanian.
	 */
	public static String videoDateString(Date date, Context context)
	{
		Locale locale = new Locale("sq", "AL");
		DateFormat dateFormatter = new SimpleDateFormat("dd MMMM yyyy", locale);
		String formattedDate = dateFormatter.format(date);
		return formattedDate;
	}
}
