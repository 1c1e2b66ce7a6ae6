/*
 * Function that Mavericks calls to build a ReviewEditorState view model scoped to a Fragment. The
 * model is keyed by nameClass's JVM name and placed in a FragmentViewModelContext made from the
 * fragment's activity, its arguments and the fragment itself.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import kotlin.reflect.KClass

class ViewModelFactory<VM : MavericksViewModel<ReviewEditorState>>(private val fragment: Fragment, private val viewModelClass: KClass<VM>, private val nameClass: KClass<*>) : (MavericksStateFactory<VM, ReviewEditorState>) -> VM {

    override fun invoke(factory: MavericksStateFactory<VM, ReviewEditorState>): VM {
        val clazz = viewModelClass.java
        val stateClass = ReviewEditorState::class.java
        // Must run while the fragment is attached, because requireActivity throws otherwise.
        return MavericksViewModelProvider.get(
                clazz,
                stateClass,
                FragmentViewModelContext(
                        fragment.requireActivity(),
                        fragment._fragmentArgsProvider(),
                        fragment
                ),
                nameClass.java.name,
                false,
                factory)
    }
}
