/*
 * Lists feature flags from the view model's state in an Epoxy recycler view, one row per flag,
 * each followed by a divider. onViewCreated attaches the controller and then asks the view model
 * to load features. Each state change reaches invalidate, which rebuilds the models from
 * contentList. Choosing a forced state in a row passes that feature and the chosen value back to
 * the view model.
 */
package com.tortefen.android.feature.setting.featureflag

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.R
import com.tortefen.android.binding.FeatureFlagFragmentBinding as FragmentFeatureFlagBinding
import com.tortefen.android.feature.shared.design.horizontalDivider
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.util.fragmentDipToPxInt

class FeatureFlagFragment : BaseMavericksFragment<FragmentFeatureFlagBinding>(
    FragmentFeatureFlagBinding::inflate
) {
    private val viewModel: FeatureFlagViewModel by fragmentViewModel()

    private fun buildController() = simpleController(this, viewModel) { state ->
        state.contentList.forEach { (feature, activated, forceActivationState) ->
            featureFlagView {
                // The feature key is the model id, so keys should be unique in the list. The
                // divider's prefixed id keeps it distinct from its row's id.
                id(feature.key)
                setFeatureKey(feature.key)
                setFeatureVerbose(feature.title)
                setFeatureStage(feature.stage.name)
                setActivated(activated)
                setForceActivationState(forceActivationState)
                setForceActivationStateChangeListener { activationState ->
                    viewModel.setFeatureEnabled(feature, activationState)
                }
            }

            horizontalDivider {
                id("divider ${feature.key}")
                color(R.color.gray100)
                dividerHeight(this@FeatureFlagFragment.fragmentDipToPxInt(2))
            }
        }
    }

    override fun invalidate() {
        binding.recyclerView.requestModelBuild()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The controller is set before loading starts, so the rebuilds caused by new state go
        // through it.
        binding.recyclerView.setController(buildController())

        viewModel.loadFeatures()
    }
}
