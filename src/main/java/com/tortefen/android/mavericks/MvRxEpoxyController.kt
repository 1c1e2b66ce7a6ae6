/*
 * Turns one, two or three Mavericks view models into an Epoxy controller whose build callback
 * reads their current states. Each form either wraps its callback in a guard or forwards to a form
 * that does. When the screen has no view or is being removed, the build ends with nothing added.
 * Otherwise withState reads every state at that moment and passes them, with the controller as
 * receiver, to buildModels. Nothing is cached between builds, so each build sees the latest
 * states.
 */
package com.tortefen.android.mavericks

import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyController
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.kore.KoreEpoxyController

/**
 * The Epoxy controller of the Mavericks screens: the same controller as the Kore screens', built
 * from one callback that reads the current view model states each time a build is requested.
 */
typealias MvRxEpoxyController = KoreEpoxyController

// The forms below serve callers that pass the screen first or name the overload by number; each
// skips building while the screen has no view or is being removed, like simpleController.

@JvmName("simpleControllerOf")
fun <S : MavericksState, A : MavericksViewModel<S>> simpleController(
  screen: Fragment,
  viewModel: A,
  buildModels: EpoxyController.(state: S) -> Unit
): MvRxEpoxyController = MvRxEpoxyController {
  // Returns from this build only, before any state is read, so a screen being torn down adds no
  // models.
  if (screen.view == null || screen.isRemoving) return@MvRxEpoxyController
  // `this` is the controller, passed on as buildModels' receiver.
  withState(viewModel) { state -> buildModels(this, state) }
}

fun <S : MavericksState, A : MavericksViewModel<S>> Fragment.simpleController1(
  viewModel: A,
  buildModels: EpoxyController.(state: S) -> Unit
): MvRxEpoxyController = simpleController(this, viewModel, buildModels)

fun <A : MavericksViewModel<B>, B : MavericksState, C : MavericksViewModel<D>, D : MavericksState> simpleController2(
  screen: Fragment,
  viewModel1: A,
  viewModel2: C,
  buildModels: EpoxyController.(state1: B, state2: D) -> Unit
): MvRxEpoxyController = MvRxEpoxyController {
  if (screen.view == null || screen.isRemoving) return@MvRxEpoxyController
  // Both states are read together at build time and passed in the order the view models are given.
  withState(viewModel1, viewModel2) { state1, state2 -> buildModels(this, state1, state2) }
}

/**
 * This extension and the top-level simpleController2 erase to the same JVM signature (a Fragment,
 * two view models, a function), so this name keeps them apart.
 */
@JvmName("simpleController2Of")
fun <A : MavericksViewModel<B>, B : MavericksState, C : MavericksViewModel<D>, D : MavericksState> Fragment.simpleController2(
  viewModel1: A,
  viewModel2: C,
  buildModels: EpoxyController.(state1: B, state2: D) -> Unit
): MvRxEpoxyController = simpleController2(this, viewModel1, viewModel2, buildModels)

/**
 * Same guard and build as simpleController2, which it calls with its arguments unchanged.
 */
fun <A : MavericksViewModel<B>, B : MavericksState, C : MavericksViewModel<D>, D : MavericksState> simpleController4(
  screen: Fragment,
  viewModel1: A,
  viewModel2: C,
  buildModels: EpoxyController.(state1: B, state2: D) -> Unit
): MvRxEpoxyController = simpleController2(screen, viewModel1, viewModel2, buildModels)

fun <A : MavericksViewModel<B>, B : MavericksState, C : MavericksViewModel<D>, D : MavericksState, E : MavericksViewModel<F>, F : MavericksState> Fragment.simpleController3(
  viewModel1: A,
  viewModel2: C,
  viewModel3: E,
  buildModels: EpoxyController.(state1: B, state2: D, state3: F) -> Unit
): MvRxEpoxyController = MvRxEpoxyController {
  // Inside the lambda `this` is the controller, so the fragment is reached through the extension's
  // label.
  if (this@simpleController3.view == null || this@simpleController3.isRemoving) return@MvRxEpoxyController
  withState(viewModel1, viewModel2, viewModel3) { state1, state2, state3 -> buildModels(this, state1, state2, state3) }
}

/**
 * Forwards to simpleController3, with the receiver as the screen.
 */
fun <A : MavericksViewModel<B>, B : MavericksState, C : MavericksViewModel<D>, D : MavericksState, E : MavericksViewModel<F>, F : MavericksState> Fragment.rxSimpleController(
  viewModel: A,
  viewModel2: C,
  viewModel3: E,
  buildModels: EpoxyController.(state1: B, state2: D, state3: F) -> Unit
): MvRxEpoxyController = simpleController3(viewModel, viewModel2, viewModel3, buildModels)

fun <S : MavericksState, A : MavericksViewModel<S>> Fragment.epoxyController(
  viewModel: A,
  buildModels: EpoxyController.(state: S) -> Unit
): MvRxEpoxyController = simpleController(this, viewModel, buildModels)
