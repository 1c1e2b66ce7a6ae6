/*
 * Mirrors the signed-in user into Firebase Analytics user properties and logs tracked events and
 * purchases to Analytics. Errors and page lifecycle notes go to Crashlytics. The analytics
 * property is initialized, with its defaults, before the init block subscribes to the user store,
 * because Kotlin runs property initializers and init blocks in declaration order. eventName and
 * eventParameters convert names and keys to snake case before onTracked packs the values into a
 * Bundle.
 */
package com.tortefen.android.tracker.provider

import android.content.Context
import android.os.Bundle
import app.event.TrackerListener
import app.event.TrackingEvent
import app.event.presentParameters
import app.user.store.UserStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tortefen.common.util.toSnakeCase
import com.tortefen.common.utils.DateUtils
import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.order.OrderDetail
import com.tortefen.network.model.user.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FirebaseProvider(
    context: Context,
    coroutineDispatcher: CoroutineDispatcher,
    userStore: UserStore
) : TrackerListener {

    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
        // default user properties
        setUserProperty(
            "app_version",
            "4.3.1"
        )
        // Passing null clears the username property instead of setting text.
        setUserProperty("username", null)
    }

    init {
        // The current user state arrives first, then each later change, so properties always
        // follow the latest user.
        userStore.getStateFlow()
            .onEach {
                updateUserProperties(it.user)
            }.launchIn(CoroutineScope(coroutineDispatcher))
    }

    private fun updateUserProperties(user: User?) {
        // For a null user, id is cleared, while admin becomes the text "null". Gender is passed as
        // null.
        analytics.setUserId(user?.id?.toString())
        // The same id is written both as the Analytics user id and as a plain "id" property.
        analytics.setUserProperty("id", user?.id?.toString())
        analytics.setUserProperty("gender", user?.gender)
        analytics.setUserProperty("admin", user?.admin.toString())
        analytics.setUserProperty("birthyear", DateUtils.getYearFromDate(user?.birthdate))
        // Email is always overwritten with IdUtils.empty(), whichever user is signed in.
        analytics.setUserProperty("email", IdUtils.empty())
    }

    override fun onTracked(eventName: String, parameters: Map<String, Any>) {
        val bundle = Bundle().apply {
            parameters.forEach {
                // Only String, Int, Long, Float, Double and Boolean values are copied, and any
                // other type is dropped.
                when (it.value) {
                    is String -> putString(it.key, it.value as String)
                    is Int -> putInt(it.key, it.value as Int)
                    is Long -> putLong(it.key, it.value as Long)
                    is Float -> putFloat(it.key, it.value as Float)
                    is Double -> putDouble(it.key, it.value as Double)
                    is Boolean -> putBoolean(it.key, it.value as Boolean)
                }
            }
        }

        analytics.logEvent(eventName, bundle)
    }

    override fun onError(throwable: Throwable) {
        // Each error is recorded as a non-fatal exception rather than crashing.
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * value is the revenue argument and transaction_id is the bill id.
     */
    override fun onOrder(billId: String, orderDetail: OrderDetail, revenue: Int) {
        val bundle = Bundle().apply {
            putString("currency", "KRW")
            // Revenue is sent as a double, so 15000 becomes 15000.0 alongside currency KRW.
            putDouble("value", revenue.toDouble())
            putString("transaction_id", billId)
        }
        analytics.logEvent("ecommerce_purchase", bundle)
    }

    override fun onPageLifecycle(page: String, lifecycle: String) {
        // Adds a breadcrumb to the crash log. For example, page "Home" with lifecycle "resume"
        // logs "Home : resume".
        FirebaseCrashlytics.getInstance().log("$page : $lifecycle")
    }

    override fun eventParameters(event: TrackingEvent): Map<String, Any> {
        val parameters = mutableMapOf<String, Any>()
        event.presentParameters.forEach { (key, value) ->
            // convert key to snake case
            parameters[key.toSnakeCase()] = value
        }
        return parameters
    }

    override fun eventName(event: TrackingEvent): String {
        // convert name to snake case
        return event.eventName.toSnakeCase()
    }

    companion object
}
