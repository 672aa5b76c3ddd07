/*
 * A lazily created singleton holds one OkHttpClient and a copy that does not follow redirects;
 * newBuilder makes the copy share the connection pool and dispatcher. Every request is enqueued
 * asynchronously, either with a raw okhttp3.Callback or with the app's Callback, which wrap adapts
 * so that non-2xx answers become failures. Tagged GET requests can be cancelled together. parse
 * turns response text into models with a shared Gson. showInvalidMessage posts to the main looper
 * to add an error TextView, which LajmeUtils.removeErrorMessage later finds by the same tag.
 */
package tk.talmetra.android.talmetra.custom;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.databinding.InvalidDataTextLayoutBinding;

/**
 * The app's one HTTP client. Callbacks run on OkHttp's worker threads.
 */
public class OkHttpManager {

    private static final String TAG = "OkHttpManager";
    private static final String INVALID_MESSAGE_TAG = "invalidMessage";

    /**
     * A callback that hears success only for a 2xx response; any other answer or a network error
     * goes to failure.
     */
    public interface Callback {
        void failure(Call call, IOException e);

        void success(Call call, Response response);
    }

    /**
     * Created on first use and guarded by the lock of getInstance.
     */
    private static OkHttpManager instance;

    private final OkHttpClient client;
    private final OkHttpClient noRedirectClient;
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpManager() {
        client = new OkHttpClient();
        noRedirectClient = client.newBuilder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build();
    }

    /**
     * Synchronized so that two threads using it for the first time cannot create two clients.
     */
    public static synchronized OkHttpManager getInstance() {
        if (instance == null) {
            instance = new OkHttpManager();
        }
        return instance;
    }

    public void sendAsyncRequest(String url, okhttp3.Callback callback) {
        sendAsyncRequest(url, callback, null);
    }

    public void sendAsyncRequest(String url, okhttp3.Callback callback, Object tag) {
        // A null tag leaves the request untagged, so cancelRequests cannot reach it.
        Request request = new Request.Builder().url(url).tag(tag).build();
        client.newCall(request).enqueue(callback);
    }

    public void sendAsyncRequest(String url, Callback callback) {
        sendAsyncRequest(url, callback, null);
    }

    public void sendAsyncRequest(String url, Callback callback, Object tag) {
        sendAsyncRequest(url, wrap(callback), tag);
    }

    /**
     * POSTs the parameters as a form.
     */
    public void sendPostRequest(String url, okhttp3.Callback callback, Map<String, String> parameters) {
        FormBody.Builder formBuilder = new FormBody.Builder();
        // Pairs are added in the map's iteration order and form-url-encoded by FormBody, so the
        // map decides the order of the body.
        for (Map.Entry<String, String> parameter : parameters.entrySet()) {
            formBuilder.add(parameter.getKey(), parameter.getValue());
        }
        // No tag is set, so cancelRequests cannot cancel a POST.
        Request request = new Request.Builder().url(url).post(formBuilder.build()).build();
        client.newCall(request).enqueue(callback);
    }

    public void sendPostRequest(String url, Callback callback, Map<String, String> parameters) {
        sendPostRequest(url, wrap(callback), parameters);
    }

    /**
     * A GET that hands a redirect answer to the callback instead of following it.
     */
    public void sendNoRedirectAsyncRequest(String url, okhttp3.Callback callback) {
        Request request = new Request.Builder().url(url).build();
        // The callback gets 3xx answers with their Location header instead of the target page. It
        // owns the response and must close it.
        noRedirectClient.newCall(request).enqueue(callback);
    }

    /**
     * Cancels the queued and running requests sent with this tag.
     */
    public void cancelRequests(Object tag) {
        if (tag == null) {
            return;
        }
        // Both clients share this dispatcher. Queued calls are cancelled before they start, and
        // cancelling a running call makes its pending I/O fail; either way, the callback's
        // onFailure receives an IOException.
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * The JSON read into the class, or null when it is not such JSON.
     */
    public <T> T parse(String json, Class<T> classOfT) {
        try {
            return gson.fromJson(json, classOfT);
        } catch (JsonParseException e) {
            // Syntax errors and type mismatches alike end up as a logged warning and null.
            Log.w(TAG, "Unparsable response", e);
            return null;
        }
    }

    /**
     * Puts the invalid-data message in the container (on the main thread; callers may be on a
     * worker thread). A message already there is replaced.
     */
    public void showInvalidMessage(ViewGroup.LayoutParams layoutParams, ViewGroup container) {
        mainHandler.post(() -> {
            View previous = container.findViewWithTag(INVALID_MESSAGE_TAG);
            // findViewWithTag also searches deeper descendants, so only a direct child is removed,
            // which matches what addView adds below.
            if (previous != null && previous.getParent() == container) {
                container.removeView(previous);
            }
            InvalidDataTextLayoutBinding binding =
                    InvalidDataTextLayoutBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            TextView message = binding.getRoot();
            message.setText(R.string.invalid_file_text);
            message.setTag(INVALID_MESSAGE_TAG);
            container.addView(message, layoutParams);
        });
    }

    private static okhttp3.Callback wrap(final Callback callback) {
        return new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                callback.failure(call, e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    callback.success(call, response);
                } else {
                    // Closing releases the connection, since the failure path never reads the
                    // body. A 404, for example, reaches failure as "Unexpected answer 404 from
                    // <url>". On success the callback owns the response and must close it.
                    response.close();
                    callback.failure(call, new IOException("Unexpected answer " + response.code() + " from " + call.request().url()));
                }
            }
        };
    }
}
