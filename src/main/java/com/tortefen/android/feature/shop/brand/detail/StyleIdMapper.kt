/*
 * Maps a style to its id and can be passed as a function value.
 */
package com.tortefen.android.feature.shop.brand.detail

import com.tortefen.network.model.style.BaseStyle

internal object StyleIdMapper : (BaseStyle) -> CharSequence {
    override fun invoke(style: BaseStyle) = style.id
}
