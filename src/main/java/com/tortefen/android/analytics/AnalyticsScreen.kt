package com.tortefen.android.analytics

/**
 * The screens of the analytics events, under the name the screens' code uses for them.
 */
typealias AnalyticsScreen = ScreenType
