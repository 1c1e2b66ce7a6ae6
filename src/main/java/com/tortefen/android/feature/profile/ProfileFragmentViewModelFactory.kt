/*
 * Builds or fetches a Mavericks view model whose state is UserState, scoped to a fragment. invoke
 * wraps the fragment's activity, its arguments and the fragment itself in a
 * FragmentViewModelContext. It then asks MavericksViewModelProvider for the model and passes the
 * state factory through.
 */
package com.tortefen.android.feature.profile

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass

class ProfileFragmentViewModelFactory<VM : MavericksViewModel<UserState>>(
	val fragment: Fragment,
	private val viewModelClass: KClass<VM>,
	private val nameClass: KClass<*>
) : Function1<MavericksStateFactory<VM, UserState>, VM> {
	override fun invoke(stateFactory: MavericksStateFactory<VM, UserState>): VM {
		// requireActivity throws IllegalStateException if the fragment is not attached, so invoke
		// must only run while it is attached.
		val activity = fragment.requireActivity()
		val viewModelContext = FragmentViewModelContext(
				activity = activity,
				args = fragment._fragmentArgsProvider(),
				fragment = fragment
		)
		// The key is nameClass's class name, so lookups with the same nameClass resolve to the
		// same stored view model.
		return MavericksViewModelProvider.get(
			viewModelClass = viewModelClass.java,
			stateClass = UserState::class.java,
			viewModelContext = viewModelContext,
			key = nameClass.java.getName(),
			initialStateFactory = stateFactory
		)
	}
}
