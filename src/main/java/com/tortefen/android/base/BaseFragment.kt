/*
 * Base for view-binding fragments that inflates the binding on the first onCreateView and keeps it
 * until onDestroy. It also collects Rx subscriptions and disposes of them whenever the view is
 * destroyed. Subclasses pass their binding's inflate function, and reading binding outside that
 * span throws. Each resume logs the fragment's class name.
 */
package com.tortefen.android.base

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.tortefen.android.app.TorteFenApp
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * Placed at com.tortefen.android.base package
 *
 */
abstract class BaseFragment<VIEW_BINDING : ViewBinding>(
    private val inflate: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VIEW_BINDING
) : Fragment() {

    private var viewBinding: VIEW_BINDING? = null
    private val disposables = CompositeDisposable()

    open fun onArgumentsReceived(arguments: Parcelable) { /* intentionally blank */ }

    fun Disposable.disposeOnDestroyView() = also { disposables += this }

    @JvmName("disposeOnDestroyViewOf") fun disposeOnDestroyView(disposable: Disposable) = disposable.disposeOnDestroyView()

    open fun interceptsBackPress() = false

    fun hasBinding() = viewBinding != null

    /**
     * Throws IllegalAccessException while viewBinding is null; call hasBinding first when the
     * timing is uncertain.
     */
    val binding: VIEW_BINDING get() =
        viewBinding ?: throw IllegalAccessException("ViewBinding property is only valid between onCreateView and onDestroyView.")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        viewBinding.let {
            // Only onDestroy clears the binding, so one kept from an earlier view is reused.
            // Otherwise the binding is inflated without being attached to the container.
            viewBinding = it ?: inflate.invoke(inflater, container, false)
            binding.root
        }

    override fun onDestroy() {
        viewBinding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // clear disposes of every collected subscription but leaves the container usable for the
        // next view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        TorteFenApp.getInstance().logFragmentEvent(this::class.java.simpleName)
    }
}
