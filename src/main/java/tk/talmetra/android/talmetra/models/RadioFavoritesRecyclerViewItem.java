/*
 * A non-ad list row holding a list of RadioModel entries, given at construction and kept as passed
 * without copying.
 */
package tk.talmetra.android.talmetra.models;

import java.util.List;

public class RadioFavoritesRecyclerViewItem extends RadioItem {

    private List<RadioModel> favouriteRadios;

    public RadioFavoritesRecyclerViewItem(List<RadioModel> favouriteRadios) {
        this.favouriteRadios = favouriteRadios;
    }

    public List<RadioModel> getFavouriteRadios() {
        return favouriteRadios;
    }

    @Override
    public boolean isAd() {
        return false;
    }
}
