/*
 * Function object that builds a view model from the value it is given. It wraps the fragment's
 * activity and the fragment in h_2, then hands that, vmClass, the UserState class and
 * viewModelClass's Java name to j0.a_4.c.
 */
package com.tortefen.android.feature.feed.newfeed

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.h_2
import com.airbnb.mvrx.j0
import com.airbnb.mvrx.n
import com.airbnb.mvrx.s
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass

class NewFeedViewModelInitializer<VM, S : Any>(
    private val fragment: Fragment,
    private val vmClass: KClass<out MavericksViewModel<S>>,
    private val viewModelClass: KClass<*>
) : (s) -> VM {
    override fun invoke(stateFactory: s): VM {
        // requireActivity throws if the fragment is not attached to an activity, so invoke must
        // only run while the fragment is attached.
        val activity = fragment.requireActivity()
        val viewModelContext = h_2(activity, n.a(fragment), fragment)
        val javaClass = viewModelClass.java
        return j0.a_4.c(vmClass.java, UserState::class.java, viewModelContext, javaClass.name, false, stateFactory)
    }
}
