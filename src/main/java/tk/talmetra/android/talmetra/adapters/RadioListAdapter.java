/*
 * Backs a ListView of radios that can be sorted by listening count or by name and filtered by a
 * name substring. Three lists work together: initialRadios is the list handed in, and sortedRadios
 * is a sorted copy rebuilt by setSortMode. currentArrayRadios is what getCount and getView show,
 * produced from sortedRadios by setSortMode or filter. update swaps the source list and sorts
 * again, and updateAndNotify then reapplies the last filter text. Rows show a play indicator for
 * the radio CommonUtils reports as playing, and they report delete touches by row position.
 */
package tk.talmetra.android.talmetra.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Locale;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
import tk.talmetra.android.talmetra.models.RadioModel;

public class RadioListAdapter extends BaseAdapter {

    /**
     * Last text passed to filter, kept so updateAndNotify can reapply it after setSortMode resets
     * the shown list.
     */
    private String constraint;
    private Context context;
    private boolean isSortToLower;
    /**
     * Receives the row position, which indexes currentArrayRadios, so after filtering it is not an
     * index into initialRadios.
     */
    public RadioListAdapterDeleteListener listener;
    public ArrayList<RadioModel> currentArrayRadios;
    /**
     * Holds the caller's list itself, not a copy, so clean() empties the caller's list as well.
     */
    public ArrayList<RadioModel> initialRadios;
    private SORT_MODE sortMode;
    public ArrayList<RadioModel> sortedRadios;
    private boolean smallWidth;

    public enum SORT_MODE {
        DEFAULT,
        LISTENING,
        NAME
    }

    public interface RadioListAdapterDeleteListener {
        void deletePressedAtPosition(int position);
    }

    /**
     * radios must not be null, because setSortMode copies it through new ArrayList, which rejects
     * null. A null context falls back to the application context.
     */
    public RadioListAdapter(Context context, ArrayList<RadioModel> radios) {
        this.context = context;
        this.initialRadios = radios;
        this.currentArrayRadios = new ArrayList();
        if (this.context == null) {
            this.context = Application.getAppContext();
        }
        this.smallWidth = CompatibilityUtils.widthLE320dp(this.context);
        setSortMode(
                SORT_MODE.DEFAULT);
    }

    private Comparator<RadioModel> getRadiosComparator(final SORT_MODE sortMode) {
        return new Comparator<RadioModel>() {
            @Override
            public int compare(RadioModel radio, RadioModel anotherRadio) {
                // Listening mode orders by count, ascending unless isSortToLower is set. For
                // counts 5 and 10 with isSortToLower true, compare returns 1, so the radio with 10
                // comes first. Any other mode falls through to name order.
                if (sortMode == SORT_MODE.LISTENING) {
                    if (radio.getListeningCount() > anotherRadio.getListeningCount()) {
                        if (RadioListAdapter.this.isSortToLower) {
                            return -1;
                        }
                        return 1;
                    } else if (radio.getListeningCount() < anotherRadio.getListeningCount()) {
                        if (RadioListAdapter.this.isSortToLower) {
                            return 1;
                        }
                        return -1;
                    } else {
                        return 0;
                    }
                }
                String radioTitleFirst = radio.getRadioName();
                String radioTitleSecond = anotherRadio.getRadioName();
                int comp;
                // Swapping the operands reverses the order, so isSortToLower puts Z before A.
                // String.compareTo is case-sensitive, so in ascending order uppercase names sort
                // before lowercase ones.
                if (RadioListAdapter.this.isSortToLower) {
                    comp = radioTitleSecond.compareTo(radioTitleFirst);
                } else {
                    comp = radioTitleFirst.compareTo(radioTitleSecond);
                }
                return comp;
            }
        };
    }

    public void clean() {
        if (this.initialRadios != null) {
            if (this.sortedRadios != null) {
                this.sortedRadios.clear();
            }
            if (this.currentArrayRadios != null) {
                this.currentArrayRadios.clear();
            }
            this.initialRadios.clear();
        }
    }

    public void filter(String charText) {
        ArrayList<RadioModel> arrayList = new ArrayList();
        this.constraint = charText;
        // Null or empty text shows every sorted radio. Otherwise each name is tested for a
        // case-insensitive substring, so "rock" keeps "Radio Rock" and drops "Jazz FM", and the
        // sorted order is preserved.
        if (charText == null || charText.length() == 0) {
            arrayList.addAll(this.sortedRadios);
        } else {
            charText = charText.toLowerCase(Locale.getDefault());
            Iterator it = this.sortedRadios.iterator();
            while (it.hasNext()) {
                RadioModel archive = (RadioModel) it.next();
                if (archive.getRadioName().toLowerCase().contains(charText)) {
                    arrayList.add(archive);
                }
            }
        }
        // Results are copied into the existing currentArrayRadios object rather than a new list,
        // so code holding that public field sees the change.
        this.currentArrayRadios.clear();
        this.currentArrayRadios.addAll(arrayList);
    }

