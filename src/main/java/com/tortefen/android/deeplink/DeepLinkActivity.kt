/*
 * Routes incoming deep links. When the app has no other screen in the task, it stores the link and
 * restarts through the splash screen. Otherwise it tries the DeepLinkDispatch registry first and,
 * if that fails, reads the intent data itself and opens the matching screen, service or share
 * sheet. handleIntent extracts the URI, handleDeepLink decides by scheme, host and path, and the
 * activity finishes once handling ends. Floating web view links are kept in pendingUri and acted
 * on only in onDestroy, after that finish.
 */
package com.tortefen.android.deeplink

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.lifecycle.Lifecycle

import app.tracking.TrackerHolder

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate
import com.tortefen.android.analytics2.OpenDeepLink
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.feature.browse.BrowseFragment
import com.tortefen.android.feature.collection.CollectionDetailViewActivity
import com.tortefen.android.feature.feed.FeedTab
import com.tortefen.android.feature.growth.floatingwebview.FloatingWebViewService
import com.tortefen.android.feature.intro.SplashActivity
import com.tortefen.android.feature.main.BottomNavigationView
import com.tortefen.android.feature.main.MainActivity
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.feature.shop.brand.detail.BrandDetailActivity
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.session.SessionManager
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.twitter.TwitterUrlConverter
import com.tortefen.common.Persistable
import com.tortefen.common.verbose
import com.trello.rxlifecycle3.android.lifecycle.kotlin.bindUntilEvent

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class DeepLinkActivity : BaseDiActivity() {

  /**
   * Maps the first segment of a two-segment path to a screen. fromValue falls back to NotFound, so
   * "p" gives StylePermaLink while "xyz" gives NotFound.
   */
  enum class DeepLinkTarget(val value: String) {
    NotFound("not_found"),
    Collection("collections"),
    Article("articles"),
    StylePermaLink("p"),
    Store("store"),
    Goods("goods"),
    Brands("brands");

    companion object {
      fun fromValue(value: String): DeepLinkTarget {
        return try {
          values().first {
            it.value == value
          }
        } catch (exception: NoSuchElementException) {
          NotFound
        }
      }
    }
  }

  /**
   * Checked in onCreate: a logged-in user may follow any link, while others may follow only links
   * that DeepLinkValidator.isSupportedLink accepts.
   */
  @Inject
  lateinit var loginManager: SessionManager

  // Floating web view links are handled when the activity is destroyed
  private var pendingUri: Uri? = null

  /**
   * Emits intent.data when present and completes empty otherwise; return@create keeps onComplete
   * from following onSuccess. If nothing is emitted within 3000 ms, the timeout signals an error
   * instead.
   */
  private fun getUri(intent: Intent): Maybe<Uri> {
    return Maybe
      .create<Uri> { subscriber ->
        intent.data?.run {
          subscriber.onSuccess(this)
          return@create
        }

        subscriber.onComplete()
      }
      .timeout(3000L, TimeUnit.MILLISECONDS)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // As task root there is no running app screen beneath, so the link is saved for later and the
    // splash screen takes over.
    if (isTaskRoot) {
      TwitterUrlConverter.saveDeferredDeepLinkWithConverting(intent.data?.toString())

      SplashActivity.start(this)
      finish()
    } else {
      // Dispatches through the modules registered in AppDeepLinkModule; the manual parsing in
      // handleIntent runs only when that dispatch fails.
      with(BaseDeepLinkDelegate(listOf(AppDeepLinkModule()))) {
        val result = this.dispatchFrom(this@DeepLinkActivity)
        val uri = result.uriString()
        when {
          loginManager.isLoggedIn || DeepLinkValidator.isSupportedLink(uri) ->
            when {
              result.isSuccessful -> {
                TrackerHolder.eventTracker.track(OpenDeepLink(uri))
                finish()
              }
              else -> handleIntent(intent)
            }

          else -> {
            // The user is not logged in and the link is not supported, so the app starts from the
            // splash screen instead of opening the target.
            SplashActivity.start(this@DeepLinkActivity)
            finish()
          }
        }
      }
    }
  }

  /**
   * A new intent delivered to a running instance goes straight to manual parsing, without the
   * dispatcher or the login check.
   */
  override fun onNewIntent(intent: Intent) {
    super.onNewIntent(intent)
    handleIntent(intent)
  }

  /**
   * Handles the floating web view link deferred by handleIntent before the base teardown runs.
   */
  override fun onDestroy() {
    pendingUri?.let {
      handleDeepLink(it)
    }

    super.onDestroy()
  }

  @SuppressLint("CheckResult")
  private fun handleIntent(intent: Intent) {
    // doFinally finishes the activity on success, on an empty result or on error, so a deferred
    // floating link reaches onDestroy right after. bindUntilEvent drops the subscription if the
    // activity is destroyed first.
    getUri(intent)
        .bindUntilEvent(this, Lifecycle.Event.ON_DESTROY)
        .observeOn(AndroidSchedulers.mainThread())
        .doFinally { finish() }
        .subscribeBy(
            onError = { it.printStackTrace() },
            onComplete = { verbose("Not exist uri") },
            onSuccess = {
              when {
                containsFloatingWebView(it) -> pendingUri = it
                else -> handleDeepLink(it)
              }
            }
        )
  }

  private fun containsFloatingWebView(uri: Uri): Boolean {
    // Matches anywhere in the URI string, whether in the host, the path or the query.
    return uri.toString().contains("floating-webview")
  }

  private fun handleDeepLink(uri: Uri) {
    val scheme = uri.scheme
    // The previous_screen query value, possibly null, is passed on to the collection, goods and
    // brand screens.
    val previousScreen = uri.getQueryParameter("previous_screen")
    when {
      scheme != null && "stsh://".startsWith(scheme) -> {
        val pathSegments = uri.pathSegments
        val host = uri.host
        when {
          host == "pay" && pathSegments != null -> {
            val url = uri.toString()
            when {
              pathSegments.size == 1 && "card" == pathSegments[0] -> {
                TorteFenApp.instance.isReady = true
                TorteFenApp.instance.deepLink = uri
              }
              url.contains("http") -> {
                val convertedUrl = "http" + url.substringAfter("http")
                TorteFenApp.instance.deepLink = Uri.parse(convertedUrl)
              }
            }
          }

          // A first path segment of "close" stops the service. Otherwise a url query parameter
          // starts it, with each size or position parameter null when missing or not an integer,
          // e.g. width=abc gives null.
          host != null && host.contains("floating-webview") -> {
            when {
              pathSegments.getOrNull(0) == "close" -> {
                stopService(FloatingWebViewService.newIntent(this))
              }
              uri.getQueryParameter("url") != null -> {
                val url = uri.getQueryParameter("url")
                val width = uri.getQueryParameter("width")?.toIntOrNull()
                val height = uri.getQueryParameter("height")?.toIntOrNull()
                val left = uri.getQueryParameter("left")?.toIntOrNull()
                val top = uri.getQueryParameter("top")?.toIntOrNull()
                val right = uri.getQueryParameter("right")?.toIntOrNull()
                val bottom = uri.getQueryParameter("bottom")?.toIntOrNull()

                startService(FloatingWebViewService.newIntent(
                    this, url, width, height, left, top, right, bottom))
              }
            }
          }
          else -> startActivity(DeepLinks.resolveIntent(uri.toString(), this))
        }
      }
      // Covers any other scheme with a host, such as web links. An empty path does nothing, and
      // any exception here is only printed.
      uri.host != null -> {
        try {
          val pathSegments = uri.pathSegments
          val size = pathSegments.size
          if (pathSegments.isNotEmpty()) {
            when (size) {
              1 -> {
                val path = uri.pathSegments.firstOrNull()
                // "store" opens the store menu on its goods tab; every other single segment opens
                // the feed home tab.
                val tabs = when (path) {
                  "store" -> arrayListOf<Persistable>(
                      BottomNavigationView.MenuItem.STORE,
                      BrowseFragment.Tab.GOODS
                  )
                  else -> arrayListOf<Persistable>(
                      BottomNavigationView.MenuItem.FEED,
                      FeedTab.HOME
                  )
                }

                startActivity(MainActivity.createIntent(this, tabs))
              }

              2 -> {
                // Two segments are read as type and key, e.g. /collections/42 gives Collection
                // with key "42".
                val type = pathSegments[0]
                val key = pathSegments[1]
                when (DeepLinkTarget.fromValue(type)) {
                  DeepLinkTarget.StylePermaLink -> {
                    // A key that IntentHelpers.base62ToNumber cannot convert falls back to the
                    // main screen.
                    val styleId = IntentHelpers.base62ToNumber(key)
                    if (styleId != null) {
                      IntentHelpers.openStyle(this@DeepLinkActivity, styleId)
                    } else {
                      MainActivity.start(this@DeepLinkActivity)
                    }
                  }
                  DeepLinkTarget.Article -> {
                    // The article URL is the session's configured base, or the built-in fallback,
                    // with the key appended.
                    val baseUrl = TorteFenApp.instance.sessionConfig?.webArticlesUrl
                        ?: "https://www.fashion-app.example/articles/"
                    WebViewActivity.start(this@DeepLinkActivity, baseUrl + key)
                  }
                  DeepLinkTarget.Collection -> {
                    CollectionDetailViewActivity.start(
                        this@DeepLinkActivity, key, previousScreen)
                  }
                  DeepLinkTarget.Goods -> {
                    // Opens goods detail with the key segment, but only when the URI has a scheme.
                    if (scheme != null) {
                      uri.pathSegments?.getOrNull(1)?.let {
                        GoodsDetailActivity.launch(this@DeepLinkActivity, it, previousScreen)
                      }
                    }
                  }
                  DeepLinkTarget.Brands -> {
                    val id = uri.pathSegments.getOrNull(1)
                    when {
                      // A missing or blank brand id falls back to the main screen.
                      !id.isNullOrBlank() -> {
                        BrandDetailActivity.start(this@DeepLinkActivity, id, previousScreen)
                      }
                      else -> MainActivity.start(this@DeepLinkActivity)
                    }
                  }
                  else -> {
                    // NotFound, and Store with two segments, end up here.
                    openWithExternalApp(uri)
                  }
                }
              }

              else -> {
                // Reached when the path has three or more segments.
                openWithExternalApp(uri)
              }
            }
          }
        } catch (ex: Exception) {
          ex.printStackTrace()
        }
      }
    }
  }

  private fun openWithExternalApp(uri: Uri) {
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // Shows the share sheet only when at least one installed activity can view the URI; otherwise
    // nothing happens.
    val activities = packageManager.queryIntentActivities(intent, 0)

    if (activities.size > 0) {
      IntentHelpers.showShareSheetWithExtras(this, uri.toString(), null, null, null)
    }
  }
}
