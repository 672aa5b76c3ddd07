/*
 * Contract for items that supply the two text lines a list row displays.
 */
package locale;

/**
 * A list item that shows a title and a subtitle.
 */
public interface TitledItem {

    String getTitle();

    String getSubtitle();
}
