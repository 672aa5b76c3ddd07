/*
 * Hands the widget host a new NewsWidgetRemoteViewsFactory, built with the application context, on
 * every view-factory request.
 */
package tk.talmetra.android.talmetra.managers;

import android.content.Intent;
import android.widget.RemoteViewsService;

import tk.talmetra.android.talmetra.Application;

public class NewsWidgetService extends RemoteViewsService {


    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new NewsWidgetRemoteViewsFactory(Application.appContext);
    }
}
