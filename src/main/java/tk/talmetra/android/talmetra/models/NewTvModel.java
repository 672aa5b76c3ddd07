/*
 * Wraps the list found under the JSON key "tv", which Gson fills through the SerializedName
 * mapping on the field.
 */
package tk.talmetra.android.talmetra.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class NewTvModel {

    @SerializedName("tv")
    private ArrayList<TvModelList> tvModelList;

    /**
     * Any exception during Gson parsing, such as malformed JSON, makes this return null, so
     * callers must check the result before use.
     */
    public static NewTvModel parse(String json)
    {
        NewTvModel model;
        try
        {
            Gson gson = new Gson();
            Type modelType = new TypeToken<NewTvModel>(){}.getType();
            model = gson.fromJson(json,modelType);
        }
        catch (Exception e)
        {
            return  null;
        }
        return  model;
    }

    public ArrayList<TvModelList> getTvModelList() {
        return tvModelList;
    }

    public void setTvModelList(ArrayList<TvModelList> tvModelList) {
        this.tvModelList = tvModelList;
    }
}
