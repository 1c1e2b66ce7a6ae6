/*
 * Runs the app's launch sequence and then routes to the next screen. init first activates remote
 * config, sets the server URLs and only then performs dependency injection, so the injected fields
 * are filled partway through init. It then starts five loads at once: two deferred deep links, the
 * user profile, a server notice and a Play in-app update check. It waits for them in a fixed
 * order, and the first of these that applies wins: a server notice, a forced update dialog, a
 * flexible update flow, or else navigateNext. Any exception that escapes this sequence swaps the
 * splash image for a retry view, and retrying runs init again from the start.
 */
package com.tortefen.android.feature.intro

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import bolts.AppLinks
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Tasks
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.tortefen.android.R
import com.tortefen.android.analytics.AppDropoutTracker
import com.tortefen.android.binding.SplashBinding
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.android.deeplink.DeepLinkValidator
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.media.config.NetworkErrors
import com.tortefen.android.media.config.RemoteUrls
import com.tortefen.android.api.ApiServiceManager
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.android.repository.MeRepository
import com.tortefen.android.session.SessionManager
import com.tortefen.android.shared.utils.AppVersion
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.tracker.provider.AppsFlyerProvider
import com.tortefen.common.ImageUrls
import com.tortefen.common.util.imageBitmap
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.ServerStatusNotice
import com.tortefen.network.model.user.User
import com.tortefen.android.app.TorteFenApp as App
import app.event.EventTracker
import app.event.ImpressionTracker
import app.event.ServiceTracker
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.awaitFirst
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout

class SplashActivity : BaseActivity(), HasAndroidInjector {
    companion object {
        /**
         * Used both to start the flexible update flow and to recognise its result in
         * onActivityResult.
         */
        private const val REQUEST_IN_APP_UPDATE_CODE = 1001

        fun start(context: Context) {
            // NEW_TASK plus CLEAR_TASK removes the activities already in the task, so the splash
            // restarts as the task's only screen.
            val intent = Intent(context, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            ContextCompat.startActivity(context, intent, null)
        }
    }

    /**
     * These injected fields are filled by the AndroidInjection.inject call inside init, which runs
     * after remote config and server setup.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var app: App
    @Inject
    lateinit var sharedPreferenceManager: AppPreferences
    @Inject
    lateinit var apiServiceManager: ApiServiceManager
    @Inject
    lateinit var meRepository: MeRepository
    @Inject
    lateinit var firebaseRemoteConfigManager: RemoteConfigManager
    @Inject
    lateinit var eventTracker: EventTracker
    @Inject
    lateinit var appEventSink: ServiceTracker
    @Inject
    lateinit var deepLinkSink: ImpressionTracker
    @Inject
    lateinit var appDropoutTracker: AppDropoutTracker
    @Inject
    lateinit var loginManager: SessionManager
    /**
     * Only the two deep-link loads and the update check are moved onto this dispatcher; the
     * profile and notice loads run on lifecycleScope's own dispatcher.
     */
    @Inject
    lateinit var coroutineDispatcher: CoroutineDispatcher

    private val binding: SplashBinding by lazy { SplashBinding.inflate(layoutInflater) }
    /**
     * Takes the first AppsFlyerProvider among the tracker's listeners, or null if there is none;
     * every use is null-safe, so with no provider the AppsFlyer load yields null.
     */
    private val viewModel by lazy {
        eventTracker
            .listeners
            .filterIsInstance<AppsFlyerProvider>()
            .firstOrNull()
    }
    /**
     * Set from the latest update info and stored as the denied version when the update flow
     * returns a non-OK result.
     */
    private var appUpdateVersion: Int? = null
    /**
     * Kept so the listener can be removed from the manager that registered it before a new manager
     * replaces it on retry.
     */
    private var updateManager: AppUpdateManager? = null
    private var installStateListener: InstallStateUpdatedListener? = null

    /**
     * Does nothing to the manager when no listener is held, then clears both references in either
     * case.
     */
    private fun unregisterInstallListener() {
        installStateListener?.let { updateManager?.unregisterListener(it) }
        installStateListener = null
        updateManager = null
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any non-OK result stores the offered version so checkInAppUpdate stops offering that
        // same version, then startup continues. RESULT_OK does not navigate here; the install
        // listener handles what follows.
        if (requestCode == REQUEST_IN_APP_UPDATE_CODE && resultCode != RESULT_OK) {
            appUpdateVersion?.let { sharedPreferenceManager.setLastDeniedUpdateVersionCode(it) }
            navigateNext()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The retry listener and default image are set before init so a failure inside init can
        // show the retry view at once.
        setRetryListener()
        loadDefaultSplashImage()
        init()
    }

    /**
     * Blocks its thread for up to 3 seconds waiting for update info. It returns the manager and
     * info only when an update is available, the client is at least 7 days stale and the offered
     * version is not the last denied one. Any exception, the timeout included, yields null so
     * startup goes on.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun checkInAppUpdate(): Pair<AppUpdateManager, AppUpdateInfo>? {
        var results: Pair<AppUpdateManager, AppUpdateInfo>? = null
        try {
            val appUpdateManager = AppUpdateManagerFactory.create(this)
            val appUpdateInfoTask = appUpdateManager.appUpdateInfo
            // Clears the listener left by an earlier attempt before a new one is registered.
            unregisterInstallListener()
            updateManager = appUpdateManager
            // DOWNLOADED installs the downloaded update; PENDING continues normal navigation.
            val listener = InstallStateUpdatedListener {
                when (it.installStatus()) {
                    InstallStatus.DOWNLOADED -> {
                        appUpdateManager.completeUpdate()
                    }
                    InstallStatus.PENDING -> {
                        navigateNext()
                    }
                }
            }
            appUpdateManager.registerListener(listener)
            installStateListener = listener
            val appUpdateInfo = Tasks.await(appUpdateInfoTask, 3_000, TimeUnit.MILLISECONDS)
            appUpdateVersion = appUpdateInfo.availableVersionCode()
            // Elvis binds tighter than >=, so a null staleness counts as 0 and never qualifies;
            // for example, 10 days passes and 3 days does not.
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.clientVersionStalenessDays() ?: 0 >= 7) {
                val lastVersion = sharedPreferenceManager.getLastDeniedUpdateVersionCode()
                // A null version gives null, which is not false, so the update is offered. If the
                // last denied code is 120, an offered 120 is skipped and 121 is offered.
                if (appUpdateVersion?.let { lastVersion != it } != false) {
                    results = appUpdateManager to appUpdateInfo
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return results
    }

    /**
     * The dialog cannot be cancelled; confirming opens the remote-config download URL and finishes
     * the activity, so this path never navigates.
     */
    private fun showUpdateDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.update_app)
            .setPositiveButton(R.string.confirm) { dialogInterface, _ ->
                dialogInterface.dismiss()

                val url = firebaseRemoteConfigManager.downloadUrl
                IntentHelpers.openUrl(this@SplashActivity, url)

                finish()
            }
            .setCancelable(false)
            .show()
    }

