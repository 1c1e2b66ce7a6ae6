package com.tortefen.android.feature.shared

/**
 * Marker interface without members.
 */
interface SharedFeatureMarker
