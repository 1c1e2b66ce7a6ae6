/*
 * Supplies a lazy view model for a fragment property. a forwards several values through
 * l_2.c.b().a: the fragment, the property, vmClass, a lambda returning viewModelClass's Java name,
 * the UserState class, keepState and the initializer.
 */
package com.tortefen.android.feature.feed.newfeed

import androidx.fragment.app.Fragment
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.l_2
import com.airbnb.mvrx.m
import com.airbnb.mvrx.s
import com.tortefen.android.user.UserState
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

class NewFeedViewModelDelegate<VM, S : Any>(
    private val vmClass: KClass<out MavericksViewModel<S>>,
    private val keepState: Boolean,
    private val initializer: (s) -> VM,
    private val viewModelClass: KClass<*>
) : m() {
    override fun a(thisRef: Fragment, property: KProperty<*>): Lazy<VM> {
        return l_2.c.b().a(thisRef, property, vmClass, { viewModelClass.java.name }, UserState::class, keepState, initializer)
    }
}
