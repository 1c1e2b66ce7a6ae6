/*
 * Supplies a lazy Mavericks view model with UserState for a fragment property declared with `by`.
 * provideDelegate passes the view model class, UserState, the existing-model flag and the
 * initializer to the delegate factory configured on Mavericks.
 */
package com.tortefen.android.feature.profile

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class ProfileViewModelDelegate<T, VM : MavericksViewModel<UserState>>(
	private val viewModelClass: KClass<VM>,
	private val forExistingViewModel: Boolean,
	private val initializer: (MavericksStateFactory<VM, UserState>) -> VM,
	private val nameClass: KClass<*>
) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
	override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
		return Mavericks.viewModelDelegateFactory.createLazyViewModel(
			thisRef,
			property,
			viewModelClass,
			{
				// Key lambda returns nameClass's class name, read only when the factory asks for
				// it.
				nameClass.java.getName()
			},
			UserState::class,
			forExistingViewModel,
			initializer
		)
	}
}
