package tk.talmetra.android.talmetra.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Calendar;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.activities.Navigator;
import tk.talmetra.android.talmetra.adapters.SettingsListAdapter;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.databinding.FragmentSettingsBinding;
import tk.talmetra.android.talmetra.fragments.base.BaseBarFragment;
import tk.talmetra.android.talmetra.misc.ads.ConsentUtils;
import tk.talmetra.android.talmetra.models.MotiCountry;
import tk.talmetra.android.talmetra.models.SettingsModel;
import tk.talmetra.android.talmetra.utils.ContextUtils;
import tk.talmetra.android.talmetra.utils.GlideUtils;

public class SettingsFragment extends BaseBarFragment<FragmentSettingsBinding> {

    private static final int SHARE_SECTION_INDEX = 4;
    private static final int CONTACT_SECTION_INDEX = 6;
    private static final int INFO_SECTION_INDEX = 10;
    private static final int GDPR_SECTION_INDEX = 14;

    private SettingsListAdapter adapter;

    /**
     * Null for an instance built with the empty constructor or re-created by the system until
     * openWebPopup fills it in.
     */
    private Navigator navigator;

    /**
     * The system re-creates fragments through a public no-argument constructor, so this must stay;
     * such instances start without a navigator.
     */
    public SettingsFragment() {
    }

