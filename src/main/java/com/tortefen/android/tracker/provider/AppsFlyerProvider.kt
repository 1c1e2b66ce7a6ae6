/*
 * Forwards tracking events, purchases and the signed-in user id to the AppsFlyer SDK, and reports
 * deferred deep links to the rest of the app. The TrackerListener overrides turn each allowed
 * event into a snake_case name and a parameter map, and onTracked hands such a name and map to
 * logEvent. The one shared AppsFlyerLib instance is configured by initialize, which registers
 * listeners and settings before calling start. Deferred deep-link values reach subscribers through
 * resultSubject, while app-open attribution links are opened at once in the current activity.
 */
package com.tortefen.android.tracker.provider

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.tortefen.android.R
import com.tortefen.android.analytics2.AnalyticsEvent
import com.tortefen.android.analytics2.AppEvent
import com.tortefen.android.analytics2.ClickAddWishlistEvent
import com.tortefen.android.analytics2.ClickGoodsDetailAddCartEvent
import com.tortefen.android.analytics2.TrackableEvent
import com.tortefen.android.analytics2.VisitGoodsFullviewEvent
import com.tortefen.android.analytics2.VisitGoodsFullviewMkt
import com.tortefen.android.app.TorteFenApp
import app.event.TrackerListener
import app.event.TrackingEvent
import app.event.presentParameters
import app.user.store.UserStore
import com.tortefen.common.emptyString
import com.tortefen.common.util.filterNonNullValues
import com.tortefen.common.util.toIntOrZero
import com.tortefen.common.util.toSnakeCase
import com.tortefen.common.verbose
import com.tortefen.network.model.shop.order.OrderDetail
import com.tortefen.network.model.user.User
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.util.Locale

