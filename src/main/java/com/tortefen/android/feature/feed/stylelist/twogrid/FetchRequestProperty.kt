/*
 * Exposes the fetchRequest property reference of StyleList2GridState for reuse.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

internal val FetchRequestProperty = StyleList2GridState::fetchRequest
