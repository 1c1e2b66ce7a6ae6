/*
 * Adds JavaScript bridges for following, article, goods-like, style-like and collect state. On the
 * first loaded url it creates a StateDeliver that observes global events. If a lifecycle owner was
 * set before that load, an observer is added to it. The observer stops observation on resume and
 * restarts it on pause. On destroy it stops observation and unregisters itself. Collect clicks
 * from the page are posted to the view's queue before the listener runs.
 */
package com.tortefen.android.feature.webview

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.tortefen.android.feature.shared.webview.FollowingStateInterface
import com.tortefen.android.feature.shared.webview.StateDeliver
import com.tortefen.android.feature.shared.webview.interfaces.ArticleStateInterface
import com.tortefen.android.feature.shared.webview.interfaces.GoodsLikeStateInterface
import com.tortefen.android.feature.shared.webview.interfaces.StyleCollectInterface
import com.tortefen.android.feature.shared.webview.interfaces.StyleLikeStateInterface
import com.tortefen.android.feature.shared.webview.interfaces.addJavascriptInterface

/**
 * 로컬 변수 값 변화를 이벤트로 받아 WebView 에 전달하는 StateDeliverWebView 클래스입니다.
 */
open class StateDeliverWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BaseWebView(context, attrs, defStyleAttr) {

    // WebView 에 state 를 전달해주는 변수입니다.
    private var stateDeliver: StateDeliver? = null

    // 옵저버를 등록할 LifecycleOwner 입니다.
    var lifecycleOwner: LifecycleOwner? = null

    // 등록된 LifecycleObserver 입니다. 해제할 때 사용합니다.
    private var lifecycleObserver: LifecycleObserver? = null

    // 컬렉션 버튼 클릭 이벤트입니다.
    var onCollectClick: (styleId: String, currentScreen: String) -> Unit = { _, _ -> }

    /**
     * The JVM name avoids a clash with the setter Kotlin already generates for the lifecycleOwner
     * property; the same holds for onCollectClick below.
     */
    @JvmName("putLifecycleOwner") fun setLifecycleOwner(owner: LifecycleOwner?) { lifecycleOwner = owner }

    @JvmName("putOnCollectClick") fun setOnCollectClick(listener: (styleId: String, currentScreen: String) -> Unit) { onCollectClick = listener }

    init {
        addJavascriptInterface(FollowingStateInterface())
        addJavascriptInterface(ArticleStateInterface())
        addJavascriptInterface(GoodsLikeStateInterface())
        addJavascriptInterface(StyleLikeStateInterface())
        // JavaScript interface methods are called on a background thread, and post moves the
        // listener call onto the view's thread.
        addJavascriptInterface(StyleCollectInterface { styleId: String, currentScreen: String ->
            post { onCollectClick(styleId, currentScreen) }
        })
    }

    override fun loadUrl(url: String) {
        super.loadUrl(url)
        initStateDeliver(url)
    }

    override fun loadUrl(url: String, additionalHttpHeaders: Map<String, String>) {
        super.loadUrl(url, additionalHttpHeaders)
        initStateDeliver(url)
    }

    private fun createLifecycleObserver() = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            stateDeliver?.stopObservingGlobalEvents()
        }

        override fun onPause(owner: LifecycleOwner) {
            stateDeliver?.startObservingGlobalEvents()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            stateDeliver?.stopObservingGlobalEvents()
            removeLifecycleObserver()
        }
    }.also { lifecycleObserver = it }

    private fun initStateDeliver(url: String?) {
        // Only the first non-null url creates a StateDeliver; later loads, even of other urls,
        // reuse it. The lifecycle owner must already be set at this point, otherwise no observer
        // is ever added.
        if (stateDeliver == null && url != null) {
            stateDeliver = StateDeliver(context, this, url).also {
                it.startObservingGlobalEvents()
            }
            addLifecycleObserver()
        }
    }

    private fun addLifecycleObserver() {
        // With no owner, the safe call skips evaluating the argument, so no observer is created or
        // stored.
        lifecycleOwner?.lifecycle?.addObserver(createLifecycleObserver())
    }

    private fun removeLifecycleObserver() {
        lifecycleObserver?.let { ob ->
            lifecycleOwner?.lifecycle?.removeObserver(ob)
            lifecycleObserver = null
        }
    }
}
