/*
 * A singleton reference to the state's styles field, usable wherever a KProperty1 selector is
 * expected.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import com.tortefen.network.model.mypage.StyleContents
import kotlin.reflect.KProperty1

internal object StylesProperty : KProperty1<StyleListState, StyleContents?> by StyleListState::styles
