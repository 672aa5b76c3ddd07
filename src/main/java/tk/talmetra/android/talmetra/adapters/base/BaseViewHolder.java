/*
 * Base RecyclerView holder that gives each subclass an analytics tracker, obtained from
 * ManagersFactory when the holder is constructed.
 */
package tk.talmetra.android.talmetra.adapters.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import tk.talmetra.android.talmetra.custom.AnalyticsTrackerManager;
import tk.talmetra.android.talmetra.custom.factories.ManagersFactory;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public AnalyticsTrackerManager analyticsTrackerManager = ManagersFactory.getAnalyticsTrackerManager();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
