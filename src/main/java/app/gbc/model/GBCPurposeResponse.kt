/*
 * Its no-argument constructor fills an empty language, default banner and empty purpose list.
 */
package app.gbc.model

data class GBCPurposeResponse constructor(
    val language: String?,
    val banner: BannerText,
    val purposes: List<GBCPurpose?>
) {

    constructor() : this("", BannerText(), emptyList())
}
