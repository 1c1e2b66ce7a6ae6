package com.tortefen.android.di.component;

import com.google.firebase.auth.FirebaseAuth;
import com.tortefen.android.app.TorteFenApp;
import com.tortefen.chat.dm.model.DirectChannel;
import com.tortefen.chat.dm.model.DirectChannel_Factory;
import com.tortefen.chat.dm.model.DirectChannel_Factory_Impl;
import javax.inject.Provider;

/**
 * Wires every screen's ViewModel and its use cases into providers that this component holds. Each
 * provider field is written by initBindings and then read by the later bindings that depend on it.
 */
public final class AppComponentImpl implements TorteFenComponent {
    private Provider<com.tortefen.android.repository.HashtagRepository> hashtagRepositoryProvider;

    private Provider<com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCase> nextHotFeedsStylesProvider;

    private Provider<com.tortefen.android.feature.shop.goods.detail.usecase.GoodsDetailSummaryUseCase> goodsDetailSummaryProvider;

    private Provider<com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCase> feedBannersProvider;

    private Provider<com.tortefen.android.feature.shop.goods.detail.providers.GoodsDetailVideosUseCase> goodsDetailVideosProvider;

    private Provider<com.tortefen.android.feature.style.usecase.StyleSearchUseCase> styleSearchProvider;

    private Provider<com.tortefen.android.usecase.restock.GetRestockNotificationsUseCase> restockNotificationsProvider;

    private Provider<base.core.option.OptionRepository> optionRepositoryProvider;

    private com.tortefen.android.feature.feed.hot.HotFeedViewModelFactory hotFeedViewModelFactory;

    private com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactory goodsDetailViewModelFactory;

    private Provider<?> hotFeedViewModelProvider;

    private Provider<?> goodsDetailViewModelProvider;

    private Provider<com.tortefen.android.repository.AppSettingsRepository> appSettingsProvider;

    private Provider<com.tortefen.android.sharer.kakao.KakaoLinkSharer> kakaoSharerProvider;

    private Provider<com.tortefen.android.feature.follows.FollowedBrandsUseCase> followedBrandsProvider;

    private Provider<com.tortefen.android.sharer.facebook.FacebookSharer> facebookSharerProvider;

    private Provider<com.tortefen.android.feature.follows.FollowingUsersUseCase> followingUsersProvider;

    private Provider<com.tortefen.android.repository.ShopRepository> shopRepositoryProvider;

    private Provider<com.tortefen.android.sharer.facebook.MessengerSharer> messengerSharerProvider;

    private Provider<com.tortefen.android.feature.follows.FollowingHashtagsUseCase> followingHashtagsProvider;

    private Provider<com.tortefen.android.repository.CartRepository> cartRepositoryProvider;

    private Provider<com.tortefen.android.feature.follows.FollowBrandUseCase> followBrandProvider;

    private Provider<com.tortefen.common.image.ImageFileLoader> imageFileLoaderProvider;

    private Provider<com.tortefen.android.feature.follows.FollowingShopsUseCase> followingShopsProvider;

    private Provider<com.tortefen.android.feature.follows.UnfollowBrandUseCase> unfollowBrandProvider;

    private Provider<com.tortefen.android.sharer.instagram.InstagramSharer> instagramSharerProvider;

    private com.tortefen.android.feature.follows.FollowsViewModelFactory followsViewModelFactory;

    private Provider<com.tortefen.android.feature.follows.FollowsSummaryUseCase> followsSummaryProvider;

    private Provider<com.tortefen.android.sharer.facebook.FacebookHelper> facebookHelperProvider;

    private Provider<?> followsViewModelProvider;

    private com.tortefen.android.feature.sharer.ShareViewModelFactory shareViewModelFactory;

    private com.tortefen.android.feature.shop.goods.detail.optionselector.OptionSelectorViewModelFactory optionSelectorViewModelFactory;

    private Provider<?> shareViewModelProvider;

    private Provider<com.tortefen.android.feature.feed.FeedInteractor> feedInteractorProvider;

    private Provider<com.tortefen.android.repository.FeedsRepository> feedsRepositoryProvider;

