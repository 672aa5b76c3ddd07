/*
 * Shows the radio station list with a horizontal group filter, search, sorting and a now-playing
 * indicator, and starts the player when a station is tapped. The base fragment builds the view
 * binding; onCreateView builds the adapters, and onViewCreated wires the lists and asks
 * RadioItemsManager to load. Loaded items come back through getRadios and are applied on the main
 * thread. The isSearch flag picks which of the two list adapters, normal or search, receives every
 * later update. EventBus messages refresh the playing indicator, the timer state and per-station
 * listening counts.
 */
package tk.talmetra.android.talmetra.fragments;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.radio.RadioGroupHorizontalAdapter;
import tk.talmetra.android.talmetra.adapters.radio.RadioListAdapter;
import tk.talmetra.android.talmetra.adapters.radio.RadioRecyclerAdapter;
import tk.talmetra.android.talmetra.adapters.radio.RadioSearchRecyclerAdapter;
import tk.talmetra.android.talmetra.custom.ColorUtils;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.FragmentRadioInlineBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseBarFragment;
import tk.talmetra.android.talmetra.helpers.SharedPreferencesHelper;
import tk.talmetra.android.talmetra.listeners.FavouriteRadioSelectedListener;
import tk.talmetra.android.talmetra.listeners.RadioItemsCombinedListener;
import tk.talmetra.android.talmetra.listeners.RadioSelectedListener;
import tk.talmetra.android.talmetra.managers.RadioItemsManager;
import tk.talmetra.android.talmetra.misc.ui.itemDecorators.FirstCellSpaceItemDecorator;
import tk.talmetra.android.talmetra.models.ListeningCountEvent;
import tk.talmetra.android.talmetra.models.MessageEvent;
import tk.talmetra.android.talmetra.models.RadioGroupListItem;
import tk.talmetra.android.talmetra.models.RadioItem;
import tk.talmetra.android.talmetra.models.RadioModel;
import tk.talmetra.android.talmetra.models.SimpleRadioItem;
import tk.talmetra.android.talmetra.player.PlaylistManager;

/**
 * Acts as the listener for loaded items, station taps, favourite taps and group chip selection;
 * all of these feed the same filter and adapter state.
 */
