/*
 * Base for OkHttp callbacks tied to a refresh layout. The failure path logs the URL and posts
 * setRefreshing(false) to the main looper, because OkHttp calls back on worker threads and views
 * may only be changed on the main thread. onResponse is left to subclasses, so stopping the
 * spinner after an answer is up to them.
 */
package tk.talmetra.android.talmetra.custom;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

/**
 * A callback for a screen's pull-to-refresh load: a failed request stops the refresh spinner (on
 * the main thread). Subclasses handle the answer.
 */
public abstract class CustomOkHttpCallback implements Callback {

    private final SwipeRefreshLayout swipeRefreshLayout;

    public CustomOkHttpCallback(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        Log.w("CustomOkHttpCallback", "Request failed: " + call.request().url(), e);
        // A null layout is allowed; in that case the failure is only logged.
        if (swipeRefreshLayout != null) {
            new Handler(Looper.getMainLooper()).post(() -> swipeRefreshLayout.setRefreshing(false));
        }
    }
}
