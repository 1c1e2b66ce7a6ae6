/*
 * Holds a reusable property reference to BrowseState's cartCount.
 */
package com.tortefen.android.feature.browse

import kotlin.reflect.KProperty1

internal object CartCountReference {
    val cartCountProperty: KProperty1<BrowseState, Int> = BrowseState::cartCount
}
