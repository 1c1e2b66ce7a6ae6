/*
 * An Application subclass that builds its dependency graph when the object is constructed, then in
 * onCreate publishes itself as the singleton, fills its @Inject fields and sets up libraries,
 * trackers, emoji and carousel defaults. Its init block registers it for activity lifecycle
 * callbacks, and onCreate registers it as a process lifecycle observer. Activity events log page
 * lifecycle events, attach fragment callbacks to each activity, track the resumed activity, and
 * start or stop screenshot detection. It also holds process-wide state such as the deep link,
 * blocked users, session URLs, a lazily created analytics tracker and Gson.
 */
package com.tortefen.android.app

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import androidx.core.provider.FontRequest
import androidx.emoji2.text.EmojiCompat
import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.airbnb.epoxy.Carousel
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksViewModelConfigFactory
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.gson.Gson
import com.kakao.sdk.common.KakaoSdk
import com.tortefen.android.R
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.di.component.AppComponentImpl
import com.tortefen.android.di.component.TorteFenComponent
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.media.config.RemoteUrls
import com.tortefen.android.state.SelectedMediaStore
import com.tortefen.android.shared.utils.ScreenshotDetector
import com.tortefen.common.DimensionCache
import com.tortefen.common.ImageUrls
import com.tortefen.common.bootstrap.VideoSettings
import com.tortefen.common.config.CoroutineDispatchers
import com.tortefen.common.preference.PreferenceStore
import com.tortefen.common.util.LocaleUtils
import com.tortefen.common.utils.isLollipopOrLater
import com.tortefen.network.model.Advertisement
import com.tortefen.network.model.BlackUserList
import com.tortefen.network.model.Old_Collection
import app.tracking.TrackerHolder
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.plugins.RxJavaPlugins
import java.net.CookieManager
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

open class TorteFenApp : Application(), HasAndroidInjector, Application.ActivityLifecycleCallbacks, LifecycleObserver {

    companion object {
        /**
         * The explicit getInstance() below would clash on the JVM with the getter generated for
         * this property, so the getter is renamed for Java callers.
         */
        @get:JvmName("instanceOrThrow")
        lateinit var instance: TorteFenApp
            private set

        fun getInstance(): TorteFenApp {
            // Set only in onCreate, so any call before that throws UninitializedPropertyAccessException.
            return instance
        }

        private const val PREFS_FILE_NAME = "package_name_shared_recently"
        /**
         * The preferences key is the same string as the file name.
         */
        private const val PREFS_KEY_PACKAGE_NAME = PREFS_FILE_NAME
    }

    val appComponent = AppComponentImpl.builder()
        .config(CoroutineDispatchers.createComponent())
        .application(this)
        .build()

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var videoPlayStatus: DimensionCache

    @Inject
    lateinit var preferenceManager: PreferenceStore

    @Inject
    lateinit var screenshotDetectionManager: ScreenshotDetector

    @Inject
    lateinit var remoteConfigManager: RemoteConfigManager

    private val userAgentFormat = "TorteFen-Android/%s (%s; %s)"
    /**
     * Caches analytics trackers by type; getAppTracker fills it lazily while holding the object's
     * lock.
     */
    private val trackers = HashMap<TrackerType, Tracker>()
    private var gson: Gson? = null

    var deepLink: Uri? = null
    var collection: Old_Collection? = null
    /**
     * Used as a set: setBlockedUsers stores each user as both key and value; it stays null until
     * the first non-null list arrives.
     */
    var blockedUsers: HashMap<String, String>? = null
        private set
    var advertisement: Advertisement? = null
    /**
     * Renamed for the same JVM clash reason as instance; getSessionConfig() and remoteUrls return
     * this same value.
     */
    @get:JvmName("sessionConfigOrNull")
    var sessionConfig: RemoteUrls? = null
    var currentActivity: Activity? = null
        private set
    var isReady: Boolean = false
    private var sharedPackageName: String? = null
    /**
     * Keyed by the activity's hashCode so onActivityDestroyed can find the callbacks registered in
     * onActivityCreated; assigned in the init block at the end of the class.
     */
    private val fragmentCallbacks: MutableMap<Int, FragmentManager.FragmentLifecycleCallbacks>

