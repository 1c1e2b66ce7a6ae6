package com.tortefen.ui.designsystem.list.h56

import com.airbnb.epoxy.ModelCollector

// Kotlin builders for this package's Epoxy models, as Epoxy's processor writes them: each adds one
// model, set up by the initializer, to the collector.

inline fun ModelCollector.etcChat(modelInitializer: EtcChatModel.() -> Unit) {
    add(EtcChatModel().apply { modelInitializer() })
}