    private Provider<com.tortefen.android.feature.feed.BrandFollowLoader> brandFollowLoaderProvider;

    private Provider<com.tortefen.chat.dm.network.DmNetworkClient> chatNetworkProvider;

    private Provider<com.tortefen.android.feature.follows.FollowUserUseCase> followUserProvider;

    private Provider<com.tortefen.android.repository.SearchRepository> searchRepositoryProvider;

    private DirectChannel_Factory directChannelFactory;

    private Provider<com.tortefen.android.feature.follows.UnfollowUserUseCase> unfollowUserProvider;

    private Provider<DirectChannel.Factory> directChannelFactoryProvider;

    private com.tortefen.android.feature.feed.FeedViewModelFactory feedViewModelFactory;

    private Provider<directmessage.DirectMessenger> directMessengerProvider;

    private Provider<?> feedViewModelProvider;

    private Provider<com.tortefen.android.feature.dm.usecase.DmThreadsUseCase> dmThreadsProvider;

    private Provider<com.tortefen.android.feature.feed.oldhashtag.OldHashtagLoader> oldHashtagLoaderProvider;

    private Provider<com.tortefen.android.feature.dm.usecase.DmMessagesUseCase> dmMessagesProvider;

    private Provider<com.tortefen.android.feature.feed.oldhashtag.HashtagFollowChecker> hashtagFollowCheckerProvider;

    private Provider<com.tortefen.common.auth.AuthPreferenceRepository> authPreferenceRepositoryProvider;

    private Provider<com.tortefen.android.feature.dm.usecase.DmMessageInputUseCase> dmMessageInputProvider;

    private Provider<com.tortefen.android.feature.feed.oldhashtag.HashtagUnfollowUseCase> hashtagUnfollowProvider;

    private com.tortefen.android.feature.dm.DmViewModelFactory dmViewModelFactory;

    private com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModelFactory oldHashtagViewModelFactory;

    private Provider<?> dmViewModelProvider;

    private Provider<?> oldHashtagViewModelProvider;

    private Provider<com.tortefen.android.feature.dm.usecase.DmParticipantsUseCase> dmParticipantsProvider;

    private Provider<com.tortefen.android.feature.feed.following.di.FollowingFeedLoader> followingFeedLoaderProvider;

    private com.tortefen.android.feature.dm.DmDetailViewModelFactory dmDetailViewModelFactory;

    private Provider<com.tortefen.android.feature.feed.following.loader.FollowingNextFeedLoader> followingNextFeedLoaderProvider;

    private Provider<com.tortefen.android.feature.usecase.ShopCategoriesUseCase> shopCategoriesUseCaseProvider;

    private Provider<?> dmDetailViewModelProvider;

    private com.tortefen.android.feature.feed.following.FollowingViewModelFactory followingViewModelFactory;

    private Provider<com.tortefen.android.article.remote.ArticleCommentsLoader> articleCommentsLoaderProvider;

    private Provider<?> followingViewModelProvider;

    private Provider<TorteFenApp> appProvider;

    private Provider<com.tortefen.android.article.remote.NextCommentsLoader> nextCommentsLoaderProvider;

    private Provider<com.tortefen.android.feature.filter.price.GoodsFilterPriceLoader> priceLoaderProvider;

    private Provider<com.tortefen.android.repository2.ArticleCommentLoader> articleCommentLoaderProvider;

    private Provider<com.tortefen.android.feature.filter.price.PricePresenter> pricePresenterProvider;

    private Provider<FirebaseAuth> firebaseAuthProvider;

    private Provider<?> priceFilterViewModelProvider;

