/*
 * Singleton inflater function that delegates to FragmentStyleContentsBinding.inflate, taking an
 * inflater, an optional parent and an attach flag.
 */
package com.tortefen.android.feature.style.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.FragmentStyleContentsBinding

object StyleContentsBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentStyleContentsBinding by FragmentStyleContentsBinding::inflate
