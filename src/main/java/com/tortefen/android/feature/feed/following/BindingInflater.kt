/*
 * Wraps the generated binding's three-argument inflate call in a singleton function object, so
 * code that expects a (LayoutInflater, ViewGroup?, Boolean) function can inflate this layout.
 */
package com.tortefen.android.feature.feed.following

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.FragmentFollowingFeedBinding

/**
 * FragmentFollowingFeedBinding::inflate 함수 참조.
 */
private object BindingInflater : (
        LayoutInflater,
        ViewGroup?,
        Boolean) -> FragmentFollowingFeedBinding {
	override fun invoke(
			inflater: LayoutInflater,
			container: ViewGroup?,
			attachToRoot: Boolean) = FragmentFollowingFeedBinding.inflate(inflater, container, attachToRoot)
}
