/*
 * Wraps the generated binding's static inflate call as a three-argument function object that
 * callers can pass around as a value.
 */
package com.tortefen.android.feature.feed.stylelist.twogrid

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.StyleList2GridBinding as FragmentStyleList2gridBinding

internal object BindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentStyleList2gridBinding> {
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, b: Boolean): FragmentStyleList2gridBinding {
        // Arguments pass straight through, with b as the attach-to-parent flag.
        return FragmentStyleList2gridBinding.inflate(inflater, group, b)
    }
}
