/*
 * Builds or fetches a Mavericks view model whose state is ProfileState, scoped to a fragment.
 * invoke wraps the fragment's activity, its arguments and the fragment in a
 * FragmentViewModelContext. It then asks MavericksViewModelProvider for the model, passing the
 * state factory through.
 */
package com.tortefen.android.feature.profile

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ProfileScreenViewModelFactory<VM : MavericksViewModel<ProfileState>>(
	val fragment: Fragment,
	private val viewModelClass: KClass<VM>,
	private val nameClass: KClass<*>
) : Function1<MavericksStateFactory<VM, ProfileState>, VM> {
	override fun invoke(stateFactory: MavericksStateFactory<VM, ProfileState>): VM {
		// requireActivity throws IllegalStateException when the fragment is detached, so invoke
		// must run while it is attached.
		val activity = fragment.requireActivity()
		val viewModelContext = FragmentViewModelContext(
				activity = activity,
				args = fragment._fragmentArgsProvider(),
				fragment = fragment
		)
		// Keyed by nameClass's class name, so the same nameClass yields the same stored view
		// model.
		return MavericksViewModelProvider.get(
			viewModelClass = viewModelClass.java,
			stateClass = ProfileState::class.java,
			viewModelContext = viewModelContext,
			key = nameClass.java.getName(),
			initialStateFactory = stateFactory
		)
	}
}
