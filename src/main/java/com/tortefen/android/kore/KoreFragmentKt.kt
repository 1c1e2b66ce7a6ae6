/*
 * Creates a controller that builds Epoxy models from the view model's current view data.
 */
package com.tortefen.android.kore

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker

fun <VIEW_DATA : SharedFeatureMarker> Fragment.withKore(
    kore: ActionViewModel<*, VIEW_DATA>,
    buildModels: EpoxyController.(VIEW_DATA) -> Unit
) = KoreEpoxyController {
    // Builds nothing without a view, during removal, or while viewData is null.
    if (view != null && !isRemoving) {
        kore.viewData?.let { data ->
            buildModels(this, data)
        }
    }
}
