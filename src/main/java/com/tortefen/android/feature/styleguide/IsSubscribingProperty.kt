/*
 * Holds a property reference to StyleGuideState's isSubscribing so it can be passed as a value.
 */
package com.tortefen.android.feature.styleguide

internal val IsSubscribingProperty = StyleGuideState::isSubscribing
