/*
 * Builds NewGoodsViewModel instances that need a runtime NewGoodsState and three injected
 * services. The services arrive as Providers and are resolved only inside get, so constructing
 * this factory fetches none of them. The state is supplied on each call.
 */
package com.tortefen.android.feature.shop.newgoods;

import javax.inject.Provider;

import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.feature.usecase.ShopCategoriesUseCase;
import com.tortefen.android.repository.cache.GetPagingGoodsOverviewsUseCase;

public final class NewGoodsViewModelFactory {
    private final Provider<CartCountManager> cartCountManagerProvider;
    private final Provider<ShopCategoriesUseCase> shopCategoriesUseCaseProvider;
    private final Provider<GetPagingGoodsOverviewsUseCase> getPagingGoodsOverviewsUseCaseProvider;

    public NewGoodsViewModelFactory(Provider<CartCountManager> cartCountManagerProvider,
            Provider<ShopCategoriesUseCase> shopCategoriesUseCaseProvider,
            Provider<GetPagingGoodsOverviewsUseCase> getPagingGoodsOverviewsUseCaseProvider) {
        this.cartCountManagerProvider = cartCountManagerProvider;
        this.shopCategoriesUseCaseProvider = shopCategoriesUseCaseProvider;
        this.getPagingGoodsOverviewsUseCaseProvider = getPagingGoodsOverviewsUseCaseProvider;
    }

    /**
     * Static entry point equivalent to the constructor; it stores the providers without calling
     * them.
     */
    public static NewGoodsViewModelFactory create(Provider<CartCountManager> cartCountManagerProvider,
            Provider<ShopCategoriesUseCase> shopCategoriesUseCaseProvider,
            Provider<GetPagingGoodsOverviewsUseCase> getPagingGoodsOverviewsUseCaseProvider) {
        return new NewGoodsViewModelFactory(cartCountManagerProvider, shopCategoriesUseCaseProvider,
                getPagingGoodsOverviewsUseCaseProvider);
    }

    /**
     * Does the actual construction from already-resolved values with no provider involved, so it
     * can also be called directly with explicit arguments.
     */
    public static NewGoodsViewModel newInstance(NewGoodsState state, CartCountManager cartCountManager,
            ShopCategoriesUseCase shopCategoriesUseCase,
            GetPagingGoodsOverviewsUseCase getPagingGoodsOverviewsUseCase) {
        return new NewGoodsViewModel(state, cartCountManager, shopCategoriesUseCase, getPagingGoodsOverviewsUseCase);
    }

    /**
     * Calls each provider's get once per invocation, in the order cart count manager, shop
     * categories, paging goods overviews, then passes the results to newInstance.
     */
    public NewGoodsViewModel get(NewGoodsState state) {
        return newInstance(state, cartCountManagerProvider.get(), shopCategoriesUseCaseProvider.get(),
                getPagingGoodsOverviewsUseCaseProvider.get());
    }
}
