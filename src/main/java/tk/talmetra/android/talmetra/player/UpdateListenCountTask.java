/*
 * Reports a listen for a radio to the server in the background, with the radio ID as the first
 * argument, and reads back the new count. On the main thread it then writes the count into the
 * matching RadioModel of the current playlist. After 4 seconds it posts a ListeningCountEvent on
 * the default EventBus.
 */
package tk.talmetra.android.talmetra.player;

import android.os.AsyncTask;
import android.os.Handler;

import java.util.ArrayList;

import org.apache.http.message.BasicNameValuePair;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.models.ListeningCountEvent;

public class UpdateListenCountTask extends AsyncTask<String, Void, Void> {
    private String radioId;
    /**
     * -1 means no count was received, and onPostExecute then does nothing.
     */
    private int newCount = -1;

    private void postListeningCountEvent() {
        EventBus.getDefault().post(new ListeningCountEvent(radioId, newCount));
    }

    @Override
    public Void doInBackground(String... strings) {
        if (strings.length > 0 && strings[0] != null) {
            radioId = strings[0];

            try {
                ArrayList<BasicNameValuePair> params = new ArrayList<>();
                params.add(new BasicNameValuePair("radio_id", radioId));
                params.add(new BasicNameValuePair("api_key", CommonUtils.API_KEY));

                String data = Toolbox
                        .postURLString(CommonUtils.RADIO_LISTEN_URL, params);

                if (data == null) {
                    return null;
                }

                JSONObject json = new JSONObject(data);

                // The count is read only when "error" is absent or empty; a missing "count" gives
                // 0.
                if (json.optString("error").length() == 0){
                    newCount = json.optInt("count");
                }
            } catch (Exception ex) {
                // Any failure leaves newCount at -1, so no update or event follows.
                ex.printStackTrace();
            }
        }

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        if (newCount >= 0) {
            int position = PlaylistManager.getInstance().updateRadioListeningCountIfExists(radioId, newCount);

            // The event is posted only when the radio is in the current playlist.
            if (position >= 0) {
                // onPostExecute runs on the main thread, so this Handler posts the delayed event
                // back to the main thread.
                Handler handler = new Handler();
                handler.postDelayed(() -> postListeningCountEvent(), 4000);
            }
        }
    }
}