    /**
     * [RemoteUrls] 정보로 서버를 세팅한다.
     */
    private fun configureServer() {
        // If the application is not App, neither the image base URL nor sessionConfig is set.
        val application = application as? App
        if (application != null) {
            // The staging flag comes from private preferences and defaults to false when it was
            // never written.
            val remoteUrls = RemoteUrls(
                getSharedPreferences(
                    "NAME_SETTINGS",
                    Context.MODE_PRIVATE
                ).getBoolean(
                    "KEY_USE_STAGING_SERVER",
                    false
                )
            )
            ImageUrls.setBaseUrl(remoteUrls.cdnImagesUrl)
            application.sessionConfig = remoteUrls
        }
    }

    private fun loadDefaultSplashImage() {
        loadSplashImage(R.drawable.img_splash)
    }

    private fun loadSplashImage(@DrawableRes resource: Int) {
        // Decodes in two passes: the first reads only the bounds, the second decodes the pixels at
        // the computed sample size.
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(resources, resource, options)
        // For an image 2160 wide on a 1080-wide screen, the sample size is 2, so the bitmap
        // decodes at 1080 wide.
        val sampleSize = calculateSampleSize(options.outWidth, ScreenUtils.getScreenWidthCached(this))

        binding.splashImage.imageBitmap(
            BitmapFactory.decodeResource(
                resources,
                resource,
                options.apply {
                    inJustDecodeBounds = false
                    inSampleSize = sampleSize
                }
            )
        )
    }

    /**
     * Uses the literal "4.3.1", cut at the first "-", as the current version, and is true only
     * when the remote minimum compares strictly above it.
     */
    private fun isUpdateRequired(): Boolean = "4.3.1".split("-").firstOrNull()
        ?.let {
            val currentVersion = AppVersion(it)
            val minimumVersion = firebaseRemoteConfigManager.minimumSupportedVersion

            AppVersion(minimumVersion)
                .compareTo(currentVersion) > 0
        }
        ?: false

