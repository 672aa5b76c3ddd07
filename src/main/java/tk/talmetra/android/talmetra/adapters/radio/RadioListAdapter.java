/*
 * Backs a ListView of radio stations through a three-stage pipeline. The caller's list stays as
 * given in initialRadios, setSortMode copies and orders it into sortedRadios, and filter narrows
 * that into currentArrayRadios, which getCount and getView read by position. Each stage is rebuilt
 * from the one before it, so re-sorting drops any name filter until filter runs again;
 * updateAndNotify runs both steps with the stored constraint. Rows are recycled through
 * ViewHolder, and a row's play indicator animates only for the radio CommonUtils reports as
 * playing while the player is playing.
 */
package tk.talmetra.android.talmetra.adapters.radio;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import tk.talmetra.android.talmetra.Application;
import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.CompatibilityUtils;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
import tk.talmetra.android.talmetra.models.RadioModel;

public class RadioListAdapter extends BaseAdapter {
    public enum SORT_MODE {
        DEFAULT,
        LISTENING,
        NAME
    };

    /**
     * Receives the row position when a row's delete view is touched; while null, those touches are
     * ignored.
     */
    public RadioListAdapterDeleteListener listener;

    public interface RadioListAdapterDeleteListener {
        void deletePressedAtPosition(int position);
    }

    /**
     * The caller's list, held by reference rather than copied, so clean() empties it for the
     * caller too.
     */
    public ArrayList<RadioModel> initialRadios;

    /**
     * Copy of initialRadios in the current sort order; filter always reads from this list.
     */
    public ArrayList<RadioModel> sortedRadios;
    /**
     * Rows actually displayed; only the constructor assigns it, and later it is cleared and
     * refilled in place.
     */
    public ArrayList<RadioModel> currentArrayRadios;

    /**
     * Last string passed to filter, reapplied by updateAndNotify; null or empty means no filter.
     */
    private String constraint;
    private SORT_MODE sortMode;
    /**
     * When true, sorts are descending; the comparator reads it at compare time, not when the
     * comparator is built.
     */
    private boolean isSortToLower;

    /**
     * Cached child views of one inflated row, stored as the row's tag; radioModel is set on every
     * bind, so code holding a row can reach its station.
     */
    public static class ViewHolder {
        public RadioModel radioModel;
        ImageView radioImageView;
        TextView radioNameTextView;
        TextView radioCityTextView;
        TextView radioListeningTextView;
        View radioFavDeleteView;
        PlayIndicator playIndicator;
    }

    private Context context;
    /**
     * Fixed at construction; rows inflated while it is true get smaller name and city text.
     */
    private boolean smallWidth;

    /**
     * radios must be non-null, because the DEFAULT sort at the end copies it with new ArrayList. A
     * null context is replaced by the application context, which inflation and Glide then use.
     */
    public RadioListAdapter(Context context, ArrayList<RadioModel> radios) {
        this.context = context;
        this.initialRadios = radios;
        this.currentArrayRadios = new ArrayList<>();

        if (this.context == null) {
            this.context = Application.getAppContext();
        }

        smallWidth = CompatibilityUtils.widthLE320dp(this.context);
        setSortMode(SORT_MODE.DEFAULT);
    }

    /**
     * Empties all three lists, including the caller's own list; does nothing when there is no
     * source list.
     */
    public void clean() {
        if (null == initialRadios) {
            return;
        }

        if (sortedRadios != null) {
            sortedRadios.clear();
        }

        if (currentArrayRadios != null) {
            currentArrayRadios.clear();
        }

        initialRadios.clear();
    }

    /**
     * Matches keep their sortedRadios order, so the displayed list stays sorted. Both sides are
     * lower-cased, making this a case-insensitive substring test: "rock" keeps "Classic Rock FM"
     * and drops "Jazz 24". A null or empty constraint shows every sorted radio.
     */
    public void filter(String constraint) {
        ArrayList<RadioModel> filteredRadios = new ArrayList<>();
        this.constraint = constraint;

        if (null == constraint || constraint.length() == 0) {
            filteredRadios.addAll(sortedRadios);
        } else {
            String filterPattern = constraint.toLowerCase(Locale.getDefault());

            for (RadioModel aSortedRadio : sortedRadios) {
                String name = aSortedRadio.getRadioName().toLowerCase();
                if (name.contains(filterPattern)) {
                    filteredRadios.add(aSortedRadio);
                }
            }
        }

        // Results are built in a separate list and then copied in, so the currentArrayRadios
        // object itself is never replaced.
        currentArrayRadios.clear();
        currentArrayRadios.addAll(filteredRadios);
    }

    @Override
    public int getCount() {
        return (this.currentArrayRadios == null)?0:this.currentArrayRadios.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        ViewHolder holder;

        // Only freshly inflated rows look up their children and apply the small-width text sizes;
        // recycled rows take the holder from their tag and keep those sizes.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(R.layout.radio_row, null);

            holder = new ViewHolder();
            holder.radioImageView = (ImageView) vi.findViewById(R.id.radio_row_imageview);
            holder.radioNameTextView = (TextView) vi.findViewById(R.id.radio_row_name_textview);
            holder.radioCityTextView = (TextView) vi.findViewById(R.id.radio_row_city_textview);
            holder.radioListeningTextView = (TextView) vi.findViewById(R.id.radio_headphone_textview);
            holder.radioFavDeleteView = vi.findViewById(R.id.radio_row_delete);
            holder.playIndicator = (PlayIndicator) vi.findViewById(R.id.radio_row_play_indicator);

            if (smallWidth) {
                holder.radioNameTextView.setTextSize(14);
                holder.radioCityTextView.setTextSize(12);
            }

            vi.setTag(holder);
        } else {
            vi=convertView;
            holder = (ViewHolder)vi.getTag();
        }

