/*
 * Builds MvRxEpoxyController instances for a fragment from one to four view models. Each build
 * reads their current states together and passes them to the caller's buildModels lambda, with the
 * controller as receiver. Builds are skipped while the fragment has no view or is being removed.
 */
package com.tortefen.android.mavericks

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.withState

fun <A : BaseMvRxViewModel<B>, B : MvRxState, C : BaseMvRxViewModel<D>, D : MvRxState, E : BaseMvRxViewModel<F>, F : MvRxState, G : BaseMvRxViewModel<H>, H : MvRxState> Fragment.simpleController(
  viewModel1: A,
  viewModel2: C,
  viewModel3: E,
  viewModel4: G,
  buildModels: EpoxyController.(state1: B, state2: D, state3: F, state4: H) -> Unit
): MvRxEpoxyController {
  return MvRxEpoxyController {
    // Returning early here means no models are built for a view that is gone or about to go.
    if (this@simpleController.view == null || this@simpleController.isRemoving) return@MvRxEpoxyController

    // withState hands over every view model's state at this moment, so all states in one build
    // come from the same pass; `this` inside the lambda is still the EpoxyController.
    withState(viewModel1, viewModel2, viewModel3, viewModel4) { state1, state2, state3, state4 ->
      buildModels(this, state1, state2, state3, state4)
    }
  }
}

fun <A : BaseMvRxViewModel<B>, B : MvRxState, C : BaseMvRxViewModel<D>, D : MvRxState, E : BaseMvRxViewModel<F>, F : MvRxState> Fragment.simpleController(
  viewModel1: A,
  viewModel2: C,
  viewModel3: E,
  buildModels: EpoxyController.(state1: B, state2: D, state3: F) -> Unit
): MvRxEpoxyController {
  return MvRxEpoxyController {
    if (this@simpleController.view == null || this@simpleController.isRemoving) return@MvRxEpoxyController

    withState(viewModel1, viewModel2, viewModel3) { state1, state2, state3 ->
      buildModels(this, state1, state2, state3)
    }
  }
}

fun <A : BaseMvRxViewModel<B>, B : MvRxState, C : BaseMvRxViewModel<D>, D : MvRxState> Fragment.simpleController(
  viewModel1: A,
  viewModel2: C,
  buildModels: EpoxyController.(state1: B, state2: D) -> Unit
): MvRxEpoxyController {
  return MvRxEpoxyController {
    if (this@simpleController.view == null || this@simpleController.isRemoving) return@MvRxEpoxyController

    withState(viewModel1, viewModel2) { state1, state2 ->
      buildModels(this, state1, state2)
    }
  }
}

/**
 * Unlike the multi-model forms above, this single-model form needs an MvRxViewModel, not just a
 * BaseMvRxViewModel.
 */
fun <S : MvRxState, A : MvRxViewModel<S>> Fragment.simpleController(
  viewModel: A,
  buildModels: EpoxyController.(state: S) -> Unit
): MvRxEpoxyController {
  return MvRxEpoxyController {
    if (this@simpleController.view == null || this@simpleController.isRemoving) return@MvRxEpoxyController

    withState(viewModel) { state ->
      buildModels(this, state)
    }
  }
}
