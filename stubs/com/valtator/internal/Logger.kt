// Stand-in for the renamed Nimbus ads SDK's logger (not served here): writes to logcat.
package com.valtator.internal

import android.util.Log

object Logger {
    @JvmStatic
    fun log(message: String) {
        Log.d("Nimbus", message)
    }
}