    /**
     * The navigator is set through this factory. An instance made with the empty constructor takes
     * the home activity's navigator for the web popups (Facebook, Twitter, info rows).
     */
    public static SettingsFragment newInstance(Navigator navigator) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.navigator = navigator;
        return fragment;
    }

    /**
     * Returns the view binding generated for the settings layout, inflated with the given parent
     * and attach flag.
     */
    @Nullable
    @Override
    public FragmentSettingsBinding bindingInflater(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, boolean attachToRoot) {
        return FragmentSettingsBinding.inflate(inflater, container, attachToRoot);
    }

    private void onSettingsItemClick(AdapterView<?> parent, View view, int position, long id) {
        onListViewItemClick(position);
    }

    /**
     * Static entry point that runs the same position dispatch as a tap on the list, for callers
     * holding a fragment reference.
     */
    public static void handleListViewItemClick(SettingsFragment fragment, AdapterView<?> parent, View view, int position, long id) {
        fragment.onSettingsItemClick(parent, view, position, id);
    }

    /**
     * Positions at or past the adapter's settings size are ignored. Within range, positions 0, 4
     * and 12 and any above 13 have no case and do nothing, so the case numbers must match the
     * order of the rows the adapter holds.
     */
    private void onListViewItemClick(int position) {
        if (position < adapter.settings.size()) {
            SettingsModel settingsModel = adapter.settings.get(position);

            switch (position) {
                case 1: // Priprit ekranin
                    analyticsTrackerManager.trackSettingsScreenKonfigClick(settingsModel.getTitle());
                    showStartScreenDialog(settingsModel.getTitle());
                    break;

                case 2: // Country
                    analyticsTrackerManager.trackSettingsScreenKonfigClick(settingsModel.getTitle());
                    showStartWeatherCountryDialog(settingsModel.getTitle());
                    break;

                case 3: // pastro cache
                    // Glide is cleared with the application context rather than the activity, and
                    // a short toast confirms it.
                    GlideUtils.getInstance().clearCache(requireActivity().getApplicationContext());
                    Toast.makeText(getContext(), getResources().getString(R.string.cacheCleared), Toast.LENGTH_SHORT).show();
                    break;

                case 5: // Ndaj
                    analyticsTrackerManager.trackSettingsScreenShareSectionClick(settingsModel.getTitle());
                    Toolbox.shareApp(this);
                    break;

                case 6: // Kontakto
                    // Sends an empty body to the share_email_address string with a subject from
                    // ContextUtils; the Email click is tracked even when no context is available.
                    if (getContext() != null) {
                        sendEmail(ContextUtils.getEmailSubject(getContext()), "", getString(R.string.share_email_address));
                    }
                    analyticsTrackerManager.trackSettingsScreenContacsSectionClick("Email");
                    break;

                case 7: // facebook
                    openWebPopup(getString(R.string.talmetra_facebook_url));
                    analyticsTrackerManager.trackSettingsScreenContacsSectionClick("Facebook");
                    break;

                case 8: // twitter
                    openWebPopup(getString(R.string.shakabaj_twitter_url));
                    analyticsTrackerManager.trackSettingsScreenContacsSectionClick("Twitter");
                    break;

                // Rows 9 to 11 each hold a URL in their detail field, which opens in a web popup
                // after the row title is tracked.
                case 9:
                case 10:
                case 11:
                    startInfoScreenByModel(settingsModel);
                    break;

                case 13: // GDPR
                    // The progress view is shown only when the consent editor reports success;
                    // onResume hides it when the screen comes back.
                    boolean isSuccess = ConsentUtils.INSTANCE.editIABConsentDialog();
                    if ((getBinding() != null) && isSuccess) {
                        getBinding().progress.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    /**
     * Uses the injected navigator when present, otherwise stores the base class navigator for
     * later calls.
     */
    private void openWebPopup(final String url) {
        if (navigator == null) {
            navigator = getNavigator();
        }
        navigator.showWebPopup(url);
    }

    /**
     * Plain-text form: the body goes out as given, without HTML conversion.
     */
    private void sendEmail(String subject, String text, String email) {
        sendEmail(subject, text, email, false);
    }

    /**
     * Single-choice dialog over the screen titles, preselected with the saved start screen. The
     * item listener is null, so taps only move the check and nothing is stored until OK. OK saves
     * the checked position and writes the returned title into row 1's detail, the row that opens
     * this dialog.
     */
    private void showStartScreenDialog(final String title) {

        if (getActivity() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setSingleChoiceItems(CommonUtils.screenTitles(true), CommonUtils.getIndexOfStartScreen(getActivity()), null);
        builder.setPositiveButton("OK", (DialogInterface dialogInterface, int which) -> {
            String startScreenTitle = CommonUtils.setIndexOfStartScreen(
                    ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition(), getActivity());
            adapter.settings.get(1).setDetail(startScreenTitle);
            adapter.notifyDataSetChanged();
        });

        final Dialog dialog = builder.create();

        // Shown only while the fragment is added and its activity is not finishing, so no dialog
        // window is attached to an activity that is going away.
        if (isAdded() && !getActivity().isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Does nothing while MOTI_COUNTRIES is null or empty. Names are taken in list order, so the
     * checked position saved on OK indexes the same MOTI_COUNTRIES entry; the adapter is updated
     * afterwards.
     */
    private void showStartWeatherCountryDialog(final String title) {

        // if there is no data to populate the dialog don't do anything
        if (CommonUtils.MOTI_COUNTRIES != null && CommonUtils.MOTI_COUNTRIES.size() != 0) {

            ArrayList<CharSequence> countryNames = new ArrayList<>();

            for (MotiCountry country : CommonUtils.MOTI_COUNTRIES) {
                countryNames.add(country.getName());
            }

            if (getActivity() != null) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(title);

                // A String array fits where a CharSequence array is expected because Java arrays
                // are covariant.
                CharSequence[] countryNamesCharSequence = countryNames.toArray(new String[countryNames.size()]);

                builder.setSingleChoiceItems(countryNamesCharSequence, CommonUtils.getIndexOfStartWeatherCountry(getActivity()), null);
                builder.setPositiveButton("OK", (DialogInterface dialogInterface, int which) -> {
                    int checkedItemPosition = ((AlertDialog) dialogInterface).getListView().getCheckedItemPosition();
                    CommonUtils.setIndexOfStartWeatherCountry(getActivity(), checkedItemPosition);
                    adapter.updateSettingsWithDefaultCountry();
                });

                final Dialog dialog = builder.create();

                if (isAdded() && !getActivity().isFinishing()) {
                    dialog.show();
                }
            }

        }
    }

    private void startInfoScreenByModel(SettingsModel settingsModel) {
        analyticsTrackerManager.trackSettingsScreenInfoSectionClick(settingsModel.getTitle());
        openWebPopup(settingsModel.getDetail());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each return to the screen is tracked and hides the progress view left visible by the consent
     * branch.
     */
    @Override
    public void onResume() {
        super.onResume();

        analyticsTrackerManager.trackSettingsScreen();

        if (getBinding() != null) {
            getBinding().progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View figureItOutView, Bundle savedInstanceState) {
        super.onViewCreated(figureItOutView, savedInstanceState);

        if (getBinding() != null) {
            toolbar = getBinding().localToolbar.toolbar;
            setupToolbar(toolbar, getActivity());

            ListView listView = getBinding().settingsListview;

            listView.setOnItemClickListener(this::onSettingsItemClick);

            if (getActivity() != null) {
                LayoutInflater footerInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View footerView = footerInflater.inflate(R.layout.settings_footer, null);
                TextView versionTextView = (TextView) footerView.findViewById(R.id.sfVersionTextView);
                TextView dateTextView = (TextView) footerView.findViewById(R.id.sfDateTextView);
                // The year comes from the device clock when the view is created and fills the
                // format slot of str_copyright; the app version name fills settings_version_string
                // the same way.
                String copyrightYear = String.format(getString(R.string.str_copyright), String.valueOf(Calendar.getInstance().get(Calendar.YEAR)));
                dateTextView.setText(copyrightYear);
                String appVersionText = String.format(getString(R.string.settings_version_string), ContextUtils.getAppVersionName(getActivity()));
                versionTextView.setText(appVersionText);
                // Added with null data and isSelectable false, so the footer takes no clicks.
                listView.addFooterView(footerView, null, false);

                adapter = new SettingsListAdapter(getActivity(), 0);
                listView.setAdapter(adapter);
            }
        }
    }

    /**
     * Builds an ACTION_SEND intent of type message/rfc822 so the chooser lists mail apps.
     * EXTRA_EMAIL takes an array even for one address, and isHTML runs the body through
     * Html.fromHtml. With no handler installed, the ActivityNotFoundException becomes a short
     * toast.
     */
    private void sendEmail(String subject, String text, String email, boolean isHTML) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, isHTML ? Html.fromHtml(text) : text);

        try {
            startActivity(Intent.createChooser(intent, ""));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(getActivity(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
