// Stand-in for the InMobi Choice consent SDK (not served here): the theme its screens follow.
package com.inmobi.cmp.data.model

enum class ThemeMode {
    LIGHT,
    DARK
}
