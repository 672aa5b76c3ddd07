package com.inmobi.cmp.data.model

import androidx.annotation.Keep

@Keep
data class ChoiceStylesResources(
    // Theme mode the SDK follows
    var themeMode: ThemeMode? = null,
    // A style resource's Id, for the theme that has been specified to follow (Light/Dark)
    var styleId: Int? = null,
    // A night style resource's Id, for Dark theme
    var styleIdNight: Int? = null,
    // A bold font resource's Id.
    var boldFont: Int? = null,
    // A regular font resource's Id.
    var regularFont: Int? = null,
)
