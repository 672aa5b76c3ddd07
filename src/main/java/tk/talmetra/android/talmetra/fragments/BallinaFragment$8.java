package tk.talmetra.android.talmetra.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import tk.talmetra.android.talmetra.databinding.FragmentBallinaBinding;
import tk.talmetra.android.talmetra.models.RadioModel;

/**
 * Handles the response of the radio list request shown on the home screen.
 */
class BallinaFragment$8 implements Callback {
  final BallinaFragment fragment;

  public BallinaFragment$8( BallinaFragment ballinaFragment ) {
    fragment = ballinaFragment;
  }

  public static void showRadios( BallinaFragment$8 callback ) {
    callback.runShowRadios( );
  }

  public static void hideRadiosOnFailure( BallinaFragment$8 callback ) {
    callback.runHideRadiosOnFailure( );
  }

  public static void onRadioSelected( BallinaFragment$8 callback, AdapterView parent, View view, int position, long id ) {
    callback.runRadioSelected( parent, view, position, id );
  }

  public static void hideRadiosOnEmpty( BallinaFragment$8 callback ) {
    callback.runHideRadiosOnEmpty( );
  }

  public static void hideRadiosOnResponse( BallinaFragment$8 callback ) {
    callback.runHideRadiosOnResponse( );
  }

  private void runHideRadiosOnFailure( ) {
    if (fragment.getBinding() != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).radioContainer.setVisibility(8);
    }
  }

  private void runHideRadiosOnResponse( ) {
    if (fragment.getBinding() != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).radioContainer.setVisibility(8);
    }
  }

  private void runRadioSelected( AdapterView parent, View view, int position, long id ) {
    BallinaFragment.access$runOpenItemAtPosition(fragment, position);
  }

  private void runShowRadios( ) {
    if (fragment.getBinding() != null) {
      if (BallinaFragment.access$getRadios$p(fragment).size() == 0 && ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft != null) {
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft.post(new BallinaEightTaskRunnable(this, 0));
      }

      BallinaFragment.access$getRadioAdapter$p(fragment).setRadios(BallinaFragment.access$getRadios$p(fragment));
      BallinaFragment.access$setRadioLoading$p(fragment);
      BallinaFragment.access$runCheckLoadComplete(fragment);
      if (((FragmentBallinaBinding) fragment.getBinding()).ballinaRadioRowHorizontalListview.getAdapter() == null) {
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaRadioRowHorizontalListview.setAdapter(BallinaFragment.access$getRadioAdapter$p(fragment));
      } else {
        BallinaFragment.access$getRadioAdapter$p(fragment).notifyDataSetChanged();
      }

      ((FragmentBallinaBinding) fragment.getBinding()).ballinaRadioRowHorizontalListview.setOnItemClickListener(new ItemClickForwarder(this, 0));
      ((FragmentBallinaBinding) fragment.getBinding()).radioPlaceholder.getRoot().setVisibility(8);
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaRadiosSectionTitle.setVisibility(0);
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaRadioRowHorizontalListview.setVisibility(0);
    }
  }

  private void runHideRadiosOnEmpty( ) {
    if (fragment.getBinding() != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).radioContainer.setVisibility(8);
    }
  }

  @Override
  public void onFailure(Call call, IOException e) {
    BallinaFragment.access$setRadioLoading$p(fragment);
    BallinaFragment.access$setRadioLoadingFailed$p(fragment);
    BallinaFragment.access$runCheckLoadCompleteInUiThread(fragment);
    if (fragment.getBinding() != null && ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft != null) {
      ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft.post(new BallinaEightTaskRunnable(this, 3));
    }
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    Activity activity = fragment.getActivity();
    if (activity == null) {
      return;
    }
    BallinaFragment.access$getRadios$p(fragment).clear();
    ArrayList radios = BallinaFragment.access$getRadios$p(fragment);
    ResponseBody body = response.body();
    Objects.requireNonNull(body);
    radios.addAll(RadioModel.parse(body.string()));

    try {
      activity.runOnUiThread(new BallinaEightTaskRunnable(this, 1));
    } catch (Exception e) {
      BallinaFragment.access$setRadioLoading$p(fragment);
      BallinaFragment.access$runCheckLoadComplete(fragment);
      if (fragment.getBinding() != null && ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft != null) {
        ((FragmentBallinaBinding) fragment.getBinding()).ballinaNewsPageImageLeft.post(new BallinaEightTaskRunnable(this, 2));
      }
    }
  }
}
