// Stand-in for the renamed Nimbus ads SDK (not served here): why an ad request or an ad failed.
package com.valtator

class NimbusError(val errorType: ErrorType, message: String) : Exception(message) {
    enum class ErrorType {
        NO_BID,
        RENDERER_ERROR
    }
}
