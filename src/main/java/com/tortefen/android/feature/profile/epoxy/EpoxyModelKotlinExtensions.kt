package com.tortefen.android.feature.profile.epoxy

import com.airbnb.epoxy.ModelCollector

// Kotlin builder for this package's shimmer placeholder model: adds one model, set up by the initializer, to the collector.
inline fun ModelCollector.shimmerStub(modelInitializer: ShimmerStubModel_.() -> Unit) {
    add(ShimmerStubModel_().apply { modelInitializer() })
}
