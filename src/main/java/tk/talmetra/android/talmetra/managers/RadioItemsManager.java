/*
 * Loads the radio list and then the group and highlight data over two chained async requests, and
 * turns them into the rows a radio screen shows. The radio response fills loadedRadios and starts
 * the group request. The group response stores the static highlight model and calls refreshUiList.
 * That method builds the header rows, keeps them in radioItemList and hands the full row list to
 * the listener. filter and setSortMode later rebuild rows from a copy of those header rows plus
 * radio rows, sharing grouped, currentArrayRadios and sortedGroupRadios, so a sort on a group
 * works on whatever the last filter selected.
 */
package tk.talmetra.android.talmetra.managers;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.radio.RadioListAdapter.SORT_MODE;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.RadioFavoritesManager;
import tk.talmetra.android.talmetra.listeners.RadioItemsCombinedListener;
import tk.talmetra.android.talmetra.models.RadioFavoritesRecyclerViewItem;
import tk.talmetra.android.talmetra.models.RadioGroupListItem;
import tk.talmetra.android.talmetra.models.RadioHighlightModel;
import tk.talmetra.android.talmetra.models.RadioItem;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.models.RadioPromotionListModel;
import tk.talmetra.android.talmetra.models.RadioSectionHeaderItem;
import tk.talmetra.android.talmetra.models.SimpleRadioItem;

public class RadioItemsManager {

    /**
     * Static, so every instance shares it; the group response writes it and row building reads it.
     * A null value means no promotion parameters and an empty group row.
     */
    public static RadioHighlightModel radioHighlightModel;
    /**
     * Static list that refreshUiList replaces in place; a local list of the same name shadows it
     * there, so that method writes through this.favourites.
     */
    public static ArrayList<RadioModel> favourites = new ArrayList<>();

    /**
     * Radio id selection from the last filter call: "-1" means all radios, an empty value means
     * none, and anything else is a comma separated id list. It starts as "-1", so the first
     * refresh lists every radio.
     */
    private String grouped = "-1";
    private String constraint;

    private SORT_MODE sortMode;
    private boolean isSortToLower;

    private RadioItemsCombinedListener itemsListener;
    private Context context;

    /**
     * Header rows from the last refreshUiList: two section headers, the favourites row and the
     * group row. filter and setSortMode copy it and append radio rows.
     */
    private final List<RadioItem> radioItemList = new ArrayList<>();

    private ArrayList<RadioModel> loadedRadios = new ArrayList<>();
    private ArrayList<RadioModel> sortedRadios = new ArrayList<>();
    /**
     * Radios shown by the last filter or sort; refreshUiList prefers it over loadedRadios when the
     * group row has groups.
     */
    private ArrayList<RadioModel> currentArrayRadios = new ArrayList<>();
    /**
     * Result of the last filter, in filter order, kept so a later sort on a group starts from the
     * same subset.
     */
    private ArrayList<RadioModel> sortedGroupRadios = new ArrayList<>();

    public RadioItemsManager(RadioItemsCombinedListener itemsListener, Context context) {
        this.itemsListener = itemsListener;
        this.context = context;
    }

