package app.gbc.model

/**
 * This class is a model for GBC Purpose.
 */
data class GBCPurpose constructor(
    val id: Int?,
    val banner: BannerText?
)
