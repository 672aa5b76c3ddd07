/*
 * Feeds an AdapterView with at most 15 radio cells, followed by one extra cell that opens the full
 * radio list through lastItemListener. getCount adds that extra cell to the shown radios. getView
 * reuses cells through a tagged ViewHolder, switching the same cell between the icon-and-label
 * "more" look and a radio's logo, name and city. setRadios and clear only change the backing list.
 */
package tk.talmetra.android.talmetra.adapters.radio;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.ImageUtils;
import tk.talmetra.android.talmetra.listeners.BallinaRadioVideoLastItemListener;
import tk.talmetra.android.talmetra.models.RadioModel;

public class RadioItemsAdapter extends BaseAdapter {

    private static final int SIDE_MARGIN = 6;
    public static final int RADIOS_COUNT = 15;

    private BallinaRadioVideoLastItemListener lastItemListener;
    private ArrayList<RadioModel> radios = new ArrayList<>();

    private LayoutInflater inflater;

    public RadioItemsAdapter() {
    }

    public void clear() {
        this.radios.clear();
    }


    @Override
    public int getCount() {
        // 20 radios give 16 cells with the more cell at index 15; 4 radios give 5 cells with it at
        // index 4; no radios give no cells, not even the more cell.
        if (this.radios.size() >= RADIOS_COUNT) return RADIOS_COUNT + 1;
        else if (this.radios.size() > 0) return this.radios.size() + 1;
        return 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public static class ViewHolder {
        CardView cardView;
        ImageView radioLogo;
        TextView radioTitle;
        TextView radioLocation;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;

        // Creating the ViewHolder
        if (view == null) {
            view = inflater.inflate(R.layout.ballina_radios_item, null);

            viewHolder = new ViewHolder();
            CompatibilityUtils.setTextSizeForPixel3A(viewHolder.radioTitle, 17);

            CompatibilityUtils.setTextSizeForPixel3A(viewHolder.radioLocation, 17);


            viewHolder.radioTitle = (TextView) view.findViewById(R.id.ballina_radio_item_title);
            viewHolder.radioLocation = (TextView) view.findViewById(R.id.ballina_radio_item_location);
            viewHolder.radioLogo = (ImageView) view.findViewById(R.id.ballina_radio_item_imageview);
            viewHolder.cardView = (CardView) view.findViewById(R.id.ballina_radio_item_imageview_container);
            view.setTag(viewHolder);

            // Logo sizing runs only when a cell is first created; reused cells keep the size set
            // then.
            ImageUtils.setImageSize(viewHolder.radioLogo);
        } else {
            // A reused cell carries its ViewHolder as its tag, so the child views are not looked
            // up again.
            viewHolder = (ViewHolder) view.getTag();
        }

        // The item after the last shown radio opens the full radio list
        if (i == RADIOS_COUNT || i == radios.size()) {
            final Context context = viewGroup.getContext();
            // Clearing the Glide request stops a pending logo load from replacing the more icon in
            // a reused cell.
            Glide.with(context).clear(viewHolder.radioLogo);
            viewHolder.radioLogo.setImageResource(R.drawable.ic_more_horiz_black);
            viewHolder.radioLogo.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.radioTitle.setText(R.string.ballina_more_radios);
            viewHolder.radioLocation.setText("");

            view.setOnClickListener(v -> lastItemListener.onLastRadioClicked());

        } else {
            // Parsing the data
            final String imageURL = radios.get(i).getRadioImageURL();
            // Scale type and click state are reset because this cell may have been the more cell,
            // which sets CENTER and a click listener.
            viewHolder.radioLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            view.setOnClickListener(null);
            view.setClickable(false);
            if (imageURL != null && imageURL.length() > 0) {
                // Loading glide
                Glide.with(viewGroup.getContext()).clear(viewHolder.radioLogo); // We should cancel any incomplete request before issuing a new one

                Glide.with(viewGroup.getContext()).load(imageURL).fitCenter().into(viewHolder.radioLogo);
            }

            viewHolder.radioTitle.setText(radios.get(i).getRadioName());
            viewHolder.radioLocation.setText(radios.get(i).getRadioCity());
        }

        return view;
    }


    public void setLastItemListener(BallinaRadioVideoLastItemListener lastItemListener) {
        this.lastItemListener = lastItemListener;
    }

    /**
     * Replaces the contents of the adapter's own list; getCount and getView read it on the next
     * redraw.
     */
    public void setRadios(ArrayList<RadioModel> radios) {
        this.radios.clear();
        this.radios.addAll(radios);
    }

}
