/*
 * Serializable weather city holding a name, a req string and forecast slots for now, today,
 * tomorrow and later days. parse builds cities from a JSON array but fills only name and req. The
 * forecast fields stay null until their setters are called. getAllNextForecasts joins the tomorrow
 * forecast with the later forecasts into a new list.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotiCity implements Serializable {
    private String name;
    private String req;

    private MotiForecast nowForecast;
    private MotiForecast todayForecast;
    private MotiForecast tomorrowForecast;
    /**
     * Kept by reference, so changes a caller makes to this list show up in getForecasts.
     */
    private ArrayList<MotiForecast> forecasts;

    public static ArrayList<MotiCity> parse(JSONArray jsonArray){
        ArrayList<MotiCity> cities = new ArrayList<>();

        int length = jsonArray.length();
        // The try wraps the whole loop, so one non-object element stops parsing: [obj, 5, obj]
        // returns only the first city.
        try {
            for (int i = 0; i < length; i++) {
                MotiCity city = new MotiCity();
                JSONObject jsonObject = jsonArray.getJSONObject(i);

                // optString returns an empty string for a missing key, so a city lacking name or
                // req is still added.
                String name = jsonObject.optString("name");
                String req = jsonObject.optString("req");

                city.setName(name);
                city.setReq(req);

                cities.add(city);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cities;
    }

    /**
     * Tomorrow comes first, then the forecasts in stored order. Example: tomorrow T with forecasts
     * [A, B] gives [T, A, B]; with both unset the result is an empty list, never null.
     */
    public ArrayList<MotiForecast> getAllNextForecasts(){
        ArrayList<MotiForecast> nextForecasts = new ArrayList<>();
        if(tomorrowForecast != null)
            nextForecasts.add(tomorrowForecast);

        if(getForecasts() != null)
            nextForecasts.addAll(getForecasts());

        return nextForecasts;
    }

    public ArrayList<MotiForecast> getForecasts() {
        return forecasts;
    }

    public String getName() {
        return name;
    }

    public MotiForecast getNowForecast() {
        return nowForecast;
    }

    public String getReq() {
        return req;
    }

    public MotiForecast getTodayForecast() {
        return todayForecast;
    }

    public MotiForecast getTomorrowForecast() {
        return tomorrowForecast;
    }

    public void setForecasts(ArrayList<MotiForecast> forecasts) {
        this.forecasts = forecasts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNowForecast(MotiForecast nowForecast) {
        this.nowForecast = nowForecast;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public void setTodayForecast(MotiForecast todayForecast) {
        this.todayForecast = todayForecast;
    }

    public void setTomorrowForecast(MotiForecast tomorrowForecast) {
        this.tomorrowForecast = tomorrowForecast;
    }

}
