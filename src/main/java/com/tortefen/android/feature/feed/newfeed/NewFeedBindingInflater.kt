/*
 * Wraps the generated binding's static inflate, imported under the alias FragmentNewFeedBinding,
 * as one stateless function object that takes an inflater, an optional parent and an attach flag.
 */
package com.tortefen.android.feature.feed.newfeed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.NewFeedFragmentBinding as FragmentNewFeedBinding

object NewFeedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentNewFeedBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentNewFeedBinding {
        return FragmentNewFeedBinding.inflate(inflater, parent, attachToParent)
    }
}
