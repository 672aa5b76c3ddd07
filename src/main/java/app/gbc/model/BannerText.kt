/*
 * Banner strings, each defaulting to empty so BannerText() is valid.
 */
package app.gbc.model

class BannerText constructor(
    val title: String = "",
    val sectionTitle: String = "",
    val description: String = "",
    val confirm: String = ""
)
