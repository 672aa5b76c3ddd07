/*
 * Binds a source row and keeps its expand arrow in step with the expandable list's state. bind
 * records the current source and category. onClick lets the library toggle only valid sources.
 * onExpansionToggled turns the arrow and reports the new state along with the category and source
 * name. collapseIfNeeded forces a collapse when a source turns out to be empty, and the arrow
 * stays visible only for valid sources.
 */
package tk.talmetra.android.talmetra.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.bumptech.glide.Glide;

import tk.talmetra.android.talmetra.databinding.TjeraSourceItemBinding;
import tk.talmetra.android.talmetra.listeners.TjeraExpandedListener;
import tk.talmetra.android.talmetra.models.NewsSource;

/**
 * The row of one news source: its logo and name, and above it the section heading when the source
 * is the first of its section. A tap on the source header expands or collapses its feed items.
 */
public class TjeraParentViewHolder extends ParentViewHolder {

    /**
     * The arrow is turned half a turn while the row is expanded; 0 is its resting angle when
     * collapsed.
     */
    private static final float ROTATION_EXPANDED = 180f;
    private static final float ROTATION_COLLAPSED = 0f;

    TextView sourceHeaderTitle;
    ImageView sourceHeaderExpandImage;
    ImageView arrowExpandImageView;
    RelativeLayout sourceHaderContainer;
    RelativeLayout sectionHeaderContainer;
    TextView sectionHeaderTitle;

    /**
     * The source this holder shows now; the adapter compares it with a source that finished
     * loading.
     */
    public NewsSource currentNewsSource;
    /**
     * Kept together with currentNewsSource, so a later toggle reports the category and name of the
     * source bound now, not one from an earlier bind.
     */
    private String currentCategoryName;
    private final TjeraExpandedListener expandedListener;

    public TjeraParentViewHolder(TjeraSourceItemBinding binding, TjeraExpandedListener expandedListener) {
        super(binding.getRoot());
        this.expandedListener = expandedListener;
        sourceHeaderTitle = binding.tjeraSourceTitle;
        sourceHeaderExpandImage = binding.tjeraSourceIcon;
        arrowExpandImageView = binding.tjeraSourceExpandIcon;
        sourceHaderContainer = binding.tjeraSourceHeaderContainer;
        sectionHeaderContainer = binding.tjeraSectionHeaderContainer;
        sectionHeaderTitle = binding.tjeraSectionHeaderTitle;
        // Only the source header toggles expansion; taps on the section heading above it are not
        // routed here.
        sourceHaderContainer.setOnClickListener(this);
    }

    public void bind(Context context, NewsSource source, RssNewsLoader rssNewsLoader, boolean positionHeader, int position, String categoryName) {
        currentNewsSource = source;
        currentCategoryName = categoryName;
        // Both conditions are needed; otherwise the heading is hidden, which also removes one left
        // behind by a recycled row.
        if (positionHeader && categoryName != null) {
            sectionHeaderContainer.setVisibility(View.VISIBLE);
            sectionHeaderTitle.setText(categoryName);
        } else {
            sectionHeaderContainer.setVisibility(View.GONE);
        }
        sourceHeaderTitle.setText(source.getName());
        String logo = source.getLogo();
        // A missing logo clears the image so a recycled row does not keep another source's logo;
        // otherwise the logo path is cut by CommonUtils.getUrlSubstring and appended to
        // CommonUtils.BASE_URL.
        if (logo != null && logo.length() > 0) {
            Glide.with(context).load(CommonUtils.BASE_URL + CommonUtils.getUrlSubstring(logo)).into(sourceHeaderExpandImage);
        } else {
            Glide.with(context).clear(sourceHeaderExpandImage);
        }
        arrowExpandImageView.setVisibility(source.isValid() ? View.VISIBLE : View.INVISIBLE);
        // The angle comes from the library's expanded state, so a rebound row shows its arrow as
        // the list last left it.
        arrowExpandImageView.setRotation(isExpanded() ? ROTATION_EXPANDED : ROTATION_COLLAPSED);
    }

    /**
     * Collapses the row if it is expanded, as when its source could not be loaded. The section
     * rows were already moved for the failed load, so the expanded listener is not told.
     */
    public void collapseIfNeeded() {
        if (isExpanded()) {
            setExpanded(false);
            // The arrow is turned back together with the state, and the collapse listener is told
            // the row's adapter position.
            arrowExpandImageView.setRotation(ROTATION_COLLAPSED);
            if (getParentListItemExpandCollapseListener() != null) {
                getParentListItemExpandCollapseListener().onParentListItemCollapsed(getAdapterPosition());
            }
        }
        // Hidden even when the row was not expanded, since a source that reaches this point has
        // nothing to open.
        arrowExpandImageView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // An invalid source has nothing to show, so it stays collapsed.
        if (currentNewsSource != null && !currentNewsSource.isValid()) {
            return;
        }
        super.onClick(v);
    }

    @Override
    public void onExpansionToggled(boolean wasExpanded) {
        super.onExpansionToggled(wasExpanded);
        // wasExpanded is the state before the toggle, so true means the row is now collapsed and
        // the arrow goes back to 0.
        arrowExpandImageView.setRotation(wasExpanded ? ROTATION_COLLAPSED : ROTATION_EXPANDED);
        // The listener receives the new state, !wasExpanded; nothing is reported until a bind has
        // set both the source and the category.
        if (expandedListener != null && currentNewsSource != null && currentCategoryName != null) {
            expandedListener.changeExpandable(!wasExpanded, currentCategoryName, currentNewsSource.getName());
        }
    }
}
