/*
 * Base dialog fragment that looks up its toolbar, header, back icon and search view children once
 * the view exists. It then colours and sets fonts on them from AppState.styleColors and
 * AppState.fontSettings. onCreate picks a theme by API level before the dialog is built. Where a
 * style colour is absent, applyIconTints and applySearchTint choose resource colours by the
 * current night mode. The view fields stay null until onViewCreated fills them, and the helpers
 * skip any field that is still null.
 */
package app.ui

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import app.model.StyleSheetColors
import app.settings.AppState

open class ConsentDialogFragment : DialogFragment() {

    var toolbar: Toolbar? = null
    var titleView: TextView? = null
    var logoView: ImageView? = null
    var headerLayout: ConstraintLayout? = null

    var searchView: SearchView? = null
    var searchEdit: EditText? = null
    var searchIcon: ImageView? = null
    var searchCloseIcon: ImageView? = null

    var backIcon: ImageView? = null

    /**
     * Snapshot of AppState.styleColors taken in onViewCreated; later changes to AppState do not
     * update it.
     */
    var themeColors: StyleSheetColors? = null

    var titleTypeface: Typeface? = null
    var searchTypeface: Typeface? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 29 and above get the DayNight device default theme, so night mode can follow the
        // system; older devices use a fixed light Material theme.
        val themeId = when {
            Build.VERSION.SDK_INT >= 29 -> android.R.style.Theme_DeviceDefault_DayNight
            else -> android.R.style.Theme_Material_Light_DarkActionBar
        }
        // setStyle has to run here, before the dialog is created, for STYLE_NO_TITLE and the theme
        // to take effect.
        setStyle(STYLE_NO_TITLE, themeId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.toolbar)
        titleView = view.findViewById(R.id.toolbar_title)
        logoView = view.findViewById(R.id.toolbar_logo)
        headerLayout = view.findViewById(R.id.header_layout)

        val search = view.findViewById<SearchView>(R.id.search_view)
        // The SearchView's inner text field, magnifier icon and close button are fetched by
        // appcompat's own ids so each can be tinted separately.
        searchEdit = search.findViewById(androidx.appcompat.R.id.search_src_text)
        searchIcon = search.findViewById(androidx.appcompat.R.id.search_mag_icon)
        searchCloseIcon = search.findViewById(androidx.appcompat.R.id.search_close_btn)
        searchView = search

        backIcon = view.findViewById(R.id.back_image)

        val fs = AppState.fontSettings
        titleTypeface = fs?.headingFont
        searchTypeface = fs?.bodyFont

        val sc = AppState.styleColors
        themeColors = sc

        if (sc != null) {
            sc.backgroundColor?.let { bg ->
                toolbar?.setBackgroundColor(bg)
                headerLayout?.setBackgroundColor(bg)
            }

            // let returns the result of setTextColor, which is non-null, so the elvis fallback
            // runs only when iconColor itself is null.
            sc.iconColor?.let { resolved ->
                val tint = ColorStateList.valueOf(resolved)
                logoView?.imageTintList = tint
                backIcon?.imageTintList = tint
                titleView?.setTextColor(resolved)
            } ?: applyIconTints()

            // A missing searchBackground falls back to the night-mode tint instead of leaving the
            // theme's default.
            sc.searchBackground?.let { bg ->
                searchView?.backgroundTintList = ColorStateList.valueOf(bg)
            } ?: run { applySearchTint() }

            // searchText has no fallback; when present, the text, hint and both search icons share
            // that one colour.
            sc.searchText?.let { text ->
                searchEdit?.setTextColor(text)
                searchEdit?.setHintTextColor(text)
                val tint = ColorStateList.valueOf(text)
                searchIcon?.imageTintList = tint
                searchCloseIcon?.imageTintList = tint
            }
        } else {
            // With no style sheet at all, both night-mode fallbacks apply.
            applyIconTints()
            applySearchTint()
        }

        // Fonts are applied after colours and do not depend on styleColors; a null font leaves the
        // layout's typeface.
        titleTypeface?.let { titleView?.typeface = it }
        searchTypeface?.let { searchEdit?.typeface = it }
    }

    fun applySearchTint() {
        searchView?.let {
            // Night mode tints the search background light_white, otherwise black.
            val nightMask = it.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            val colorRes = if (nightMask == Configuration.UI_MODE_NIGHT_YES) {
                R.color.light_white
            } else {
                R.color.black
            }
            it.backgroundTintList = ContextCompat.getColorStateList(
                it.context,
                colorRes
            )
        }
    }

    fun applyIconTints() {
        // Each call resolves the tint again: white in night mode, black_900 otherwise.
        logoView?.imageTintList = resolveIconTint()
        backIcon?.imageTintList = resolveIconTint()
        titleView?.setTextColor(resolveIconTint())
    }

    /**
     * requireContext throws if the fragment is not attached, so this works only between attach and
     * detach.
     */
    fun resolveIconTint(): ColorStateList? {
        val night =
            (requireContext().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        val colorRes = if (night) R.color.white else R.color.black_900
        return ContextCompat.getColorStateList(requireContext(), colorRes)
    }
}
