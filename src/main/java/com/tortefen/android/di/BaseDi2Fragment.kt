/*
 * Base fragment that runs Dagger member injection in onAttach, so the injected application field
 * and subclass fields are set from onAttach on.
 */
package com.tortefen.android.di

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.base.BaseFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseDi2Fragment<VIEW_BINDING : ViewBinding>(
    inflate: (LayoutInflater, ViewGroup?, Boolean) -> VIEW_BINDING
) : BaseFragment<VIEW_BINDING>(inflate) {
    @Inject lateinit var application: TorteFenApp

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so fields are set before any base-class attach
        // logic runs; reading application any earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
