/*
 * Serializable radio station model, parsed from a JSON object that holds a "radios" array and an
 * optional "votes" array, plus formatting of listener counts for display. parse builds one model
 * per radio, then marks radios listed under "votes" as already voted by matching ids through
 * equals, which compares radioId alone. radiosToJSONString writes a list of integer ids back out
 * in the same "radios" shape.
 */
package tk.talmetra.android.talmetra.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model to represent Radio domain data
 */
public class RadioModel implements Serializable {

    /**
     * Below 1000 the count is printed as is; below 10,000 it uses two decimals in thousands (2500
     * gives "2.50 K"); up to 999,999 one decimal in thousands; above that one decimal in millions.
     * Locale.US keeps the decimal point a dot on any device.
     */
    public static String displayStringFromCount(int count) {
        Locale currentLocale = Locale.US;
        // Negative counts also land here and print unchanged.
        if (count < 1000) {
            return count + "";
        }
        if (count < 10000) {
            float nrK = ((float) count) / 1000.0f;
            return String.format(currentLocale, "%.2f K", nrK);
        }
        //Count is over 10,000
        if (count <= 999999) {
            //Count under a million
            if (count > 999899) {
                //999.9K is the max amount we display and then we switch to Millions
                count = 999899;
            }
            // The cap above keeps values such as 999,950 from rounding up to "1000.0 K"; they are
            // lowered to 999,899 and print "999.9 K".
            float nrK = ((float) count) / 1000.0f;
            return String.format(currentLocale, "%.1f K", nrK);
        }
        //Count is at least a million
        if (count <= 9999999) {
            // 2,345,678 gives "2.3 M". This band and the one below format the same way and have no
            // cap, so 9,960,000 prints "10.0 M".
            float nrM = ((float) count) / 1000000.0f;
            return String.format(currentLocale, "%.1f M", nrM);
        }
        //Count is at least 10 million
        float nrM = ((float) count) / 1000000.0f;
        return String.format(currentLocale, "%.1f M", nrM);
    }

