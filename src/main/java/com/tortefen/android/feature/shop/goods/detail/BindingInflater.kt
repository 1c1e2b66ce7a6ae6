/*
 * Exposes the generated FragmentGoodsDetailBinding.inflate as a function object, forwarding every
 * call to that inflate reference.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import com.tortefen.android.binding.FragmentGoodsDetailBinding

internal object BindingInflater :
    (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentGoodsDetailBinding by FragmentGoodsDetailBinding::inflate
