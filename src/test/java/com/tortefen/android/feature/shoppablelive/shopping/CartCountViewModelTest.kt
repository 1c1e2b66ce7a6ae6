/*
 * Checks that CartCountViewModel changes its count only on a completed load, by dispatching a load
 * of 3, a new loading and a failure in that order. Trampolined schedulers make each dispatch emit
 * before the next, so the list holds exactly one state per action.
 */
package com.tortefen.android.feature.shoppablelive.shopping

import android.app.Application
import com.tortefen.android.feature.shoppablelive.shopping.CartCountViewModel.CartCountAction
import com.tortefen.android.feature.shoppablelive.shopping.CartCountViewModel.CartCountState
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartCountViewModelTest {

    @Before
    fun runStreamsInPlace() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun onlyACompletedLoadChangesTheCartCountWhileLoadingAndFailureKeepTheLastOne() {
        val viewModel = CartCountViewModel()
        val states = mutableListOf<CartCountViewModel.ViewData>()
        viewModel.subscribeViewData { states += it }

        // The count 3 from the completed load is kept through the following loading and failure
        // states.
        viewModel.dispatch(CartCountAction.CartItemCountLoadCompleted(3))
        viewModel.dispatch(CartCountAction.LoadingAction)
        viewModel.dispatch(CartCountAction.CartItemCountLoadFailed)

        assertEquals(
            listOf(
                CartCountState.CART_ITEM_COUNT_LOADED to 3,
                CartCountState.LOADING_CART_ITEM_COUNT to 3,
                CartCountState.CART_ITEM_COUNT_LOAD_FAILED to 3
            ),
            states.map { it.state to it.cartItemCount }
        )
        // viewData holds the last emitted ViewData, so a late reader sees the same state as the
        // subscriber.
        assertEquals(states.last(), viewModel.viewData)
    }
}
