/*
 * Fragment base that gets the analytics tracker from the managers factory in onCreate and reaches
 * navigation through the hosting HomeActivity.
 */
package tk.talmetra.android.talmetra.fragments.base;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.custom.AnalyticsTrackerManager;
import tk.talmetra.android.talmetra.custom.factories.ManagersFactory;

public class BaseFragment extends Fragment {
  public AnalyticsTrackerManager analyticsTrackerManager;

  public Navigator getNavigator() {
    // getActivity is null when the fragment is detached, so calling this outside attachment
    // throws; the host must be a HomeActivity.
    return ((HomeActivity) getActivity()).getNavigator();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    analyticsTrackerManager = ManagersFactory.getAnalyticsTrackerManager();
  }
}
