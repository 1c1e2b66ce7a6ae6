/*
 * Shows a bottom navigation icon as a static image plus a Lottie view, where the image is visible
 * only while the item is selected. Each deselection feeds lottieTrigger. The chain built once in
 * init ignores the first deselection, reacts only to the second and ignores every later one. The
 * subscription lives until the view is detached.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.tortefen.android.binding.BottomNavigationItemLottieBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class BottomNavigationItemLottieView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    @DrawableRes imageRes: Int = 0,
    @DrawableRes lottieImageRes: Int = 0,
    animationName: String? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding =
        BottomNavigationItemLottieBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * Emits only from setSelected(false) and never completes.
     */
    private val lottieTrigger = PublishSubject.create<Unit>()
    private var lottieDisposable: Disposable? = null

    init {
        binding.lottieAnimationView.setImageResource(lottieImageRes)
        binding.imageView.setImageResource(imageRes)

        // Once the trigger passes, loads the animation and replays it five times at a 10 second interval
        lottieDisposable = lottieTrigger
            .skip(1L)
            .take(1L)
            .flatMap {
                binding.lottieAnimationView.setAnimation(animationName)
                // intervalRange(1, 5, 0, 10000) emits five values with no initial delay, so
                // playAnimation runs at 0, 10, 20, 30 and 40 seconds after the second deselection.
                Observable.intervalRange(1L, 5L, 0L, 10000L, TimeUnit.MILLISECONDS)
            }
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    binding.lottieAnimationView.playAnimation()
                }
            )
    }

    override fun onDetachedFromWindow() {
        // Disposal is never undone, so a view detached before the second deselection, or during
        // the replays, does not animate again after reattaching.
        lottieDisposable?.dispose()
        super.onDetachedFromWindow()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The static image is visible only while selected.
        binding.imageView.isVisible = selected
        if (!selected) {
            lottieTrigger.onNext(Unit)
        }
    }

}
