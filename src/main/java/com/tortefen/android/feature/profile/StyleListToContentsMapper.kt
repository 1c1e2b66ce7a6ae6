/*
 * Repackages a StyleList as StyleContents. A null paging still yields a Paging object, and that
 * object holds a null next.
 */
package com.tortefen.android.feature.profile

import com.tortefen.network.model.StyleList
import com.tortefen.network.model.mypage.StyleContents
import com.tortefen.network.model.rest.Paging
import io.reactivex.functions.Function

object StyleListToContentsMapper : Function<StyleList, StyleContents> {
    override fun apply(it: StyleList): StyleContents =
        StyleContents(it.data, it.total, Paging(it.paging?.next))
}
