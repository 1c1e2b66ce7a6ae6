/*
 * Function that Mavericks calls to build a UserState view model scoped to a Fragment. It asks
 * MavericksViewModelProvider for the instance under a key equal to nameClass's JVM name, inside a
 * FragmentViewModelContext built from the fragment's activity, its arguments and the fragment
 * itself.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass

class SecondViewModelFactory<VM : MavericksViewModel<UserState>>(private val fragment: Fragment,
                             private val viewModelClass: KClass<VM>,
                             private val nameClass: KClass<*>) : (MavericksStateFactory<VM, UserState>) -> VM {

    override fun invoke(factory: MavericksStateFactory<VM, UserState>): VM {
        val clazz = viewModelClass.java
        val stateClass = UserState::class.java
        // requireActivity throws if the fragment is not attached, so this may only run after
        // attachment.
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
