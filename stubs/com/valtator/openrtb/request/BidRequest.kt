// Stand-in for the renamed Nimbus ads SDK's OpenRTB request model (not served here): only the parts the app fills in.
package com.valtator.openrtb.request

class BidRequest(val imp: Array<Impression>)

class Impression(var banner: Banner? = null, val ext: Extension = Extension()) {
    class Extension {
        /** APS bids as the key-values the auction reads. */
        var aps: Set<Map<String, List<String>>> = emptySet()
    }
}

class Banner(val w: Int, val h: Int, val position: Byte = 0, val api: ByteArray? = null)

data class Format(@JvmField val w: Int, @JvmField val h: Int) {
    companion object {
        @JvmField
        val BANNER_320_50 = Format(320, 50)

        @JvmField
        val LETTERBOX = Format(300, 250)
    }
}
