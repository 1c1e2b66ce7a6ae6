package com.tortefen.android.feature.shared.design

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.smallLoadingIndicator(modelInitializer: SmallLoadingIndicatorModel.() -> Unit) {
    add(SmallLoadingIndicatorModel().apply { modelInitializer() })
}

inline fun ModelCollector.editorialCardLarge16to9(modelInitializer: EditorialCardLarge16to9Model.() -> Unit) {
    add(EditorialCardLarge16to9Model().apply { modelInitializer() })
}

inline fun ModelCollector.editorialCardLarge1to1Post(modelInitializer: EditorialCardLarge1to1PostModel.() -> Unit) {
    add(EditorialCardLarge1to1PostModel().apply { modelInitializer() })
}

inline fun ModelCollector.label(modelInitializer: LabelModel.() -> Unit) {
    add(LabelModel().apply { modelInitializer() })
}

inline fun ModelCollector.horizontalDivider(modelInitializer: HorizontalDividerModel.() -> Unit) {
    add(HorizontalDividerModel().apply { modelInitializer() })
}

inline fun ModelCollector.primaryGrayButton(modelInitializer: PrimaryGrayButtonModel.() -> Unit) {
    add(PrimaryGrayButtonModel().apply { modelInitializer() })
}
