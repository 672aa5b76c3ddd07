/*
 * Binds a RecyclerView of TV channels, each item showing a name, location and logo through view
 * binding. A tap passes the channel's URL and name to the UrlListener given to the constructor.
 * Binding reads the adapter's tvs field, while each holder keeps the list it was given at creation
 * for looking up taps.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.ImageUtils;
import tk.talmetra.android.talmetra.databinding.BallinaTvItemBinding;
import tk.talmetra.android.talmetra.listeners.UrlListener;
import tk.talmetra.android.talmetra.models.TvItemModel;

public class TVListAdapter extends RecyclerView.Adapter<TVListAdapter.ViewHolder> {

    private final Context context;
    private final UrlListener listener;

    public ArrayList<TvItemModel> tvs;

    public TVListAdapter(Context context, ArrayList<TvItemModel> tvs, UrlListener listener) {
        this.context = context;
        this.tvs = tvs;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.tvs == null ? 0 : this.tvs.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int index) {
        viewHolder.bind(index);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent is still
        // passed so the layout's parameters apply.
        BallinaTvItemBinding binding = BallinaTvItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ViewHolder(binding, listener, this.tvs);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final BallinaTvItemBinding binding;
        private final UrlListener listener;

        private final List<TvItemModel> tvList;

        public ViewHolder(BallinaTvItemBinding binding, UrlListener listener, List<TvItemModel> tvList) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
            this.tvList = tvList;

            // The whole item is the tap target, and one listener is set per holder, not on every
            // bind.
            itemView.setOnClickListener(this);
        }

        public void bind(int position) {
            // The sizing calls run on every bind because holders are reused for different
            // positions.
            ImageUtils.setImageSize(binding.tvRowImageview);
            CompatibilityUtils.setTextSizeForPixel3A(binding.tvRowCityTextview, 17);
            CompatibilityUtils.setTextSizeForPixel3A(binding.tvRowNameTextview, 17);

            TvItemModel tv = TVListAdapter.this.tvs.get(position);

            binding.tvRowNameTextview.setText(tv.getName());
            binding.tvRowCityTextview.setText(tv.getLocation());

            String logoURLString = tv.getLogo();
            // A null or empty logo skips loading; otherwise the logo path is appended to
            // CommonUtils.BASE_URL.
            if (logoURLString != null && logoURLString.length() > 0) {
                Glide.with(TVListAdapter.this.context).load(CommonUtils.BASE_URL + logoURLString).into(binding.tvRowImageview);
            }
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be NO_POSITION (-1) while the item is being removed; such a tap
            // is ignored.
            final int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Looks the tapped item up in the list this holder was given at creation.
            final TvItemModel tvItem = this.tvList.get(position);
            this.listener.onUrlItemClick(tvItem.getUrl(), tvItem.getName());
        }
    }

}
