/*
 * Feeds a list of at most RADIOS_COUNT radios, followed by one extra "more" cell, through the
 * BaseAdapter getCount and getView contract. setRadios copies the radios in, and getCount sizes
 * the list with room for the extra cell. getView fills either a radio cell or the more cell,
 * depending on position. Tapping the more cell calls lastItemListener, and radio cells get no
 * click listener of their own.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.ImageUtils;
import tk.talmetra.android.talmetra.listeners.BallinaRadioVideoLastItemListener;
import tk.talmetra.android.talmetra.models.RadioModel;

public class RadioItemsAdapter extends BaseAdapter {
    private static final int SIDE_MARGIN = 6;
    private LayoutInflater inflater;
    private BallinaRadioVideoLastItemListener lastItemListener;
    private ArrayList<RadioModel> radios = new ArrayList<>();


    public void clear() {
        radios.clear();
    }

    @Override
    public int getCount() {
        int radiosSize = radios.size();
        // The count is capped at RADIOS_COUNT radios plus the more cell. With 20 radios this
        // returns 16: positions 0 to 14 are radios and 15 is the more cell. With 3 radios it
        // returns 4, and with none it returns 0, so no lone more cell appears.
        if (radiosSize >= RADIOS_COUNT) return RADIOS_COUNT + 1;
        if (radiosSize > 0) return radiosSize + 1;
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.ballina_radios_item, null);

            viewHolder = new ViewHolder();

            viewHolder.radioTitle = convertView.findViewById(R.id.ballina_radio_item_title);
            viewHolder.radioLocation = convertView.findViewById(R.id.ballina_radio_item_location);
            viewHolder.radioLogo = convertView.findViewById(R.id.ballina_radio_item_imageview);
            viewHolder.cardView = convertView.findViewById(R.id.ballina_radio_item_imageview_container);

            // Text size and image size are set only when a cell is first inflated, and recycled
            // views keep them from then on.
            CompatibilityUtils.setTextSizeForPixel3A(viewHolder.radioTitle, 17);
            CompatibilityUtils.setTextSizeForPixel3A(viewHolder.radioLocation, 17);

            convertView.setTag(viewHolder);

            ImageUtils.setImageSize(viewHolder.radioLogo);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both bounds are checked so that position RADIOS_COUNT, or position radios.size() when
        // there are fewer radios, falls through to the more cell below.
        if (position < RADIOS_COUNT && position < radios.size()) {

            String radioImageURL = radios.get(position).getRadioImageURL();
            viewHolder.radioLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // For a recycled ImageView, any pending load is cancelled before a new one starts, so
            // an earlier radio's logo cannot land in this cell. With a null or empty URL no load
            // starts, and the ImageView keeps whatever it showed before.
            if (radioImageURL != null && radioImageURL.length() > 0) {
                Picasso.with(viewHolder.radioLogo.getContext()).cancelRequest(viewHolder.radioLogo);
                RequestCreator creator = Picasso.with(viewHolder.radioLogo.getContext()).load(radioImageURL);
                creator.i(null);
                creator.e(viewHolder.radioLogo, null);
            }

            viewHolder.radioTitle.setText(radios.get(position).getRadioName());
            viewHolder.radioLocation.setText(radios.get(position).getRadioCity());
            // A recycled view may have been the more cell, so its click listener is removed here.
            convertView.setOnClickListener(null);
            convertView.setClickable(false);

        } else {
            // Cancels any radio logo load still pending for this view, so it cannot overwrite the
            // more icon.
            Picasso.with(viewHolder.radioLogo.getContext()).cancelRequest(viewHolder.radioLogo);
            viewHolder.radioLogo.setImageResource(R.drawable.ic_more_horiz_black);
            viewHolder.radioLogo.setScaleType(ImageView.ScaleType.CENTER);
            viewHolder.radioTitle.setText(R.string.ballina_more_radios);
            viewHolder.radioLocation.setText("");
            // This listener is set only on the "more" cell and is removed when the view shows a radio.
            // lastItemListener must be set before the cell is tapped.
            convertView.setOnClickListener(view -> lastItemListener.onLastRadioClicked());
        }

        return convertView;
    }

    public void setLastItemListener(BallinaRadioVideoLastItemListener lastItemListener) {
        this.lastItemListener = lastItemListener;
    }

    public void setRadios(ArrayList<RadioModel> radios) {
        this.radios.clear();
        this.radios.addAll(radios);
    }

    private static class ViewHolder {
        ImageView radioLogo;
        TextView radioLocation;
        TextView radioTitle;
        CardView cardView;
    }

    /**
     * Maximum number of radio cells; getCount adds one for the more cell.
     */
    public static final int RADIOS_COUNT = 15;
}
