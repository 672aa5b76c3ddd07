/*
 * Serializable hourly forecast entry that stores raw strings, some of which getters decorate for
 * display. Chance of rain gets a percent sign and current temperature a degree sign, while
 * feels-like temperature is returned as stored. getIconName derives a name from the last path
 * segment of the icon URL.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;

public class HourlyForecast implements Serializable {

    private String time;
    private String currentTemp;
    private String feelsLikeTemp;
    private String chanceOfRain;
    private String iconUrl;
    private String partOfDay;

    public String getChanceOfRain() {
        // The sign is appended at read time, so the stored value stays raw: a stored "40" reads as
        // "40%".
        return chanceOfRain + "%";
    }

    public void setChanceOfRain(String chanceOfRain) {
        this.chanceOfRain = chanceOfRain;
    }

    public String getCurrentTemp() {
        return currentTemp + "°";
    }

    public void setCurrentTemp(String currentTemp) {
        this.currentTemp = currentTemp;
    }

    public String getFeelsLikeTemp() {
        return feelsLikeTemp;
    }

    public void setFeelsLikeTemp(String feelsLikeTemp) {
        this.feelsLikeTemp = feelsLikeTemp;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconName() {
        // Example: a URL ending in "/Sunny.png" gives the segment "Sunny.png", which becomes
        // "wsunny.png" after the prefix and lowercasing, then "wsunny" once the last four
        // characters are cut.
        String[] parts = iconUrl.split("/");
        if (parts != null && parts.length > 1) {
            String bashkinglasa = parts[parts.length - 1];

            bashkinglasa = "w" + bashkinglasa.toLowerCase();
            // Cutting four characters assumes a three-letter extension with its dot.
            bashkinglasa = bashkinglasa.substring(0, bashkinglasa.length() - 4);
            return bashkinglasa;
        }
        // A URL with no slash splits into one part and is returned unchanged.
        return iconUrl;
    }

    public String getPartOfDay() {
        return partOfDay;
    }

    public void setPartOfDay(String partOfDay) {
        this.partOfDay = partOfDay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
