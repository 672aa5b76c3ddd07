/*
 * Models a country with its list of cities and tracks which city is selected. The static parse
 * method builds countries from JSON text whose root holds a "countries" array, handing each
 * country's "cities" array to MotiCity.parse. getSelectedCity resolves the selection lazily: an
 * unset index is filled by matching defaultCity against each city's req, falling back to the first
 * city, and the chosen index is stored for later calls. Because the class is Parcelable,
 * writeToParcel and the Parcel constructor must keep the same field order.
 */
package tk.talmetra.android.talmetra.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MotiCountry implements Parcelable {

    private String name;

    private String req;

    private String defaultCity;

    private ArrayList<MotiCity> cities;

    /**
     * Null means no selection yet; getSelectedCityIndex reports that as -1, and the parcel format
     * writes a presence byte before the value.
     */
    private Integer selectedCityIndex;

    public MotiCountry() {

    }

    /**
     * Returns an empty list for an empty string or when the root lacks a "countries" array; the
     * string must not be null, since its length is read first. A JSONException part-way through
     * keeps the countries already added, so a failure at the third entry returns two countries.
     */
    public static ArrayList<MotiCountry> parse(String countryArray) {
        ArrayList<MotiCountry> motiCounts = new ArrayList<>();
        try {
            if (countryArray.length() > 0) {
                JSONObject root = new JSONObject(countryArray);
                JSONArray countryArr = root.getJSONArray("countries");
                for (int i = 0; i < countryArr.length(); i++) {
                    JSONObject countryObj = countryArr.getJSONObject(i);
                    MotiCountry countryItem = new MotiCountry();
                    countryItem.setName(countryObj.optString("name"));
                    countryItem.setReq(countryObj.optString("req"));
                    countryItem.setDefaultCity(countryObj.optString("defaultCity"));
                    // optJSONArray yields null when "cities" is absent, so an empty array is used
                    // in that case.
                    JSONArray cityArr = countryObj.optJSONArray("cities");
                    if (cityArr == null) {
                        cityArr = new JSONArray();
                    }
                    ArrayList<MotiCity> cities = MotiCity.parse(cityArr);
                    countryItem.setCities(cities);
                    motiCounts.add(countryItem);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return motiCounts;
    }

    public ArrayList<MotiCity> getCities() {
        return cities;
    }

    public String getDefaultCity() {
        return defaultCity;
    }

    public String getName() {
        return name;
    }

    public String getReq() {
        return req;
    }

    /**
     * Returns null only when the city list is empty; cities must be set first, since the default
     * constructor leaves it null. Example: cities with req "x" and "y", defaultCity "y" and no
     * stored index give the second city and store index 1; a stored index of 5 in a two-city list
     * fails the range check, so the first city is returned and the index reset to 0.
     */
    public MotiCity getSelectedCity() {
        MotiCity city = null;
        int selectedIndex = getSelectedCityIndex();
        if (selectedIndex == -1) {
            for (int i = 0; i < this.cities.size(); i ++) {
                MotiCity c = this.cities.get(i);
                if (c.getReq().equals(this.defaultCity)) {
                    city = c;
                    setSelectedCityIndex(i);
                    break;
                }
            }
        } else {
            if (selectedIndex >= 0 && selectedIndex < cities.size())
                city = cities.get(selectedIndex);
        }
        // In case not found yet, we look for 1st one
        if (city == null && cities.size() > 0) {
            setSelectedCityIndex(0);
            city = cities.get(0);
        }
        return city;
    }

    /**
     * Maps an unset (null) index to -1, so an explicit -1 set by a caller is treated the same way.
     */
    public Integer getSelectedCityIndex() {
        if (this.selectedCityIndex == null) {
            return -1;
        }

        return selectedCityIndex;
    }

    public void setCities(ArrayList<MotiCity> cities) {
        this.cities = cities;
    }

    public void setDefaultCity(String defaultCity) {
        this.defaultCity = defaultCity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public void setSelectedCityIndex(Integer selectedCityIndex) {
        this.selectedCityIndex = selectedCityIndex;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must mirror the Parcel constructor: three strings, the city list, a presence
        // byte, then the optional index.
        dest.writeString(this.name);
        dest.writeString(this.req);
        dest.writeString(this.defaultCity);
        dest.writeList(this.cities);
        // A leading byte marks whether a selected index follows
        if (this.selectedCityIndex == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.selectedCityIndex);
        }
    }

    /**
     * Reads fields in the order writeToParcel wrote them; cities starts as a new list, so it is
     * non-null after unparceling.
     */
    public MotiCountry(Parcel in) {
        this.name = in.readString();
        this.req = in.readString();
        this.defaultCity = in.readString();
        this.cities = new ArrayList<>();
        // The anonymous loader only delegates to ClassLoader.loadClass and is handed to readList
        // to resolve the element classes.
        in.readList(this.cities, new ClassLoader() {

            @Override
            public Class<?> loadClass(String className) throws ClassNotFoundException {
                return super.loadClass(className);
            }
        });
        byte tmp = in.readByte();
        if (tmp == 0) {
            this.selectedCityIndex = null;
        } else {
            this.selectedCityIndex = in.readInt();
        }
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Creator<MotiCountry> CREATOR = new Creator<MotiCountry>() {
        @Override
        public MotiCountry createFromParcel(Parcel source) {
            return new MotiCountry(source);
        }

        @Override
        public MotiCountry[] newArray(int size) {
            return new MotiCountry[size];
        }
    };
}
