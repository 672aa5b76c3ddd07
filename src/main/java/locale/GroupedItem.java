package locale;

import java.util.ArrayList;
import java.util.List;

/**
 * An item that carries two lists; the second string passed in is not kept.
 */
public final class GroupedItem extends BaseItem {

    public final List subItems;
    public final List descriptions;

    /**
     * The subtitle argument is dropped. Both lists are stored by reference, so later changes by
     * the caller are visible here.
     */
    public GroupedItem(int id, String header, String subtitle,
                       ArrayList items, ArrayList lines) {
        super(id, header);
        subItems = items;
        descriptions = lines;
    }
}