    /**
     * A one-hour minimum fetch interval means a fetch within an hour of the last one is served
     * from cached values.
     */
    private fun fetchConfigSettings(remoteConfig: FirebaseRemoteConfig): Task<Void> {
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600L)
            .build()

        return remoteConfig.setConfigSettingsAsync(configSettings)
    }

    /**
     * Runs after remote config is activated, so the user property carries the activated group
     * number.
     */
    private fun setExperimentGroup() {
        FirebaseAnalytics.getInstance(application).setUserProperty(
            "exp_group_num",
            firebaseRemoteConfigManager.expGroupNum.toString()
        )
    }

    private fun init() {
        // Runs in lifecycleScope, so the whole sequence is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch {
            try {
                initRemoteConfig()
                configureServer()

                // 서버 설정을 마친 뒤에 의존성을 주입한다
                AndroidInjection.inject(this@SplashActivity)

                setExperimentGroup()
                appDropoutTracker.resetSession()

                // Every loader catches its own exceptions and returns null or Fail, so one failed
                // load neither cancels the others nor reaches the catch below.
                val deferredAppsFlyerDeepLink = async(coroutineDispatcher) { loadAppsFlyerDeferred() }
                val deferredFacebookDeferredDeepLink = async(coroutineDispatcher) { loadFacebookDeferredDeepLink() }
                val deferredMyProfile = async { loadMyProfile() }
                val deferredServerNotice = async { loadServerNotice() }
                val deferredInAppUpdate = async(coroutineDispatcher) { checkInAppUpdate() }

                // Both deferred links are saved in this order, AppsFlyer first and then Facebook.
                deferredAppsFlyerDeepLink.await()?.deferredDeepLink?.let {
                    PrefsHelper.saveDeferredDeepLink(it)
                }
                deferredFacebookDeferredDeepLink.await()?.let {
                    PrefsHelper.saveDeferredDeepLink(it)
                }

                // A notice has top priority; returning leaves the user on the notice screen with
                // no navigation.
                deferredServerNotice.await()?.notice?.let {
                    showServerNotice(it)
                    return@launch
                }
                if (isUpdateRequired()) {
                    showUpdateDialog()
                    return@launch
                }

                // The result arrives in onActivityResult; returning here leaves navigation to that
                // callback or to the install listener.
                deferredInAppUpdate.await()?.let { (appUpdateManager, appUpdateInfo) ->
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        AppUpdateType.FLEXIBLE,
                        this@SplashActivity,
                        REQUEST_IN_APP_UPDATE_CODE
                    )
                    return@launch
                }
                // Uninitialized, meaning not logged in, changes nothing.
                when (val result = deferredMyProfile.await()) {
                    is Success -> {
                        loginManager.setUser(result())
                    }
                    is Fail -> {
                        result.error.printStackTrace()
                        // A 401 logs the user out, so navigateNext then takes the logged-out
                        // branch.
                        if (NetworkErrors.toErrorMessage(result.error).mCode == NetworkErrors.HttpStatus.Unauthorized.code) {
                            loginManager.logOut2()
                        }
                        eventTracker.trackError(result.error)
                    }
                    else -> Unit
                }
                // Reached only when startup reaches navigation; the early returns skip it, so the
                // next launch still counts as the first and fetches deferred links again.
                sharedPreferenceManager.markFirstAppLaunchDone()

                navigateNext()
            } catch (e: Exception) {
                e.printStackTrace()
                binding.splashImage.setGone()
                binding.splashRetry.setVisible()
            }
        }
    }

    /**
     * initialize runs on every launch, but a result is awaited only on the first launch, for up to
     * 5 seconds. A timeout throws, and the catch turns it into null.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun loadAppsFlyerDeferred(): AppsFlyerProvider.Result? {
        return try {
            viewModel?.initialize(this)
            if (!sharedPreferenceManager.isFirstAppLaunch()) {
                null
            } else {
                withTimeout(5_000) {
                    viewModel?.resultSubject
                        ?.awaitFirst()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun loadFacebookDeferredDeepLink(): String? {
        return try {
            FacebookSdk.setAutoInitEnabled(true)
            FacebookSdk.fullyInitialize()
            if (!sharedPreferenceManager.isFirstAppLaunch()) {
                null
            } else {
                val subject: BehaviorSubject<String> = BehaviorSubject.create()
                AppLinkData.fetchDeferredAppLinkData(
                    this,
                    DeferredAppLinkHandler(subject)
                )
                withTimeout(1_000) { subject.awaitFirst() }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun loadMyProfile(): Async<User> = try {
        if (!loginManager.isLoggedIn) Uninitialized
        else Success(meRepository.getCurrentUser()!!)
    } catch (e: Exception) {
        e.printStackTrace()
        Fail(e)
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun loadServerNotice(): ServerStatusNotice? = try {
        apiServiceManager.getServerStatus("https://meta.example/notice.json") // server status notice
    } catch (ex: Exception) {
        ex.printStackTrace()
        null
    }

    @Suppress("TooGenericExceptionCaught", "SwallowedException")
    private suspend fun initRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        fetchConfigSettings(remoteConfig).await()
        remoteConfig.setDefaultsAsync(R.xml.firebase_remote_settings_default).await()

        try {
            fetchAndActivateWithTimeoutAsync(remoteConfig, 5_000).await()
        } catch (e: Exception) {
            e.printStackTrace()
            remoteConfig.activate().await()
        }
    }

    @Suppress("MagicNumber")
    private suspend fun fetchAndActivateWithTimeoutAsync(
        remoteConfig: FirebaseRemoteConfig,
        timeMillis: Long,
    ): Task<Boolean> = withTimeout(timeMillis) {
        remoteConfig.fetchAndActivate().also { it.await() }
    }

    /**
     * The time table is hidden only when both start and end are null. The splash and retry views
     * are hidden and nothing navigates, so the user stays on this screen.
     */
    private fun showServerNotice(notice: ServerStatusNotice.Notice) {
        binding.serverStatusNoticeTitle.text = notice.localizedTitle
        binding.serverStatusNoticeDescription.text = notice.localizedDescription

        with(notice) {
            if (start == null && end == null) binding.serverStatusNoticeTimeTable.setGone()
            else binding.serverStatusNoticeTimeTable.text = getLocalizedSchedule(this@SplashActivity)
        }

        binding.splashImage.setGone()
        binding.splashRetry.setGone()
        binding.serverStatusNoticeLayout.setVisible()
    }

    private fun setRetryListener() {
        // Retrying reruns all of init, including remote config, server setup and injection.
        binding.splashRetry.onRetry = {
            binding.splashImage.setVisible()
            binding.splashRetry.setGone()
            init()
        }
    }

    /**
     * Doubles while half the width divided by the sample still reaches reqWidth. For width 4000
     * and reqWidth 1080, the result is 2, giving 2000 wide; any width up to reqWidth gives 1.
     */
    private fun calculateSampleSize(width: Int, reqWidth: Int): Int {
        var sampleSize = 1
        if (width > reqWidth) {
            val halfWidth = width / 2

            while (halfWidth / sampleSize >= reqWidth) sampleSize *= 2
        }
        return sampleSize
    }

    /**
     * Logged in, it starts MainActivity, passing whether the stored deferred link is a live link,
     * then opens any App Links target from the launching intent. Logged out, it opens
     * StartActivity, with a supported deferred link stacked above it. It always finishes.
     */
    private fun navigateNext() {
        PrefsHelper.saveVersionCode(777)

        if (loginManager.isLoggedIn) {
            MainActivity.start(
                this,
                DeepLinkValidator.isLiveLink(PrefsHelper.getDeferredDeepLink())
            )

            // A failure to open the inbound target is printed and ignored, so MainActivity still
            // stands.
            val uri = AppLinks.getTargetUrlFromInboundIntent(this, intent)
            if (uri != null) {
                try {
                    IntentHelpers.openUrl(this, uri.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            loginManager.logOut2()
            val uri = PrefsHelper.getDeferredDeepLink()
            if (uri != null && DeepLinkValidator.isSupportedLink(uri)) {
                // Cleared before launching so the deferred link is used only once.
                PrefsHelper.clearDeferredDeepLink()
                TaskStackBuilder.create(this)
                    .addNextIntent(StartActivity.createIntent(this))
                    .addNextIntent(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
                    .startActivities()
            } else {
                StartActivity.start(this)
            }
        }
        finish()
    }

    /**
     * Never completes or errors the subject, so a fetch without a target emits nothing and the
     * caller's timeout decides.
     */
    private class DeferredAppLinkHandler(private val subject: BehaviorSubject<String>) : AppLinkData.CompletionHandler {
        override fun onDeferredAppLinkDataFetched(data: AppLinkData?) {
            val targetUri = data?.targetUri
            val targetUriString = targetUri?.toString()
            if (targetUriString != null) {
                subject.onNext(targetUriString)
            }
        }
    }
}
