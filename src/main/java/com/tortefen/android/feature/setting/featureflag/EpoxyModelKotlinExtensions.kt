package com.tortefen.android.feature.setting.featureflag

import com.airbnb.epoxy.ModelCollector

// Kotlin builder for this package's Epoxy model, as Epoxy's processor writes it: it adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.featureFlagView(modelInitializer: FeatureFlagViewModel2.() -> Unit) {
    add(FeatureFlagViewModel2().apply { modelInitializer() })
}
