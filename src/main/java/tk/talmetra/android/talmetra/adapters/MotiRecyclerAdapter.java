/*
 * Drives the weather screen's RecyclerView from a list of MotiItem subclasses, on top of a
 * BaseMaxAdAdapter created with ListType.WEATHER, with one view type and one holder class per
 * subclass. getItemVT maps each item's runtime class to a type constant, createVH inflates the
 * matching binding and holder, and bindVH finds the holder by class and casts the item at the same
 * position to the matching model. All three must agree: an item of a subclass that getItemVT does
 * not list gets ROW_ITEM and a MotiRowViewHolder, and is then cast to MotiRowItem. The city picker
 * listener is stored separately and reaches header rows only, at bind time.
 */
package tk.talmetra.android.talmetra.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import tk.talmetra.android.talmetra.adapters.base.BaseMaxAdAdapter;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiCurrentWeatherTabletViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiHeaderViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiPagerViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiRowTabletViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiRowViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiTableTabletViewHolder;
import tk.talmetra.android.talmetra.adapters.viewHolder.moti.MotiTableViewHolder;
import tk.talmetra.android.talmetra.databinding.ItemMotiCurrentWeatherTabletBinding;
import tk.talmetra.android.talmetra.databinding.ItemMotiHeaderBinding;
import tk.talmetra.android.talmetra.databinding.ItemMotiRowBinding;
import tk.talmetra.android.talmetra.databinding.ItemMotiTableBinding;
import tk.talmetra.android.talmetra.databinding.ItemMotiTableTabletBinding;
import tk.talmetra.android.talmetra.databinding.ItemMotiTabletRowBinding;
import tk.talmetra.android.talmetra.databinding.ItemMotiWeatherPagerBinding;
import tk.talmetra.android.talmetra.listeners.CityPickerListener;
import tk.talmetra.android.talmetra.misc.ads.ListType;
import tk.talmetra.android.talmetra.models.MotiCurrentWeatherTabletItem;
import tk.talmetra.android.talmetra.models.MotiHeaderItem;
import tk.talmetra.android.talmetra.models.MotiItem;
import tk.talmetra.android.talmetra.models.MotiPagerItem;
import tk.talmetra.android.talmetra.models.MotiRowTabletItem;
import tk.talmetra.android.talmetra.models.MotiTableItem;
import tk.talmetra.android.talmetra.models.MotiTableTabletItem;
import tk.talmetra.android.talmetra.models.MotiRowItem;