public class RadioFragment extends BaseBarFragment<FragmentRadioInlineBinding> implements
        RadioItemsCombinedListener,
        RadioSelectedListener,
        FavouriteRadioSelectedListener {

    /**
     * Passed to showIndicatorRadioPlaying when the options menu is built.
     */
    private static final int MENU_PLAYER_INDICATOR = 1;

    /**
     * Vertical manager for the main station list; the data observer and the scroll listener read
     * its visible positions.
     */
    private LinearLayoutManager layoutManager;
    private RadioGroupHorizontalAdapter groupAdapter;
    private RadioRecyclerAdapter adapter;
    private RadioSearchRecyclerAdapter searchAdapter;
    /**
     * Created in initRv, so it is null until onViewCreated has run; onResume, filtering and
     * sorting all need it.
     */
    private RadioItemsManager radioItemsManager;

    /**
     * Search query text saved to preferences when non-empty and put back into the SearchView when
     * the menu is rebuilt in search mode.
     */
    private String query;
    private SharedPreferencesHelper preferencesHelper;
    private RadioListAdapter.SORT_MODE sortMode;
    private boolean isSortToLower = true;
    private boolean isBeenSorted = false;

    /**
     * Set by newInstance and matched against station names, ignoring case, once stations load;
     * cleared only after a match, so a later load tries again.
     */
    private String nameRadio;
    /**
     * Decimal text naming a list position; parsed and cleared in applyRadios once it falls inside
     * the loaded list.
     */
    private String pushIndex;
    private boolean isSearch = false;
    /**
     * Group filter passed to RadioItemsManager.filter: "-1" when the all-stations chip is chosen,
     * otherwise the chip's station ids joined by commas.
     */
    private String grouped = "-1";

    /**
     * Stays false through the first onResume, since onViewCreated has just loaded the list; each
     * later resume refreshes it.
     */
    private boolean shouldUpdateList = false;
    /**
     * Set by a group chip selection so the next adapter change scrolls the list; cleared by
     * search, sort and load so those updates keep the scroll position.
     */
    private boolean isSelect = false;

    /**
     * Shared by the sticky group row and both list adapters, so a horizontal scroll of one group
     * row is copied to the others.
     */
    private final RecyclerView.OnScrollListener stickyScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            syncStickyPosition(RadioFragment.this, getStickyScrollListener(RadioFragment.this), recyclerView, dx, dy);
        }
    };

    /**
     * Registered on both list adapters; acts only on the first full data change after a group chip
     * selection.
     */
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (isSelect) {
                isSelect = false;
                if (getBinding() != null && getBinding().friRadioRecyclerView != null) {
                    int pos = 0;
                    int ofs = 0;
                    // Near the top, the list moves to position 3 shifted down by the height of the
                    // third attached child; deeper down it jumps to position 2 with no offset.
                    // getChildAt indexes attached views, not adapter positions.
                    if (layoutManager.findFirstVisibleItemPosition() <= 2) {
                        pos = 3;
                        View view = layoutManager.getChildAt(2);
                        if (view != null) ofs = view.getHeight();
                    } else {
                        pos = 2;
                        ofs = 0;
                    }
                    layoutManager.scrollToPositionWithOffset(pos, ofs);

                }
            }
        }
    };

    private final RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        // Shows the sticky group row once the list scrolls down past position 3 and hides it when
        // scrolling up or stopping at position 3 or above. A dy of 0 takes the upward branch.
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (getBinding() != null) {
                int firstItem = layoutManager.findFirstVisibleItemPosition();
                if (dy > 0) {
                    if (firstItem > 3) {
                        getBinding().friStickyView.getRoot().setVisibility(View.VISIBLE);
                    }
                } else {
                    if (firstItem <= 3) {
                        getBinding().friStickyView.getRoot().setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    };

    public static RadioFragment newInstance() {
        RadioFragment fragment = new RadioFragment();
        return fragment;
    }

    /**
     * pushActivity must not be null because equals is called on it; a value matching neither push
     * constant leaves both fields unset.
     */
    public static RadioFragment newInstance(String name, String pushActivity) {
        RadioFragment fragment = new RadioFragment();
        if (pushActivity.equals(CommonUtils.PUSH_NAME)) {
            fragment.nameRadio = name;
        } else if (pushActivity.equals(CommonUtils.PUSH_INDEX)) {
            fragment.pushIndex = name;
        }
        return fragment;
    }

    /**
     * May be called off the main thread, so the result is posted to the main looper before any
     * view is touched. It returns early when the view is gone.
     */
    @Override
    public void getRadios(List<RadioItem> radioItems) {
        if (getBinding() == null) return;
        new Handler(Looper.getMainLooper()).post(() -> onRadiosLoaded(this, radioItems));
    }

    @Override
    public FragmentRadioInlineBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean b) {
        return FragmentRadioInlineBinding.inflate(inflater, container, b);
    }

    /**
     * Runs again each time showIndicatorIfNeeded invalidates the menu, which is how the playing
     * indicator appears or goes away.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.menu_radio_options, menu);
        MenuItem menuItem = menu.findItem(R.id.action_sort);
        if (getActivity() != null) {
            ColorUtils.tintMenuIcon(menuItem, R.color.toolbar_tint_color);

            SearchManager searchManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
            MenuItem action = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) action.getActionView();
            searchView.setOnSearchClickListener(v -> hideToolbarLogo(this, v));
            // Restores the saved query without submitting it, so reopening the menu in search mode
            // keeps the typed text.
            if (isSearch) {
                searchView.setQuery(preferencesHelper.getRadioQueryString(), false);
            }
            searchView.setOnCloseListener(() -> onSearchViewClose(this, searchView));
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
            // Typing and submitting run the same filtering, so results update on each keystroke.
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newQuery) {
                    onQueryChanged(RadioFragment.this, newQuery);
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String newQuery) {
                    onQueryChanged(RadioFragment.this, newQuery);
                    return true;
                }
            });
        }

        if (CommonUtils.hasPlayingRadio()) {
            showIndicatorRadioPlaying(menu, MENU_PLAYER_INDICATOR);
        }
    }

    /**
     * Builds the adapters here, before onViewCreated registers the data observer on them and
     * initRv attaches them. The group adapter starts with its first chip selected.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        Context context = requireContext();
        groupAdapter = new RadioGroupHorizontalAdapter(context);
        layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);

        groupAdapter.currentSelectedPosition = 0;

        adapter = new RadioRecyclerAdapter(getActivity(), new ArrayList<>(), groupAdapter, stickyScrollListener);
        searchAdapter = new RadioSearchRecyclerAdapter(new ArrayList<>(), groupAdapter, stickyScrollListener);
        preferencesHelper = new SharedPreferencesHelper(getContext());
        // Subscribed here and unsubscribed in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Detaches the observer from both adapters and releases the main adapter's resources after the
     * fragment is done.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        searchAdapter.unregisterAdapterDataObserver(adapterDataObserver);
        adapter.unregisterAdapterDataObserver(adapterDataObserver);
        adapter.destroy();
    }

    /**
     * Delivered on a background thread, so the indicator refresh is moved to the UI thread and
     * skipped if no activity is attached.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(final MessageEvent event) {
        if (event.message.equals(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE)) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        refreshIndicator(RadioFragment.this);
                    }
                });
            }
        }
    }

    /**
     * Delivered on the main thread; only the adapter in use gets the new count, and the whole list
     * is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ListeningCountEvent event) {
        if (isSearch) {
            searchAdapter.updateListeningCount(event.getId(), event.getCount());
            searchAdapter.notifyDataSetChanged();
        } else {
            adapter.updateListeningCount(event.getId(), event.getCount());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * The timer message redraws the active list and the indicator; the indicator message is posted
     * to the main looper as well.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEventBackgroundThread(final MessageEvent event) {
        if (event.message.equals(CommonUtils.TIMER_IS_FINISHED)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    refreshAdapters(RadioFragment.this);
                }
            });
        } else if (event.message.equals(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE)) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    refreshIndicator(RadioFragment.this);
                }
            });
        }
    }

    /**
     * The index refers to the favourites list of the adapter in use; nothing starts when that list
     * is empty.
     */
    @Override
    public void onFavouriteRadioSelected(int index) {
        ArrayList<RadioModel> favouriteRadios;
        if (isSearch) {
            favouriteRadios = searchAdapter.getFavouriteRadios();
        } else {
            favouriteRadios = adapter.getFavouriteRadios();
        }
        if (favouriteRadios.isEmpty()) return;

        startRadios(index, favouriteRadios, true);
    }

    /**
     * Sort opens a dialog. Home goes first to the drawer toggle when its indicator is on, hiding
     * the keyboard, and otherwise acts as Back. Any other item returns false.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_sort) {
            showSortMenu();
            return true;
        }

        if (id == android.R.id.home) {
            if (drawerToggle != null && drawerToggle.isDrawerIndicatorEnabled() && drawerToggle.onOptionsItemSelected(item)) {
                CommonUtils.hideKeyboard(toolbar);
                return true;
            }

            if (item.getItemId() == android.R.id.home) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return true;
            }

            return super.onOptionsItemSelected(item);
        }

        return false;
    }

    /**
     * Resets the filter to one group and keeps the current search text. For example, a chip
     * holding station ids 5 and 9 gives grouped = "5,9", while the all-stations chip, compared
     * ignoring case, gives "-1".
     */
    @Override
    public void onRadioGroupSelected(RadioGroupListItem.RadioGroupModel radioGroupModel, int index) {
        isSelect = true;
        this.grouped = radioGroupModel.getGroupName().toLowerCase().equals(getString(R.string.all_radio).toLowerCase()) ? "-1" : TextUtils.join(",", radioGroupModel.getRadioIds());

        List<RadioItem> filtered = radioItemsManager.filter(
                radioItemsManager.getConstraint(),
                grouped,
                true
        );

        // Both adapters keep the chip position so the selection stays highlighted after switching
        // between search and normal lists.
        searchAdapter.groupItemPosition = index;
        adapter.groupItemPosition = index;

        if (isSearch) {
            searchAdapter.setItems(filtered);
        } else {
            adapter.setItems(filtered);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Finds the tapped station in the adapter in use through indexOf, which relies on RadioModel
     * equality; an unknown station does nothing.
     */
    @Override
    public void onRadioSelected(SimpleRadioItem radio) {
        ArrayList<RadioModel> radios;
        if (isSearch) {
            radios = searchAdapter.getRadios();
        } else {
            radios = adapter.getRadios();
        }

        int location = radios.indexOf(radio.getSimpleItem());
        if (location == -1 || radios.isEmpty()) return;

        startRadios(location, radios, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the list on resumes after the first; showIndicatorIfNeeded then rebuilds the
        // menu, and the posted message asks subscribers, this fragment included, to recheck the
        // indicator.
        if (shouldUpdateList) {
            radioItemsManager.refreshUiList();
        }
        showIndicatorIfNeeded();
        if (getBinding() != null) {
            getBinding().friRefreshLayout.setOnRefreshListener(() -> reloadRadios(this));
        }
        EventBus.getDefault().post(new MessageEvent(CommonUtils.PLAYER_INDICATOR_EVENT_MESSAGE));
        shouldUpdateList = true;
    }

    /**
     * Registers the observer, sets up the toolbar and lists, then starts the first load; the
     * results arrive later through getRadios.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchAdapter.registerAdapterDataObserver(adapterDataObserver);
        adapter.registerAdapterDataObserver(adapterDataObserver);
        if (getBinding() != null) {
            CommonUtils.setColorScheme(getBinding().friRefreshLayout);
            toolbar = getBinding().localToolbar.toolbar;
            setupToolbar(toolbar, getActivity());
            initRv();

            radioItemsManager.loadRadios();
            setNowPlayingView();
        }
    }

    /**
     * Creates radioItemsManager with this fragment as its callback, so initRv must run before any
     * filter, sort or reload. The refresh spinner starts here and stops in applyRadios.
     */
    private void initRv() {
        FragmentRadioInlineBinding binding = getBinding();
        if (binding == null) return;
        RecyclerView recyclerView = binding.friStickyView.irghRecyclerView;
        // Spacers: 3 on the left of the group row and 20 on top of the station list, in units set
        // by FirstCellSpaceItemDecorator.
        recyclerView.addItemDecoration(new FirstCellSpaceItemDecorator(requireContext(), 3, FirstCellSpaceItemDecorator.LEFT));
        recyclerView.setAdapter(groupAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));

        binding.friRadioRecyclerView.addItemDecoration(new FirstCellSpaceItemDecorator(getContext(), 20, FirstCellSpaceItemDecorator.TOP));
        radioItemsManager = new RadioItemsManager(this, getContext());
        binding.friRefreshLayout.setRefreshing(true);
        adapter.setFavouriteRadioSelectedListener(this);
        adapter.setRadioSelectedListener(this);
        searchAdapter.setFavouriteRadioSelectedListener(this);
        searchAdapter.setRadioSelectedListener(this);
        binding.friRadioRecyclerView.setAdapter(adapter);
        binding.friRadioRecyclerView.setLayoutManager(layoutManager);
        binding.friRadioRecyclerView.addOnScrollListener(onScrollListener);
        recyclerView.addOnScrollListener(stickyScrollListener);
        // Adds the sticky row to the group adapter's views so setStickyPosition keeps it aligned
        // with the other group rows.
        groupAdapter.addRV(getBinding().friStickyView.irghRecyclerView);
    }

    /**
     * Inflates the now-playing layout with no parent and keeps only its play indicator, which the
     * base class shows; tapping it opens the current player.
     */
    private void setNowPlayingView() {
        if (getActivity() == null) return;

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.now_playing, null);
        playIndicator = view.findViewById(R.id.radio_row_play_indicator);
        playIndicator.setOnClickListener(v -> onNowPlayingClick(this, v));
    }

    /**
     * Reopens the current player only when a player is playing, the last played object is this
     * station, and its playlist index equals radioIndex. For example, tapping item 4 while station
     * 4 plays from the same list reopens it; the same station at another index starts a new
     * player.
     */
    private void startRadios(final int radioIndex, final ArrayList<RadioModel> list, final boolean fromFavourite) {

        // check if user click on now playing
        boolean isNowPlayingClicked = CommonUtils.LAST_PLAYER_OBJECT instanceof RadioModel && ((RadioModel) CommonUtils.LAST_PLAYER_OBJECT)
                .getRadioId().equals(list.get(radioIndex).getRadioId());

        if (getActivity() != null) {
            if (CommonUtils.isPlayerPlaying && isNowPlayingClicked && PlaylistManager.getInstance().getCurrentPlayingIndex() == radioIndex) {
                CommonUtils.startCurrentPlayingActivity(getActivity());
            } else {
                // new player
                CommonUtils.startRadioPlayer(radioIndex, list, getActivity(), fromFavourite);
            }
        }
    }

    /**
     * A non-empty query enters search mode and is saved to preferences; an empty one returns to
     * the normal list. The query is lower-cased with the default locale before filtering, and the
     * list's adapter is swapped to match the mode.
     */
    private void radioSearchMenu(CharSequence query) {
        if (query.length() > 0) {
            isSearch = true;
            preferencesHelper.setRadioQueryString(query.toString());
        } else {
            isSearch = false;
        }

        String lowerQuery = query.toString().toLowerCase(Locale.getDefault());
        List<RadioItem> filtered = radioItemsManager.filter(lowerQuery, grouped, false);
        isSelect = false;
        if (isSearch) {
            searchAdapter.setItems(filtered);
            if (getBinding() != null) {
                getBinding().friRadioRecyclerView.setAdapter(searchAdapter);
            }
        } else {
            adapter.setItems(filtered);
            adapter.notifyDataSetChanged();
            if (getBinding() != null) {
                getBinding().friRadioRecyclerView.setAdapter(adapter);
            }
        }
    }

    /**
     * Both managers must be LinearLayoutManager, or the cast throws. Syncing waits until each list
     * has at least one fully visible item, so rows still being laid out are not scrolled.
     */
    private boolean readyOnPosition(RecyclerView.LayoutManager first, RecyclerView.LayoutManager second) {
        if (first == null || second == null) return false;
        LinearLayoutManager f = (LinearLayoutManager) first;
        LinearLayoutManager s = (LinearLayoutManager) second;
        int ft = f.findFirstCompletelyVisibleItemPosition();
        if (ft >= 0) {
            int st = s.findFirstCompletelyVisibleItemPosition();
            return st >= 0;
        }
        return false;
    }

    /**
     * Both branches rebuild the menu so onCreateOptionsMenu can add or drop the indicator; only
     * the idle branch also stops its animation. Exceptions are swallowed so a refresh never
     * crashes the screen.
     */
    private void showIndicatorIfNeeded() {
        if (getActivity() == null) return;
        try {
            boolean isPlaying = CommonUtils.hasPlayingRadio();
            if (isPlaying) {
                getActivity().invalidateOptionsMenu();
            } else {
                getActivity().invalidateOptionsMenu();
                stopIndicatorRadioPlaying();
            }
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * The dialog is shown only while the fragment is attached; isAdded is checked first, so
     * getActivity is not null when isFinishing runs.
     */
    private void showSortMenu() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String title = getResources().getString(R.string.sorting_title);
        builder.setTitle(title)
                .setItems(radioSortOptions(), (dialog, which) -> onSortOptionSelected(this, dialog, which));

        Dialog dialog = builder.create();
        if (isAdded() && !getActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Static entry points like this one let lambdas and anonymous classes reach the private
     * instance methods through an explicit fragment.
     */
    public static void onSortOptionSelected(RadioFragment fragment, DialogInterface dialog, int which) {
        fragment.sortOptionSelected(dialog, which);
    }

    private void sortOptionSelected(DialogInterface dialog, int which) {
        didSelectSortMenu(which);
        dialog.dismiss();
    }

    public static RecyclerView.OnScrollListener getStickyScrollListener(RadioFragment fragment) {
        return fragment.stickyScrollListener;
    }



    public static void onQueryChanged(RadioFragment fragment, CharSequence newQuery) {
        fragment.radioSearchMenu(newQuery);
    }

    public static void onNowPlayingClick(RadioFragment fragment, View v) {
        fragment.onNowPlayingClicked(v);
    }

    private void onNowPlayingClicked(View view) {
        nowPlayingPressed();
    }

    public static void hideToolbarLogo(RadioFragment fragment, View v) {
        fragment.hideLogo(v);
    }

    @SuppressWarnings("unused")
    private void hideLogo(View view) {
        if (getBinding() != null) {
            getBinding().localToolbar.toolbarLogo.setVisibility(View.GONE);
        }
    }

    public static boolean onSearchViewClose(RadioFragment fragment, SearchView v) {
        return fragment.closeSearch(v);
    }

    /**
     * Returning false lets SearchView run its default close after the logo comes back.
     */
    private boolean closeSearch(SearchView view) {
        if (getBinding() != null) {
            getBinding().localToolbar.toolbarLogo.setVisibility(View.VISIBLE);
        }
        view.clearFocus();
        return false;
    }

    private void nowPlayingPressed() {
        if (getActivity() != null) {
            CommonUtils.startCurrentPlayingActivity(getActivity());
        }
    }

    /**
     * Copies a horizontal scroll to every other registered group row. The listener is removed
     * around scrollBy so the copied scroll does not call back into this method and repeat. A
     * non-zero dx is stored in the group adapter.
     */
    private void setStickyPosition(RecyclerView.OnScrollListener listener,
                                   RecyclerView recyclerView, int dx, int dy) {
        if (getBinding() == null) return;
        if (dx != 0) groupAdapter.dx = dx;
        for (RecyclerView rv : groupAdapter.getViews()) {
            if (rv != recyclerView) {
                if (readyOnPosition(rv.getLayoutManager(), recyclerView.getLayoutManager())) {
                    rv.removeOnScrollListener(listener);
                    rv.scrollBy(dx, dy);
                    rv.addOnScrollListener(listener);
                }
            }
        }
    }

    public static LinearLayoutManager getLayoutManager(RadioFragment fragment) {
        return fragment.layoutManager;
    }


    public static void refreshAdapters(RadioFragment fragment) {
        fragment.refreshAfterEvent();
    }

    public static void refreshIndicator(RadioFragment fragment) {
        fragment.showIndicatorIfNeeded();
    }

    public static void onRadiosLoaded(RadioFragment fragment, List<RadioItem> radios) {
        fragment.applyRadios(radios);
    }

    /**
     * In normal mode ads are loaded before the redraw. Push targets are resolved against the list
     * now shown; nameRadio starts the player directly, while pushIndex goes through startRadios.
     */
    private void applyRadios(List<RadioItem> radios) {
        if (getBinding() == null) return;
        getBinding().friRefreshLayout.setRefreshing(false);
        isSelect = false;
        if (isSearch) {
            searchAdapter.setItems(radios);
        } else {
            adapter.setItems(radios);
            adapter.loadAds();
            adapter.notifyDataSetChanged();
        }

        getBinding().friRefreshLayout.setRefreshing(false);
        ArrayList<RadioModel> listToUse = isSearch ? searchAdapter.getRadios() : adapter.getRadios();
        if (nameRadio != null) {
            int index = -1;
            for (int i = 0; i < listToUse.size(); i++) {
                // Name matching ignores case; the first matching station wins and later duplicates
                // are ignored.
                if (listToUse.get(i).getRadioName().toLowerCase().equals(nameRadio.toLowerCase())){
                    index = i;
                    break;
                }
            }
            if (index != -1) {
                CommonUtils.startRadioPlayer(index, listToUse, getActivity(), false);
                nameRadio = null;
            }
        }
        // A pushed index selects the radio at that position of the active list, as a tap does.
        if (pushIndex != null) {
            // pushIndex must be decimal digits; an index outside the list leaves it set for the
            // next load.
            int index = Integer.parseInt(pushIndex);
            if (index >= 0 && index < listToUse.size()) {
                startRadios(index, listToUse, false);
                pushIndex = null;
            }
        }
    }

    public static void reloadRadios(RadioFragment fragment) {
        fragment.clearAndReload();
    }

    public static boolean isSelect(RadioFragment fragment) {
        return fragment.isSelect;
    }

    public static void clearSelect(RadioFragment fragment) {
        fragment.isSelect = false;
    }

    public static void syncStickyPosition(RadioFragment fragment, RecyclerView.OnScrollListener listener, RecyclerView recyclerView, int dx, int dy) {
        fragment.setStickyPosition(listener, recyclerView, dx, dy);
    }

    /**
     * The main adapter is checked for null, as this can run from a timer event.
     */
    private void refreshAfterEvent() {
        if (isSearch) {
            searchAdapter.notifyDataSetChanged();
        } else if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        showIndicatorIfNeeded();
    }

    /**
     * Choosing the active sort again reverses its direction, while switching sorts keeps it.
     * Trace: with mode NAME and isSortToLower true, choosing item 1 keeps true and sets LISTENING;
     * choosing item 1 again sets false. Item 0 resets the mode but leaves the direction.
     */
    private void didSelectSortMenu(int itemId) {
        isBeenSorted = true;
        switch (itemId) {
            case 0:
                sortMode = RadioListAdapter.SORT_MODE.DEFAULT;
                sortByDefault();
                break;
            case 1:
                // This line leaves sortMode as LISTENING only if it already was, so the next line
                // flips direction only on a repeat choice.
                sortMode = sortMode == RadioListAdapter.SORT_MODE.LISTENING ? RadioListAdapter.SORT_MODE.LISTENING : RadioListAdapter.SORT_MODE.DEFAULT;
                isSortToLower = sortMode == RadioListAdapter.SORT_MODE.LISTENING ? !isSortToLower : isSortToLower;
                sortMode = RadioListAdapter.SORT_MODE.LISTENING;
                sortByListening(isSortToLower);
                break;
            case 2:
                if (sortMode == RadioListAdapter.SORT_MODE.NAME) {
                    isSortToLower = !isSortToLower;
                }
                sortMode = RadioListAdapter.SORT_MODE.NAME;
                sortByName(isSortToLower);
                break;
            default:
                break;
        }
    }

    /**
     * Each sort helper asks the manager for the re-sorted items and puts them in the adapter in
     * use; isSelect is cleared so the data observer does not scroll.
     */
    private void sortByDefault() {
        List<RadioItem> list = radioItemsManager.setSortMode(RadioListAdapter.SORT_MODE.DEFAULT);
        isSelect = false;
        if (isSearch) {
            searchAdapter.setItems(list);
        } else {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void sortByListening(boolean direction) {
        radioItemsManager.setDirection(direction);
        List<RadioItem> list = radioItemsManager.setSortMode(RadioListAdapter.SORT_MODE.LISTENING);
        isSelect = false;
        if (isSearch) {
            searchAdapter.setItems(list);
        } else {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    private void sortByName(boolean direction) {
        radioItemsManager.setDirection(direction);
        List<RadioItem> list = radioItemsManager.setSortMode(RadioListAdapter.SORT_MODE.NAME);
        isSelect = false;
        if (isSearch) {
            searchAdapter.setItems(list);
        } else {
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Labels follow the dialog's item order 0, 1 and 2 used by didSelectSortMenu. After a sort,
     * the active label gets ▲ when isSortToLower is true and ▼ otherwise.
     */
    private String[] radioSortOptions() {
        String[] options = new String[]{getString(R.string.default_sort),
                getString(R.string.listening_sort),
                getString(R.string.name_sort)};

        if (isBeenSorted) {
            if (sortMode == RadioListAdapter.SORT_MODE.LISTENING) {
                options[1] += isSortToLower ? " ▲" : " ▼";
            } else if (sortMode == RadioListAdapter.SORT_MODE.NAME) {
                options[2] += isSortToLower ? " ▲" : " ▼";
            }
        }
        return options;
    }

    /**
     * Empties only the adapter in use before reloading; new items arrive later through getRadios.
     */
    private void clearAndReload() {
        if (isSearch) {
            searchAdapter.clear();
        } else {
            adapter.clear();
        }
        radioItemsManager.loadRadios();
    }
}
