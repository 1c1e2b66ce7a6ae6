/*
 * A singleton reference to the state's first-page request, usable wherever a KProperty1 selector
 * is expected.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import com.airbnb.mvrx.Async
import kotlin.reflect.KProperty1

internal object StylesRequestProperty : KProperty1<StyleListState, Async<*>> by StyleListState::getStylesRequest
