/*
 * Property delegate provider that gives the Mavericks delegate factory what it needs to build a
 * Fragment's ReviewEditorState view model lazily, so nothing is created until the returned Lazy is
 * first read.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class FirstViewModelProperty<VM : MavericksViewModel<ReviewEditorState>>(private val viewModelClassArg: KClass<VM>,
                             private val existingViewModel: Boolean,
                             private val nameFactory: (MavericksStateFactory<VM, ReviewEditorState>) -> VM,
                             private val viewModelClassForNameArg: KClass<*>) : MavericksDelegateProvider<Fragment, VM>() {

    override fun provideDelegate(thisRef: Fragment, property: KProperty<*>): Lazy<VM> {
        val availabilityCheck = Mavericks.viewModelDelegateFactory

        val viewModelClass = ReviewEditorState::class
        // The key comes from viewModelClassForNameArg, not viewModelClassArg, so the two may
        // differ, while the state class stays ReviewEditorState for every VM.
        val name = FirstViewModelName(viewModelClassForNameArg)

        return availabilityCheck.createLazyViewModel(
                thisRef, property,
                viewModelClassArg,
                name, viewModelClass,
                existingViewModel,
                nameFactory)
    }
}
