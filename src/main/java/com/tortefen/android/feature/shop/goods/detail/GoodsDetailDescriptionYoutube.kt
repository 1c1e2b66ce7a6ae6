/*
 * Hosts a web view that plays an embedded YouTube video inside the goods description. The web view
 * resumes when the view is attached to a window and pauses when it is detached. It is destroyed
 * whenever the owner's destroy subject emits. setPlayerAspectRatio sizes the player from the
 * screen width, and setYoutubeId loads the embed address.
 */
package com.tortefen.android.feature.shop.goods.detail

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tortefen.android.binding.ViewGoodsDetailDescriptionYoutubeBinding
import com.tortefen.common.util.getScreenWidth
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

class GoodsDetailDescriptionYoutube @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewGoodsDetailDescriptionYoutubeBinding

    private var destroyDisposable: Disposable? = null

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ViewGoodsDetailDescriptionYoutubeBinding.inflate(inflater, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.youtubeWebView.onResume()
    }

    override fun onDetachedFromWindow() {
        binding.youtubeWebView.onPause()
        super.onDetachedFromWindow()
    }

    /**
     * The destroy call runs on every emission, and the previous subscription is disposed when a new event is set. A null
     * event leaves the web view without a destroy call.
     */
    @SuppressLint("CheckResult")
    fun setOnDestroyEvent(destroyEvent: io.reactivex.subjects.PublishSubject<Any>?) {
        destroyDisposable?.dispose()
        destroyDisposable = destroyEvent?.subscribeBy(onNext = {
            binding.youtubeWebView.destroy()
        })
    }

    /**
     * The height comes from the screen width, not this view's width. For a 1080 px screen and a
     * ratio of 16/9, 1080 / 1.778 is about 607.5, which toInt truncates to 607 px. A null ratio
     * leaves the layout unchanged.
     */
    fun setPlayerAspectRatio(aspectRatio: Float?) {
        if (aspectRatio != null) {
            val lp = binding.youtubeWebView.layoutParams
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = (getScreenWidth() / aspectRatio).toInt()
            binding.youtubeWebView.layoutParams = lp
        }
    }

    fun setYoutubeId(youtubeId: CharSequence?) {
        // The id is inserted as given into the embed path.
        binding.youtubeWebView.loadVideo("http://www.youtube.com/embed/$youtubeId")
    }
}
