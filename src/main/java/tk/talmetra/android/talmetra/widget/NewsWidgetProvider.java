/*
 * Drives a home-screen news list widget. An update or refresh broadcast first shows the top-bar
 * spinner, then asks a shared WidgetDataLoadingManager to load news while holding the
 * PendingResult from goAsync. When loading finishes, or a WIDGET_DATA_UPDATE broadcast arrives,
 * the views are rebuilt, the list data is marked changed and the refresh button replaces the
 * spinners.
 */
package tk.talmetra.android.talmetra.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.managers.NewsWidgetService;
import tk.talmetra.android.talmetra.managers.WidgetDataLoadingManager;

public class NewsWidgetProvider extends AppWidgetProvider {

    /**
     * Static so that it outlives each provider instance. It is created on first use by
     * getWidgetDataLoadingManager.
     */
    public static WidgetDataLoadingManager widgetDataLoadingManager;
    public static final String REFRESH_ACTION = "tk.talmetra.android.talmetra.widget.NewsWidgetProvider.REFRESH_ACTION";
    public static final String WIDGET_DATA_UPDATE = "tk.talmetra.android.talmetra.widget.NewsWidgetProvider.WIDGET_DATA_UPDATE";

    /**
     * The callback looks up the current ids again instead of reusing appWidgetIds, so widgets
     * added during loading are refreshed too.
     */
    public void updateAppWidget(final Context context, final int[] appWidgetIds, final BroadcastReceiver.PendingResult pendingResult) {
        buildWidgetList(context, appWidgetIds);
        WidgetDataLoadingManager dataLoadingManager = getWidgetDataLoadingManager();
        dataLoadingManager.loadNews(pendingResult, new WidgetDataLoadingManager.OnNewsLoadingListener() {
            @Override
            public void onLoadingFinished() {
                //update widget with new data
                onWidgetDataUpdate(getAppWidgetIds(context));
            }
        });
    }

    /**
     * Builds the manager with Application.appContext, so that context must already be set before
     * the first call.
     */
    public static WidgetDataLoadingManager getWidgetDataLoadingManager() {
        if (widgetDataLoadingManager == null)
            widgetDataLoadingManager = new WidgetDataLoadingManager(Application.appContext);

        return widgetDataLoadingManager;
    }

    /**
     * buildWidgetList already pushed an update with the spinner showing. This method sets the
     * finished state on the returned views and pushes again, so the last update shows the refresh
     * button.
     */
    private void onWidgetDataUpdate(int[] appWidgetIds) {
        RemoteViews rv = buildWidgetList(Application.appContext, appWidgetIds);
        // Tells the list's remote adapter to reload its items.
        AppWidgetManager.getInstance(Application.appContext).notifyAppWidgetViewDataChanged(appWidgetIds, R.id.widget_list);
        rv.setViewVisibility(R.id.widget_progress_bar, View.GONE);
        rv.setViewVisibility(R.id.widget_top_bar_progressBar, View.GONE);
        rv.setViewVisibility(R.id.widget_top_refresh_button, View.VISIBLE);
        // Instruct the widget manager to update the widget
        AppWidgetManager.getInstance(Application.appContext).updateAppWidget(appWidgetIds, rv);
    }

    public RemoteViews buildWidgetList(Context context, int[] appWidgetIds) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_view);
        remoteViews.setViewVisibility(R.id.widget_top_bar_progressBar, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.widget_top_refresh_button, View.GONE);

        // From API 31 (Android 12), a PendingIntent must declare its mutability, so FLAG_IMMUTABLE
        // is added there. FLAG_UPDATE_CURRENT reuses the single request-code-0 broadcast.
        int refreshFlag = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) refreshFlag |= PendingIntent.FLAG_IMMUTABLE;

        PendingIntent refreshPendingIntent = PendingIntent.getBroadcast(context, 0, getRefreshIntent(context), refreshFlag);
        remoteViews.setOnClickPendingIntent(R.id.widget_top_refresh_button, refreshPendingIntent);

        Intent startAppIntent = getOpenAppIntent(context);
        int intentMutableFlag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) intentMutableFlag = PendingIntent.FLAG_IMMUTABLE;
        // The request code is the current time in milliseconds cast to int, so each build uses a
        // fresh request code.
        PendingIntent startAppPendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), startAppIntent, intentMutableFlag);

        remoteViews.setPendingIntentTemplate(R.id.widget_list, startAppPendingIntent);
        Intent intent = new Intent(context, NewsWidgetService.class);
        remoteViews.setRemoteAdapter(R.id.widget_list, intent);
        AppWidgetManager.getInstance(context).updateAppWidget(appWidgetIds, remoteViews);
        return remoteViews;
    }

    public Intent getOpenAppIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra(CommonUtils.LAJME_SCREEN_NAME, CommonUtils.START_SCREEN_KEY);
        // NEW_TASK allows starting from a non-activity context. CLEAR_TASK clears any existing
        // task first, so the app opens at the start screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    public Intent getRefreshIntent(Context context) {
        return getIntentForAction(context, REFRESH_ACTION);
    }


    /**
     * Returns every id bound to this provider class, not only the ids named in the incoming
     * broadcast.
     */
    private int[] getAppWidgetIds(Context context) {
        return AppWidgetManager.getInstance(context).getAppWidgetIds(new ComponentName(context, NewsWidgetProvider.class));
    }

    private Intent getIntentForAction(Context context, String action) {
        Intent intent = new Intent(context, NewsWidgetProvider.class);
        intent.setAction(action);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // REFRESH_ACTION reloads every current widget. WIDGET_DATA_UPDATE only applies the
        // finished state. super still runs afterwards and handles the standard widget actions.
        if (intent.getAction().equals(REFRESH_ACTION)) {
            onUpdate(context, AppWidgetManager.getInstance(context), getAppWidgetIds(context));
        } else if (intent.getAction().equals(WIDGET_DATA_UPDATE)) {
            onWidgetDataUpdate(getAppWidgetIds(context));
        }
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Calls goAsync and loads only when there is at least one widget to update.
        if(appWidgetIds != null && appWidgetIds.length > 0)
            updateAppWidget(context, appWidgetIds, goAsync());
        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
    }
}
