/*
 * Shows the forecast list for one country in a child fragment. onCreateView builds the adapter and
 * a MotiItemsManager, restores the country from saved state and starts a load. The manager answers
 * through onWeatherLoadedForCity, which either fills the list or shows the error view, and always
 * hides the parent MotiFragment's progress bar. Pull-to-refresh and the city-picker dialog both
 * clear the list and reload the same country object; picking a city first stores the new selected
 * index on it.
 */
package tk.talmetra.android.talmetra.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.MotiRecyclerAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.databinding.FragmentNewChildMotiBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseVBFragment;
import tk.talmetra.android.talmetra.listeners.CityPickerListener;
import tk.talmetra.android.talmetra.listeners.WeatherLoadListener;
import tk.talmetra.android.talmetra.managers.MotiItemsManager;
import tk.talmetra.android.talmetra.misc.ui.itemDecorators.MotiItemSpaceDecorator;
import tk.talmetra.android.talmetra.models.MotiCountry;
import tk.talmetra.android.talmetra.models.MotiItem;

public class NewMotiChildFragment extends BaseVBFragment<FragmentNewChildMotiBinding> implements WeatherLoadListener, SwipeRefreshLayout.OnRefreshListener, CityPickerListener {

    /**
     * The decorator receives these as {vertical, horizontal, vertical, horizontal}, so both pairs
     * repeat.
     */
    private static final int HORIZONTAL_MARGIN = 10;
    private static final int VERTICAL_MARGIN = 5;
    /**
     * Must be set before onCreateView unless it is restored from saved state; showPickCityDialog
     * dereferences it without a check.
     */
    public MotiCountry country;
    public String gaTrackedName;
    private LinearLayoutManager layoutManager;
    private MotiRecyclerAdapter recyclerAdapter;
    private MotiItemsManager motiItemsManager;
    /**
     * Bundle key used both to save and to restore the country.
     */
    private static final String KEY_FRAGMENT_RECREATED = "reload";

    /**
     * Tracking is skipped while the fragment has no view binding.
     */
    public void onContentSelected() {
        if (getBinding() == null) {
            return;
        }
        analyticsTrackerManager.trackMotiScreen(gaTrackedName);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // These are created here, before onViewCreated runs, because onViewCreated attaches this
        // adapter and layout manager to the RecyclerView.
        layoutManager = new LinearLayoutManager(getContext());
        recyclerAdapter = new MotiRecyclerAdapter(getActivity(), new ArrayList<>());
        recyclerAdapter.setCityPickerListener(this);
        motiItemsManager = new MotiItemsManager(getContext());
        motiItemsManager.setWeatherLoadListener(this);

        // A restored country replaces whatever value the caller assigned.
        if (savedInstanceState != null) {
            country = (MotiCountry) savedInstanceState.getParcelable(KEY_FRAGMENT_RECREATED);
        }

        // A load starts on every view creation, and its result arrives in onWeatherLoadedForCity.
        motiItemsManager.loadForecastByCountry(country);
        return view;
    }

    @Override
    public void onDestroy() {
        recyclerAdapter.destroy();
        super.onDestroy();
    }

    @Override
    public void onHeaderClickedToPickCity() {
        showPickCityDialog();
    }

    @Override
    public void onRefresh() {
        // Refresh can arrive when no binding exists, so only the UI updates are guarded, not the
        // reload.
        if (getBinding() != null) {
            getBinding().errorMessage.setVisibility(View.GONE);
            getBinding().fcmRefreshLayout.setRefreshing(true);
        }

        // The list is emptied right away, so old items are gone until the new result arrives.
        motiItemsManager.loadForecastByCountry(country);
        recyclerAdapter.clear();
        recyclerAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the country lets a recreated fragment reload the same country in onCreateView.
        outState.putParcelable(KEY_FRAGMENT_RECREATED, country);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getBinding() != null) {
            getBinding().fcmWeatherRecyclerView.setAdapter(recyclerAdapter);
            getBinding().fcmWeatherRecyclerView.setLayoutManager(layoutManager);
            getBinding().fcmWeatherRecyclerView.addItemDecoration(new MotiItemSpaceDecorator(new int[]{VERTICAL_MARGIN, HORIZONTAL_MARGIN, VERTICAL_MARGIN, HORIZONTAL_MARGIN}, getContext()));
            getBinding().fcmRefreshLayout.setOnRefreshListener(this);
            CommonUtils.setColorScheme(getBinding().fcmRefreshLayout);
        }
    }

    @Override
    public void onWeatherLoadedForCity(List<MotiItem> weather) {
        // The parent progress bar is hidden for both empty and non-empty results.
        MotiFragment motiFragment = (MotiFragment) getParentFragment();
        if (motiFragment != null) {
            motiFragment.hideProgressBar();
        }
        // An empty result is treated as an error: the list is hidden and the error message is
        // shown.
        if (weather.isEmpty()) {
            if (getBinding() != null) {
                getBinding().fcmRefreshLayout.setRefreshing(false);
                getBinding().fcmWeatherRecyclerView.setVisibility(View.GONE);
                getBinding().errorMessage.setVisibility(View.VISIBLE);
            }
        } else {
            // The adapter is updated even without a binding, because the same adapter instance is
            // reattached in onViewCreated.
            recyclerAdapter.setWeatherItems(weather);
            recyclerAdapter.loadAds();
            recyclerAdapter.notifyDataSetChanged();
            if (getBinding() != null) {
                getBinding().fcmRefreshLayout.setRefreshing(false);
                getBinding().fcmWeatherRecyclerView.setVisibility(View.VISIBLE);
                getBinding().errorMessage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public FragmentNewChildMotiBinding bindingInflater(LayoutInflater inflater, ViewGroup container, boolean attachToParent) {
        return FragmentNewChildMotiBinding.inflate(inflater, container, attachToParent);
    }

    private void showPickCityDialog() {
        // Names keep the order of country.getCities(), so the dialog's row index maps directly
        // onto setSelectedCityIndex.
        String[] cityNames = new String[country.getCities().size()];
        for (int i = 0; i < country.getCities().size(); i++) {
            cityNames[i] = country.getCities().get(i).getName();
        }
        if (getActivity() == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Preselects the current city, and tapping a row selects it and closes the dialog at once,
        // without an OK button.
        builder.setSingleChoiceItems(cityNames, country.getSelectedCityIndex(), (dialog, which) -> selectCity(dialog, which));

        builder.create().show();
    }

    /**
     * Stores the chosen index, reloads and clears the list, then shows the parent progress bar,
     * which onWeatherLoadedForCity hides again.
     */
    private void selectCity(DialogInterface dialog, int which){
        country.setSelectedCityIndex(which);
        motiItemsManager.loadForecastByCountry(country);
        recyclerAdapter.clear();
        recyclerAdapter.notifyDataSetChanged();

        MotiFragment motiFragment = (MotiFragment) getParentFragment();
        if (motiFragment != null) {
            motiFragment.showProgressBar();
        }
        dialog.dismiss();
    }

    /**
     * Static forwarder that lets code outside the class reach the private selectCity.
     */
    public static void onCityPicked(NewMotiChildFragment fragment, DialogInterface dialog, int which) {
        fragment.selectCity(dialog, which);
    }
}
