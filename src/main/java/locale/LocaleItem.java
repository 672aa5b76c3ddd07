package locale;

/**
 * Item with no fields beyond those of {@link BaseItem}.
 */
public final class LocaleItem extends BaseItem {

    /**
     * The ID and label are passed straight to BaseItem.
     */
    public LocaleItem(int id, String label) {
        super(id, label);
    }
}