        // The position is set again on every bind because a recycled row may now show another
        // index; the handler reads it back from the tag instead of capturing it. Returning false
        // leaves the touch unconsumed.
        holder.radioFavDeleteView.setTag(position);
        holder.radioFavDeleteView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (listener != null) {
                    listener.deletePressedAtPosition(Integer.parseInt(view.getTag().toString()));
                }
                return false;
            }
        });

        // position indexes the filtered list, so the index reported on delete refers to
        // currentArrayRadios, not initialRadios.
        RadioModel radio = this.currentArrayRadios.get(position);

        holder.radioNameTextView.setText(radio.getRadioName());
        holder.radioCityTextView.setText(radio.getRadioCity());
        holder.radioListeningTextView.setText(radio.getRadioListeningCountString());

        // The logo placeholder shows while the station image loads.
        Glide.with(this.context).load(radio.getRadioImageURL())
                .centerInside()
                .fitCenter()
                .placeholder(R.drawable.ic_logo_widget)
                .into(holder.radioImageView);

        // Stopped first because a recycled row may still be animating for the radio it showed
        // before.
        holder.playIndicator.stopAnimating();

        holder.radioModel = radio;

        RadioModel currentRadio = CommonUtils.currentPlayingRadio();

        if (null != currentRadio && currentRadio.equals(radio) && CommonUtils.isPlayerPlaying) {
            holder.playIndicator.startAnimating();
        }

        return vi;
    }

    /**
     * LISTENING orders by listening count; every other mode orders by name with String.compareTo,
     * which is case-sensitive, so "Zeta" sorts before "alpha". isSortToLower reverses either.
     * Example with counts 5 and 9 and isSortToLower true: 5 < 9 returns 1, so the radio with 9
     * comes first. Equal values return 0, and Collections.sort is stable, so ties keep their
     * source order.
     */
    private Comparator<RadioModel> getRadiosComparator(final SORT_MODE sort) {
        Comparator<RadioModel> radioComparator = new Comparator<RadioModel>() {
            @Override
            public int compare(RadioModel r1, RadioModel r2) {
                if (sort == SORT_MODE.LISTENING) {
                    if (r1.getListeningCount() > r2.getListeningCount()) {
                        if (isSortToLower) {
                            return -1;
                        }

                        return 1;
                    } else if (r1.getListeningCount() < r2.getListeningCount()) {
                        if (isSortToLower) {
                            return 1;
                        }

                        return -1;
                    }

                    return 0;
                } else {
                    String name1 = r1.getRadioName();
                    String name2 = r2.getRadioName();

                    if (isSortToLower) {
                        return name2.compareTo(name1);
                    } else {
                        return name1.compareTo(name2);
                    }
                }
            }
        };

        return radioComparator;
    }

    /**
     * Always starts again from initialRadios, so calling it again with the same mode picks up a
     * new direction or source list. DEFAULT keeps the source order. It ends by showing the full
     * sorted list, which drops any active filter.
     */
    public void setSortMode(SORT_MODE mode) {
        Log.d("setSortMode", mode.toString());
        sortMode = mode;
        sortedRadios = new ArrayList<>(initialRadios);

        if (mode == SORT_MODE.DEFAULT) {
            Collections.copy(sortedRadios, initialRadios);
        } else {
            Collections.sort(sortedRadios, getRadiosComparator(mode));
        }

        this.currentArrayRadios.clear();
        this.currentArrayRadios.addAll(sortedRadios);
    }

    /**
     * Swaps in a new source list by reference and re-sorts it in the current mode; the filter is
     * not reapplied here.
     */
    public void update(final ArrayList<RadioModel> radios) {
        initialRadios = radios;
        setSortMode(sortMode);
    }

    /**
     * Reapplies the stored constraint after the re-sort, so a search survives a data refresh.
     */
    public void updateAndNotify(final ArrayList<RadioModel> radios) {
        update(radios);
        filter(constraint);
    }

    /**
     * Changes every displayed radio with that id, not just the first. The lists hold the same
     * model objects, so sortedRadios sees the change too, but nothing is re-sorted, so a LISTENING
     * order can go stale until setSortMode runs again.
     */
    public void updateListeningCount(String radioId, int listeningCount) {
        for (RadioModel radio : currentArrayRadios) {
            if ((radio.getRadioId()).equals(radioId)){
                Log.d("setSortMode", "updateListeningCount");
                radio.setListeningCount(listeningCount);
            }
        }
    }

    public static boolean isSortToLower(RadioListAdapter adapter) {
        return adapter.isSortToLower;
    }

    /**
     * Takes effect on the next setSortMode call; the current lists are not re-sorted.
     */
    public void setDirection(boolean isToLower) {
        this.isSortToLower = isToLower;
    }
}