public class MotiRecyclerAdapter
extends BaseMaxAdAdapter < MotiItem >
{

    /**
     * View-type codes returned by getItemVT and switched on in createVH; each code must stay
     * distinct for the mapping to work.
     */
    public static final int HEADER_ITEM = 0 ;
    public static final int PAGER_ITEM = 1 ;
    public static final int TABLE_ITEM = 2 ;
    public static final int ROW_ITEM = 3 ;
    public static final int CURRENT_WEATHER_TABLET_ITEM = 4 ;
    public static final int TABLET_TABLE_ITEM = 5 ;
    public static final int TABLET_ROW_ITEM = 6;

    /**
     * Null until setCityPickerListener is called; headers receive whatever value is held at the
     * moment they are bound.
     */
    private CityPickerListener cityPickerListener ;

    public MotiRecyclerAdapter ( Activity activity , List < MotiItem > items )
    {
        // The items list and the ad-related behaviour come from the base class, which here
        // receives the weather list type.
        super(activity , ListType.WEATHER , items);
    }

    /**
     * The last branch catches every holder not matched above, which createVH produces only for
     * ROW_ITEM or an unknown type.
     */
    @Override
    public void bindVH (RecyclerView.ViewHolder holder , int position )
    {
        // The header also receives its position and the current city picker listener.
        if ( holder instanceof MotiHeaderViewHolder )
            (( MotiHeaderViewHolder ) holder).bind ( ( MotiHeaderItem ) items.get(position) , position , cityPickerListener );

        else if ( holder instanceof MotiPagerViewHolder )
            (( MotiPagerViewHolder ) holder).bind ( ( MotiPagerItem ) items.get(position) );

        else if ( holder instanceof MotiTableViewHolder )
            (( MotiTableViewHolder ) holder).bind ( ( MotiTableItem ) items.get(position) );

        else if ( holder instanceof MotiCurrentWeatherTabletViewHolder )
            (( MotiCurrentWeatherTabletViewHolder ) holder)
                    .bind ( ( MotiCurrentWeatherTabletItem ) items.get(position) );

        else if ( holder instanceof MotiTableTabletViewHolder )
            (( MotiTableTabletViewHolder ) holder)
                    .bind ( ( MotiTableTabletItem ) items.get(position) );

        else if ( holder instanceof MotiRowTabletViewHolder )
            (( MotiRowTabletViewHolder ) holder)
                    .bind ( ( MotiRowTabletItem ) items.get(position) );

        else
            (( MotiRowViewHolder ) holder).bind ( ( MotiRowItem ) items.get(position) );


    }

    /**
     * Hands the base class a new empty list through setItems.
     */
    public  void clear (){
        setItems(new ArrayList<>());
    }


    @Override
    public RecyclerView . ViewHolder createVH (ViewGroup parent , int viewType )
    {
        // Inflates with the parent's context, so rows take the theme of the list they sit in.
        LayoutInflater layoutInflater = LayoutInflater . from(parent . getContext());

        switch (viewType)
        {
            case HEADER_ITEM :
                ItemMotiHeaderBinding headerBinding = ItemMotiHeaderBinding . inflate(layoutInflater , parent, false);
                return new MotiHeaderViewHolder(headerBinding);
            case PAGER_ITEM:
                ItemMotiWeatherPagerBinding pagerBinding = ItemMotiWeatherPagerBinding . inflate(layoutInflater , parent , false);
                return new MotiPagerViewHolder(pagerBinding);
            case TABLE_ITEM :
                ItemMotiTableBinding tableBinding = ItemMotiTableBinding .inflate(layoutInflater , parent , false);
                return new MotiTableViewHolder(tableBinding);
            case CURRENT_WEATHER_TABLET_ITEM:
                ItemMotiCurrentWeatherTabletBinding currentWeatherTabletBinding =
                        ItemMotiCurrentWeatherTabletBinding . inflate(layoutInflater , parent , false);
                return new MotiCurrentWeatherTabletViewHolder(currentWeatherTabletBinding);
            case TABLET_TABLE_ITEM:
                ItemMotiTableTabletBinding tableTabletBinding =
                        ItemMotiTableTabletBinding . inflate(layoutInflater , parent , false);
                return new MotiTableTabletViewHolder(tableTabletBinding);
            case TABLET_ROW_ITEM:
                ItemMotiTabletRowBinding rowTabletBinding =
                        ItemMotiTabletRowBinding . inflate(layoutInflater , parent , false);
                return new MotiRowTabletViewHolder(rowTabletBinding);
            // ROW_ITEM and any unknown code both land here and produce the phone row holder.
            default :
                ItemMotiRowBinding rowBinding = ItemMotiRowBinding . inflate(layoutInflater , parent , false);
                return new MotiRowViewHolder (rowBinding);
        }

    }

    @Override
    public int getItemVT (int position )
    {
        // The checks run in order and the first matching subclass wins; for example, a
        // MotiPagerItem returns 1. An item matching none of them, including a MotiRowItem, returns
        // ROW_ITEM, which is 3.
        if ( items . get(position) instanceof  MotiHeaderItem)
            return HEADER_ITEM;
        if ( items . get(position) instanceof  MotiPagerItem)
            return PAGER_ITEM;
        if ( items . get(position) instanceof  MotiTableItem)
            return TABLE_ITEM;
        if (items. get(position) instanceof MotiCurrentWeatherTabletItem)
            return CURRENT_WEATHER_TABLET_ITEM;
        if (items . get(position) instanceof MotiTableTabletItem)
            return TABLET_TABLE_ITEM;
        if (items . get(position ) instanceof MotiRowTabletItem)
            return TABLET_ROW_ITEM;

        return ROW_ITEM ;
    }

    /**
     * Delegates to setItems under a name specific to weather lists.
     */
    public void setWeatherItems ( List < MotiItem > items )
    {
        super.setItems(items);
    }

    /**
     * Read only in bindVH, so a header already on screen sees a new listener only after it is
     * rebound.
     */
    public void setCityPickerListener ( CityPickerListener listener )
    {
        this . cityPickerListener = listener ;
    }
}
