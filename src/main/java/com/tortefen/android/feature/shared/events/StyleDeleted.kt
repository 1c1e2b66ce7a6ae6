/*
 * Event value naming a deleted style id and an optional referrer.
 */
package com.tortefen.android.feature.shared.events

data class StyleDeleted(val styleId: String, val referrer: String?)
