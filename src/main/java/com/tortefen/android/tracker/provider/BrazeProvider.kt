/*
 * Forwards tracked events, purchases and the signed-in user to the Braze SDK. Construction
 * configures and starts the SDK and reads its device id. It then subscribes to the user store, so
 * each emitted state either attaches the user's id and profile or switches away from them.
 * shouldTrack selects events, eventName and eventParameters shape them, and onTracked sends them
 * as custom events with typed properties. onOrder logs one purchase per ordered product option,
 * and every call relies on the braze field that init assigns after configuration.
 */
package com.tortefen.android.tracker.provider

import android.app.Application
import android.util.Log
import app.event.TrackerListener
import app.event.TrackingEvent
import app.event.presentParameters
import app.user.store.UserStore
import com.braze.Braze
import com.braze.BrazeActivityLifecycleCallbackListener
import com.braze.configuration.BrazeConfig
import com.braze.enums.Gender
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeLogger
import com.tortefen.android.R
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.analytics2.AnalyticsEvent
import com.tortefen.android.analytics2.AppEvent
import com.tortefen.android.analytics2.ConsumeStyleCardEvent
import com.tortefen.android.analytics2.TrackableEvent
import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.order.OrderDetail
import com.tortefen.network.model.user.User
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import java.math.BigDecimal
import java.util.Date
import java.util.Locale

internal class BrazeProvider(
    application: Application,
    private val remoteConfigManager: RemoteConfigManager,
    coroutineDispatcher: CoroutineDispatcher,
    userStore: UserStore
) : TrackerListener {

    /**
     * Braze device id, read once right after the SDK instance is obtained, so it stays fixed for
     * the life of this provider.
     */
    val installTrackingId: String

    private val braze: Braze

    init {
        BrazeLogger.logLevel = Log.VERBOSE
        // Notification icons are passed as resource entry names, not resource ids. Push deep links
        // use MainActivity as the back-stack activity, and the session timeout is 1800 seconds,
        // which is 30 minutes.
        val appboyConfig = BrazeConfig.Builder()
            .setIsFirebaseCloudMessagingRegistrationEnabled(true)
            .setApiKey(application.resources.getString(R.string.braze_api_key))
            .setCustomEndpoint("sdk.iad-03.braze.com")
            .setFirebaseCloudMessagingSenderIdKey(application.resources.getString(R.string.app_gp))
            .setSessionTimeout(1800)
            .setHandlePushDeepLinksAutomatically(true)
            .setTriggerActionMinimumTimeIntervalSeconds(1)
            .setSmallNotificationIcon(
                application.resources.getResourceEntryName(R.drawable.ic_logo_noti)
            )
            .setLargeNotificationIcon(
                application.resources.getResourceEntryName(R.drawable.icon)
            )
            .setPushDeepLinkBackStackActivityEnabled(true)
            .setPushDeepLinkBackStackActivityClass(MainActivity::class.java)
            .build()

        // configure must run before getInstance so that the instance obtained below is built with
        // this configuration.
        Braze.configure(application, appboyConfig)
        // Lets the SDK follow activity starts and stops, so sessions and in-app messages track the
        // visible activity without manual calls.
        application.registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener())
        braze = Braze.getInstance(application)
        installTrackingId = braze.deviceId

        // The scope is created here and not stored, so the subscription is never cancelled from
        // this class. A StateFlow delivers its current value first, so the present user is applied
        // right away.
        userStore.getStateFlow()
            .onEach {
                updateUser(it.user)
            }.launchIn(CoroutineScope(coroutineDispatcher))
    }

    private fun updateUser(user: User?) {
        if (user == null) {
            resetUser()
        } else {
            applyUser(user)
        }
    }

    private fun resetUser() {
        // Detaches from the previous user, and the profile setters below then act on whichever
        // user is current afterwards.
        braze.changeUser(null)
        braze.currentUser?.run {
            setGender(Gender.NOT_APPLICABLE)
            setEmail(IdUtils.empty())
            setFirstName(IdUtils.empty())
        }
    }

    private fun applyUser(user: User) {
        // Braze identifies the user by the numeric id as a string, and the profile fields below
        // are written to that user.
        braze.changeUser(user.id.toString())
        braze.currentUser?.run {
            setEmail(IdUtils.empty())
            setFirstName(user.nickname)
            // Gender is matched case-insensitively on its prefix. "Female" becomes "female",
            // starts with "fe" and maps to FEMALE. "male" and any other non-blank value, such as
            // "other", map to MALE, and null or blank maps to NOT_APPLICABLE.
            setGender(
                if (user.gender.isNullOrBlank()) {
                    Gender.NOT_APPLICABLE
                } else {
                    when {
                        user.gender?.lowercase(Locale.getDefault())?.startsWith("fe") == true ->
                            Gender.FEMALE
                        else ->
                            Gender.MALE
                    }
                }
            )
            // Records the remote-config experiment group as an integer attribute, so it can be
            // used to segment users.
            setCustomUserAttribute(
                "exp_group_num",
                remoteConfigManager.expGroupNum.toInt()
            )
        }
    }

    override fun shouldTrack(event: TrackingEvent): Boolean {
        // Braze receives every event except these four types, while FacebookProvider takes only
        // AnalyticsEvent.
        return event !is AnalyticsEvent && event !is TrackableEvent && event !is AppEvent && event !is ConsumeStyleCardEvent
    }

    override fun onTracked(eventName: String, parameters: Map<String, Any>) {
        val brazeProperties = BrazeProperties().apply {
            // Only these seven value types are copied, and a value of any other type, such as a
            // list or map, is dropped without notice.
            parameters.forEach { (key, value) ->
                when (value) {
                    is String -> addProperty(key, value)
                    is Int -> addProperty(key, value)
                    is Long -> addProperty(key, value)
                    is Float -> addProperty(key, value)
                    is Double -> addProperty(key, value)
                    is Boolean -> addProperty(key, value)
                    is Date -> addProperty(key, value)
                }
            }
        }
        braze.logCustomEvent(eventName, brazeProperties)
    }

    override fun onOrder(billId: String, orderDetail: OrderDetail, revenue: Int) {
        // One logPurchase runs per option of each item. For example, an item with two options,
        // each priced 15000 with ea 2, logs two purchases of 15000 KRW with quantity 2. A null
        // price logs 0 and a null ea logs quantity 0, while a null group, shipping or item list
        // skips that level.
        orderDetail.groupedItems?.forEach { orderProvider ->
            orderProvider.shippings?.forEach { orderStatus ->
                orderStatus.items?.forEach { orderProduct ->
                    orderProduct.options.forEach { orderProductOption ->
                        braze.logPurchase(
                            orderProduct.goodsId,
                            "KRW",
                            BigDecimal.valueOf(orderProductOption.price?.toDouble() ?: 0.0),
                            orderProductOption.ea?.toInt() ?: 0
                        )
                    }
                }
            }
        }
    }

    override fun onPageLifecycle(page: String, lifecycle: String) {
    }

    override fun eventParameters(event: TrackingEvent): Map<String, Any> {
        val parameters = mutableMapOf<String, Any>()
        // Keys are copied unchanged, unlike FirebaseProvider, which converts them to snake case.
        event.presentParameters.forEach { (key, value) ->
            parameters[key] = value
        }
        return parameters
    }

    override fun eventName(event: TrackingEvent): String {
        // The event name goes to Braze as is.
        return event.eventName
    }

    companion object
}
