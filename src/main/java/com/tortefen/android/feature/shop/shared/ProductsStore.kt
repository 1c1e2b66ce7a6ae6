/*
 * Keeps a paged product list as view state. The reducer turns each Action into a new ViewData. For
 * the two load actions it also starts a request through getProducts, whose outcome comes back as a
 * success or failure Action handled by this same reducer. The first page replaces the list and
 * later pages append to it, with each response's nextUrl feeding the next LoadMoreProducts.
 */
package com.tortefen.android.feature.shop.shared

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.GoodsOverviewRepository
import com.tortefen.android.repository.ShopRepository
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.android.feature.shop.shared.ProductsStore.Action
import com.tortefen.android.feature.shop.shared.ProductsStore.ViewData

class ProductsStore : ActionViewModel<Action, ViewData>() {

  /**
   * Each request reads only one of the two repositories, chosen by useShopGateway; reading the one
   * left unset throws UninitializedPropertyAccessException.
   */
  lateinit var storeRepository: GoodsOverviewRepository
  lateinit var shopGatewayRepository: ShopRepository
  var useShopGateway = false

  override fun createInitialViewData() = ViewData()

  override fun createReducer() = { oldViewData: ViewData, action: Action ->
    when (action) {
      is Action.LoadProducts -> {

        // Any error is swapped for LoadProductsFailed, so the bound stream ends with an action
        // rather than an error, while the reducer returns the loading state at once.
        getProducts(action.url)
          .map<Action> {
            // A null paging block gives a null nextUrl, which makes the next LoadMoreProducts end
            // the list.
            Action.ProductsLoaded(
              products = it.data,
              nextUrl = it.paging?.next
            )
          }
          .onErrorReturnItem(Action.LoadProductsFailed)
          .let(::bindStream)

        oldViewData.copy(
          state = LoadState.LOADING_PRODUCTS
        )
      }
      is Action.LoadProductsFailed -> {
        oldViewData.copy(
          state = LoadState.LOADED_PRODUCTS_FAILED
          )
      }
      is Action.ProductsLoaded -> {
        // Replaces earlier products, so a retry starts the list over instead of appending.
        oldViewData.copy(
            state = LoadState.LOADED_PRODUCTS,
            products  = action.products,
            nextUrl = action.nextUrl
          )
      }
      Action.LoadMoreProducts -> {
        val nextUrl = oldViewData.nextUrl
        // A null or blank link means no more pages: no request is made, and products and nextUrl
        // are kept.
        if (nextUrl.isNullOrBlank()) {
          oldViewData.copy(state = LoadState.END_OF_PRODUCTS)
        } else {
          getProducts(nextUrl)
            .map<Action> {
              Action.LoadedMoreProducts(
                products = it.data,
                nextUrl = it.paging?.next
              )
            }
            .onErrorReturnItem(Action.LoadMoreProductsFailed)
            .let(::bindStream)

          oldViewData.copy(state = LoadState.LOADING_PRODUCTS)
        }
      }
      is Action.LoadMoreProductsFailed -> {
        oldViewData.copy(
          state = LoadState.LOADED_MORE_PRODUCTS_FAILED
        )
      }
      is Action.LoadedMoreProducts -> {
        // Appends the new page and moves the cursor, e.g. 20 held plus 20 received gives 40
        // products and that page's next link.
        oldViewData.copy(
          state = LoadState.LOADED_MORE_PRODUCTS,
          nextUrl = action.nextUrl,
          products = oldViewData.products + action.products
        )
      }
    }
  }

  /**
   * Starts empty with no link, so LoadMoreProducts before any load ends at once with
   * END_OF_PRODUCTS.
   */
  data class ViewData(
    val state: LoadState = LoadState.UNINITIALIZED,
    val nextUrl: String? = null,
    val products: List<GoodsOverviewContent> = listOf()
  ) : SharedFeatureMarker

  /**
   * Loading state machine
   *
   * UNINITIALIZED ─ request ─→ LOADING_PRODUCTS
   *               ┖ response → LOADED_PRODUCTS
   *               ┖ error →  LOADED_PRODUCTS_FAILED
   *
   * UNINITIALIZED → LOADING_PRODUCTS → LOADED_PRODUCTS ─ more → LOADING_PRODUCTS
   *                                                             → LOADED_MORE_PRODUCTS
   *                                                             → LOADED_MORE_PRODUCTS_FAILED
   *                                                           → END_OF_PRODUCTS
   *                                    LOADED_PRODUCTS_FAILED ─ retry ─→ LOADING_PRODUCTS
   */
  enum class LoadState {
    UNINITIALIZED,

    LOADING_PRODUCTS,
    LOADED_PRODUCTS_FAILED,
    LOADED_PRODUCTS,

    LOADED_MORE_PRODUCTS_FAILED,
    LOADED_MORE_PRODUCTS,

    END_OF_PRODUCTS,
  }

  sealed class Action {
    data class LoadProducts(val url:String): Action()
    object LoadProductsFailed: Action()
    data class ProductsLoaded(val products: List<GoodsOverviewContent> = listOf(), val nextUrl: String? = null) : Action()

    object LoadMoreProducts: Action()
    object LoadMoreProductsFailed: Action()
    data class LoadedMoreProducts(val products: List<GoodsOverviewContent> = listOf(), val nextUrl: String? = null) : Action()

  }

  /**
   * Reads useShopGateway on every call, so first and later pages alike go to whichever source the
   * flag names at that moment.
   */
  fun getProducts(url: String) =
    if (useShopGateway) shopGatewayRepository.getProductsByUrl(url)
    else storeRepository.getPagingGoodsOverviews(url)
}
