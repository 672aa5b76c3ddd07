/*
 * Reads the WebView user agent when the service initializes, stores it in a static property and
 * clears it on reset. The value is emitted on the main scheduler, and a failed read falls back to
 * an empty string before completion is reported.
 */
package com.renlarix.sdk.service.impl

import com.renlarix.sdk.AppLifecycleHelper
import com.renlarix.sdk.Utils
import com.renlarix.sdk.concurrency.Schedulers
import com.renlarix.sdk.exception.SuccessResult
import com.renlarix.sdk.rx.catchElse
import com.renlarix.sdk.rx.collectResult
import com.renlarix.sdk.rx.emitOn
import com.renlarix.sdk.rx.flow
import com.renlarix.sdk.service.RenlaRixService

object UserAgentService : RenlaRixService() {
    /**
     * Empty until initServiceImpl collects a result, and again after resetImpl.
     */
    @JvmStatic
    var userAgent: String = ""
        private set

    override fun initServiceImpl(completeAction: (RenlaRixService, Boolean) -> Unit) {
        flow<String> {
            // A null user agent becomes an empty string.
            emit(SuccessResult(Utils.getWebViewUserAgent(AppLifecycleHelper.getGlobalContext()).orEmpty()))
        }
            .emitOn(Schedulers.MAIN)
            // Fall back to an empty user agent if reading it failed
            .catchElse { "" }
            .collectResult { result ->
                userAgent = result
                // Success is reported even when the stored value is the empty fallback.
                completeAction(UserAgentService, true)
            }
    }

    override fun resetImpl() {
        userAgent = ""
    }
}