internal class AppsFlyerProvider(
    private val application: Application,
    private val installTrackingId: String,
    coroutineDispatcher: CoroutineDispatcher,
    userStore: UserStore
) : TrackerListener {
    /**
     * BehaviorSubject replays the latest Result to new subscribers; both the deep-link callback
     * and first-launch conversion data push into it, and a null deferredDeepLink means that
     * callback found no usable link.
     */
    val resultSubject: BehaviorSubject<Result> = BehaviorSubject.create()
    private val appsFlyerLib: AppsFlyerLib = AppsFlyerLib.getInstance()

    /**
     * Collection begins at construction on the given dispatcher, independent of whether initialize
     * has been called.
     */
    init {
        // Keeps the AppsFlyer customer user id in sync with the signed-in user
        userStore.getStateFlow()
            .onEach { updateCustomerUser(it.user) }
            .launchIn(CoroutineScope(coroutineDispatcher))
    }

    /**
     * Adds AppsFlyer standard keys for four event types, and any other event gets no extra keys.
     * The spread turns the chosen array into mapOf varargs, and the result holds only non-null
     * values, so a ClickAddWishlistEvent with a null price yields no af_price key.
     */
    private fun buildEventParameters(event: TrackingEvent) =
        mapOf(
            *when (event) {
                is ClickAddWishlistEvent -> arrayOf(
                    "af_content_id" to event.goodsID,
                    "af_price" to event.price,
                    "af_content_type" to event.primaryCategoryDisplayName,
                    "af_currency" to "KRW",
                )
                is ClickGoodsDetailAddCartEvent -> arrayOf(
                    "af_content_id" to event.goodsId,
                    "af_option_id" to event.optionIds,
                    "af_price" to event.totalPrice,
                    "af_content_type" to event.primaryCategoryDisplayName,
                    "af_quantity" to event.totalQuantity,
                    "af_currency" to "KRW",
                )
                is VisitGoodsFullviewMkt -> arrayOf(
                    "af_content_id" to event.goodsID,
                    "af_price" to event.price,
                    "af_content_type" to event.primaryCategoryDisplayName,
                    "af_currency" to "KRW",
                )
                is VisitGoodsFullviewEvent -> arrayOf(
                    "af_content_id" to event.goodsId,
                )
                else -> emptyArray<Pair<String, Any?>>()
            }
        ).filterNonNullValues()

    private fun updateCustomerUser(user: User?) {
        // A null user clears the customer user id.
        appsFlyerLib.setCustomerUserId(user?.id?.toString())
    }

    /**
     * Only events outside the three analytics2 base types reach AppsFlyer through this listener.
     */
    override fun shouldTrack(event: TrackingEvent): Boolean =
        event !is AnalyticsEvent && event !is TrackableEvent && event !is AppEvent

    override fun onTracked(eventName: String, parameters: Map<String, Any>) {
        appsFlyerLib.logEvent(application, eventName, parameters)
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
    }

    /**
     * The three lists are flattened over items and then options in the same order, so index i in
     * each list describes the same option; two items with two and one options give three-entry
     * lists. An option with a null ea contributes null to quantities.
     */
    override fun onOrder(billId: String, orderDetail: OrderDetail, amount: Int) {
        val prices = orderDetail.items.flatMap { item ->
            item.options.map { option -> option.price.toInt() }
        }

        val contentIds = orderDetail.items.flatMap { item ->
            item.options.map { option -> option.id }
        }

        val quantities = orderDetail.items.flatMap { item ->
            item.options.map { option -> option.ea?.toIntOrZero() }
        }

        // Both receipt and order id carry billId. Uppercasing with Locale.ENGLISH keeps "true" as
        // "TRUE" on every device locale, including ones with special casing rules for i.
        appsFlyerLib.logEvent(
            application,
            AFInAppEventType.PURCHASE,
            mapOf(
                "af_revenue" to amount.toString(),
                "af_price" to prices,
                "af_content_id" to contentIds,
                "af_currency" to "KRW",
                "af_quantity" to quantities,
                "af_receipt_id" to billId,
                "af_order_id" to billId,
                "first_order" to orderDetail.isFirstOrder.toString().uppercase(Locale.ENGLISH),
            )
        )
    }

    /**
     * Keys from presentParameters are snake-cased first; with +, the AppsFlyer-specific map wins
     * any key clash, so "goodsId" becomes "goods_id" while the af_ keys are added on top.
     */
    override fun eventParameters(event: TrackingEvent): Map<String, Any> =
        event.presentParameters.mapKeys { (key, _) -> key.toSnakeCase() } +
            buildEventParameters(event)

    /**
     * AppsFlyer receives the snake_case form of the event's own name.
     */
    override fun eventName(event: TrackingEvent): String = event.eventName.toSnakeCase()

    /**
     * The deep-link listener, conversion listener, currency and additional data are all set before
     * start, so they are in place when the SDK begins its session.
     */
    fun initialize(context: Context) {
        appsFlyerLib.subscribeForDeepLink(object : DeepLinkListener {
            override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
                this@AppsFlyerProvider.verbose("deepLinkResult : ${deepLinkResult.deepLink}")

                // Only a FOUND result whose link is deferred yields a value; direct links,
                // NOT_FOUND and ERROR statuses all map to null, and the == true check also treats
                // a null isDeferred as not deferred.
                val afDeepLinkResult = when (deepLinkResult.status) {
                    DeepLinkResult.Status.FOUND -> {
                        val deepLink: DeepLink = deepLinkResult.deepLink
                        if (deepLink.isDeferred == true) deepLink.deepLinkValue else null
                    }
                    else -> null
                }

                // A Result is emitted even when the value is null, so subscribers get one emission
                // per callback.
                resultSubject.onNext(Result(afDeepLinkResult))
            }
        })
        appsFlyerLib.init(
            context.getString(R.string.app_appsflyer_key),
            object : AppsFlyerConversionListener {
                override fun onAttributionFailure(message: String?) {}

                // Null data emits nothing. is_first_launch is read through toString().toBoolean(),
                // so a missing key becomes "" and then false, while a Boolean true or the string
                // "true" gives true.
                override fun onConversionDataSuccess(data: Map<String, Any>?) {
                    if (data != null) {
                        for ((key, value) in data) {
                            verbose("conversion_attribute: $key = $value")
                        }

                        val isFirstLaunch = (data["is_first_launch"] ?: emptyString()).toString().toBoolean()
                        val afDp = if (isFirstLaunch) {
                            // A non-String af_dp is treated as absent.
                            data["af_dp"] as? String
                        } else {
                            null
                        }
                        resultSubject.onNext(Result(afDp))
                    }
                }

                override fun onAppOpenAttribution(data: Map<String, String>?) {
                    if (data != null) {
                        for ((key, value) in data) {
                            verbose("attribution_attribute: $key = $value")
                        }

                        // Unlike the other callbacks, this one opens af_dp straight away with
                        // ACTION_VIEW. Nothing happens if the application is not a TorteFenApp or
                        // has no current activity.
                        data["af_dp"]?.let { deepLinkUrl ->
                            (application as? TorteFenApp)
                                ?.currentActivity
                                ?.let { activity ->
                                    val intent =
                                        Intent(Intent.ACTION_VIEW, Uri.parse(deepLinkUrl))

                                    try {
                                        // ActivityNotFoundException is thrown when no installed
                                        // app can handle the URI; it is caught so the callback
                                        // does not crash.
                                        ContextCompat.startActivity(activity, intent, null)
                                    } catch (e: ActivityNotFoundException) {
                                        e.printStackTrace()
                                    }
                                }
                        }
                    }
                }

                override fun onConversionDataFail(message: String?) {}
            },
            application
        )
        // This is the same currency as the hard-coded af_currency values above.
        appsFlyerLib.setCurrencyCode("KRW")

        val customData: HashMap<String, Any> = HashMap()
        // installTrackingId travels as additional data under the key "customData".
        customData["customData"] = installTrackingId
        appsFlyerLib.setAdditionalData(customData)

        appsFlyerLib.start(context)
    }

    /**
     * Page lifecycle notifications produce no AppsFlyer event.
     */
    override fun onPageLifecycle(page: String, lifecycle: String) {}

    /**
     * create takes only installTrackingId; the application, dispatcher and user store are not
     * parameters of it.
     */
    interface Factory {
        fun create(
            installTrackingId: String
        ): AppsFlyerProvider
    }

    data class Result(val deferredDeepLink: String?)

    companion object {
    }
}
