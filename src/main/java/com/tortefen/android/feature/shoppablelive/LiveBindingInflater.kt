/*
 * Singleton that delegates the inflate function type to the live screen binding's inflate, for the
 * base fragment.
 */
package com.tortefen.android.feature.shoppablelive

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.FragmentLiveUiBinding

internal object LiveBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLiveUiBinding by FragmentLiveUiBinding::inflate
