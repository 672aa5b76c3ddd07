// Stand-in for the renamed Nimbus ads SDK's APS demand settings (not served here): how long an APS bid may take.
package com.valtator.request

object ApsDemandProvider {
    @JvmStatic
    var timeout: Long = 1000
}
