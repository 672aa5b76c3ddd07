// Stand-in for ExpandableRecyclerView 2.x (the served build is on the old support library): holder of a parent row that expands and collapses.
package com.bignerdranch.expandablerecyclerview.ViewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /** Told by a holder when the user expands or collapses its parent; the adapter listens. */
    public interface ParentListItemExpandCollapseListener {
        void onParentListItemExpanded(int position);

        void onParentListItemCollapsed(int position);
    }

    private ParentListItemExpandCollapseListener parentListItemExpandCollapseListener;
    private boolean expanded;

    public ParentViewHolder(View itemView) {
        super(itemView);
    }

    /** Makes a click on the whole row toggle the parent. */
    public void setMainItemClickToExpand() {
        itemView.setOnClickListener(this);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    /** Called on a user toggle with the state before it; subclasses turn their arrows here. */
    public void onExpansionToggled(boolean expanded) {
    }

    public ParentListItemExpandCollapseListener getParentListItemExpandCollapseListener() {
        return parentListItemExpandCollapseListener;
    }

    public void setParentListItemExpandCollapseListener(ParentListItemExpandCollapseListener listener) {
        this.parentListItemExpandCollapseListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (expanded) {
            collapseView();
        } else {
            expandView();
        }
    }

    public boolean shouldItemViewClickToggleExpansion() {
        return true;
    }

    protected void expandView() {
        setExpanded(true);
        onExpansionToggled(false);
        if (parentListItemExpandCollapseListener != null) {
            parentListItemExpandCollapseListener.onParentListItemExpanded(getAdapterPosition());
        }
    }

    protected void collapseView() {
        setExpanded(false);
        onExpansionToggled(true);
        if (parentListItemExpandCollapseListener != null) {
            parentListItemExpandCollapseListener.onParentListItemCollapsed(getAdapterPosition());
        }
    }
}
