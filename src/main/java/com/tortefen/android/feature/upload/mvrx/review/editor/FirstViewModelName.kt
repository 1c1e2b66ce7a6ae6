/*
 * Returns a supplier of the given class's JVM name, used as the view model key.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import kotlin.reflect.KClass

fun FirstViewModelName(viewModelClass: KClass<*>): () -> String {
    return { viewModelClass.java.name }
}
