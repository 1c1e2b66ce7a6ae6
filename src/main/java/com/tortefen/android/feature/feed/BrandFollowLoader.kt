/*
 * Loads a brand together with whether the user follows it, returned as one pair. Tags that carry a
 * brand id make two repository calls that are zipped together. Any other tag gets a placeholder
 * Brand named from its label and a null follow flag.
 */
package com.tortefen.android.feature.feed

import com.tortefen.android.repository.BrandRepository
import com.tortefen.common.IdUtils
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.upload.BrandTag
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith

class BrandFollowLoader(private val repository: BrandRepository) {

    fun loadBrandFollowState(brandTag: BrandTag): Single<Pair<Brand, Boolean?>> {
        // Only BrandTag.Brand has an id, so every other tag type goes to the placeholder path.
        val brandTagId = (brandTag as? BrandTag.Brand)?.id
        return if (brandTagId != null) {
            val id = brandTagId.toLong()
            val brandSource = repository.getBrand(id.toString())
                .map { it.data }
            val followSource = repository.isFollowing(id.toString())
                .onErrorReturnItem(false)
            brandSource.zipWith(followSource)
        } else {
            val displayLabel = brandTag.displayLabel ?: IdUtils.empty()
            val dummyBrand = Brand(name = displayLabel)
            Single.just(Pair(dummyBrand, null))
        }
    }
}
