/*
 * Wraps the repository's full feature list in a Single; Single.just reads the list when
 * getFeatures is called, not at subscription.
 */
package com.tortefen.android.feature.setting.featureflag

import app.config.Feature
import app.config.FeatureRepository
import io.reactivex.Single

class GetFeatureList(private val featureFlagRepository: FeatureRepository) {
    fun getFeatures(): Single<List<Feature>> {
        return Single.just(featureFlagRepository.getAllFeatures())
    }
}
