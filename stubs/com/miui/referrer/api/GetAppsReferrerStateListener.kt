package com.miui.referrer.api

/**
 * Stand-in for the one type of Xiaomi's GetApps referrer library (not served) that the JVM must load to verify the
 * AppsFlyer SDK, whose class implements it; Android's verifier does not load it. The SDK looks for the library's
 * client class before it uses any of it, and finds none.
 */
interface GetAppsReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
    fun onGetAppsServiceDisconnected()
}
