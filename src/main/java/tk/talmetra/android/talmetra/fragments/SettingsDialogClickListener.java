/*
 * Passes a settings dialog choice to the weather-country or start-screen handler on
 * SettingsFragment, selected by the case index fixed at construction.
 */
package tk.talmetra.android.talmetra.fragments;

import android.content.DialogInterface;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
  public final SettingsFragment fragment;
  public final int caseIndex;

  public SettingsDialogClickListener(SettingsFragment fragment, int caseIndex) {
    this.caseIndex = caseIndex;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Index 0 picks the weather-country handler; every other index falls through to the
    // start-screen handler.
    switch (caseIndex) {
      case 0:
        SettingsFragment.handleWeatherCountryDialogClick(fragment, dialog, which);
        return;
      default:
        SettingsFragment.handleStartScreenDialogClick(fragment, dialog, which);
        return;
    }
  }
}
