/*
 * Builds the Retrofit and generated-client service objects the app uses to reach its backends,
 * each on its own OkHttp client with its own base URL, timeouts and headers. Each provider reads
 * the staging flag, makes sure the session's remote URL config exists through getServerConfig,
 * builds a client, then hands it to createRetrofitService or createOpenApiService. Two values are
 * created lazily and shared by every client: the User-Agent string and one CookieManager. Clients
 * given the cookie jar store the session cookie in that manager, and the other clients'
 * interceptors read it back on each request to send a Cookie header scoped to their own host.
 */
package com.tortefen.android.di.component

import android.os.Build
import app.livechat.api.ChatApi
import app.api.ApiService
import app.api.CommentApi
import app.api.GoodsService
import app.api.HomeContentApi
import app.api.ImageUploadApi
import app.api.LiveService
import app.api.PopularGoodsApi
import app.api.PushConfigApi
import app.api.SearchApi
import app.api.SearchBrandApi
import app.api.UploadService
import app.api.VideoUploadService
import app.review.api.HomeCatalogApi
import app.review.api.ReviewApi
import app.review.api.StyleApi
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.cart.AppPreferences
import com.tortefen.android.media.config.RemoteUrls
import com.tortefen.android.cookie.store.PersistentCookieStore as AppCookieStore
import com.tortefen.android.rest.EmptyJsonLenientConverterFactory
import com.tortefen.chat.dm.network.ChatApi as DmApi
import com.tortefen.common.IdUtils
import com.tortefen.common.preference.LanguageRangeGetter
import com.tortefen.common.preference.LanguageRangeHolder
import com.tortefen.common.preference.LanguageRangeSetter
import com.tortefen.network.deserializer.BaseContentDeserializer
import com.tortefen.network.deserializer.BrandTagDeserializer
import com.tortefen.network.deserializer.ComponentDeserializer
import com.tortefen.network.deserializer.FeedComponentDeserializer
import com.tortefen.network.deserializer.GoodsListDeserializer
import com.tortefen.network.deserializer.JodaDateTimeDeserializer
import com.tortefen.network.deserializer.OffsetDateTimeDeserializer
import com.tortefen.network.gson.RuntimeTypeAdapterFactory
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.component.Component
import com.tortefen.network.model.component.feed.FeedComponent
import com.tortefen.network.model.goods.GoodsRelatedContent
import com.tortefen.network.model.media.Media
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.media.Video
import com.tortefen.network.model.oldgoods.Old_Goods
import com.tortefen.network.model.upload.BrandTag
import com.tortefen.network.serializer.BrandTagSerializer
import com.tortefen.network.serializer.MediaSerializer
import java.net.CookieManager
import java.net.CookiePolicy
import java.net.HttpCookie
import java.net.URI
import java.time.OffsetDateTime
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.JavaNetCookieJar
import okhttp3.OkHttpClient
import okhttp3.Response
import org.joda.time.LocalDateTime
import org.openapitools.client.infrastructure.ApiClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Instance state is two lazily filled caches, so the services built by one AppModule share a
 * single cookie store and User-Agent, while a second AppModule instance would build its own.
 */
class AppModule {

    /**
     * Filled on the first buildUserAgent call and returned unchanged afterwards; it never changes
     * for the life of this module.
     */
    private var userAgent: String? = null

    /**
     * Created on the first createCookieManager call and reused after that; it stays null until a
     * client with the cookie jar is built, and while null buildCookieHeader finds no cookie.
     */
    var cookieManager: CookieManager? = null
        private set

    /**
     * Only the value's fixed leading prefix is checked, so a cookie with the right name but
     * another value format is not copied to other hosts.
     */
    private fun isSessionCookie(cookieValue: String): Boolean {
        return cookieValue.startsWith("ssu=")
    }

    /**
     * The same holder is returned behind its read-only interface, so a language range written
     * through provideHttpCallHeaderProvider is what the interceptors read.
     */
    fun provideHttpCallHeaderSettings(httpCallHeaderManager: LanguageRangeHolder): LanguageRangeGetter {
        return httpCallHeaderManager
    }

    /**
     * Returns the very object passed in, typed for writing, which pairs with
     * provideHttpCallHeaderSettings to give one shared language setting.
     */
    fun provideHttpCallHeaderProvider(httpCallHeaderManager: LanguageRangeHolder): LanguageRangeSetter {
        return httpCallHeaderManager
    }

