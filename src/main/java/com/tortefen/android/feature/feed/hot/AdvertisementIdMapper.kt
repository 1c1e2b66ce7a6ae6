/*
 * Maps an advertisement to its id, returning IdUtils.empty() when the advertisement has no id.
 */
package com.tortefen.android.feature.feed.hot

import com.tortefen.common.IdUtils
import com.tortefen.network.model.feed.hot.Advertisement

internal object AdvertisementIdMapper : (Advertisement) -> CharSequence {

    override fun invoke(it: Advertisement): CharSequence {
        return it.advertisementId ?: IdUtils.empty()
    }
}
