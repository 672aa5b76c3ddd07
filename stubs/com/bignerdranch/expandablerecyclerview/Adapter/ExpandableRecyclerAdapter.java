// Stand-in for ExpandableRecyclerView 2.x (the served build is on the old support library): a RecyclerView adapter over parents whose children show while they are expanded.
package com.bignerdranch.expandablerecyclerview.Adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ParentViewHolder.ParentListItemExpandCollapseListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    /** A parent as a row of the flat list, with its expanded state. */
    private static final class ParentWrapper {
        final ParentListItem parentListItem;
        boolean expanded;

        ParentWrapper(ParentListItem parentListItem) {
            this.parentListItem = parentListItem;
            this.expanded = parentListItem.isInitiallyExpanded();
        }
    }

    /** The rows as shown: parent wrappers, each followed by its children while expanded. */
    protected List<Object> mItemList;
    private final List<? extends ParentListItem> mParentItemList;

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
        mItemList = new ArrayList<>();
        for (ParentListItem parent : parentItemList) {
            ParentWrapper wrapper = new ParentWrapper(parent);
            mItemList.add(wrapper);
            if (wrapper.expanded) {
                mItemList.addAll(childrenOf(parent));
            }
        }
    }

    private static List<?> childrenOf(ParentListItem parent) {
        List<?> children = parent.getChildItemList();
        return children == null ? new ArrayList<>() : children;
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH pvh = onCreateParentViewHolder(viewGroup);
            pvh.setParentListItemExpandCollapseListener(this);
            return pvh;
        }
        // Any type other than the parent type gets a child holder here. The library throws
        // IllegalStateException for an unknown view type.
        return onCreateChildViewHolder(viewGroup);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object listItem = mItemList.get(position);
        if (listItem instanceof ParentWrapper) {
            PVH parentViewHolder = (PVH) holder;
            ParentWrapper wrapper = (ParentWrapper) listItem;
            parentViewHolder.setExpanded(wrapper.expanded);
            onBindParentViewHolder(parentViewHolder, position, wrapper.parentListItem);
        } else {
            onBindChildViewHolder((CVH) holder, position, listItem);
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mItemList.get(position) instanceof ParentWrapper ? TYPE_PARENT : TYPE_CHILD;
    }

    public List<? extends ParentListItem> getParentItemList() {
        return mParentItemList;
    }

    @Override
    public void onParentListItemExpanded(int position) {
        if (position >= 0 && position < mItemList.size() && mItemList.get(position) instanceof ParentWrapper) {
            expandWrapper((ParentWrapper) mItemList.get(position), position);
        }
    }

    @Override
    public void onParentListItemCollapsed(int position) {
        if (position >= 0 && position < mItemList.size() && mItemList.get(position) instanceof ParentWrapper) {
            collapseWrapper((ParentWrapper) mItemList.get(position), position);
        }
    }

    /**
     * In this stub, a parentIndex past the last parent gives -1, and mItemList.get throws. The
     * library returns without change in that case.
     */
    public void expandParent(int parentIndex) {
        int wrapperIndex = getParentWrapperIndex(parentIndex);
        expandWrapper((ParentWrapper) mItemList.get(wrapperIndex), wrapperIndex);
    }

    public void collapseParent(int parentIndex) {
        int wrapperIndex = getParentWrapperIndex(parentIndex);
        collapseWrapper((ParentWrapper) mItemList.get(wrapperIndex), wrapperIndex);
    }

    /**
     * This stub only notifies the adapter. The library also reports expands and collapses
     * triggered by a click to the ExpandCollapseListener set through setExpandCollapseListener,
     * and this stub has no such setter.
     */
    private void expandWrapper(ParentWrapper wrapper, int wrapperIndex) {
        if (wrapper.expanded) {
            return;
        }
        wrapper.expanded = true;
        List<?> children = childrenOf(wrapper.parentListItem);
        mItemList.addAll(wrapperIndex + 1, children);
        notifyItemRangeInserted(wrapperIndex + 1, children.size());
    }

    private void collapseWrapper(ParentWrapper wrapper, int wrapperIndex) {
        if (!wrapper.expanded) {
            return;
        }
        wrapper.expanded = false;
        int count = countShownChildren(wrapperIndex);
        for (int i = 0; i < count; i++) {
            mItemList.remove(wrapperIndex + 1);
        }
        notifyItemRangeRemoved(wrapperIndex + 1, count);
    }

    private int countShownChildren(int wrapperIndex) {
        int count = 0;
        for (int i = wrapperIndex + 1; i < mItemList.size() && !(mItemList.get(i) instanceof ParentWrapper); i++) {
            count++;
        }
        return count;
    }

    /** Index in the flat list of the parentIndex-th parent. */
    private int getParentWrapperIndex(int parentIndex) {
        int parentCount = 0;
        for (int i = 0; i < mItemList.size(); i++) {
            if (mItemList.get(i) instanceof ParentWrapper) {
                if (parentCount == parentIndex) {
                    return i;
                }
                parentCount++;
            }
        }
        return -1;
    }

    /** The parent's childPosition-th child was replaced in its child list. */
    public void notifyChildItemChanged(int parentPosition, int childPosition) {
        int wrapperIndex = getParentWrapperIndex(parentPosition);
        if (wrapperIndex < 0) {
            return;
        }
        ParentWrapper wrapper = (ParentWrapper) mItemList.get(wrapperIndex);
        if (wrapper.expanded) {
            int listChildIndex = wrapperIndex + childPosition + 1;
            mItemList.set(listChildIndex, childrenOf(wrapper.parentListItem).get(childPosition));
            notifyItemChanged(listChildIndex);
        }
    }

    /** itemCount children were added to the parent's child list from childPositionStart on. */
    public void notifyChildItemRangeInserted(int parentPosition, int childPositionStart, int itemCount) {
        int wrapperIndex = getParentWrapperIndex(parentPosition);
        if (wrapperIndex < 0 || itemCount <= 0) {
            return;
        }
        ParentWrapper wrapper = (ParentWrapper) mItemList.get(wrapperIndex);
        if (wrapper.expanded) {
            List<?> children = childrenOf(wrapper.parentListItem);
            for (int i = 0; i < itemCount; i++) {
                mItemList.add(wrapperIndex + childPositionStart + i + 1, children.get(childPositionStart + i));
            }
            notifyItemRangeInserted(wrapperIndex + childPositionStart + 1, itemCount);
        }
    }
}
