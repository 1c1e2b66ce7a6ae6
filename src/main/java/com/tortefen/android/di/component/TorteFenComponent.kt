/*
 * Root Dagger component that assembles the listed modules into one singleton graph, injects
 * TorteFenApp, and exposes provision methods for code that reads bindings directly. Its Builder
 * must receive both the CoroutineDispatchers and the application before build; these instances are
 * then injected wherever their types are requested.
 */
package com.tortefen.android.di.component

import app.config.FeatureChecker
import app.event.EventTracker
import app.event.ImpressionTracker
import app.event.ServiceTracker
import app.user.store.UserStore
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.shared.utils.ScreenHeightProvider
import com.tortefen.android.state.SelectedMediaStore
import com.tortefen.common.config.CoroutineDispatchers
import com.tortefen.common.preference.LanguageRangeSetter
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import java.net.CookieManager
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        RecaptchaModule::class,
        FirebaseModule::class,
        AndroidSupportInjectionModule::class,
        TorteFenModule::class,
        TorteFenBindingModule::class,
        PreferenceModule::class,
        DeviceIdModule::class,
        AnalyticsModule::class,
        NetworkModule::class
    ]
)
/**
 * Root singleton component. It injects TorteFenApp and exposes these bindings to code that
 * cannot be member-injected.
 */
interface TorteFenComponent : AndroidInjector<TorteFenApp> {
    fun getMeRepository(): MeRepository
    val impressionTracker: ImpressionTracker
    /**
     * Reads an unqualified String binding; DeviceIdModule binds that type to the hashed device id.
     */
    val deviceId: String
    val featureChecker: FeatureChecker
    val userStore: UserStore
    fun getScreenHeightProvider(): ScreenHeightProvider
    /**
     * Returns the singleton tracker that AnalyticsModule builds, so which listeners receive events
     * depends on the release phase.
     */
    val eventTracker: EventTracker
    fun getApiServiceManager(): ApiServiceManager
    val serviceTracker: ServiceTracker
    val remoteConfigManager: RemoteConfigManager
    fun getApplication(): TorteFenApp
    val selectedMediaStore: SelectedMediaStore
    val languageRangeSetter: LanguageRangeSetter
    fun getAppPreferences(): AppPreferences
    val cookieManager: CookieManager

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun config(coroutineDispatchers: CoroutineDispatchers): Builder

        @BindsInstance
        fun application(application: TorteFenApp): Builder

        fun build(): TorteFenComponent
    }
}
