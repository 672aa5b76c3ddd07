// Stand-in for the renamed Nimbus ads SDK (not served here): what happens to a shown ad.
package com.valtator.render

enum class AdEvent {
    LOADED,
    IMPRESSION,
    CLICKED,
    DESTROYED
}