    val appConfig: SelectedMediaStore
        get() = daggerComponent.selectedMediaStore

    val daggerComponent: TorteFenComponent
        get() = appComponent

    val cookieManager: CookieManager
        get() = daggerComponent.cookieManager

    val storage: ApiServiceManager
        get() = appComponent.getApiServiceManager()

    fun getClientId(): String = daggerComponent.deviceId

    /**
     * A null list leaves the current map untouched; otherwise the map is reused and cleared, so it
     * ends up holding only the new list with duplicates collapsed, e.g. [a, b, a] gives {a=a,
     * b=b}.
     */
    fun setBlockedUsers(list: BlackUserList?) {
        if (list != null) {
            if (blockedUsers == null) {
                blockedUsers = HashMap()
            } else {
                blockedUsers!!.clear()
            }
            for (user in list.users) {
                blockedUsers!!.put(user, user)
            }
        }
    }

    @SuppressLint("ApplySharedPref")
    fun setSharedPackageName(packageName: String?) {
        // The write is skipped only when a non-null cached value equals the new one; while the
        // cache is null, every call writes, even with null, and the cache may be null just because
        // getSharedPackageName has not loaded it yet.
        if (sharedPackageName == null || sharedPackageName != packageName) {
            sharedPackageName = packageName
            val sp = getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            val editor = sp.edit()
            editor.putString(PREFS_KEY_PACKAGE_NAME, packageName)
            // commit writes synchronously on the calling thread, which the ApplySharedPref
            // suppression permits.
            editor.commit()
        }
    }

    /**
     * Does nothing if no tracker is returned.
     */
    fun trackScreenView(screenName: String, deepLink: Uri? = null) {
        val t = getInstance().getAppTracker() ?: return
        t.setScreenName(screenName)

        val user = appComponent.userStore.state.user
        // A user id is set only when a user is logged in and the tracker has none yet, so the
        // first id set stays until a call made while logged out clears it.
        if (user != null) {
            if (t.get("&uid") == null)
                t.set("&uid", user.id.toString())
        } else {
            t.set("&uid", null)
        }

        val builder = HitBuilders.ScreenViewBuilder()
        if (deepLink != null) {
            // Campaign parameters such as utm_* in the deep link are attached to this screen-view
            // hit.
            builder.setCampaignParamsFromUrl(deepLink.toString())
        }
        t.send(builder.build())
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first so code run by the initializations below can already call getInstance.
        instance = this
        com.tortefen.android.twitter.PrefsHelper.init(this)

        Mavericks.initialize(this, MavericksViewModelConfigFactory(this, storeContextOverride = EmptyCoroutineContext))

        // Updates the security provider through Google Play services before the SDKs below start;
        // failures are only printed.
        installSecurityProvider()

        // Errors that RxJava cannot deliver are printed instead of crashing the app.
        try {
            // setErrorHandler throws IllegalStateException when the RxJava plugins are locked
            // down, which is caught below.
            RxJavaPlugins.setErrorHandler { it.printStackTrace() }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }

        val chatKey = getString(R.string.kakao_app_key)
        KakaoSdk.init(this, chatKey)
        // Must run before any use of the @Inject fields, including the activity callbacks that
        // read remoteConfigManager and preferenceManager.
        appComponent.inject(this)

        // Seeds the language range from the current default locales; onConfigurationChanged
        // repeats this so a locale change updates it.
        appComponent.languageRangeSetter.setLanguageRange(LocaleUtils.toAcceptLanguageHeader(LocaleListCompat.getDefault()))

        // logEvent sends only after TrackerHolder reports it is initialized, so lifecycle events
        // before this point are dropped.
        TrackerHolder.eventTracker = appComponent.eventTracker
        TrackerHolder.impressionTracker = appComponent.impressionTracker
        TrackerHolder.ssTracker = appComponent.serviceTracker
        gson = Gson()

        initEmoji()
        configureCarousel()
        registerProcessLifecycleObserver()
        val videoSettings = VideoSettings(this)
        // Video playback starts muted on every app launch.
        videoSettings.isMuted = true
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        appComponent.languageRangeSetter.setLanguageRange(
            LocaleUtils.toAcceptLanguageHeader(LocaleListCompat.getDefault())
        )
    }

