/*
 * Immutable holder of an item's id and label, both set once through the subclass constructor.
 */
package locale;

/**
 * Base of the list items: an ID and a label.
 */
public abstract class BaseItem {

    public final int id;
    public final String label;

    public BaseItem(int id, String label) {
        this.id = id;
        this.label = label;
    }
}
