package tk.talmetra.android.talmetra.fragments;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.adapters.BallinaNewsCircularPagerAdapter;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding;
import tk.talmetra.android.talmetra.models.NewsList;

/**
 * Handles the response of the news request that fills the slider on the home screen.
 */
class BallinaFragment$7 implements Callback {
  final BallinaFragment fragment;

  public BallinaFragment$7( BallinaFragment ballinaFragment ) {
    fragment = ballinaFragment;
  }

  public static void hideSliderOnFailure( BallinaFragment$7 callback ) {
    callback.runHideSliderOnFailure( );
  }

  public static void updateNewsPageImages( BallinaFragment$7 callback ) {
    callback.runUpdateNewsPageImages( );
  }

  public static void showNewsPager( BallinaFragment$7 callback ) {
    callback.runShowNewsPager( );
  }

  public static void hideSliderOnEmpty( BallinaFragment$7 callback ) {
    callback.runHideSliderOnEmpty( );
  }

  public static void hideSliderOnResponse( BallinaFragment$7 callback ) {
    callback.runHideSliderOnResponse( );
  }

  private void runHideSliderOnFailure( ) {
    if (fragment.getBinding() != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).sliderContainer.setVisibility(8);
    }
  }

  private void runUpdateNewsPageImages( ) {
    BallinaFragment.access$applyArrowParams(fragment, ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft);
    BallinaFragment.access$applyArrowParams(fragment, ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageRight);
  }

  private void runShowNewsPager( ) {
    BallinaFragment.access$setSliderMobiNews$p(fragment, BallinaFragment.access$filterSliderMobiNews(fragment, BallinaFragment.access$getBallinaNews$p(fragment)));
    FragmentActivity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    BallinaFragment.access$setNewsAdapter$p(fragment, new BallinaNewsCircularPagerAdapter(activity, BallinaFragment.access$getBallinaNews$p(fragment), new BallinaFragment$7$1(this)));
    BallinaFragment.access$setNewsLoading$p(fragment);
    BallinaFragment.access$runCheckLoadComplete(fragment);
    if (fragment.getBinding() != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPager.setAdapter(BallinaFragment.access$getNewsAdapter$p(fragment));
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPager.setCurrentItem(1, false);
      if (((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft != null) {
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft.setVisibility(0);
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft.post(new BallinaSevenTaskRunnable(this, 1));
      }

      ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageRight.setVisibility(0);
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaLajmeSectionTitle.setVisibility(0);
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaLajmeSectionTitle.setText(R.string.title_lajme);
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPager.setVisibility(0);
      ((FragmentBallinaBinding) fragment.getBinding()).sliderPlaceholder.getRoot().setVisibility(8);
    }
  }

  private void runHideSliderOnEmpty( ) {
    if (fragment.getBinding() != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).sliderContainer.setVisibility(8);
    }
  }

  private void runHideSliderOnResponse( ) {
    if (fragment.getBinding() != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).sliderContainer.setVisibility(8);
    }
  }

  @Override
  public void onFailure(Call call, IOException e) {
    BallinaFragment.access$setNewsLoading$p(fragment);
    BallinaFragment.access$setNewsLoadingFailed$p(fragment);
    BallinaFragment.access$runCheckLoadCompleteInUiThread(fragment);
    if (fragment.getBinding() != null && ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft.post(new BallinaSevenTaskRunnable(this, 0));
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    ResponseBody body = response.body();
    Objects.requireNonNull(body);
    NewsList news = Toolbox.getNews(body.byteStream());
    Activity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    if (news != null) {
      BallinaFragment.access$setBallinaNews$p(fragment, news.getNewsArray());
    }

    if (news == null || BallinaFragment.access$getBallinaNews$p(fragment) == null || BallinaFragment.access$getBallinaNews$p(fragment).size() <= 0) {
      BallinaFragment.access$setNewsLoading$p(fragment);
      BallinaFragment.access$runCheckLoadCompleteInUiThread(fragment);
      if (fragment.getBinding() != null && ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft != null) {
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft.post(new BallinaSevenTaskRunnable(this, 4));
      }
    } else {
      try {
        activity.runOnUiThread(new BallinaSevenTaskRunnable(this, 2));
      } catch (Exception e) {
        BallinaFragment.access$setNewsLoading$p(fragment);
        BallinaFragment.access$runCheckLoadCompleteInUiThread(fragment);
        if (fragment.getBinding() != null && ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft != null) {
          ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft.post(new BallinaSevenTaskRunnable(this, 3));
        }
      }
    }
  }
}
