/*
 * Holds one forecast's values, all kept as the strings found in the JSON, plus a list of hourly
 * entries. parse fills every field from a JSON object and builds HourlyForecast items from an
 * optional array; the rest of the class is accessors and display helpers that append a unit or run
 * a value through CommonUtils.translatedString with a Context. copyDates lets one forecast take
 * another's date and time fields while keeping its own weather values. The class is Serializable,
 * so its instance fields, including the hourly list, make up its serialized form.
 */
package tk.talmetra.android.talmetra.models;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.custom.CommonUtils;

public class MotiForecast implements Serializable {

    /**
     * Values are stored verbatim as strings; no numeric parsing or unit conversion happens in this
     * class.
     */
    private String temperature;
    private String feelsLikeTemp;
    private String iconUrl;
    private String iconUrlExt;
    private String windDirection;
    private String windSpeed;
    private String moonrise;
    private String moonset;
    private String sunrise;
    private String sunset;
    private String chanceofrain;
    private String maxTemperature;
    private String minTemperature;
    private String date;
    private String day;
    private String weekday;
    private String dt;
    private String mn;
    private String month;
    private String time;
    private String wd;

    private String cloudcover;
    private String humidity;
    private String isdaytime;
    private String pressure;
    private String visibility;

    private String desc;
    /**
     * After parse this list is non-null, and empty when no hourly array was given.
     */
    private ArrayList<HourlyForecast> hourlyForecast;

    /**
     * optString turns a missing key into an empty string, so absent fields do not leave nulls. Two
     * keys differ from their field names: feelsLikeTemp reads "FeelsLikeC" and desc reads
     * "description"; every other key matches its field name.
     */
    public static MotiForecast parse(JSONObject forecastObj, JSONArray hourlyArr) {
        MotiForecast forecast = new MotiForecast();
        ArrayList<HourlyForecast> hourlyForecastArr = new ArrayList<>();

        forecast.setCloudcover(forecastObj.optString("cloudcover"));
        forecast.setHumidity(forecastObj.optString("humidity"));
        forecast.setIsdaytime(forecastObj.optString("isdaytime"));
        forecast.setPressure(forecastObj.optString("pressure"));
        forecast.setVisibility(forecastObj.optString("visibility"));

        forecast.setTemperature(forecastObj.optString("temperature"));
        forecast.setFeelsLikeTemp(forecastObj.optString("FeelsLikeC"));
        forecast.setIconUrl(forecastObj.optString("iconUrl"));
        forecast.setIconUrlExt(forecastObj.optString("iconUrlExt"));
        forecast.setWindDirection(forecastObj.optString("windDirection"));
        forecast.setWindSpeed(forecastObj.optString("windSpeed"));
        forecast.setMoonrise(forecastObj.optString("moonrise"));
        forecast.setMoonset(forecastObj.optString("moonset"));
        forecast.setSunrise(forecastObj.optString("sunrise"));
        forecast.setSunset(forecastObj.optString("sunset"));
        forecast.setChanceofrain(forecastObj.optString("chanceofrain"));
        forecast.setMaxTemperature(forecastObj.optString("maxTemperature"));
        forecast.setMinTemperature(forecastObj.optString("minTemperature"));
        forecast.setDate(forecastObj.optString("date"));
        forecast.setDay(forecastObj.optString("day"));
        forecast.setDt(forecastObj.optString("dt"));
        forecast.setMn(forecastObj.optString("mn"));
        forecast.setMonth(forecastObj.optString("month"));
        forecast.setTime(forecastObj.optString("time"));
        forecast.setWd(forecastObj.optString("wd"));
        forecast.setWeekday(forecastObj.optString("weekday"));
        forecast.setDesc(forecastObj.optString("description"));
        // A null hourlyArr skips this block and leaves an empty hourly list. An element that
        // cannot be read as an object is dropped and the loop goes on, so a three-element array
        // with a bad middle entry yields two items.
        if (hourlyArr != null) {
            for (int i = 0; i < hourlyArr.length(); i++) {
                try {
                    JSONObject object = hourlyArr.getJSONObject(i);
                    HourlyForecast hourlyForecast = new HourlyForecast();
                    hourlyForecast.setTime(object.optString("time"));
                    hourlyForecast.setChanceOfRain(object.optString("chanceofrain"));
                    // Hourly keys follow the daily ones: "temperature" fills the current
                    // temperature and "FeelsLikeC" the feels-like value.
                    hourlyForecast.setCurrentTemp(object.optString("temperature"));
                    hourlyForecast.setFeelsLikeTemp(object.optString("FeelsLikeC"));
                    hourlyForecast.setPartOfDay(object.optString("partOfDay"));
                    hourlyForecast.setIconUrl(object.optString("iconUrl"));
                    hourlyForecastArr.add(hourlyForecast);
                } catch (Exception ex) {

                }
            } // for
        }

        forecast.setHourlyForecast(hourlyForecastArr);
        return forecast;
    }

