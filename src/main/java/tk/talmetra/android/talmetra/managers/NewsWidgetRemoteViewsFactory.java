/*
 * Supplies the rows for the collection view of a news home-screen widget. onDataSetChanged pulls
 * the current news list and image map from NewsWidgetProvider's loading manager. getViewAt then
 * builds one RemoteViews row per News item, showing its HTML title and its first image, or a
 * placeholder colour. Every row shares the same empty fill-in click intent.
 */
package tk.talmetra.android.talmetra.managers;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Html;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.models.News;
import tk.talmetra.android.talmetra.widget.NewsWidgetProvider;

public class NewsWidgetRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Starts empty, so getCount returns 0 before the first onDataSetChanged.
     */
    private List<News> news = new ArrayList<>();
    private HashMap<String,Bitmap> widgetImages;
    private Context context;

    public NewsWidgetRemoteViewsFactory(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    private void setAdapterParams(List<News> newNews, HashMap<String, Bitmap> newWidgetImages) {
        // A null or empty new list keeps the previous news, so the widget goes on showing the old
        // rows instead of going blank.
        if (newNews != null && !newNews.isEmpty()) {
            this.news = newNews;
        }

        // A null image map keeps the previous map.
        if (newWidgetImages != null) {
            this.widgetImages = newWidgetImages;
        }
    }

    @Override
    public void onDataSetChanged() {
        setAdapterParams(NewsWidgetProvider.getWidgetDataLoadingManager().getNews(),
                NewsWidgetProvider.getWidgetDataLoadingManager().getWidgetImages());
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_view_item);
        News model = news.get(position);

        // An empty fill-in intent is merged into the widget's pending intent template when the row
        // is clicked.
        Intent fillInIntent = new Intent();
        widgetView.setOnClickFillInIntent(R.id.widget_holder, fillInIntent);
        if (model != null) {
            if (model.getTitle() != null) {
                widgetView.setTextViewText(R.id.widget_lead, Html.fromHtml(model.getTitle()));
            }

            // Only the first image URL is used. A missing or empty URL list, or a URL with no
            // bitmap in widgetImages, falls back to the placeholder colour.
            if (model.getImageURLs() == null || model.getImageURLs().isEmpty()
                    || !widgetImages.containsKey(model.getImageURLs().get(0))) {
                widgetView.setImageViewResource(R.id.widget_image,R.color.placeholder_color);
            } else {
                widgetView.setImageViewBitmap(R.id.widget_image, widgetImages.get(model.getImageURLs().get(0)));
            }
        }


        return widgetView;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