    public int getCount() {
        return this.currentArrayRadios == null ? 0 : this.currentArrayRadios.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.radio_row, null);
            viewHolder = new ViewHolder();
            viewHolder.radioImageView = (ImageView) convertView.findViewById(R.id.radio_row_imageview);
            viewHolder.radioNameTextView = (TextView) convertView.findViewById(R.id.radio_row_name_textview);
            viewHolder.radioCityTextView = (TextView) convertView.findViewById(R.id.radio_row_city_textview);
            viewHolder.radioListeningTextView = (TextView) convertView.findViewById(R.id.radio_headphone_textview);
            viewHolder.radioFavDeleteView = convertView.findViewById(R.id.radio_row_delete);
            viewHolder.playIndicator = (PlayIndicator) convertView.findViewById(R.id.radio_row_play_indicator);
            if (this.smallWidth) {
                viewHolder.radioNameTextView.setTextSize(14);
                viewHolder.radioCityTextView.setTextSize(12);
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The position is stored on the delete view at every bind, so a recycled row reports its
        // current position. The touch listener returns false, so it does not consume the touch.
        viewHolder.radioFavDeleteView.setTag(position);
        viewHolder.radioFavDeleteView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent event) {
                if (RadioListAdapter.this.listener != null) {
                    RadioListAdapter.this.listener.deletePressedAtPosition(Integer.parseInt(view.getTag().toString()));
                }
                return false;
            }
        });
        RadioModel currentRadio = (RadioModel) this.currentArrayRadios.get(position);
        viewHolder.radioNameTextView.setText(currentRadio.getRadioName());
        viewHolder.radioCityTextView.setText(currentRadio.getRadioCity());
        viewHolder.radioListeningTextView.setText(currentRadio.getRadioListeningCountString());
        String imageURL = currentRadio.getRadioImageURL();
        RequestCreator creator = Picasso.with(this.context).load(imageURL);
        creator.a();
        creator.c();
        creator.g();
        creator.h(R.drawable.ic_logo_widget);
        creator.e(viewHolder.radioImageView, null);
        // The indicator is stopped first so a recycled row does not keep animating. It is started
        // again only when this row's radio equals the playing radio and the player is playing.
        viewHolder.playIndicator.stopAnimating();
        viewHolder.radioModel = currentRadio;
        RadioModel radio = CommonUtils.currentPlayingRadio();
        boolean isPlaying = CommonUtils.isPlayerPlaying;
        if (radio != null && radio.equals(currentRadio) && isPlaying) {
            viewHolder.playIndicator.startAnimating();
        }
        return convertView;
    }

    /**
     * The new direction affects the order only at the next setSortMode call, which is where
     * sorting happens.
     */
    public void setDirection(boolean direction) {
        this.isSortToLower = direction;
    }

    public void setSortMode(final SORT_MODE sortMode) {
        Log.d("setSortMode", sortMode.toString());
        this.sortMode = sortMode;
        // A fresh list is built each time, holding the same RadioModel objects as initialRadios.
        // DEFAULT keeps the incoming order, and the other modes sort with the comparator.
        this.sortedRadios = new ArrayList(this.initialRadios);
        if (sortMode == SORT_MODE.DEFAULT) {
            Collections.copy(this.sortedRadios, this.initialRadios);
        } else {
            Collections.sort(this.sortedRadios, getRadiosComparator(sortMode));
        }
        // Any active filter is dropped here, and the shown list becomes the whole sorted list.
        this.currentArrayRadios.clear();
        this.currentArrayRadios.addAll(this.sortedRadios);
    }

    public void update(ArrayList<RadioModel> newRadios) {
        this.initialRadios = newRadios;
        setSortMode(this.sortMode);
    }

    public void updateAndNotify(ArrayList<RadioModel> newRadios) {
        update(newRadios);
        filter(this.constraint);
    }

    public void updateListeningCount(String id, int count) {
        // Only radios in the currently shown list are updated. The RadioModel objects are shared
        // with sortedRadios and initialRadios, so the new count shows there too, but the list is
        // not sorted again.
        Iterator it = this.currentArrayRadios.iterator();
        while (it.hasNext()) {
            RadioModel radio = (RadioModel) it.next();
            if (radio.getRadioId().equals(id)) {
                Log.d("setSortMode", "updateListeningCount");
                radio.setListeningCount(count);
            }
        }
    }

    public static class ViewHolder {
        PlayIndicator playIndicator;
        TextView radioCityTextView;
        View radioFavDeleteView;
        ImageView radioImageView;
        TextView radioListeningTextView;
        public RadioModel radioModel;
        TextView radioNameTextView;
    }
}