    /**
     * Live chat service on the live-TV host, with no cookie jar; its session comes only from the
     * Cookie header that buildLiveTvClient copies from the main API's stored cookies.
     */
    fun provideTorteFenApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): ChatApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.liveTvBaseUrl
        // getServerConfig has just run, so the fixed fallback is reached only if the config is
        // still null after initialisation.
        val apiBaseUrl = application.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
        // The cookie is looked up under apiBaseUrl, where the main API clients stored it, not
        // under the live-TV base URL this service calls.
        val client = buildLiveTvClient(application, apiBaseUrl, isUsingStagingServer)
        return createRetrofitService(ChatApi::class.java, baseUrl, client)
    }

    /**
     * Built the same way as provideTorteFenApi, but for LiveService, with a fresh client of the
     * same kind.
     */
    fun provideWebApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): LiveService {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.liveTvBaseUrl
        val apiBaseUrl = application.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
        val client = buildLiveTvClient(application, apiBaseUrl, isUsingStagingServer)
        return createRetrofitService(LiveService::class.java, baseUrl, client)
    }

    /**
     * Push configuration service on the notification host; buildNotificationClient resends the
     * main session cookie there with the domain rewritten.
     */
    fun provideMainApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): PushConfigApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.notificationBaseUrl
        val apiBaseUrl = application.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
        val client = buildNotificationClient(application, apiBaseUrl, isUsingStagingServer)
        return createRetrofitService(PushConfigApi::class.java, baseUrl, client)
    }

    /**
     * Upload service on the main API host with 60-second timeouts, full JSON headers and the
     * shared cookie jar.
     */
    fun provideShortCacheApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences, httpCallHeaderSettings: LanguageRangeGetter): UploadService {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.apiBaseUrl
        val client = buildHttpClient(application, httpCallHeaderSettings, 60)
        return createRetrofitService(UploadService::class.java, baseUrl, client)
    }

    /**
     * Same as provideShortCacheApi but with 300-second connect, write and read timeouts, so slow
     * video transfers have five times the time before OkHttp aborts.
     */
    fun provideLongCacheApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences, httpCallHeaderSettings: LanguageRangeGetter): VideoUploadService {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.apiBaseUrl
        val client = buildHttpClient(application, httpCallHeaderSettings, 300)
        return createRetrofitService(VideoUploadService::class.java, baseUrl, client)
    }

    /**
     * The host here comes only from the staging flag, not from the session config, so switching
     * servers selects one of two fixed image hosts.
     */
    fun provideImageShareApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): ImageUploadApi {
        val baseUrl = if (sharedPreferenceManager.isUsingStagingServer()) {
            "https://images-stage.fashionapp-cdn.example/"
        } else {
            "https://images.fashionapp-cdn.example/"
        }
        // No interceptors or cookie jar are set, so these requests carry none of the User-Agent,
        // language or session headers the other clients add.
        val client = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .build()
        return createRetrofitService(ImageUploadApi::class.java, baseUrl, client)
    }

    /**
     * Popular-goods service on the personalize host, sending the copied session cookie through
     * buildPersonalizeClient.
     */
    fun providePersonalizeApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): PopularGoodsApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.personalizeBaseUrl
        val apiBaseUrl = application.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
        val client = buildPersonalizeClient(application, apiBaseUrl, isUsingStagingServer)
        return createRetrofitService(PopularGoodsApi::class.java, baseUrl, client)
    }

    /**
     * Goes through the generated ApiClient rather than createRetrofitService, so none of the
     * custom Gson adapters below apply to its responses.
     */
    fun provideGeneratedOpenApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences, httpCallHeaderSettings: LanguageRangeGetter): ReviewApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.apiBaseUrl
        val client = buildHttpClient(application, httpCallHeaderSettings, 20)
        return createOpenApiService(ReviewApi::class.java, baseUrl, client)
    }

    /**
     * Plain client: 20-second timeouts, only the User-Agent header, and no cookies, so calls to
     * the search host are sent without a session.
     */
    fun provideGoodsApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): SearchApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.search20BaseUrl
        val client = buildPlainClient(application)
        return createRetrofitService(SearchApi::class.java, baseUrl, client)
    }

    /**
     * Same plain client as provideGoodsApi, pointed at the other search base URL.
     */
    fun provideCatalogApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): SearchBrandApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.searchApiBaseUrl
        val client = buildPlainClient(application)
        return createRetrofitService(SearchBrandApi::class.java, baseUrl, client)
    }

    /**
     * Second ApiService provider; compare provideCartApi, which returns the same interface but
     * also sends the Accept, API version and Accept-Language headers.
     */
    fun provideApiService(application: TorteFenApp, sharedPreferenceManager: AppPreferences): ApiService {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        // The plain client's User-Agent header, with the session cookies of the other main API
        // clients.
        val client = buildPlainClient(application).newBuilder()
            .cookieJar(createCookieManager(application))
            .build()
        return createRetrofitService(ApiService::class.java, serverConfig.apiBaseUrl, client)
    }

    /**
     * Shares the cookie jar with the other main API clients and uses 20-second timeouts.
     */
    fun provideCartApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences, httpCallHeaderSettings: LanguageRangeGetter): ApiService {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.apiBaseUrl
        val client = buildHttpClient(application, httpCallHeaderSettings, 20)
        return createRetrofitService(ApiService::class.java, baseUrl, client)
    }

    /**
     * Goods service on the shop gateway, which gets the session only through the Cookie header
     * added in buildShopClient.
     */
    fun provideCommerceApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): GoodsService {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.shopGatewayBaseUrl
        val apiBaseUrl = application.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
        val client = buildShopClient(application, apiBaseUrl, isUsingStagingServer)
        return createRetrofitService(GoodsService::class.java, baseUrl, client)
    }

    /**
     * Built like provideGeneratedOpenApi for the home catalog API, with its own client instance.
     */
    fun provideGeneratedOpenApiB(application: TorteFenApp, sharedPreferenceManager: AppPreferences, httpCallHeaderSettings: LanguageRangeGetter): HomeCatalogApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.apiBaseUrl
        val client = buildHttpClient(application, httpCallHeaderSettings, 20)
        return createOpenApiService(HomeCatalogApi::class.java, baseUrl, client)
    }

    /**
     * Built like provideGeneratedOpenApi for the style API, with its own client instance.
     */
    fun provideGeneratedOpenApiC(application: TorteFenApp, sharedPreferenceManager: AppPreferences, httpCallHeaderSettings: LanguageRangeGetter): StyleApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.apiBaseUrl
        val client = buildHttpClient(application, httpCallHeaderSettings, 20)
        return createOpenApiService(StyleApi::class.java, baseUrl, client)
    }

    /**
     * Skips getServerConfig and ignores the staging flag, so the base URL is always the fixed
     * comment host, and the fallback applies whenever no session config exists yet.
     */
    fun provideCommentApi(application: TorteFenApp): CommentApi {
        val apiBaseUrl = application.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
        val client = buildCommentClient(application, apiBaseUrl)
        return createRetrofitService(CommentApi::class.java, "https://comment.fashionapp.example/", client)
    }

    /**
     * Home content service on the community host; buildCommunityClient adds the copied session
     * cookie and the User-Agent.
     */
    fun provideCommunityApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): HomeContentApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.communityBaseUrl
        val apiBaseUrl = application.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
        val client = buildCommunityClient(application, apiBaseUrl, isUsingStagingServer)
        return createRetrofitService(HomeContentApi::class.java, baseUrl, client)
    }

    /**
     * Direct message service on the DM host, built with buildDmClient.
     */
    fun provideChatApi(application: TorteFenApp, sharedPreferenceManager: AppPreferences): DmApi {
        val isUsingStagingServer = sharedPreferenceManager.isUsingStagingServer()
        val serverConfig = getServerConfig(application, isUsingStagingServer)
        val baseUrl = serverConfig.dmBaseUrl
        val apiBaseUrl = application.getSessionConfig()?.apiBaseUrl ?: "https://www.fashionapp.example/"
        val client = buildDmClient(application, apiBaseUrl, isUsingStagingServer)
        return createRetrofitService(DmApi::class.java, baseUrl, client)
    }

    /**
     * Full main-API client: one timeout value used for connect, write and read, the shared cookie
     * jar, and the four headers added by proceedWithHeaders.
     */
    private fun buildHttpClient(application: TorteFenApp, settings: LanguageRangeGetter, timeout: Long): OkHttpClient {
        // The interceptor runs for each request, so the Accept-Language value is read from the
        // settings at send time and a changed language applies to later requests without
        // rebuilding the client.
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .cookieJar(createCookieManager(application))
            .addInterceptor { proceedWithHeaders(application, it, settings) }
        return builder.build()
    }

    /**
     * Each call returns a new JavaNetCookieJar wrapper, but all of them wrap the one cached
     * CookieManager, so every client given a jar reads and writes the same cookie store.
     */
    private fun createCookieManager(application: TorteFenApp): JavaNetCookieJar {
        if (this.cookieManager == null) {
            // Needs a session config at this point or the non-null assertion throws; the providers
            // call getServerConfig before this to initialise it, and the store is keyed to that
            // config's apiBaseUrl.
            this.cookieManager = CookieManager(AppCookieStore(application, application.getSessionConfig()!!.apiBaseUrl), CookiePolicy.ACCEPT_ALL)
        }
        // ACCEPT_ALL above means any cookie the server sends is kept, whatever its domain.
        return JavaNetCookieJar(this.cookieManager!!)
    }

    /**
     * Used by the search providers and, with a cookie jar added, by provideApiService.
     */
    private fun buildPlainClient(application: TorteFenApp): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor { proceedWithHeaders2(application, it) }
        return builder.build()
    }

    // Copies the stored session cookie onto another domain and renders it as a Cookie header value.
    private fun buildCookieHeader(cookieUrl: String, cookieDomain: String, isUsingStagingServer: Boolean): String {
        // The staging server's session cookie has a different name, so the flag chooses which one
        // to look for.
        var cookieName = "session"
        if (isUsingStagingServer) {
            cookieName = "dev_session"
        }
        // Read from the field rather than created, so nothing is found until some client has been
        // built with createCookieManager.
        val cookieManager = this.cookieManager
        // Only cookies the store returns for the main API URI are searched; the first one with the
        // right name and value prefix wins and the rest are ignored.
        var sessionCookie = cookieManager?.getCookieStore()?.get(URI(cookieUrl))?.firstOrNull {
            it.name == cookieName && isSessionCookie(it.value)
        }

        if (sessionCookie != null) {
            // The clone is edited so the stored cookie keeps its original domain and the main API
            // clients are not affected.
            sessionCookie = sessionCookie.clone() as? HttpCookie
            sessionCookie?.domain = cookieDomain        // override cookie domain
        }

        // Example: on staging, a stored dev_session cookie becomes "dev_session=<value>;
        // domain=<target base URL>; path=<cookie path>", with the domain set to the full base URL
        // string passed in; with no match the result is IdUtils.empty().
        return if (sessionCookie != null) "${sessionCookie.toString()}; domain=${sessionCookie.domain}; path=${sessionCookie.path}" else IdUtils.empty()
    }

    /**
     * Used only by the plain client and adds just the User-Agent header.
     */
    private fun proceedWithHeaders2(application: TorteFenApp, chain: Interceptor.Chain): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("User-Agent", buildUserAgent(application))
            .build()
        return chain.proceed(request)
    }

    /**
     * addHeader appends rather than replaces, so a header with the same name set on a service
     * method is sent twice.
     */
    private fun proceedWithHeaders(application: TorteFenApp, chain: Interceptor.Chain, settings: LanguageRangeGetter): Response {
        val request = chain.request()
            .newBuilder()
            .addHeader("Accept", "application/json")
            .addHeader("X-SS-API", "1.0")
            .addHeader("User-Agent", buildUserAgent(application))
            .addHeader("Accept-Language", settings.languageRange)
            .build()
        return chain.proceed(request)
    }

    /**
     * Package info is read only on the first call; the cached result is returned after that, even
     * if the system values change.
     */
    private fun buildUserAgent(application: TorteFenApp): String {
        if (this.userAgent == null) {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            // Example: version name 1.0, Android release 13 and model M1 give
            // "FashionApp-Android/1.0 (13; M1)".
            this.userAgent = String.format("FashionApp-Android/%s (%s; %s)", packageInfo.versionName, Build.VERSION.RELEASE, Build.MODEL)
        }

        return this.userAgent!!
    }

    /**
     * Builds a new Gson and a new Retrofit on every call; nothing is cached, so each provider gets
     * an independent service object.
     */
    private fun <T> createRetrofitService(serviceClass: Class<T>, baseUrl: String, client: OkHttpClient): T {
        // Polymorphic JSON uses a "__type__" field to choose the subclass for GoodsRelatedContent
        // and Media; Picture and Video also get MediaSerializer for writing, and the list type of
        // Old_Goods has its own deserializer.
        val gson = GsonBuilder()
            .registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(GoodsRelatedContent::class.java, "__type__", hashMapOf(pairs = *arrayOf(GoodsRelatedContent.ContentType.Styles.value to GoodsRelatedContent.Styles::class.java, GoodsRelatedContent.ContentType.Catalogs.value to GoodsRelatedContent.Catalogs::class.java, GoodsRelatedContent.ContentType.Recommended.value to GoodsRelatedContent.Recommended::class.java))))
            .registerTypeAdapter(BaseContent::class.java, BaseContentDeserializer())
            .registerTypeAdapter(Component::class.java, ComponentDeserializer())
            .registerTypeAdapter(FeedComponent::class.java, FeedComponentDeserializer())
            .registerTypeAdapter(BrandTag::class.java, BrandTagDeserializer())
            .registerTypeAdapter(BrandTag.Arbitrary::class.java, BrandTagSerializer())
            .registerTypeAdapter(BrandTag.Brand::class.java, BrandTagSerializer())
            .registerTypeAdapter(OffsetDateTime::class.java, OffsetDateTimeDeserializer())
            .registerTypeAdapter(LocalDateTime::class.java, JodaDateTimeDeserializer())
            .registerTypeAdapter(object : TypeToken<List<Old_Goods?>?>() {

            }.type, GoodsListDeserializer())
            .registerTypeAdapterFactory(RuntimeTypeAdapterFactory.of(Media::class.java, "__type__").registerSubtype(Picture::class.java, "Picture").registerSubtype(Video::class.java, "Video"))
            .registerTypeAdapter(Picture::class.java, MediaSerializer())
            .registerTypeAdapter(Video::class.java, MediaSerializer())
            .create()

        // The Gson converter is wrapped in EmptyJsonLenientConverterFactory, and calls can return
        // RxJava 2 types through the call adapter.
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(EmptyJsonLenientConverterFactory(GsonConverterFactory.create(gson)))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(serviceClass)
    }

    /**
     * Uses the generated ApiClient's own setup with the given base URL and client, so the
     * interceptors and cookie jar of the client still apply.
     */
    private fun <T> createOpenApiService(serviceClass: Class<T>, baseUrl: String, client: OkHttpClient): T {
        return ApiClient(baseUrl = baseUrl, okHttpClient = client).createService(serviceClass)
    }

    /**
     * Whichever flag value reaches this first decides the config; later calls with the other flag
     * get the existing config unchanged.
     */
    private fun getServerConfig(application: TorteFenApp, isUsingStagingServer: Boolean): RemoteUrls {
        // Lazy initialisation means the providers can be called in any order; the first one
        // creates the session config.
        if (application.getSessionConfig() == null) {
            application.initSessionConfig(isUsingStagingServer)
        }
        // Asserts non-null, so if initSessionConfig leaves the config null, this throws instead of
        // returning.
        return application.getSessionConfig()!!
    }

    /**
     * Unlike the other cookie-copying clients, this one always passes false for staging, so it
     * looks only for the cookie named "session".
     */
    private fun buildCommentClient(application: TorteFenApp, apiBaseUrl: String): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor {
                val request = it.request().newBuilder()
                // The target domain is read from the app's current session config on each request,
                // falling back to a fixed host when there is none.
                val serverUrlCreationResponse = TorteFenApp.instance.getSessionConfig()?.commentBaseUrl ?: "https://comment.fashionapp.example/"
                // The Cookie header is rebuilt on every request, so a session cookie stored after
                // this client was made is still picked up.
                val newReq = request
                    .addHeader("Cookie", buildCookieHeader(apiBaseUrl, serverUrlCreationResponse, false))
                    .addHeader("User-Agent", buildUserAgent(application))
                    .build()
                it.proceed(newReq)
            }
        return builder.build()
    }

    /**
     * Same pattern as buildCommentClient but for the community host, and it passes on the real
     * staging flag, so the cookie name matches the server in use.
     */
    private fun buildCommunityClient(application: TorteFenApp, apiBaseUrl: String, isUsingStagingServer: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor {
                val request = it.request().newBuilder()
                val serverUrlCreationResponse = TorteFenApp.instance.getSessionConfig()?.communityBaseUrl ?: "https://community.fashionapp.example/"
                val newReq = request
                    .addHeader("Cookie", buildCookieHeader(apiBaseUrl, serverUrlCreationResponse, isUsingStagingServer))
                    .addHeader("User-Agent", buildUserAgent(application))
                    .build()
                it.proceed(newReq)
            }
        return builder.build()
    }

    /**
     * Same pattern, except the User-Agent is added before the Cookie header and the session config
     * is read from the passed-in application rather than TorteFenApp.instance.
     */
    private fun buildDmClient(application: TorteFenApp, apiBaseUrl: String, isUsingStagingServer: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor {
                val request = it.request().newBuilder().addHeader("User-Agent", buildUserAgent(application))
                val serverUrlCreationResponse = application.getSessionConfig()?.dmBaseUrl ?: "https://dm.fashionapp.example/"
                val newReq = request
                    .addHeader("Cookie", buildCookieHeader(apiBaseUrl, serverUrlCreationResponse, isUsingStagingServer))
                    .build()
                it.proceed(newReq)
            }
        return builder.build()
    }

    /**
     * Copies the session cookie onto the live-TV host for each request, with the same fallback and
     * header order as buildCommunityClient.
     */
    private fun buildLiveTvClient(application: TorteFenApp, apiBaseUrl: String, isUsingStagingServer: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor {
                val request = it.request().newBuilder()
                val serverUrlCreationResponse = TorteFenApp.instance.getSessionConfig()?.liveTvBaseUrl ?: "https://livetv.fashionapp.example/"
                val newReq = request
                    .addHeader("Cookie", buildCookieHeader(apiBaseUrl, serverUrlCreationResponse, isUsingStagingServer))
                    .addHeader("User-Agent", buildUserAgent(application))
                    .build()
                it.proceed(newReq)
            }
        return builder.build()
    }

    /**
     * Copies the session cookie onto the notification host for each request; used only by
     * provideMainApi.
     */
    private fun buildNotificationClient(application: TorteFenApp, apiBaseUrl: String, isUsingStagingServer: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor {
                val request = it.request().newBuilder()
                val serverUrlCreationResponse = TorteFenApp.instance.getSessionConfig()?.notificationBaseUrl ?: "https://notification.fashionapp.example/"
                val newReq = request
                    .addHeader("Cookie", buildCookieHeader(apiBaseUrl, serverUrlCreationResponse, isUsingStagingServer))
                    .addHeader("User-Agent", buildUserAgent(application))
                    .build()
                it.proceed(newReq)
            }
        return builder.build()
    }

    /**
     * Copies the session cookie onto the personalize host for each request; used only by
     * providePersonalizeApi.
     */
    private fun buildPersonalizeClient(application: TorteFenApp, apiBaseUrl: String, isUsingStagingServer: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor {
                val request = it.request().newBuilder()
                val serverUrlCreationResponse = TorteFenApp.instance.getSessionConfig()?.personalizeBaseUrl ?: "https://personalize.fashionapp.example/"
                val newReq = request
                    .addHeader("Cookie", buildCookieHeader(apiBaseUrl, serverUrlCreationResponse, isUsingStagingServer))
                    .addHeader("User-Agent", buildUserAgent(application))
                    .build()
                it.proceed(newReq)
            }
        return builder.build()
    }

    /**
     * Copies the session cookie onto the shop gateway host for each request; used only by
     * provideCommerceApi.
     */
    private fun buildShopClient(application: TorteFenApp, apiBaseUrl: String, isUsingStagingServer: Boolean): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor {
                val request = it.request().newBuilder()
                val serverUrlCreationResponse = TorteFenApp.instance.getSessionConfig()?.shopGatewayBaseUrl ?: "https://shop-gateway.fashionapp.example/"
                val newReq = request
                    .addHeader("Cookie", buildCookieHeader(apiBaseUrl, serverUrlCreationResponse, isUsingStagingServer))
                    .addHeader("User-Agent", buildUserAgent(application))
                    .build()
                it.proceed(newReq)
            }
        return builder.build()
    }

    /**
     * Declares no members, so all state and behaviour are per instance.
     */
    companion object
}
