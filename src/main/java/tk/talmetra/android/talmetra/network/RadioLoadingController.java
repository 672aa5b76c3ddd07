/*
 * Fetches the radio list with one POST request that carries the device udid, and reports the
 * outcome through a two-method listener. A transport failure or an unreadable body goes to
 * onRadiosLoadingError. Otherwise the body is parsed into RadioModel items and delivered, with a
 * null parse result replaced by an empty list so that a successful load never hands the listener
 * null.
 */
package tk.talmetra.android.talmetra.network;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.models.RadioModel;

public class RadioLoadingController {
    public interface RadioLoadingListener {
        void onRadiosLoading(List<RadioModel> radioModels);

        void onRadiosLoadingError();
    }

    /**
     * Returns before the request finishes; the result arrives later through the listener.
     */
    public static void loadRadios(Context context, RadioLoadingListener listener) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("udid", CommonUtils.udid(context));
        OkHttpManager.getInstance().sendPostRequest(CommonUtils.RADIO_SCREEN_URL, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onRadiosLoadingError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    listener.onRadiosLoadingError();
                    return;
                }
                ArrayList<RadioModel> result = RadioModel.parse(body);
                // An empty list still counts as a successful load, so callers must tell "no
                // radios" apart from an error themselves.
                if (result == null) {
                    result = new ArrayList<>();
                }
                listener.onRadiosLoading(result);
            }
        }, parameters);
    }
}
