package tk.talmetra.android.talmetra.fragments;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tk.talmetra.android.talmetra.adapters.BallinaMotiPagerAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding;
import tk.talmetra.android.talmetra.models.MotiCity;
import tk.talmetra.android.talmetra.models.MotiCountry;

/**
 * Handles the response of the weather request and loads the forecast of each selected city.
 */
class BallinaFragment$9 implements Callback {
  final BallinaFragment fragment;

  public BallinaFragment$9( BallinaFragment ballinaFragment ) {
    fragment = ballinaFragment;
  }

  public static void showMotiCities( BallinaFragment$9 callback ) {
    callback.runShowMotiCities( );
  }

  public static void hideMotiOnFailure( BallinaFragment$9 callback ) {
    callback.runHideMotiOnFailure( );
  }

  public static void openMotiForecast( BallinaFragment$9 callback, int position ) {
    callback.runOpenMotiForecast( position );
  }

  private void runHideMotiOnFailure( ) {
    if (fragment.getBinding() != null) {
      BallinaFragment.access$setMotiLoading$p(fragment);
      BallinaFragment.access$setMotiLoadingFailed$p(fragment);
      BallinaFragment.access$runCheckLoadCompleteInUiThread(fragment);
      ((FragmentBallinaBinding) fragment.getBinding()).motiContainer.setVisibility(8);
    }
  }

  private void runOpenMotiForecast( int position ) {
    fragment.analyticsTrackerManager.trackWeatherBallinaClick();
    BallinaFragment.access$getNavigator(fragment).showMotiFragment(position);
  }

  private void runShowMotiCities( ) {
    if (fragment.getBinding() != null) {
      int defaultWeatherCountry = BallinaFragment.access$getBallinaMotiHelper$p(fragment).getDefaultWeatherCountry();
      if (BallinaFragment.access$getCountries$p(fragment) != null && BallinaFragment.access$getCountries$p(fragment).size() > 0) {
        Iterator iterator = BallinaFragment.access$getCountries$p(fragment).iterator();

        while(iterator.hasNext()) {
          MotiCountry country = (MotiCountry)iterator.next();
          if (country != null) {
            MotiCity city = country.getSelectedCity();
            if (city != null) {
              String cityName = city.getName();
              if (BallinaFragment.access$getCountries$p(fragment).indexOf(country) == 0) {
                ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab1.setText(cityName);
              } else if (BallinaFragment.access$getCountries$p(fragment).indexOf(country) == 1) {
                ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab2.setText(cityName);
              } else if (BallinaFragment.access$getCountries$p(fragment).indexOf(country) == 2) {
                ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab3.setText(cityName);
              }
            }
          }
        }
      }

      int countiesSize = 0;
      if (BallinaFragment.access$getCountries$p(fragment) != null) {
        countiesSize = BallinaFragment.access$getCountries$p(fragment).size();
      }

      if (defaultWeatherCountry == 0 && defaultWeatherCountry < countiesSize) {
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab1.setSelected(true);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab2.setSelected(false);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab3.setSelected(false);
      } else if (defaultWeatherCountry == 1 && defaultWeatherCountry < countiesSize) {
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab2.setSelected(true);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab1.setSelected(false);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab3.setSelected(false);
      } else if (defaultWeatherCountry == 2 && defaultWeatherCountry < countiesSize) {
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab3.setSelected(true);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab1.setSelected(false);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiCityTab2.setSelected(false);
      }

      if (fragment.getActivity() != null && fragment.getBinding() != null) {
        if (BallinaFragment.access$isTablet(fragment)) {
          BallinaFragment.access$getBallinaMotiHelper$p(fragment).setLayout(BallinaFragment.access$getMotiLayoutTablet$p(fragment));
          BallinaFragment.access$getBallinaMotiHelper$p(fragment).setupMotiTablet();
        } else if (((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiPager.getAdapter() == null) {
          BallinaFragment.access$setMotiAdapter$p(fragment, new BallinaMotiPagerAdapter(fragment.getActivity(), BallinaFragment.access$getCountries$p(fragment), BallinaFragment.access$getBallinaMotiHelper$p(fragment), new FragmentListenerAdapter(this, 2)));
          ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiPager.setAdapter(BallinaFragment.access$getMotiAdapter$p(fragment));
        } else {
          ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiDotLeft.setSelected(true);
          ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiDotRight.setSelected(false);
          BallinaFragment.access$getMotiAdapter$p(fragment).setCurrentCountry(-1);
          ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiPager.setCurrentItem(0);
          BallinaFragment.access$getMotiAdapter$p(fragment).notifyDataSetChanged();
        }
      }

      BallinaFragment.access$setMotiLoading$p(fragment);
      BallinaFragment.access$runCheckLoadComplete(fragment);
      ((FragmentBallinaBinding) fragment.getBinding()).motiPlaceholder.getRoot().setVisibility(8);
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiSelector.setVisibility(0);
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiPagerIndicatorContainer.setVisibility(0);
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiPager.setVisibility(0);
      if (BallinaFragment.access$getMotiLayoutTablet$p(fragment) != null) {
        BallinaFragment.access$getMotiLayoutTablet$p(fragment).setVisibility(0);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiPagerIndicatorContainer.setVisibility(8);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaMotiPager.setVisibility(8);
      }
    }
  }

  @Override
  public void onFailure(Call call, IOException e) {
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      activity.runOnUiThread(new BallinaNineTaskRunnable(this, 0));
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    ResponseBody body = response.body();
    Objects.requireNonNull(body);
    ArrayList<MotiCountry> countries = MotiCountry.parse(body.string());
    if (countries != null && countries.size() > 0) {
      Iterator iterator = countries.iterator();
      while(iterator.hasNext()) {
        MotiCountry country = (MotiCountry)iterator.next();
        if (country != null) {
          MotiCity city = country.getSelectedCity();
          if (city != null) {
            String request = city.getReq();
            String cityName = URLEncoder.encode(request, "UTF-8");
            String url = CommonUtils.MOTI_FORECAST_URL + "?a=city&c=" + cityName;
            String forecast = Toolbox.getURLString(url);
            Toolbox.fillCityForecast(forecast, city);
          }
        }
      }
    }
    BallinaFragment.access$getCountries$p(fragment).clear();
    BallinaFragment.access$getCountries$p(fragment).addAll(countries);
    FragmentActivity fragmentActivity = fragment.getActivity();
    if (fragmentActivity == null) {
      return;
    }

    fragmentActivity.runOnUiThread(new BallinaNineTaskRunnable(this, 1));
  }
}
