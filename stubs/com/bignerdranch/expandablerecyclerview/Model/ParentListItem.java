// Stand-in for ExpandableRecyclerView 2.x (the served build is on the old support library): a parent row of an ExpandableRecyclerAdapter.
package com.bignerdranch.expandablerecyclerview.Model;

import java.util.List;

public interface ParentListItem {

    /** The child rows shown under this parent while it is expanded. */
    List<?> getChildItemList();

    boolean isInitiallyExpanded();
}
