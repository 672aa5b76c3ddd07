/*
 * Fixed values for the home screen: how many items each row shows on phones and tablets before its
 * "more" tile, the id that marks that tile, and the tag name of the daily-videos download.
 */
package tk.talmetra.android.talmetra.custom;

/**
 * Limits of the home screen's rows.
 */
public class Constants {

    // TV channels and popular video channels shown before the "more" tile.
    public static final int MAX_TV_PHONE = 8;
    /**
     * Tablets show four more channels than phones, while both radio limits are equal.
     */
    public static final int MAX_TV_TABLET = 12;

    // Radios shown before the "more" tile, which then stands at position 15.
    public static final int MAX_RADIO_PHONE = 15;
    public static final int MAX_RADIOS_TABLET = 15;

    // Id given to the "more" tile of a row.
    public static final String MORE_ITEM_POSITION = "more";

    // Tag of the home screen's daily-videos ribbon download.
    public static final String DAILY_VIDEOS_DOWNALOADER = "DAILY_VIDEOS_DOWNALOADER";
}
