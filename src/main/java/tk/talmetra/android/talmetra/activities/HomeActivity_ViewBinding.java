/*
 * Binds the home screen's drawer entries, drawer layout, logo, two play indicators and six arrow
 * images to fields of a HomeActivity by looking up each id under a root view, and later clears
 * them all. The constructor fills every field at once. unbind may run only once after that, and
 * the binder holds the activity until then.
 */
package tk.talmetra.android.talmetra.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.PlayIndicator;

public class HomeActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
     * detected.
     */
    private HomeActivity target;

    public HomeActivity_ViewBinding(HomeActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set;
        // otherwise a required id is absent and binding fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The source can be any view whose subtree holds every listed id, so the same binding can run
     * against a view other than the window root.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and castView throws if the view is not of the
        // given class, so one mismatched layout aborts the whole binding; the quoted field name
        // goes into that error message.
        target.balinaItem = Utils.castView(Utils.findRequiredView(source, R.id.drawer_balina, "field 'balinaItem'"), R.id.drawer_balina, "field 'balinaItem'", FrameLayout.class);
        target.lajmeItem = Utils.castView(Utils.findRequiredView(source, R.id.drawer_lajme, "field 'lajmeItem'"), R.id.drawer_lajme, "field 'lajmeItem'", FrameLayout.class);
        target.radioItem = Utils.castView(Utils.findRequiredView(source, R.id.drawer_radio, "field 'radioItem'"), R.id.drawer_radio, "field 'radioItem'", FrameLayout.class);
        target.videoItem = Utils.castView(Utils.findRequiredView(source, R.id.drawer_video, "field 'videoItem'"), R.id.drawer_video, "field 'videoItem'", FrameLayout.class);
        target.motiItem = Utils.castView(Utils.findRequiredView(source, R.id.drawer_moti, "field 'motiItem'"), R.id.drawer_moti, "field 'motiItem'", FrameLayout.class);
        target.settingsItem = Utils.castView(Utils.findRequiredView(source, R.id.drawer_settings, "field 'settingsItem'"), R.id.drawer_settings, "field 'settingsItem'", FrameLayout.class);
        target.drawerLayout = Utils.castView(Utils.findRequiredView(source, R.id.main_drawer_layout, "field 'drawerLayout'"), R.id.main_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
        target.logoImageView = Utils.castView(Utils.findRequiredView(source, R.id.drawer_logo, "field 'logoImageView'"), R.id.drawer_logo, "field 'logoImageView'", ImageView.class);
        target.radioPlayIndicator = Utils.castView(Utils.findRequiredView(source, R.id.home_radio_play_indicator, "field 'radioPlayIndicator'"), R.id.home_radio_play_indicator, "field 'radioPlayIndicator'", PlayIndicator.class);
        target.lajmePlayIndicator = Utils.castView(Utils.findRequiredView(source, R.id.home_lajme_play_indicator, "field 'lajmePlayIndicator'"), R.id.home_lajme_play_indicator, "field 'lajmePlayIndicator'", PlayIndicator.class);
        target.ballinaArrowIV = Utils.castView(Utils.findRequiredView(source, R.id.ahBallinaArrow, "field 'ballinaArrowIV'"), R.id.ahBallinaArrow, "field 'ballinaArrowIV'", ImageView.class);
        target.lajmeArrowIV = Utils.castView(Utils.findRequiredView(source, R.id.ahLajmeArrow, "field 'lajmeArrowIV'"), R.id.ahLajmeArrow, "field 'lajmeArrowIV'", ImageView.class);
        target.radioArrowIV = Utils.castView(Utils.findRequiredView(source, R.id.ahRadioArrow, "field 'radioArrowIV'"), R.id.ahRadioArrow, "field 'radioArrowIV'", ImageView.class);
        target.videoArrowIV = Utils.castView(Utils.findRequiredView(source, R.id.ahVideoArrow, "field 'videoArrowIV'"), R.id.ahVideoArrow, "field 'videoArrowIV'", ImageView.class);
        target.motiArrowIV = Utils.castView(Utils.findRequiredView(source, R.id.ahMotiArrow, "field 'motiArrowIV'"), R.id.ahMotiArrow, "field 'motiArrowIV'", ImageView.class);
        target.konfigArrowIV = Utils.castView(Utils.findRequiredView(source, R.id.ahKonfigArrow, "field 'konfigArrowIV'"), R.id.ahKonfigArrow, "field 'konfigArrowIV'", ImageView.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and nulled before the views are cleared, so any later
        // call sees null and throws.
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping every view reference lets these views be reclaimed while the activity object
        // may still be alive; code that reads these fields afterwards gets null.
        target.balinaItem = null;
        target.lajmeItem = null;
        target.radioItem = null;
        target.videoItem = null;
        target.motiItem = null;
        target.settingsItem = null;
        target.drawerLayout = null;
        target.logoImageView = null;
        target.radioPlayIndicator = null;
        target.lajmePlayIndicator = null;
        target.ballinaArrowIV = null;
        target.lajmeArrowIV = null;
        target.radioArrowIV = null;
        target.videoArrowIV = null;
        target.motiArrowIV = null;
        target.konfigArrowIV = null;
    }
}