    private Callback radioLoadCompleteListener = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("Radio", e.toString());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            // radioItemList is cleared here as well, so until the group response arrives, filter
            // and setSortMode return rows without headers.
            ArrayList<RadioModel> newItems = RadioModel.parse(response.body().string());
            loadedRadios.clear();
            radioItemList.clear();
            loadedRadios.addAll(newItems);
            // The group request starts only after the new radios are stored, so the refresh that
            // follows sees them. If either request fails, only a log line is written and the
            // listener is not called.
            loadRadioGroups();
        }
    };

    private Callback radioGroupCompleteListener = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {
            Log.e("Radio", e.toString());
        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String s;
            // A missing body is passed to the parser as an empty string instead of being read.
            if (response.body() == null) {
                s = "";
            } else {
                s = response.body().string();
            }
            radioHighlightModel = OkHttpManager.getInstance().parse(s, RadioHighlightModel.class);
            refreshUiList();
        }
    };

    // Wraps each radio in a list item, attaching its promotion parameters when promotion is visible
    private void fillListBySortedOrDefault(List<RadioItem> toFill, ArrayList<RadioModel> source){
        // Each link of the chain may be absent: no highlight model, no promotion model, a null or
        // empty id map, or hidden promotion all make every radio a plain item.
        boolean isHighlightEnabled = radioHighlightModel != null;
        RadioPromotionListModel radioPromotionModel = isHighlightEnabled ? radioHighlightModel.getRadioPromotionModel() : null;
        boolean isRadioPromotionEnabled = isHighlightEnabled && radioPromotionModel != null;
        Map<String, RadioPromotionListModel.RadioParamModel> radioIdParams = isRadioPromotionEnabled ? radioPromotionModel.getRadioIdParamMap() : null;
        boolean hasAnyParam = isRadioPromotionEnabled && radioPromotionModel.isVisible() && radioIdParams != null && !radioIdParams.isEmpty();
        for (RadioModel radio : source) {
            SimpleRadioItem simpleItem = new SimpleRadioItem(radio);
            if (hasAnyParam && radioIdParams.containsKey(radio.getRadioId())) {
                simpleItem.setRadioParamModel(radioIdParams.get(radio.getRadioId()));
            }
            toFill.add(simpleItem);
        }
    }

    /**
     * Keeps the order of radios, not of the stored favourites. Each radio id is parsed as an int,
     * so a non-numeric id throws NumberFormatException, and an id stored twice adds the radio
     * twice.
     */
    public static List<RadioModel> getFavouriteRadioModels(Context context, List<RadioModel> radios) {
        List<Integer> favouriteIds = RadioFavoritesManager.getRadioFavorites(context);
        ArrayList<RadioModel> favourites = new ArrayList<>();
        for (int i = 0; i < radios.size(); i++) {
            for (int j = 0; j < favouriteIds.size(); j++) {
                if (Integer.parseInt(radios.get(i).getRadioId()) == favouriteIds.get(j)) {
                    favourites.add(radios.get(i));
                }
            }
        }
        return favourites;
    }

    private Comparator<RadioModel> getRadiosComparator(final SORT_MODE sortMode){
        return new Comparator<RadioModel>() {
            @Override
            public int compare(RadioModel rad1, RadioModel rad2) {
                // isSortToLower is read on each comparison, not when the comparator is made, so
                // setDirection must come before setSortMode to affect it. With isSortToLower true,
                // counts 5 and 2 give -1, putting the larger count first.
                if (sortMode == SORT_MODE.LISTENING) {
                    if (rad1.getListeningCount() > rad2.getListeningCount()) {
                        return isSortToLower ? -1 : 1;
                    } else if (rad1.getListeningCount() < rad2.getListeningCount()) {
                        return isSortToLower ? 1 : -1;
                    } else {
                        return 0;
                    }
                } else {
                    String first = rad1.getRadioName();
                    String second = rad2.getRadioName();
                    // Names compare with String.compareTo, so the order is case-sensitive and
                    // uppercase letters sort before lowercase ones.
                    return isSortToLower ? second.compareTo(first) : first.compareTo(second);
                }
            }
        };
    }

    public List<RadioItem> filter(String constraint, String radioIds, boolean showPromotionAnyway) {
        ArrayList<RadioModel> filtered = new ArrayList<>();

        this.constraint = constraint;
        grouped = radioIds;

        final boolean filterEmpty = TextUtils.isEmpty(constraint);
        final boolean groupEmpty = TextUtils.isEmpty(grouped);
        // Ids are split on commas without trimming, so "3, 7" yields " 7", which does not match a
        // radio id of "7".
        final List<String> groupedList = groupEmpty ? new ArrayList<String>() : Arrays.asList(grouped.split(","));
        final String constraintString = filterEmpty ? "" : constraint.toLowerCase(Locale.getDefault());

        // "-1" selects all radios; otherwise grouped is a comma separated list of radio ids
        if (!groupEmpty) {
            // Example: radioIds "3,7" and constraint "Rock" keep only radios with id 3 or 7 whose
            // lowercased name contains "rock". An empty radioIds skips all four branches and
            // leaves the list empty.
            if (grouped.equals("-1") && filterEmpty) {
                filtered.addAll(loadedRadios);
            } else if (!grouped.equals("-1") && !filterEmpty) {
                for (RadioModel radio : loadedRadios) {
                    if (groupedList.contains(radio.getRadioId()) && radio.getRadioName().toLowerCase().contains(constraintString)) {
                        filtered.add(radio);
                    }
                }
            } else if (grouped.equals("-1") && !filterEmpty) {
                for (RadioModel radio : loadedRadios) {
                    if (radio.getRadioName().toLowerCase().contains(constraintString)) {
                        filtered.add(radio);
                    }
                }
            } else if (!grouped.equals("-1") && filterEmpty) {
                for (RadioModel radio : loadedRadios) {
                    if (groupedList.contains(radio.getRadioId())) {
                        filtered.add(radio);
                    }
                }
            }
        }

        // Both lists take the filter result: currentArrayRadios for refreshUiList and
        // sortedGroupRadios for a later group sort.
        currentArrayRadios.clear();
        sortedGroupRadios.clear();
        currentArrayRadios.addAll(filtered);
        sortedGroupRadios.addAll(filtered);

        // A text search over all radios returns only matching radio rows, with no header rows,
        // unless showPromotionAnyway is set; every other case starts from the header rows.
        ArrayList<RadioItem> result = !constraintString.isEmpty() && !groupEmpty && grouped.equals("-1") && !showPromotionAnyway ? new ArrayList<RadioItem>() : new ArrayList<>(radioItemList);

        fillListBySortedOrDefault(result, filtered);

        return result;
    }

    public String getConstraint() {
        return TextUtils.isEmpty(constraint) ? "" : constraint;
    }

    public void loadRadioGroups() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.RADIO_GROUP_URL, radioGroupCompleteListener);
    }

    public void loadRadios() {
        OkHttpManager.getInstance().sendAsyncRequest(CommonUtils.RADIO_SCREEN_URL, radioLoadCompleteListener);
    }

    public void refreshUiList() {
        // Favourites come from every loaded radio, not from the current filter.
        List<RadioModel> favourites = getFavouriteRadioModels(context, loadedRadios);
        this.favourites.clear();
        this.favourites.addAll(favourites);

        radioItemList.clear();
        ArrayList<RadioItem> result = new ArrayList<>();
        result.add(new RadioSectionHeaderItem(context, R.string.favorite_radio_auto));
        result.add(new RadioFavoritesRecyclerViewItem(favourites));
        result.add(new RadioSectionHeaderItem(context, R.string.all_radio_auto));
        // Without a group model a new RadioGroupListItem is added, so the row list always has four
        // header rows.
        RadioGroupListItem radioGroupItem = radioHighlightModel != null && radioHighlightModel.getRadioGroupModel() != null ? radioHighlightModel.getRadioGroupModel() : new RadioGroupListItem();

        result.add(radioGroupItem);
        radioItemList.addAll(result);

        // Radio rows are all loaded radios when the group row is hidden or has no groups.
        // Otherwise they are the last filter or sort result, then all loaded radios, and none when
        // grouped is empty.
        boolean hasRadios = radioGroupItem.isVisible() && !radioGroupItem.getRadioGroups().isEmpty();
        if (!hasRadios) {
            fillListBySortedOrDefault(result, loadedRadios);
        } else if (!currentArrayRadios.isEmpty()) {
            fillListBySortedOrDefault(result, currentArrayRadios);
        } else if (!grouped.isEmpty()) {
            fillListBySortedOrDefault(result, loadedRadios);
        }
        itemsListener.getRadios(result);
    }

    public void setDirection(boolean isSortToLower) {
        this.isSortToLower = isSortToLower;
    }

    public List<RadioItem> setSortMode(SORT_MODE sortMode) {
        Log.d("setSortMode", sortMode.toString());

        this.sortMode = sortMode;

        // With an empty selection there is nothing to sort; otherwise the copy starts as all
        // loaded radios in load order.
        sortedRadios = grouped.isEmpty() ? new ArrayList<RadioModel>() : new ArrayList<>(loadedRadios);

        // True only for an explicit id list; in that case the subset from the last filter replaces
        // the full copy.
        boolean isFiltered = !TextUtils.isEmpty(grouped) && !grouped.equals("-1");

        if (sortMode == SORT_MODE.DEFAULT) {
            if (isFiltered) {
                sortedRadios = new ArrayList<>(sortedGroupRadios);
                Collections.copy(sortedRadios, sortedGroupRadios);
            } else if (!grouped.isEmpty()) {
                // sortedRadios already has the size of loadedRadios, so Collections.copy fits and
                // keeps load order.
                Collections.copy(sortedRadios, loadedRadios);
            }
        } else {
            if (isFiltered) {
                sortedRadios = new ArrayList<>(sortedGroupRadios);
            }
            // With grouped "-1" this sorts every loaded radio, so a text constraint given to
            // filter does not narrow the sorted result.
            Collections.sort(sortedRadios, getRadiosComparator(sortMode));
        }

        currentArrayRadios.clear();
        // Replacing currentArrayRadios makes a later refreshUiList keep this order.
        currentArrayRadios.addAll(sortedRadios);

        ArrayList<RadioItem> result = new ArrayList<>(radioItemList);

        fillListBySortedOrDefault(result, currentArrayRadios);

        return result;
    }
}
