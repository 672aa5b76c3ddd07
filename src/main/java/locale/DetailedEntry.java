/*
 * Holds title and subtitle strings assigned directly through its public fields. The getters return
 * them unchanged, so both are null until set. The constructor's text goes only to BaseItem.
 */
package locale;

/**
 * A list item with title and subtitle text.
 */
public final class DetailedEntry extends BaseItem implements TitledItem {

    public String titleText;
    public String subtitleText;

    public DetailedEntry(int id, String detail) {
        super(id, detail);
    }

    @Override
    public String getTitle() {
        return titleText;
    }

    @Override
    public String getSubtitle() {
        return subtitleText;
    }
}