    fun getGson(): Gson {
        // Lazily creates the instance if called before onCreate; there is no locking, so
        // concurrent first calls may each create one.
        if (gson == null) {
            gson = Gson()
        }
        return gson!!
    }

    fun getSharedPackageName(): String? {
        // Preferences are read only while the cached value is null, so a stored null is re-read on
        // each call, while a non-null value stays cached for the process.
        if (sharedPackageName == null) {
            val sp = getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
            sharedPackageName = sp.getString(PREFS_KEY_PACKAGE_NAME, null)
        }
        return sharedPackageName
    }

    private fun createFragmentCallbacks(): FragmentManager.FragmentLifecycleCallbacks {
        // A fresh instance is created for each FragmentActivity; every override calls super and
        // then logs the fragment's simple class name with the event name.
        return object : FragmentManager.FragmentLifecycleCallbacks() {

            override fun onFragmentAttached(fm: FragmentManager, fragment: Fragment, context: Context) {
                super.onFragmentAttached(fm, fragment, context)
                logEvent(fragment::class.simpleName!!, "onFragmentAttached")
            }

            override fun onFragmentCreated(fm: FragmentManager, fragment: Fragment, savedInstanceState: Bundle?) {
                super.onFragmentCreated(fm, fragment, savedInstanceState)
                logEvent(fragment::class.simpleName!!, "onFragmentCreated")
            }

            override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentDestroyed(fm, fragment)
                logEvent(fragment::class.simpleName!!, "onFragmentDestroyed")
            }

            override fun onFragmentDetached(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentDetached(fm, fragment)
                logEvent(fragment::class.simpleName!!, "onFragmentDetached")
            }

            override fun onFragmentPaused(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentPaused(fm, fragment)
                logEvent(fragment::class.simpleName!!, "onFragmentPaused")
            }

            override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
                super.onFragmentResumed(fm, fragment)
                logEvent(fragment::class.simpleName!!, "onFragmentResumed")
            }
        }
    }

    /**
     * Yields "TorteFen-Android/<versionName> (<Android release>; <device model>)".
     */
    fun getUserAgent(): String {
        // Example: versionName 5.0.1, release 14 and model M1 give "TorteFen-Android/5.0.1 (14;
        // M1)".
        return String.format(
            userAgentFormat,
            baseContext.packageManager.getPackageInfo(baseContext.packageName, 0).versionName,
            Build.VERSION.RELEASE,
            Build.MODEL
        )
    }

    /**
     * Synchronized so that concurrent first calls create and store only one tracker.
     */
    @Synchronized
    fun getAppTracker(): Tracker? {
        if (!trackers.containsKey(TrackerType.APP_TRACKER)) {
            val gm = GoogleAnalytics.getInstance(this)
            val tracker = gm.newTracker(resources.getString(R.string.app_ga_id))
            trackers[TrackerType.APP_TRACKER] = tracker
        }

        return trackers[TrackerType.APP_TRACKER]
    }


    fun updateVideoPlayTime(url: String, position: Int, time: Long) {
        videoPlayStatus.put(url, position, time)
    }

    fun getVideoPlayTimes(url: String): List<Long>? {
        return videoPlayStatus.get(url)
    }

    fun getSessionConfig(): RemoteUrls? = sessionConfig

    val remoteUrls: RemoteUrls? get() = sessionConfig

    fun initSessionConfig(isStage: Boolean) {
        // Only the first call takes effect; later calls keep the existing config, even if they
        // pass a different isStage, and only the first call sets the global image base URL from
        // cdnImagesUrl.
        if (sessionConfig == null) {
            sessionConfig = RemoteUrls(isStage).apply {
                ImageUrls.setBaseUrl(cdnImagesUrl)
            }
        }
    }

    val isWifiConnected: Boolean
        get() {
            val connectivityManager = applicationContext.getSystemService(
                CONNECTIVITY_SERVICE
            ) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            // False when there is no active network; true only when the active network's type is
            // Wi-Fi.
            return activeNetwork != null && activeNetwork.type == ConnectivityManager.TYPE_WIFI
        }

    /**
     * Initializes EmojiCompat with the downloadable Noto Color Emoji Compat font.
     */
    private fun initEmoji() {
        // The FontRequest names the provider authority, its package, the font query and the
        // certificate array used to verify the provider.
        val config = FontRequestEmojiCompatConfig(
            this, FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs
            )
        )
        EmojiCompat.init(config)
    }

    private fun configureCarousel() {
        // These are global defaults, so they apply to every Epoxy Carousel created after this
        // call, with items spaced 10 dp apart.
        Carousel.setDefaultGlobalSnapHelperFactory(CarouselSnapHelperFactory())
        Carousel.setDefaultItemSpacingDp(10)
    }

    private fun installSecurityProvider() {
        try {
            ProviderInstaller.installIfNeeded(applicationContext)
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        }
    }

    /**
     * The fragment callbacks registered in onActivityCreated already log each fragment's resume
     * (onFragmentResumed), so a fragment's own call adds no second event.
     */
    @Suppress("UNUSED_PARAMETER")
    fun logFragmentEvent(name: String) = Unit

    /**
     * Silently drops the event until TrackerHolder is initialized.
     */
    private fun logEvent(name: String, type: String) {
        if (TrackerHolder.isInitialized()) {
            TrackerHolder.getEventTracker().trackPageLifecycle(name, type)
        }
    }

    private fun registerProcessLifecycleObserver() {
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // The annotated ON_START and ON_STOP methods below then fire for the whole process, when
        // the app enters the foreground or the background, not for each activity.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logEvent(activity::class.simpleName!!, "onActivityCreated")
        if (activity is FragmentActivity) {
            val newFragmentCallback = createFragmentCallbacks()
            // recursive = true also reports fragments held in child fragment managers.
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(newFragmentCallback, true)
            fragmentCallbacks[activity.hashCode()] = newFragmentCallback
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        logEvent(activity::class.simpleName!!, "onActivityDestroyed")
        if (activity is FragmentActivity) {
            // remove returns the callbacks stored at creation, or null if none were stored, in
            // which case nothing is unregistered.
            val fragmentCallbacks = this.fragmentCallbacks.remove(activity.hashCode())
            fragmentCallbacks?.let {
                activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(it)
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared on pause, so currentActivity is null between one activity's pause and the next
        // one's resume.
        currentActivity = null
        logEvent(activity::class.simpleName!!, "onActivityPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
        // When the remote flag is on, each non-splash resume records whether that screen is goods
        // detail, and a splash resume copies that record to KEY_IS_GOODS_DETAIL_LAST_VISITED; e.g.
        // goods detail resumes, the app restarts, and the splash screen copies true.
        if (remoteConfigManager.isShowStoreHomeFirstWhenLastVisitIsGoodsDetailEnabled) {
            // setting yes/no about start goodsDetail
            if (activity is SplashActivity) {
                preferenceManager.putBoolean("KEY_IS_GOODS_DETAIL_LAST_VISITED", preferenceManager.getBoolean("KEY_IS_VISIT_GOODS_DETAIL"))
            } else {
                preferenceManager.putBoolean("KEY_IS_VISIT_GOODS_DETAIL", activity is GoodsDetailActivity)
            }
        }
        logEvent(activity::class.simpleName!!, "onActivityResumed")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op.
    }

    override fun onActivityStarted(activity: Activity) {
        // No-op.
    }

    override fun onActivityStopped(activity: Activity) {
        // No-op.
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onBackground() {
        // Screenshot detection runs only while the process is in the foreground.
        screenshotDetectionManager.stopDetection()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onForeground() {
        screenshotDetectionManager.startDetection()
    }

    enum class TrackerType {
        APP_TRACKER
    }

    /**
     * Runs during construction after the property initializers above it, so the callbacks are
     * registered before any activity is created.
     */
    init {
        // Vector drawables from resources are enabled through AppCompat only on releases before
        // Lollipop.
        if (!isLollipopOrLater) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
        registerActivityLifecycleCallbacks(this)
        fragmentCallbacks = LinkedHashMap()
    }
}
