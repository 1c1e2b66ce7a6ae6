/*
 * Singleton that delegates the three-argument inflate function type to the advertisement binding's
 * inflate, so it can be handed to the base fragment.
 */
package com.tortefen.android.feature.shoppablelive

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.AdvertisementUiBinding as FragmentAdvertisementUiBinding

internal object AdvertisementBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAdvertisementUiBinding by FragmentAdvertisementUiBinding::inflate
