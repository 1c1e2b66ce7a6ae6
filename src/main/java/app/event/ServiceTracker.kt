/*
 * Sends tracking calls through ApiService on the io scheduler without keeping the subscription;
 * the empty onError handler drops failures, so callers never see them.
 */
package app.event

import android.annotation.SuppressLint
import app.api.ApiService
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class ServiceTracker(private val apiServiceInterface: ApiService) {
    /**
     * Java callers also get a two-argument overload with extra passed as null.
     */
    @JvmOverloads
    fun trackImpression(id: String, positionId: String, extra: String? = null) {
        apiServiceInterface.trackAdvertisementClick(id, positionId, extra)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {})
    }

    fun trackEvent(type: String, id: String) {
        apiServiceInterface.trackClick(type, id)
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = {})
    }
}
