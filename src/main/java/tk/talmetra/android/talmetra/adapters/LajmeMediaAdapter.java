/*
 * Shows a mixed list in a RecyclerView where String entries become header rows and MediaSource
 * entries become tappable logo-and-name rows. getItemViewType asks isHeader, which tests each
 * element's runtime type, so the same list decides both the view type and which holder class binds
 * it. Item rows load the logo through Glide from CommonUtils.BASE_URL joined with a substring of
 * the stored logo value. A tap hands the source's URL and name to the UrlListener. The list
 * reference is stored as given, so changes the caller makes to it appear only after the adapter is
 * notified.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.adapters.base.BaseViewHolder;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.MediaItemHeaderBinding;
import tk.talmetra.android.talmetra.databinding.MediaSourceItemBinding;
import tk.talmetra.android.talmetra.listeners.UrlListener;
import tk.talmetra.android.talmetra.models.MediaSource;

public class LajmeMediaAdapter extends RecyclerView.Adapter < RecyclerView . ViewHolder > {

    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    /**
     * Elements are expected to be either String for a header or MediaSource for an item; any other
     * type reaches the MediaSource cast in ViewHolder.bind and throws ClassCastException.
     */
    private final ArrayList < Object > mediaSources;
    private final Context context;
    private final UrlListener listener;

    public LajmeMediaAdapter ( Context context , ArrayList < Object > sources , UrlListener listener ){
        this . mediaSources = sources ;
        this . context = context ;
        this . listener = listener ;
    }

    @Override
    public int getItemViewType ( int position ){
        // A String element gives the header type, so a list of ["Press", source] yields types 0
        // then 1.
        return isHeader(position) ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder ( ViewGroup parent , int viewType ){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // Any view type other than 0 falls through to the item layout, so only 0 produces a header
        // holder.
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            MediaItemHeaderBinding binding = MediaItemHeaderBinding.inflate(inflater , parent , false);
            return new HeaderViewHolder(binding);
        }

        MediaSourceItemBinding binding = MediaSourceItemBinding.inflate(inflater , parent , false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder ( RecyclerView.ViewHolder holder , int position ){
        // Dispatch goes by holder class, which matches the element because onCreateViewHolder
        // built the holder from getItemViewType for the same element type.
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            headerViewHolder . bind(position);
        }
        else {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder . bind(position);
        }
    }

    @Override
    public int getItemCount (){ return mediaSources . size(); }

    public class ViewHolder extends BaseViewHolder
    {
        private final MediaSourceItemBinding binding ;

        public ViewHolder ( MediaSourceItemBinding binding ){
            super(binding . getRoot());

            this . binding = binding ;

        }

        public void bind ( final int position ){
            // The cast relies on getItemViewType having classified this position as a non-String
            // element.
            final MediaSource currentMediaSource = ( MediaSource ) mediaSources . get(position);

            // The logo URL is BASE_URL followed by the part that CommonUtils.getUrlSubstring
            // extracts from the stored logo value.
            Glide . with(context) . load(CommonUtils . BASE_URL + CommonUtils . getUrlSubstring(currentMediaSource . getLogo()))
                    . into(binding . lajmeMediaImage);

            binding . lajmeMediaTitle . setText(currentMediaSource . getName());
            // The lambda captures this bind's source, and each rebind of a recycled view replaces
            // it, so a tap always opens the source currently shown.
            itemView . setOnClickListener(view -> openSource(currentMediaSource , view));
        }

        public static void onItemClick ( ViewHolder holder , MediaSource currentMediaSource , View view ){
            holder . openSource(currentMediaSource , view);
        }

        /**
         * Records the click with the parent title and source name, then passes the source URL and
         * name to the listener.
         */
        private void openSource ( MediaSource currentMediaSource , View view ){
            String parentName = currentMediaSource . getParentTitle() ;
            String sourceName = currentMediaSource . getName() ;
            analyticsTrackerManager . trackMediaItemClick(parentName , sourceName);
            listener . onUrlItemClick(currentMediaSource . getUrl() , currentMediaSource . getName());
        }

    }

    public class HeaderViewHolder
    extends RecyclerView.ViewHolder
    {
        private final MediaItemHeaderBinding binding ;

        public HeaderViewHolder ( MediaItemHeaderBinding binding ){
            super(binding . getRoot());
            this . binding = binding ;
        }

        public void bind ( int position ){
            // The header layout's root view is itself the text view that shows the String entry.
            Log . d("HeaderViewHolder" , ( String ) mediaSources . get(position));
            binding . getRoot() . setText(( String ) mediaSources . get(position));
        }
    }

    /**
     * Classification is purely by runtime type; a null element is not a String, so it counts as an
     * item.
     */
    private boolean isHeader ( int position ){
        return mediaSources . get(position) instanceof String ;
    }

}
