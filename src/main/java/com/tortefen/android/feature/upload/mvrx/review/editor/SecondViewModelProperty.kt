/*
 * Property delegate provider that gives the Mavericks delegate factory what it needs to build a
 * Fragment's UserState view model lazily. The view model is created only when the returned Lazy is
 * first read, and the factory function passed in here does the building.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class SecondViewModelProperty<VM : MavericksViewModel<UserState>>(private val viewModelClassArg: KClass<VM>,
                              private val existingViewModel: Boolean,
                              private val nameFactory: (MavericksStateFactory<VM, UserState>) -> VM,
                              private val viewModelClassForNameArg: KClass<*>) : MavericksDelegateProvider<Fragment, VM>() {

    override fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<VM> {
        val availabilityCheck = Mavericks.viewModelDelegateFactory

        val viewModelClass = UserState::class
        // The key comes from viewModelClassForNameArg rather than the view model class, while the
        // state class stays UserState for every VM.
        val name = SecondViewModelName(viewModelClassForNameArg)

        return availabilityCheck.createLazyViewModel(
                thisRef, property,
                viewModelClassArg,
                name, viewModelClass,
                existingViewModel,
                nameFactory)
    }
}
