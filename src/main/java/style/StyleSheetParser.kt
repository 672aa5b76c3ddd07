/*
 * Turns a JSON style-sheet string into a StyleSheetColors of sixteen optional colors, storing the
 * parsed object in styleJson so parseColor can read each key. Any parsing failure reports
 * INVALID_STYLE_SHEET and returns null.
 */
package style

import android.graphics.Color
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.model.ChoiceError
import org.json.JSONObject
import p.StyleSheetColors

class StyleSheetParser {
    @JvmField
    var styleJson: JSONObject? = null

    /**
     * A missing or empty key gives null; a malformed color string makes Color.parseColor throw,
     * which parseStyleSheet catches.
     */
    fun parseColor(key: String): Int? = styleJson?.optString(key)
        ?.let { if (it.isNotEmpty()) Color.parseColor(it) else null }

    fun parseStyleSheet(json: String): StyleSheetColors? = try {
        // This must be set before the parseColor calls, which read it. Invalid JSON throws here
        // and leaves the previous value in place.
        styleJson = JSONObject(json)

        StyleSheetColors(
            parseColor("dividerColor"),
            parseColor("tabBackgroundColor"),
            parseColor("searchBarBackgroundColor"),
            parseColor("searchBarForegroundColor"),
            parseColor("toggleActiveColor"),
            parseColor("toggleInactiveColor"),
            parseColor("globalBackgroundColor"),
            parseColor("titleTextColor"),
            parseColor("bodyTextColor"),
            parseColor("tabTextColor"),
            parseColor("menuTextColor"),
            parseColor("linkTextColor"),
            parseColor("buttonTextColor"),
            parseColor("buttonDisabledTextColor"),
            parseColor("buttonBackgroundColor"),
            parseColor("buttonDisabledBackgroundColor")
        )
    } catch (e: Exception) {
        // The error is reported only when ChoiceCmp.b is non-null.
        with(ChoiceCmp.b) {
            this?.onCmpError(ChoiceError.INVALID_STYLE_SHEET)
        }
        null
    }
}
