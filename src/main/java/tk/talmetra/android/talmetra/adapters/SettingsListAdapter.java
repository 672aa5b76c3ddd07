/*
 * Shows a fixed list of settings made of group headers and plain rows, built once in the
 * constructor, with two more entries when GDPR applies. getView picks a layout from each entry's
 * group flag and title, and the rows at positions 1 and 2 show their detail text. When the start
 * weather country's name is not yet known, the row at position 2 starts empty and a background
 * fetch of the weather screen data runs. Once the name can be read,
 * updateSettingsWithDefaultCountry writes it into that row and refreshes the list.
 */
package tk.talmetra.android.talmetra.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.CommonUtils;
import tk.talmetra.android.talmetra.custom.Toolbox;
import tk.talmetra.android.talmetra.misc.ads.ConsentUtils;
import tk.talmetra.android.talmetra.models.MotiCountry;
import tk.talmetra.android.talmetra.models.SettingsModel;

public class SettingsListAdapter extends ArrayAdapter<SettingsModel> {

    /**
     * Title of the GDPR header; getView matches it by equality to show the description text.
     */
    public static final String GDPR = "GDPR";
    private final Context context;

    /**
     * Positions follow the order of the adds: 1 is the start screen and 2 the start weather
     * country. getView and updateSettingsWithDefaultCountry use these indices, so inserting
     * entries before them shifts both.
     */
    public final ArrayList<SettingsModel> settings;

    public SettingsListAdapter(Context context, int textViewResourceId) {
        // Items are kept in settings, which getCount and getView read; the ArrayAdapter's own
        // storage stays empty.
        super(context, textViewResourceId);
        this.context = context;

        boolean gdprApplies = ConsentUtils.INSTANCE.isGdprApplies();

        String startWeatherCity = CommonUtils.getNameOfStartWeatherCountry(this.context);
        // A missing name starts a background fetch and uses an empty detail for now.
        if (startWeatherCity == null) {
            retrieveMotiCountries();
            startWeatherCity = "";
        }
        settings = new ArrayList<SettingsModel>();

        settings.add(new SettingsModel(true, 0, "Konfigurimet", ""));
        settings.add(new SettingsModel(false, 0, "Faqja fillestare", CommonUtils.getNameOfStartScreen(this.context)));
        settings.add(new SettingsModel(false, 0, "Faqja fillestare tek Moti", startWeatherCity));
        settings.add(new SettingsModel(true, 0, "Fshij Cache", ""));
        settings.add(new SettingsModel(true, 0, "Portali", ""));
        settings.add(new SettingsModel(false, 0, "Shp\u00ebrndaje Aplikacionin", ""));
        settings.add(new SettingsModel(false, 0, "Na kontakto", ""));
        settings.add(new SettingsModel(false, 0, "Portali n\u00eb Facebook", ""));
        settings.add(new SettingsModel(false, 0, "Portali ne Twitter", ""));
        settings.add(new SettingsModel(false, 0, "Reth Ne", CommonUtils.SETTINGS_ABOUT_URL));
        settings.add(new SettingsModel(false, 0, "Privacy Policy", CommonUtils.SETTINGS_PRIVACY_URL));
        settings.add(new SettingsModel(false, 0, "Terms of Use", CommonUtils.SETTINGS_TOS_URL));
        // The GDPR header carries an icon resource; every other entry passes 0.
        if (gdprApplies) {
            settings.add(new SettingsModel(true, R.drawable.ic_jdpr, GDPR, ""));
            settings.add(new SettingsModel(false, 0, "Settings", ""));
        }
    }

    private void populateHeaderView(SettingsModel sm, View view, boolean isGDPR) {
        TextView headerTextView = (TextView) view.findViewById(R.id.settings_header_textview);
        TextView headerDescriptionTextView = (TextView) view.findViewById(R.id.settings_header_description_textview);

        // The description text is set on every header but is visible only on the GDPR one.
        if (isGDPR) {
            headerDescriptionTextView.setVisibility(View.VISIBLE);
        } else {
            headerDescriptionTextView.setVisibility(View.GONE);
        }
        headerDescriptionTextView.setText(context.getText(R.string.gdpr_description_text));
        headerTextView.setText(sm.getTitle());
    }

    private void populateRowView(SettingsModel sm, View view, boolean showDetail) {
        TextView rowTextView = (TextView) view.findViewById(R.id.settings_row_textview);
        rowTextView.setText(sm.getTitle());

        TextView rowDetailTextView = (TextView) view.findViewById(R.id.settings_row_detail_textview);
        // INVISIBLE, unlike GONE, keeps the detail's space in the layout.
        if (showDetail) {
            rowDetailTextView.setVisibility(View.VISIBLE);
        } else {
            rowDetailTextView.setVisibility(View.INVISIBLE);
        }
        rowDetailTextView.setText(sm.getDetail());
    }


    @Override
    public int getCount() {
        return settings.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SettingsModel sm = settings.get(position);
        View view;

        // A new view is inflated on every call and convertView is not used, so no view state
        // carries over between entries.
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        if (sm.getIsGroup()) {
            // The clear-cache group is matched by its title text and uses its own layout.
            if (sm.getTitle().equals("Fshij Cache")) {
                view = mInflater.inflate(R.layout.settings_clear_cache, null);

                TextView rowTextView = (TextView) view.findViewById(R.id.settings_row_textview);
                rowTextView.setText(sm.getTitle());
            } else {
                view = mInflater.inflate(R.layout.settings_header_row, null);

                if (sm.getTitle().equals(GDPR)) {
                    populateHeaderView(sm, view, true);
                } else {
                    populateHeaderView(sm, view, false);
                }
            }
        } else {
            view = mInflater.inflate(R.layout.settings_row, null);

            View divider = view.findViewById(R.id.settings_divider);
            // A row's divider is hidden when the next entry is a group; the last entry has no next
            // entry and keeps its divider.
            if (settings.size() > position + 1) {
                SettingsModel nextSettings = settings.get(position + 1);
                if (nextSettings.getIsGroup()) {
                    divider.setVisibility(View.GONE);
                }
            }

            // Only the start screen and start weather country rows show their detail.
            populateRowView(sm, view, (position == 1 || position == 2));
        }

        return view;
    }

    public void updateSettingsWithDefaultCountry() {
        String defaultWeatherCountry = CommonUtils.getNameOfStartWeatherCountry(this.context);
        // If the country is still unknown this starts another fetch.
        if (defaultWeatherCountry == null) {
            retrieveMotiCountries();
        } else {
            // Position 2 is the start weather country row added in the constructor.
            int index = 2;
            SettingsModel defaultWeatherSetting = settings.get(index);
            defaultWeatherSetting.setDetail(defaultWeatherCountry);

            this.notifyDataSetChanged();
        }
    }

    private void retrieveMotiCountries() {
        // The network read and parse run off the main thread; onPostExecute runs on the main
        // thread, where the adapter may be changed.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... inputs) {
                String motiScreenJSONString = Toolbox.getURLString(CommonUtils.MOTI_SCREEN_URL);
                // A failed download leaves CommonUtils.MOTI_COUNTRIES as it was.
                if (motiScreenJSONString != null) {
                    CommonUtils.MOTI_COUNTRIES = MotiCountry.parse(motiScreenJSONString);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void results) {
                super.onPostExecute(results);
                // A failed load leaves the row empty until the screen opens again, rather than
                // fetching again at once, without end while the server fails.
                if (CommonUtils.getNameOfStartWeatherCountry(context) != null) {
                    updateSettingsWithDefaultCountry();
                }
            }
        }.execute();
    }
}
