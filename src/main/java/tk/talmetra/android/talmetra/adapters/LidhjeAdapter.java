/*
 * Binds a list of MediaSource entries to rows that show a logo and a title, and reports taps to a
 * UrlListener with the source URL and the displayed title. The adapter passes the same list
 * reference to every ViewHolder, so bind and onClick index into the list the adapter counts. Click
 * listeners are attached once per holder in its constructor. onClick reads the adapter position at
 * tap time instead of keeping the bound item.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.ImageUtils;
import tk.talmetra.android.talmetra.databinding.BallinaLidhjeItemBinding;
import tk.talmetra.android.talmetra.listeners.UrlListener;
import tk.talmetra.android.talmetra.models.MediaSource;

public class LidhjeAdapter
extends RecyclerView.Adapter < LidhjeAdapter.ViewHolder >
{

    private final UrlListener listener ;
    private final Context context ;
    private final List < MediaSource > mediaSources ;

    public LidhjeAdapter ( Context context , List < MediaSource > sources , UrlListener listener ){
        this . listener = listener ;
        this . context = context ;
        this . mediaSources = sources ;
    }

    @Override
    public ViewHolder onCreateViewHolder ( ViewGroup parent , int viewType ){
        // Inflates with the adapter's stored context rather than the parent's.
        LayoutInflater inflater = LayoutInflater.from(context);
        BallinaLidhjeItemBinding binding = BallinaLidhjeItemBinding.inflate(inflater , parent , false);
        return new ViewHolder(binding , listener , mediaSources);
    }

    @Override
    public void onBindViewHolder ( LidhjeAdapter.ViewHolder holder , int position ){
        holder . bind(position);
    }

    @Override
    public int getItemCount (){
        return mediaSources . size();
    }

    /**
     * Static, so the listener and list arrive through the constructor instead of from the outer
     * adapter.
     */
    public static class ViewHolder
            extends RecyclerView . ViewHolder
            implements View.OnClickListener
    {
        private final BallinaLidhjeItemBinding binding ;
        private final UrlListener listener ;
        private final List < MediaSource > mediaSources ;

        public ViewHolder ( BallinaLidhjeItemBinding binding ,
                            UrlListener listener ,
                            List < MediaSource > sources )
        {

            super(binding . getRoot());
            this . binding = binding ;
            this . listener = listener ;
            this . mediaSources = sources ;

            // The title and the image share this holder as their click listener; other parts of
            // the row get no listener here.
            binding . lidhjeItemTitle . setOnClickListener(this);
            binding . lidhjeItemImage . setOnClickListener(this);
        }

        public void bind ( int position ){
            // The size and text adjustments run on every bind, before any content is set, so
            // recycled views get the same tweaks.
            ImageUtils . setImageSize(binding.lidhjeItemImage);
            CompatibilityUtils . setTextSizeForPixel3A(binding . lidhjeItemTitle , 17);

            MediaSource mediaSource = mediaSources . get(position);
            String logoUrl = mediaSource . getLogo();

            // A null logo clears the image instead, so a recycled view does not keep a previous
            // row's logo.
            if(logoUrl != null) {

                // cancel any previous load for this view before loading the new logo
                Glide . with(itemView . getContext()) . clear(binding . lidhjeItemImage);
                (( RequestBuilder ) Glide . with(itemView . getContext())
                        . load(CommonUtils . BASE_URL + CommonUtils . getUrlSubstring(logoUrl))
                        . fitCenter())
                        . into(binding . lidhjeItemImage);
            }
            else {
                // Setting a null drawable empties the image view.
                binding . lidhjeItemImage . setImageDrawable(null);
            }

            // The title set here is the text that onClick later passes to the listener.
            binding . lidhjeItemTitle . setText(mediaSource . getName());
        }

        @Override public void onClick ( View v ){

            // getAdapterPosition can be NO_POSITION (-1) while the list is changing; such a tap is
            // ignored.
            final int position = getAdapterPosition();
            if(position == RecyclerView . NO_POSITION) {
                return;
            }
            // The position is re-read from the shared list at tap time, so the item matches the
            // row's current place in the list.
            final MediaSource mediaSource = mediaSources . get(position);

            // The name passed on is the title text currently shown, not a fresh read of the
            // model's name.
            listener . onUrlItemClick(mediaSource . getUrl() , binding . lidhjeItemTitle . getText() . toString());

        }
    }
}
