/*
 * Reads the raw style sheet resource named by the repository's source as text and parses it into
 * StyleSheetColors. It returns null when no resource id is set. A missing resource also returns
 * null, after reporting INVALID_STYLE_SHEET through ChoiceCmp.b when that is non-null.
 */
package app.ui

import android.content.res.Resources
import app.data.ResourceStyleSource
import app.model.StyleSheetColors
import com.inmobi.cmp.ChoiceCmp
import com.inmobi.cmp.model.ChoiceError
import java.io.BufferedReader
import java.io.InputStreamReader

class StyleSheetLoader(private val source: StyleSheetRepository) {

    suspend fun load(): StyleSheetColors? {
        // This cast sits outside the try, so a source of another type throws ClassCastException to
        // the caller.
        val styleSource = source.styleSource as ResourceStyleSource
        return try {
            val resId = styleSource.styleSheetResId ?: return null
            val stream = styleSource.context.resources.openRawResource(resId)
            // use closes the reader and the underlying stream after the whole text is read, even
            // if reading throws.
            val text = BufferedReader(InputStreamReader(stream)).use { it.readText() }
            styleSource.parser.parse(text)
        } catch (e: Resources.NotFoundException) {
            ChoiceCmp.b?.onCmpError(ChoiceError.INVALID_STYLE_SHEET)
            null
        }
    }
}