    /**
     * Copies only the eight date and time fields from f, leaving temperatures, wind, icons and the
     * hourly list untouched; f must be non-null.
     */
    public void copyDates(MotiForecast f) {
        this.wd = f.getWd();
        this.weekday = f.getWeekday();
        this.date = f.getDate();
        this.day = f.getDay();
        this.dt = f.getDt();
        this.mn = f.getMn();
        this.month = f.getMonth();
        this.time = f.getTime();
    }

    /**
     * Appends a percent sign, so "40" becomes "40%".
     */
    public String getChanceOfRainString() {
        return this.getChanceofrain() + "%";
    }

    public String getChanceofrain() {
        return chanceofrain;
    }

    public String getCloudcover() {
        return cloudcover;
    }

    public String getDate() {
        return date;
    }

    public String getDay() {
        return day;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Looks the raw description up through CommonUtils.translatedString with the given Context.
     */
    public String getDescString(Context context) {
        return CommonUtils.translatedString(context, this.getDesc());
    }

    public String getDt() {
        return dt;
    }

    public String getFeelsLikeTemp() {
        return feelsLikeTemp;
    }

    public ArrayList<HourlyForecast> getHourlyForecast() {
        return hourlyForecast;
    }

    public String getHumidity() {
        return humidity;
    }

    /**
     * Same percent suffix rule as getChanceOfRainString.
     */
    public String getHumidityString() {
        return getHumidity() + "%";
    }

    /**
     * Builds an icon name from the last path segment of iconUrl: lowercased, prefixed with "w" and
     * stripped of its last four characters. Example: "a/b/Rain.png" gives "wrain.png" and then
     * "wrain". A value with no slash splits into one part and is returned unchanged.
     */
    public String getIconName() {
        String[] pathArr = iconUrl.split("/");
        if (pathArr != null && pathArr.length > 1) {
            String temp = "w" + pathArr[pathArr.length-1].toLowerCase();
            return temp.substring(0, temp.length()-4);
        }
        return iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getIconUrlExt() {
        return iconUrlExt;
    }

    public String getIsdaytime() {
        return isdaytime;
    }

    /**
     * The temperature helpers append a degree sign, so "21" becomes "21°".
     */
    public String getMaxTempString() {
        return getMaxTemperature() + "°";
    }

    public String getMaxTemperature() {
        return maxTemperature;
    }

    public String getMinTempString() {
        return getMinTemperature() + "°";
    }

    public String getMinTemperature() {
        return minTemperature;
    }

    public String getMn() {
        return mn;
    }

    public String getMonth() {
        return month;
    }

    public String getMoonrise() {
        return moonrise;
    }

    public String getMoonset() {
        return moonset;
    }

    public String getPressure() {
        return pressure;
    }

    /**
     * Joins day and the translated mn with a space; only mn goes through translation.
     */
    public String getShortDateString(Context context) {
        return getDay()+" "+CommonUtils.translatedString(context, getMn());
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public String getTempString() {
        return getTemperature() + "°";
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTime() {
        return time;
    }

    public String getVisibility() {
        return visibility;
    }

    /**
     * Appends a space and "km", so "10" gives "10 km".
     */
    public String getVisibilityString() {
        return getVisibility() + " km";
    }

    public String getWd() {
        return wd;
    }

    /**
     * Translates the raw wd value with the given Context.
     */
    public String getWdString(Context context) {
        return CommonUtils.translatedString(context, this.getWd());
    }

    public String getWeekday() {
        return weekday;
    }

    public String getWeekdayString(Context context) {
        return CommonUtils.translatedString(context, this.getWeekday());
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    /**
     * Speed is shown as stored, followed by a space and the translated direction.
     */
    public String getWindString(Context context) {
        return this.getWindSpeed() + " " + CommonUtils.translatedString(context, this.getWindDirection());
    }

    public void setChanceofrain(String chanceofrain) {
        this.chanceofrain = chanceofrain;
    }

    public void setCloudcover(String cloudcover) {
        this.cloudcover = cloudcover;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public void setFeelsLikeTemp(String feelsLikeTemp) {
        this.feelsLikeTemp = feelsLikeTemp;
    }

    public void setHourlyForecast(ArrayList<HourlyForecast> hourlyForecast) {
        this.hourlyForecast = hourlyForecast;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIconUrlExt(String iconUrlExt) {
        this.iconUrlExt = iconUrlExt;
    }

    public void setIsdaytime(String isdaytime) {
        this.isdaytime = isdaytime;
    }

    public void setMaxTemperature(String maxTemperature) {
        this.maxTemperature = maxTemperature;
    }

    public void setMinTemperature(String minTemperature) {
        this.minTemperature = minTemperature;
    }

    public void setMn(String mn) {
        this.mn = mn;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public void setPressure(String pressure) {
        this.pressure = pressure;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setVisibility(String visibility) {
        this.visibility = visibility;
    }

    public void setWd(String wd) {
        this.wd = wd;
    }

    public void setWeekday(String weekday) {
        this.weekday = weekday;
    }

    public void setWindDirection(String windDirection) {
        this.windDirection = windDirection;
    }

    public void setWindSpeed(String windSpeed) {
        this.windSpeed = windSpeed;
    }
}