    /**
     * rawString must be non-null. An empty string gives an empty list, and so does any
     * JSONException, which also discards the radios parsed before it.
     */
    public static ArrayList<RadioModel> parse(String rawString) {
        if (rawString.length() == 0) {
            return new ArrayList<>();
        }

        try {
            ArrayList<RadioModel> radioModels = new ArrayList<>();
            JSONObject radioModelObj = new JSONObject(rawString);

            JSONArray radiosJSONArray = radioModelObj.getJSONArray("radios");

            for (int i = 0; i < radiosJSONArray.length(); i++) {
                JSONObject radioModelJSONObject = radiosJSONArray.getJSONObject(i);

                RadioModel model = new RadioModel();
                model.setRadioId(radioModelJSONObject.getString("radio_id"));
                model.setRadioName(radioModelJSONObject.getString("name"));
                model.setRadioSite(radioModelJSONObject.getString("site"));
                model.setRadioCity(radioModelJSONObject.getString("city"));
                model.setRadioURLString(radioModelJSONObject.getString("url"));
                model.setRadioImagePath(radioModelJSONObject.getString("image_path"));
                model.setRadioImageName(radioModelJSONObject.getString("image_name"));
                // isNull is true for a missing key as well as a JSON null, and either case becomes
                // 0. Any other value must be a decimal integer, or a NumberFormatException
                // escapes, since only JSONException is caught.
                model.setListeningCount(Integer.parseInt(
                        radioModelJSONObject.isNull("listening_count") ? "0"
                                : radioModelJSONObject.getString("listening_count")));
                model.setThumbsUpCount(Integer.parseInt(
                        radioModelJSONObject.isNull("votes_count") ? "0"
                                : radioModelJSONObject.getString("votes_count")));
                // optBoolean gives false when the key is missing.
                model.setAlreadyVoted(radioModelJSONObject.optBoolean("already_voted"));
                radioModels.add(model);
            }

            // For each entry in the optional "votes" array, its radio_id is wrapped in a bare
            // model so that indexOf, through equals, finds the matching radio. Only the first
            // match is marked, and ids not in the list are ignored.
            JSONArray votedRadiosJsonArray = radioModelObj.optJSONArray("votes");
            if (votedRadiosJsonArray != null) {
                for (int i = 0; i < votedRadiosJsonArray.length(); i++) {
                    JSONObject votedRadioJsonObject = votedRadiosJsonArray.getJSONObject(i);
                    RadioModel model = new RadioModel();
                    model.setRadioId(votedRadioJsonObject.optString("radio_id"));
                    int index = radioModels.indexOf(model);
                    if (index != -1) {
                        radioModels.get(index).setAlreadyVoted(true);
                    }
                }
            }

            return radioModels;

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new ArrayList<>();
    }

    /**
     * Produces {"radios":[{"radio_id":7},...]}. An empty list gives {"radios":[]}, while null
     * gives an empty string, which parse treats as an empty list.
     */
    public static String radiosToJSONString(List<Integer> modelList) {
        if (modelList == null) {
            return "";
        }
        JSONArray radiosArray = new JSONArray();
        for (Integer radioId : modelList) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("radio_id", radioId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            radiosArray.put(jsonObject);
        }
        JSONObject mainRadiosJSONObject = new JSONObject();
        try {
            mainRadiosJSONObject.putOpt("radios", radiosArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mainRadiosJSONObject.toString();
    }

    private String radioId;
    private String radioName;
    private String radioSite;
    private String radioCity;

    private String radioURLString;
    private String radioImagePath;
    private String radioImageName;
    private boolean alreadyVoted;
    private int listeningCount;
    private int thumbsUpCount;

    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;
        if (obj != null && obj instanceof RadioModel) {
            isEqual = this.radioId.equals(((RadioModel) obj).getRadioId());
        }
        return isEqual;
    }

    public int getListeningCount() {
        return listeningCount;
    }

    public String getRadioCity() {
        return radioCity;
    }

    public String getRadioId() {
        return radioId;
    }

    public String getRadioImageName() {
        return radioImageName;
    }

    public String getRadioImagePath() {
        return radioImagePath;
    }

    /**
     * Path and name are joined directly, so the path must carry its own trailing separator.
     */
    public String getRadioImageURL() {
        return getRadioImagePath() + getRadioImageName();
    }

    public String getRadioListeningCountString() {
        return RadioModel.displayStringFromCount(getListeningCount());
    }

    /**
     * Get the name for the radio
     *
     * @return the name of the radio
     */
    public String getRadioName() {
        return radioName;
    }

    public String getRadioSite() {
        return radioSite;
    }

    public String getRadioURLString() {
        return radioURLString;
    }

    public int getThumbsUpCount() {
        return thumbsUpCount;
    }

    public boolean isAlreadyVoted() {
        return alreadyVoted;
    }

    public void setAlreadyVoted(boolean alreadyVoted) {
        this.alreadyVoted = alreadyVoted;
    }

    public void setListeningCount(int listeningCount) {
        this.listeningCount = listeningCount;
    }

    public void setRadioCity(String radioCity) {
        this.radioCity = radioCity;
    }

    public void setRadioId(String radioId) {
        this.radioId = radioId;
    }

    public void setRadioImageName(String radioImageName) {
        this.radioImageName = radioImageName;
    }

    public void setRadioImagePath(String radioImagePath) {
        this.radioImagePath = radioImagePath;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public void setRadioSite(String radioSite) {
        this.radioSite = radioSite;
    }

    public void setRadioURLString(String radioURLString) {
        this.radioURLString = radioURLString;
    }

    public void setThumbsUpCount(int thumbsUpCount) {
        this.thumbsUpCount = thumbsUpCount;
    }
}
