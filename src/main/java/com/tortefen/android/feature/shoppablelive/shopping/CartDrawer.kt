package com.tortefen.android.feature.shoppablelive.shopping

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.tracking.TrackerHolder
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitShoppableLiveCart
import com.tortefen.android.analytics2.VisitShoppableReplayCartEvent
import com.tortefen.android.cart.CartCountManager
import com.tortefen.android.di.BaseDiDrawer
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shop.cart.CartFragment
import com.tortefen.common.IdUtils
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class CartDrawer : BaseDiDrawer() {
    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory
    @Inject lateinit var cartCountManager: CartCountManager

    var onOrdered: (() -> Unit) = {}
    private lateinit var kore: CartCountViewModel
    private val disposables = CompositeDisposable()
    private var liveId: String? = null
    private var streamingType: Int = 0

    override val isFullScreen: Boolean = true

    /**
     * Maps each async value in the manager's stream to one view model action. The collection runs
     * in the fragment's lifecycleScope, so it stops when that scope is cancelled.
     */
    private fun bindCartCount() {
        cartCountManager.stream
            .onEach {
                // Any async value other than Loading, Success or Fail dispatches nothing.
                when (val cartCount = it.async) {
                    is Loading -> kore.dispatch(CartCountViewModel.CartCountAction.LoadingAction)
                    is Success ->
                        kore.dispatch(
                            CartCountViewModel.CartCountAction.CartItemCountLoadCompleted(
                                cartCount()
                            )
                        )
                    is Fail -> {
                        kore.dispatch(CartCountViewModel.CartCountAction.CartItemCountLoadFailed)
                        cartCount.error.printStackTrace()
                    }
                    else -> {}
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * The subscription goes into disposables and is cleared in onDestroyView.
     */
    private fun bindCartState() {
        disposables +=
            kore.subscribeViewData { viewData ->
                when (viewData.state) {
                    CartCountViewModel.CartCountState.LOADING_CART_ITEM_COUNT -> {
                        // Loading shows the spinner but leaves the previous subtitle text in
                        // place.
                        progressBar.visibility = View.VISIBLE
                    }
                    CartCountViewModel.CartCountState.CART_ITEM_COUNT_LOADED -> {
                        subTitle.text = viewData.cartItemCount.toString()
                        progressBar.visibility = View.GONE
                    }
                    CartCountViewModel.CartCountState.CART_ITEM_COUNT_LOAD_FAILED -> {
                        // On failure the spinner is hidden and the subtitle keeps whatever count
                        // it last showed.
                        progressBar.visibility = View.GONE
                    }
                    else -> {
                        // NOOP
                    }
                }
            }
    }

    /**
     * Injection runs before super.onAttach so the injected factory and manager are set before any
     * later lifecycle step uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model is scoped to this fragment, so the same instance is returned while the
        // fragment lives.
        kore =
                ViewModelProvider(this, koreFactory)[CartCountViewModel::class.java]

        // A missing id argument falls back to IdUtils.empty() instead of null.
        liveId = arguments?.getString(EXTRA_STRING_LIVE_ID) ?: IdUtils.empty()
        // Bundle.getInt returns 0 when the key is absent, so a drawer built without arguments is
        // treated as streaming type 0.
        streamingType = arguments?.getInt(EXTRA_INT_STREAMING_TYPE) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        title.text = "장바구니"
        // The cart screen receives only a flag that is true when streamingType is exactly 1.
        val fragment = CartFragment.newInstance(liveId, streamingType == 1).apply {
            // The filter returns false for every URL, including the order URL after calling
            // onOrdered.
            setUrlFilter {
                if (it == "stsh://order") {
                    onOrdered.invoke()
                }
                false
            }
        }

        // The commit runs synchronously, so the cart fragment is already in the container when
        // this view is returned. Allowing state loss lets it go through even after state has been
        // saved.
        childFragmentManager.beginTransaction()
            .replace(
                R.id.fl_drawer_content_container,
                fragment
            )
            .commitNowAllowingStateLoss()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 0 is tracked as a live cart visit and any other value as a replay cart visit.
        if (streamingType == 0) {
            TrackerHolder.eventTracker.track(VisitShoppableLiveCart(liveId))
        } else {
            TrackerHolder.eventTracker.track(
                VisitShoppableReplayCartEvent(
                    liveId
                )
            )
        }
        // The view data subscription is set up before the count stream starts dispatching actions.
        bindCartState()
        bindCartCount()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    companion object {
        private const val EXTRA_STRING_LIVE_ID = "EXTRA_STRING_LIVE_ID"
        private const val EXTRA_INT_STREAMING_TYPE = "EXTRA_INT_STREAMING_TYPE"

        /**
         * onOrdered is set on the instance, not put in the arguments bundle, so only liveId and
         * streamingType are stored in arguments.
         */
        fun newInstance(liveId: String, streamingType: Int = 0, onOrdered: () -> Unit = {}) =
            CartDrawer().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_STRING_LIVE_ID, liveId)
                    putInt(EXTRA_INT_STREAMING_TYPE, streamingType)
                }
                this.onOrdered = onOrdered
            }
    }
}
