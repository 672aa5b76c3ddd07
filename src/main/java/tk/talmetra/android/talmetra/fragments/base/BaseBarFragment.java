/*
 * Base for fragments with a toolbar, navigation drawer and swipe-refresh error state, built on a
 * view-binding base. A subclass calls setupToolbar first, because the title, drawer-indicator and
 * menu handling all use the toolbar and toggle it stores. showErrorMessage shows an error view and
 * posts a task that stops the refresh spinner two seconds later. onDestroyView drops that task.
 * The play indicator menu item depends on playIndicator being set by the subclass.
 */
package tk.talmetra.android.talmetra.fragments.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.HomeActivity;
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.custom.AnalyticsTrackerManager;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.KillableRunnable;
import tk.talmetra.android.talmetra.custom.OkHttpManager;
import tk.talmetra.android.talmetra.custom.PlayIndicator;
import tk.talmetra.android.talmetra.custom.factories.ManagersFactory;

public abstract class BaseBarFragment<VB extends ViewBinding> extends BaseVBFragment<VB> {
  /**
   * Stops the spinner of the layout saved by showErrorMessage; the null check covers the case
   * where no error has been shown yet.
   */
  private final KillableRunnable refreshRunnable = new KillableRunnable() {
    @Override
    public void doWork() {
      if (getSwipeRefreshLayout() != null) {
        getSwipeRefreshLayout().setRefreshing(false);
      }
    }
  };
  public String[] tabsArray;
  /**
   * The no-argument Handler binds to the looper of the thread that builds the fragment, normally
   * the main thread.
   */
  public Handler mHandler = new Handler();
  public Handler uiHandler = new Handler(Looper.getMainLooper());
  public ActionBarDrawerToggle drawerToggle;
  public Toolbar toolbar;
  public TextView toolbarTitle;
  public PlayIndicator playIndicator;
  public AnalyticsTrackerManager analyticsTrackerManager;
  private SwipeRefreshLayout swipeRefreshLayout;

  private SwipeRefreshLayout getSwipeRefreshLayout() {
    return swipeRefreshLayout;
  }

  @Override
  public Navigator getNavigator() {
    return ((HomeActivity) requireActivity()).getNavigator();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Needed so onOptionsItemSelected receives toolbar menu and home clicks.
    setHasOptionsMenu(true);
    analyticsTrackerManager = ManagersFactory.getAnalyticsTrackerManager();
  }

  @Override
  public void onDestroyView() {
    refreshRunnable.kill();
    // Removes a spinner reset that is still queued, so it cannot run against a layout whose view
    // is being destroyed.
    mHandler.removeCallbacks(refreshRunnable);
    super.onDestroyView();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The drawer toggle gets the first chance: while it shows the drawer icon, home opens or
    // closes the drawer and the keyboard is hidden. When the indicator is disabled, the same home
    // click falls to the back branch below.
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

  public void selectTabFromPush(String tabNumberString, TabLayout tabLayout) {
    // A null or non-numeric string throws NumberFormatException. With three tabs, "2" selects the
    // third tab, while "3" or "-1" is ignored.
    int tabNumber = Integer.parseInt(tabNumberString);
    if (tabNumber < tabLayout.getTabCount() && tabNumber >= 0)
    {
      @SuppressWarnings("ConstantConditions")
      TabLayout.Tab tab = tabLayout.getTabAt(tabNumber);
      Objects.requireNonNull(tab);
      // selectTab is called on the tab's own parent layout, with true so the tab-selected
      // listeners fire.
      TabLayout tabLayoutTab = tab.parent;
      if (tabLayoutTab == null) throw new IllegalArgumentException("Tab not attached to a TabLayout");
      tabLayoutTab.selectTab(tab, true);
    }
  }

  public void setDrawerIndicatorEnabled(boolean enable) {
    drawerToggle.setDrawerIndicatorEnabled(enable);
  }

  public void setToolbarTitle(String value) {
    toolbarTitle.setText(value);
  }

  /**
   * Requires an activity that is both an AppCompatActivity and a HomeActivity, which supplies the
   * drawer. The built-in title is hidden because the text goes to the custom toolbar_title view.
   */
  public void setupToolbar(Toolbar toolbar, Activity activity) {
    this.toolbar = toolbar;
    toolbarTitle = toolbar.findViewById(R.id.toolbar_title);

    // Setup Toolbar
    AppCompatActivity compatActivity = (AppCompatActivity) activity;
    compatActivity.setSupportActionBar(toolbar);
    ActionBar actionBar = compatActivity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
      actionBar.setDisplayHomeAsUpEnabled(true);
      actionBar.setHomeButtonEnabled(true);
    }

    // Setup Navigation Drawer
    DrawerLayout drawerLayout = ((HomeActivity) activity).getDrawerLayout();

    drawerToggle = new ActionBarDrawerToggle(activity, drawerLayout, R.string.app_name, R.string.app_name);
    drawerLayout.addDrawerListener(drawerToggle);
    // syncState after enabling the indicator makes the icon match the current open or closed state
    // of the drawer.
    setDrawerIndicatorEnabled(true);
    drawerToggle.syncState();
  }

  public void showErrorMessage(SwipeRefreshLayout mSwipeRLayout, ViewGroup rootView) {
    // Stored for refreshRunnable, which stops this spinner 2000 ms later.
    swipeRefreshLayout = mSwipeRLayout;
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
      FrameLayout.LayoutParams.MATCH_PARENT);
    OkHttpManager.getInstance().showInvalidMessage(params, rootView);
    if (getActivity() != null) {
      // Posted only while attached to an activity; onDestroyView removes it if it is still
      // pending.
      mHandler.postDelayed(refreshRunnable, 2000);
    }
  }

  /**
   * playIndicator must be set before this call. The item is always shown as an action, so the
   * animated indicator stays visible in the toolbar.
   */
  public void showIndicatorRadioPlaying(Menu menu, int id) {
    MenuItem indicator = menu.add(0, id, 0, "Indicator");
    indicator.setActionView(playIndicator);
    indicator.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    playIndicator.startAnimating();
  }

  public void stopIndicatorRadioPlaying() {
    playIndicator.stopAnimating();
  }
}
