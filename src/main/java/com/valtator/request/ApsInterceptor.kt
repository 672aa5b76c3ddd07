/*
 * Refreshes APS bids between Nimbus requests: the interceptor registers itself on the request, and
 * once a response or error has arrived, each later modifyRequest reloads the stored APS loaders
 * concurrently. It then writes the converted bid params into the first impression's ext.aps.
 * dtbRequests is shared state, emptied at the start of each refresh and refilled by the load
 * callbacks.
 */
package com.valtator.request

import com.valtator.NimbusError
import com.valtator.internal.Logger
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdLoader
import com.amazon.device.ads.DTBAdResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.toCollection

internal class ApsInterceptor(private val request: NimbusRequest) : NimbusRequest.Interceptor {
    /**
     * Starts true, so the first modifyRequest changes nothing; only onAdResponse or onError turns
     * on refreshing.
     */
    var waitingForResponse = true
    val dtbRequests = mutableSetOf<DTBAdLoader>()

    init {
        request.interceptors.add(this)
    }

    override fun modifyRequest(request: NimbusRequest) {
        if (!waitingForResponse) {
            // Blocks the calling thread until every reload has finished, failed or hit its
            // timeout.
            runBlocking {
                // Reload a snapshot of the previous loaders; the set is refilled by the callbacks
                dtbRequests.toList().asFlow().onStart {
                    // The set is emptied after the snapshot is taken, so afterwards it holds only
                    // loaders whose callbacks fired this round.
                    dtbRequests.clear()
                }.flatMapMerge { loader ->
                    flow {
                        withTimeout(ApsDemandProvider.timeout) {
                            suspendCancellableCoroutine<DTBAdResponse> { continuation ->
                                loader.loadAd(object : DTBAdCallback {
                                    override fun onFailure(error: AdError) {
                                        // A failed loader is still kept, so it is reloaded on the
                                        // next refresh.
                                        dtbRequests.add(error.adLoader)
                                        continuation.resumeWithException(ApsException())
                                    }

                                    override fun onSuccess(response: DTBAdResponse) {
                                        dtbRequests.add(response.adLoader)
                                        continuation.resume(response)
                                    }
                                })
                            }.also { emit(it) }
                        }
                    }.flowOn(Dispatchers.IO).catch {
                        // Logging ends only this loader's flow without an emission; results from
                        // the other loaders still reach the set.
                        Logger.log("APS Request unsuccessful: ${it.message}")
                    }
                }.map { it.toRequestParams() }.also { request.request.imp[0].ext.aps = it.toCollection(mutableSetOf()) }
            }
        }
    }

    override fun onAdResponse(nimbusResponse: NimbusResponse) {
        // Clears this round's APS params and lets the next modifyRequest reload.
        request.request.imp[0].ext.aps = setOf()
        waitingForResponse = false
    }

    override fun onError(error: NimbusError) {
        request.request.imp[0].ext.aps = setOf()
        waitingForResponse = false
    }
}
