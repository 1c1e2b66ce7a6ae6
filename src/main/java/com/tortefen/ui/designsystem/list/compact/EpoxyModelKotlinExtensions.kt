package com.tortefen.ui.designsystem.list.compact

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.listH48LeftTextTextModel(modelInitializer: ListH48LeftTextTextModel.() -> Unit) {
    add(ListH48LeftTextTextModel().apply { modelInitializer() })
}

// Models built on their own, to be grouped (ListH48BasicModelGroup) rather than added one by one.
inline fun ListH48LeftTextText.Companion.buildModel(modelInitializer: ListH48LeftTextTextModel.() -> Unit): ListH48LeftTextTextModel =
    ListH48LeftTextTextModel().apply { modelInitializer() }

inline fun ListH48RightText.Companion.buildModel(modelInitializer: ListH48RightTextModel.() -> Unit): ListH48RightTextModel =
    ListH48RightTextModel().apply { modelInitializer() }
