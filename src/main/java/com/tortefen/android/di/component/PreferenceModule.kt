/*
 * Opens preference stores, each created under its own name, and provides them as singletons. The
 * two history repositories wrap stores of their own rather than the plain PreferenceStore
 * bindings.
 */
package com.tortefen.android.di.component

import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shop.history.GoodsBundleHistoryStore
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.common.preference.RecentlyViewedGoodsRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class PreferenceModule {

    @Module
    companion object Factory {
        @Provides @Singleton
        fun provideLastVisitPreferences(application: TorteFenApp): PreferenceStore {
            return PreferenceStore.create(application, "last_visit_activity")
        }

        @Provides @Singleton
        fun provideNewBrandProductCount(application: TorteFenApp): PreferenceStore {
            return PreferenceStore.create(application, "new_brand_product_count")
        }

        @Provides @Singleton
        fun provideRecentlyViewedHistory(application: TorteFenApp): RecentlyViewedGoodsRepository {
            // As singletons, the recently viewed and goods bundle repositories are each shared by
            // every reader, so all of them see the same history instance.
            return RecentlyViewedGoodsRepository(PreferenceStore.create(application, "recently_viewed_goods_history_manager"))
        }

        @Provides @Singleton
        fun provideGoodsBundleHistory(application: TorteFenApp): GoodsBundleHistoryStore {
            return GoodsBundleHistoryStore(PreferenceStore.create(application, "goods_bundle_visiting_history_manager"))
        }
    }
}
