/*
 * Wraps each subclass's view-binding layout with a toolbar. After the parent onCreate sets the
 * content from the binding, configureToolbar finds R.id.toolbar in that content, installs it as
 * the support action bar with a tinted chevron as the navigation icon, and keeps its title
 * TextView for setActionBarTitle. Callers pass a Menu to the share, youtube or playlist methods to
 * add one button each. Back presses run the overridable onBackButtonPressed hook before the
 * default handling.
 */
package tk.talmetra.android.talmetra.activities;

import android.app.ActionBar;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import tk.talmetra.android.talmetra.R;
import tk.talmetra.android.talmetra.custom.ColorUtils;

/**
 * The base activity of the app activities.
 * This layer is used to add a toolbar around the content
 */
public abstract class BaseBarActivity<VB extends ViewBinding> extends BaseVBActivity<VB> {

    private static final int SHARE_BUTTON_TOOLBAR = 1;
    Toolbar toolbar;
    private TextView toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This must run first because it inflates the binding and sets the content view; before
        // that, findViewById for the toolbar finds nothing.
        super.onCreate(savedInstanceState);

        configureToolbar();
    }

    private void configureToolbar() {
        toolbar = findViewById(R.id.toolbar);
        // Layouts without R.id.toolbar skip all setup and leave toolbar and toolbarTitle null;
        // setActionBarTitle checks for that null.
        if (toolbar != null) {
            toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) {
                // The null check guards against no support bar being set.
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // With the built-in title hidden, the custom toolbar_title TextView is the only
                // title shown.
                getSupportActionBar().setDisplayShowTitleEnabled(false);
            }

            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_chevron_left_toolbar);
            ColorUtils.tintDrawable(drawable, R.color.toolbar_tint_color);
            toolbar.setNavigationIcon(drawable);
        }
    }

    private ImageButton addRefreshItem() {
        ImageButton iv = new ImageButton(this);
        iv.setImageResource(R.drawable.web_refresh);
        // The params are RelativeLayout ones because addRightBarItem puts the button into a
        // RelativeLayout holder.
        RelativeLayout.LayoutParams imParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        iv.setLayoutParams(imParams);
        iv.setBackgroundColor(Color.TRANSPARENT);
        addRightBarItem(iv);
        return iv;
    }

    /**
     * Every call inflates the same menu resource and takes the last R.id.action_youtube item, so the
     * icon, title and listener go onto the item just inflated. A tint of -1 leaves the icon untinted.
     */
    private void setToolbarButton(Menu menu, int icon, String title, int tint, MenuItem.OnMenuItemClickListener listener){
        getMenuInflater().inflate(R.menu.menu_button, menu);
        MenuItem menuItem = null;
        // Searching from the end picks the item this call just inflated rather than an earlier
        // button's item with the same id: with two items already inflated, index 1 is chosen.
        for (int i = menu.size() - 1; i >= 0 && menuItem == null; i--) {
            if (menu.getItem(i).getItemId() == R.id.action_youtube) {
                menuItem = menu.getItem(i);
            }
        }
        menuItem.setIcon(icon);
        menuItem.setTitle(title);
        menuItem.setOnMenuItemClickListener(listener);

        if(tint != -1){
            ColorUtils.tintMenuIcon(menuItem, tint);
        }
    }

    public void addRightBarItem(View item) {
        // This goes through the framework action bar's custom view, not the support toolbar set up
        // above.
        final ActionBar actionBar = getActionBar();
        RelativeLayout rightHolder = (RelativeLayout) actionBar.getCustomView().findViewById(R.id.custom_actionbar_rightholder);
        rightHolder.addView(item);

    }

    /**
     * Empty hook for subclasses to override; it runs before the default back handling.
     */
    public void onBackButtonPressed() {
        //Do nothing
    }

    @Override
    public void onBackPressed() {
        onBackButtonPressed();
        super.onBackPressed();
    }

    public void setActionBarTitle(String title){
        if (toolbarTitle != null)
            toolbarTitle.setText(title);
    }

    public void setShareButton(final Menu menu, MenuItem.OnMenuItemClickListener listener){
        setToolbarButton(menu, R.drawable.ic_share, "share", R.color.toolbar_tint_color, listener);
    }

    public void setYoutubeButton(final Menu menu, MenuItem.OnMenuItemClickListener listener){
        // Passing -1 keeps the red YouTube icon's own colours.
        setToolbarButton(menu, R.drawable.ic_youtube_red, "youtube", -1, listener);
    }

    public void setPlayPlaylistButton(Menu menu, MenuItem.OnMenuItemClickListener listener){
        setToolbarButton(menu, R.drawable.ic_playlist_play, "playlist", R.color.toolbar_tint_color, listener);
    }
    public void hideToolbar()
    {
        // GONE also removes the toolbar's space from the layout, unlike INVISIBLE.
        toolbar.setVisibility(View.GONE);
    }
    public void showToolbar() { toolbar.setVisibility(View.VISIBLE);   }

}