    /**
     * Each create call receives the provider fields as they stand when its line runs, so changing
     * the field afterwards does not reach that factory. A field must therefore be assigned above
     * the first line that passes it on. Fields read here but not assigned here are passed with
     * whatever value they hold on entry.
     */
    private void initBindings(ApiModule apiModule, AnalyticsModule analyticsModule,
            FirebaseModule firebaseModule, RecaptchaModule recaptchaModule,
            ServiceModule serviceModule, com.tortefen.common.config.CoroutineDispatchers coroutineDispatchers,
            TorteFenApp torteFenApp) {
        // The assignment inside the call keeps the raw DirectChannel_Factory in
        // directChannelFactory, while the field on the left gets the DirectChannel.Factory made
        // from it. This line must stay above the next one, because DirectMessengerFactory takes
        // directChannelFactoryProvider as an argument.
        directChannelFactoryProvider = DirectChannel_Factory_Impl.create(directChannelFactory = DirectChannel_Factory.create(chatNetworkProvider, firebaseDatabaseProvider));
        // directMessengerProvider is assigned inside this call and then reused by the next four
        // lines. The threads, messages, input and participants use cases all get this same wrapped
        // provider object. Replacing it here changes what every DM use case is built on.
        dmThreadsProvider = com.tortefen.android.feature.dm.usecase.DmThreadsUseCaseFactory.create(directMessengerProvider = c.b.c_2.a(base.core.chat.messenger.DirectMessengerFactory.create(chatNetworkProvider, firebaseAuthProvider, firebaseDatabaseProvider, directChannelFactoryProvider)));
        dmMessagesProvider = com.tortefen.android.feature.dm.usecase.DmMessagesUseCaseFactory.create(directMessengerProvider);
        dmMessageInputProvider = com.tortefen.android.feature.dm.usecase.DmMessageInputUseCaseFactory.create(directMessengerProvider);
        // This follows the pattern used for each ViewModel below. The chained assignment keeps the
        // ViewModel factory in its own field, and the Impl built from it becomes the Provider<?>
        // field that is handed out.
        dmViewModelProvider = com.tortefen.android.feature.dm.DmViewModelFactoryImpl.create(dmViewModelFactory = com.tortefen.android.feature.dm.DmViewModelFactory.create(dmThreadsProvider, dmMessagesProvider, dmMessageInputProvider, com.tortefen.android.feature.dm.factory.DmFilterFactory.create()));
        // dmParticipantsProvider is created inline here. The dmThreadsProvider and
        // dmMessagesProvider passed in are the same objects given to the list screen on the line
        // above, so both screens share them.
        dmDetailViewModelProvider = com.tortefen.android.feature.dm.DmDetailViewModelFactoryImpl.create(dmDetailViewModelFactory = com.tortefen.android.feature.dm.DmDetailViewModelFactory.create(dmParticipantsProvider = com.tortefen.android.feature.dm.usecase.DmParticipantsUseCaseFactory.create(directMessengerProvider), dmThreadsProvider, dmMessagesProvider, com.tortefen.android.feature.dm.factory.DmSessionFactory.create(), com.tortefen.android.feature.dm.factory.DmDetailStateFactory.create(), com.tortefen.android.feature.dm.factory.DmOptionsFactory.create(), com.tortefen.android.feature.dm.factory.DmMenuFactory.create(), com.tortefen.android.feature.dm.factory.DmNotificationFactory.create()));
        // The four comment loaders each take only accountInfoProvider. They have to be assigned
        // before line 170, which passes all four in positional order.
        articleCommentsLoaderProvider = com.tortefen.android.domain.article.comment.remote.ArticleCommentsLoaderFactory.create(accountInfoProvider);
        nextCommentsLoaderProvider = com.tortefen.android.domain.article.comment.remote.NextCommentsLoaderFactory.create(accountInfoProvider);
        articleCommentLoaderProvider = com.tortefen.android.usecase.ArticleCommentLoaderFactory.create(accountInfoProvider);
        commentReplyLoaderProvider = com.tortefen.android.usecase.CommentReplyLoaderFactory.create(accountInfoProvider);
        // The argument order follows the order of the create parameters. Swapping two loaders of a
        // compatible type would still compile but would hand each loader to the wrong role.
        articleCommentsViewModelProvider = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModelFactoryImpl.create(articleCommentsViewModelFactory = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentsViewModelFactory.create(articleCommentsLoaderProvider, nextCommentsLoaderProvider, articleCommentLoaderProvider, commentReplyLoaderProvider));
        articleLoaderProvider = com.tortefen.android.domain.article.comment.remote.ArticleLoaderFactory.create(accountInfoProvider);
        commentCreatorProvider = com.tortefen.android.domain.article.comment.remote.CommentCreatorFactory.create(accountInfoProvider);
        commentUpdaterProvider = com.tortefen.android.domain.article.comment.remote.CommentUpdaterFactory.create(accountInfoProvider);
        articleCommentTabsViewModelProvider = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsViewModelFactoryImpl.create(articleCommentTabsViewModelFactory = com.tortefen.android.feature.article.comment.mvrx.ArticleCommentTabsViewModelFactory.create(articleLoaderProvider, commentCreatorProvider, commentUpdaterProvider));
        liveCouponRepositoryProvider = com.tortefen.android.feature.shoppablelive.coupon.LiveCouponRepositoryFactory.create(shoppableLiveRepositoryProvider);
        downloadCouponUseCaseProvider = com.tortefen.android.usecase.coupon.DownloadCouponUseCaseFactory.create(goodsRepositoryProvider);
        couponsViewModelProvider = com.tortefen.android.feature.shoppablelive.coupon.CouponsViewModelFactoryImpl.create(couponsViewModelFactory = com.tortefen.android.feature.shoppablelive.coupon.CouponsViewModelFactory.create(liveCouponRepositoryProvider, downloadCouponUseCaseProvider));
        fashionFeedViewModelProvider = com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactoryImpl.create(fashionFeedViewModelFactory = com.tortefen.android.feature.feed.fashion.FashionFeedViewModelFactory.create(lookupRepositoryProvider));
        hashtagFeedViewModelProvider = com.tortefen.android.feature.feed.hashtag.HashtagFeedViewModelFactoryImpl.create(hashtagFeedViewModelFactory = com.tortefen.android.feature.feed.oldhashtag.HashtagFeedViewModelFactory.create());
        editProfileViewModelProvider = com.tortefen.android.feature.profile.editprofile.EditProfileViewModelFactoryImpl.create(editProfileViewModelFactory = com.tortefen.android.feature.profile.editprofile.EditProfileViewModelFactory.create(userStoreProvider, userRepositoryProvider, accountInfoProvider));
        // Each hot-feed use case is stored after the c.b.i_2.a call, and line 188 must read these
        // stored fields. Calling the factory again there would produce a second, separate
        // provider.
        featuredContentListProvider = c.b.i_2.a(com.tortefen.android.feature.feed.hot.usecase.GetFeaturedContentListUseCaseFactory.create(feedsRepositoryProvider));
        featuredLiveContentsProvider = c.b.i_2.a(com.tortefen.android.feature.feed.hot.usecase.GetFeaturedLiveContentsUseCaseFactory.create(shoppableLiveRepositoryProvider));
        hotFeedUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.feed.hot.usecase.GetHotFeedUseCaseFactory.create(feedsRepositoryProvider));
        featuredUsersProvider = c.b.i_2.a(com.tortefen.android.feature.feed.hot.usecase.GetFeaturedUsersUseCaseFactory.create(feedsRepositoryProvider));
        nextHotFeedsStylesProvider = c.b.i_2.a(com.tortefen.android.feature.feed.hot.usecase.GetNextHotFeedsStylesUseCaseFactory.create(feedsRepositoryProvider));
        feedBannersProvider = c.b.i_2.a(com.tortefen.android.feature.feed.hot.usecase.GetFeedBannersUseCaseFactory.create(accountInfoProvider));
        styleSearchProvider = com.tortefen.android.feature.style.usecase.StyleSearchUseCaseFactory.create(accountInfoProvider);
        // This create call takes fourteen providers by position. Eleven of them come from lines
        // above. userStoreProvider, the like, unlike and delete style providers,
        // userRepositoryProvider, appPreferencesProvider and lookupRepositoryProvider are passed
        // as they stand on entry.
        hotFeedViewModelProvider = com.tortefen.android.feature.feed.hot.HotFeedViewModelFactoryImpl.create(hotFeedViewModelFactory = com.tortefen.android.feature.feed.hot.HotFeedViewModelFactory.create(userStoreProvider, featuredContentListProvider, featuredLiveContentsProvider, hotFeedUseCaseProvider, featuredUsersProvider, nextHotFeedsStylesProvider, feedBannersProvider, likeStyleUseCaseProvider, unlikeStyleUseCaseProvider, deleteStyleUseCaseProvider, styleSearchProvider, userRepositoryProvider, appPreferencesProvider, lookupRepositoryProvider));
        kakaoSharerProvider = c.b.c_2.a(com.tortefen.android.sharer.kakao.KakaoLinkSharerFactory.create());
        // facebookSharerProvider is assigned inside this argument and read again at line 193.
        // MessengerSharer and FacebookHelper therefore get the same wrapped FacebookSharer
        // provider, and this line has to stay above 193.
        messengerSharerProvider = c.b.c_2.a(com.tortefen.android.sharer.facebook.MessengerSharerFactory.create(facebookSharerProvider = c.b.c_2.a(com.tortefen.android.sharer.facebook.FacebookSharerFactory.create())));
        imageFileLoaderProvider = c.b.c_2.a(com.tortefen.common.image.ImageFileLoaderFactory.create());
        instagramSharerProvider = c.b.c_2.a(com.tortefen.android.sharer.instagram.InstagramSharerFactory.create());
        facebookHelperProvider = c.b.c_2.a(com.tortefen.android.sharer.facebook.FacebookHelperFactory.create(facebookSharerProvider));
        // All five sharer providers must be assigned before this line. Line 189 and lines 190 to
        // 193 cover them.
        shareViewModelProvider = com.tortefen.android.feature.sharer.ShareViewModelFactoryImpl.create(shareViewModelFactory = com.tortefen.android.feature.sharer.ShareViewModelFactory.create(kakaoSharerProvider, messengerSharerProvider, imageFileLoaderProvider, instagramSharerProvider, facebookHelperProvider));
        feedInteractorProvider = com.tortefen.android.feature.feed.FeedInteractorFactory.create(accountInfoProvider, userRepositoryProvider, userStoreProvider);
        brandFollowLoaderProvider = com.tortefen.android.feature.feed.BrandFollowLoaderFactory.create(appSettingsProvider);
        // The follow and unfollow user providers are shared by the feed, following, follow-list
        // and follows ViewModels at lines 199, 206, 218 and 236. Moving these two lines below any
        // of those would pass the values the fields hold on entry.
        followUserProvider = c.b.i_2.a(com.tortefen.android.feature.follows.FollowUserUseCaseFactory.create(userRepositoryProvider));
        unfollowUserProvider = c.b.i_2.a(com.tortefen.android.feature.follows.UnfollowUserUseCaseFactory.create(userRepositoryProvider));
        // followBrandProvider and unfollowBrandProvider are not assigned in this method. Like the
        // other unassigned fields, they go in as they stand on entry.
        feedViewModelProvider = com.tortefen.android.feature.feed.FeedViewModelFactoryImpl.create(feedViewModelFactory = com.tortefen.android.feature.feed.FeedViewModelFactory.create(feedInteractorProvider, brandFollowLoaderProvider, followUserProvider, unfollowUserProvider, followBrandProvider, unfollowBrandProvider));
        oldHashtagLoaderProvider = com.tortefen.android.feature.feed.oldhashtag.OldHashtagLoaderFactory.create(hashtagRepositoryProvider);
        // The loader, the follow checker, the unfollow use case and the ViewModel factory on line
        // 203 all take the same hashtagRepositoryProvider.
        hashtagFollowCheckerProvider = c.b.i_2.a(com.tortefen.android.feature.feed.oldhashtag.HashtagFollowCheckerFactory.create(hashtagRepositoryProvider));
        hashtagUnfollowProvider = c.b.i_2.a(com.tortefen.android.feature.feed.oldhashtag.HashtagUnfollowUseCaseFactory.create(hashtagRepositoryProvider));
        oldHashtagViewModelProvider = com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModelFactoryImpl.create(oldHashtagViewModelFactory = com.tortefen.android.feature.feed.oldhashtag.OldHashtagViewModelFactory.create(oldHashtagLoaderProvider, hashtagFollowCheckerProvider, hashtagUnfollowProvider, hashtagRepositoryProvider));
        // Both following-feed loaders take feedsRepositoryProvider and accountInfoProvider in that
        // order.
        followingFeedLoaderProvider = c.b.i_2.a(com.tortefen.android.feature.feed.following.loader.FollowingFeedLoaderFactory.create(feedsRepositoryProvider, accountInfoProvider));
        followingNextFeedLoaderProvider = c.b.i_2.a(com.tortefen.android.feature.feed.following.loader.FollowingNextFeedLoaderFactory.create(feedsRepositoryProvider, accountInfoProvider));
        followingViewModelProvider = com.tortefen.android.feature.feed.following.FollowingViewModelFactoryImpl.create(followingViewModelFactory = com.tortefen.android.feature.feed.following.FollowingViewModelFactory.create(userRepositoryProvider, followingFeedLoaderProvider, followingNextFeedLoaderProvider, likeStyleUseCaseProvider, unlikeStyleUseCaseProvider, followBrandProvider, unfollowBrandProvider, followUserProvider, unfollowUserProvider, deleteStyleUseCaseProvider, styleSearchProvider));
        // The price loader and the presenter both read from searchRepositoryProvider. This is the
        // same field that goodsBundleCountProvider takes at line 213.
        priceLoaderProvider = c.b.i_2.a(com.tortefen.android.feature.filter.price.GoodsFilterPriceLoaderFactory.create(searchRepositoryProvider));
        pricePresenterProvider = c.b.i_2.a(com.tortefen.android.feature.filter.price.PricePresenterFactory.create(searchRepositoryProvider));
        priceFilterViewModelProvider = com.tortefen.android.feature.filter.price.PriceFilterViewModelFactoryImpl.create(priceFilterViewModelFactory = com.tortefen.android.feature.filter.price.PriceFilterViewModelFactory.create(priceLoaderProvider, pricePresenterProvider));
        getGoodsBundleUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goodsbundle.detail.usecase.GetGoodsBundleUseCaseFactory.create(goodsRepositoryProvider));
        getGoodsBundleBannersUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goodsbundle.detail.usecase.GetGoodsBundleBannersUseCaseFactory.create(goodsRepositoryProvider));
        getGoodsBundleFeaturedGoodsUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goodsbundle.detail.usecase.GetGoodsBundleFeaturedGoodsUseCaseFactory.create(goodsRepositoryProvider));
        goodsBundleCountProvider = c.b.i_2.a(com.tortefen.android.domain.shop.GoodsBundleCountUseCaseFactory.create(searchRepositoryProvider));
        // shopServiceProvider is built from appProvider rather than from a repository. It must be
        // assigned before line 215 passes it in.
        shopServiceProvider = ShopServiceFactory.create(appProvider);
        goodsBundleDetailViewModelProvider = com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModelFactoryImpl.create(goodsBundleDetailViewModelFactory = com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleDetailViewModelFactory.create(shopCategoriesUseCaseProvider, getGoodsBundleUseCaseProvider, getGoodsBundleBannersUseCaseProvider, getGoodsBundleFeaturedGoodsUseCaseProvider, goodsBundleCountProvider, shopServiceProvider, goodsRepositoryProvider));
        // Both follow-list sources take userStoreProvider, appSettingsProvider and
        // userRepositoryProvider in that order.
        brandFollowersProvider = com.tortefen.android.feature.follows.BrandFollowersUseCaseFactory.create(userStoreProvider, appSettingsProvider, userRepositoryProvider);
        myFollowingUsersProvider = com.tortefen.android.feature.follows.MyFollowingUsersLoaderFactory.create(userStoreProvider, appSettingsProvider, userRepositoryProvider);
        followListViewModelProvider = com.tortefen.android.feature.follows.FollowListViewModelFactoryImpl.create(followListViewModelFactory = com.tortefen.android.feature.follows.FollowListViewModelFactory.create(brandFollowersProvider, myFollowingUsersProvider, followUserProvider, unfollowUserProvider));
        goodsUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsUseCaseFactory.create(goodsRepositoryProvider));
        requestRestockUseCaseProvider = c.b.i_2.a(com.tortefen.android.usecase.goods.restock.RequestRestockUseCaseFactory.create(goodsRepositoryProvider));
        itemsRepositoryProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goods.detail.usecase.ItemsRepositoryFactory.create(goodsDetailRepositoryProvider));
        recommendedGoodsUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goods.detail.usecase.RecommendedGoodsUseCaseFactory.create(goodsDetailRepositoryProvider));
        likeGoodsUseCaseProvider = c.b.i_2.a(com.tortefen.android.domain.shop.like.LikeGoodsUseCaseFactory.create(goodsRepositoryProvider));
        clearLikeGoodsUseCaseProvider = c.b.i_2.a(com.tortefen.android.domain.shop.like.ClearLikeGoodsUseCaseFactory.create(goodsRepositoryProvider));
        goodsQnaUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsQnaUseCaseFactory.create(goodsRepositoryProvider));
        goodsQnaByUrlUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsQnaByUrlUseCaseFactory.create(goodsRepositoryProvider));
        goodsCartUseCaseProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsCartUseCaseFactory.create(goodsDetailRepositoryProvider));
        goodsDetailSummaryProvider = c.b.i_2.a(com.tortefen.android.feature.shop.goods.detail.usecase.GoodsDetailSummaryUseCaseFactory.create(goodsRepositoryProvider));
        // Unlike the neighbouring goods-detail use cases, this factory is stored without the
        // c.b.i_2.a call. Line 231 passes it in as it is.
        goodsDetailVideosProvider = com.tortefen.android.feature.shop.goods.detail.usecase.GoodsDetailVideosUseCaseFactory.create(goodsRepositoryProvider);
        restockNotificationsProvider = c.b.i_2.a(com.tortefen.android.usecase.goods.restock.GetRestockNotificationsUseCaseFactory.create(goodsRepositoryProvider));
        // This create call takes seventeen providers by position. Ten come from lines 219 to 230.
        // cartRepositoryProvider, accountInfoProvider, authPreferenceRepositoryProvider,
        // appPreferencesProvider and imageLoaderProvider are passed as they stand on entry.
        goodsDetailViewModelProvider = com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactoryImpl.create(goodsDetailViewModelFactory = com.tortefen.android.feature.shop.goods.detail.GoodsDetailViewModelFactory.create(goodsUseCaseProvider, requestRestockUseCaseProvider, cartRepositoryProvider, itemsRepositoryProvider, recommendedGoodsUseCaseProvider, likeGoodsUseCaseProvider, clearLikeGoodsUseCaseProvider, goodsQnaUseCaseProvider, goodsQnaByUrlUseCaseProvider, goodsCartUseCaseProvider, goodsDetailSummaryProvider, goodsDetailVideosProvider, restockNotificationsProvider, accountInfoProvider, authPreferenceRepositoryProvider, appPreferencesProvider, imageLoaderProvider));
        followedBrandsProvider = c.b.i_2.a(com.tortefen.android.feature.follows.FollowedBrandsUseCaseFactory.create(appSettingsProvider));
        followingUsersProvider = c.b.i_2.a(com.tortefen.android.feature.follows.FollowingUsersUseCaseFactory.create(userStoreProvider, accountInfoProvider));
        followingHashtagsProvider = c.b.i_2.a(com.tortefen.android.feature.follows.FollowingHashtagsUseCaseFactory.create(accountInfoProvider));
        followingShopsProvider = c.b.i_2.a(com.tortefen.android.feature.follows.FollowingShopsUseCaseFactory.create(shopRepositoryProvider));
        // followsSummaryProvider is not assigned in this method and goes in with the value it
        // holds on entry. The four loaders above it must keep their order in this argument list.
        followsViewModelProvider = com.tortefen.android.feature.follows.FollowsViewModelFactoryImpl.create(followsViewModelFactory = com.tortefen.android.feature.follows.FollowsViewModelFactory.create(followedBrandsProvider, followingUsersProvider, followingHashtagsProvider, followingShopsProvider, followBrandProvider, unfollowBrandProvider, followUserProvider, unfollowUserProvider, followsSummaryProvider));
        // Only the ViewModel factory is stored for the option selector. No Impl provider is built
        // from it, unlike the other screens.
        optionSelectorViewModelFactory = com.tortefen.android.feature.shop.goods.detail.optionselector.OptionSelectorViewModelFactory.create(optionRepositoryProvider);
    }
}
