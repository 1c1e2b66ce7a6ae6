/*
 * Supplies a lazy Mavericks view model with ProfileState for a fragment property declared with
 * `by`. provideDelegate hands several values to the delegate factory configured on Mavericks: the
 * view model class, ProfileState, the existing-model flag and the initializer.
 */
package com.tortefen.android.feature.profile

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ProfileScreenViewModelDelegate<T, VM : MavericksViewModel<ProfileState>>(
	private val viewModelClass: KClass<VM>,
	private val forExistingViewModel: Boolean,
	private val initializer: (MavericksStateFactory<VM, ProfileState>) -> VM,
	private val nameClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
	override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
		return Mavericks.viewModelDelegateFactory.createLazyViewModel(
			thisRef,
			property,
			viewModelClass,
			{
				// The key is passed as a lambda returning nameClass's class name, so the factory
				// reads it only when it needs it.
				nameClass.java.getName()
			},
			ProfileState::class,
			forExistingViewModel,
			initializer
		)
	}
}
