/*
 * Shows a title and five image slots that cycle through curated images loaded by an
 * activity-scoped CurationViewModel. All setup runs in init: the view either hides itself, or it
 * registers an observer and dispatches Load. After a successful load, the slots get their items
 * and the one-shot callback fires. Once every filled slot has prefetched its images, the lazy
 * animationJob starts. The attach and detach hooks flip animating, and the activity's ON_DESTROY
 * cancels the job.
 */
package com.tortefen.android.feature.feed.components.curation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.feed.hot.curation.CurationViewModel
import com.tortefen.android.util.view.hide
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield
import org.jetbrains.anko.backgroundColorResource

class CurationComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Read by animationJob on every pass and set by the attach and detach hooks.
     */
    var animating = true
    private var viewModel: CurationViewModel? = null
    /**
     * Cleared after one call by invokeAndClearCallback, so each registered callback fires at most
     * once.
     */
    private var onCompleteCallback: (() -> Unit)? = null
    private val curationItems: List<CurationItemView>
    /**
     * This job is lazy and is started only once every slot has prefetched its images. While
     * animating is true, it restarts all slot transitions on the main thread and then waits 9000
     * before the next round. It runs in GlobalScope, so detaching only pauses it; it is cancelled
     * when the hosting activity is destroyed.
     */
    private val animationJob = GlobalScope.launch(start = CoroutineStart.LAZY) {
        while (true) {
            // yield is a cancellation point: while animating is false the loop never reaches
            // delay, so without this call cancel() from ON_DESTROY could not stop the loop.
            yield()
            if (animating) {
                // ui work
                MainScope().launch {
                    // play animation
                    for (ci in curationItems) {
                        ci.startTransition()
                    }
                }

                // delay
                delay(9_000)
            }
        }
    }

    init {
        View.inflate(context, R.layout.view_curation_component, this)

        backgroundColorResource = R.color.white

        // Slot1 sets no transitionStartOffset; the other four each get their own offset and
        // duration.
        curationItems = listOf(
                findViewById<CurationItemView>(ViewIds.slot1).apply {
                    translateDirections = arrayOf(ImageTransitionView.SlideDirection.DOWN, ImageTransitionView.SlideDirection.RIGHT, ImageTransitionView.SlideDirection.LEFT, ImageTransitionView.SlideDirection.UP)
                    transitionDuration = 750
                },
                findViewById<CurationItemView>(ViewIds.slot2).apply {
                    translateDirections = arrayOf(ImageTransitionView.SlideDirection.LEFT, ImageTransitionView.SlideDirection.UP, ImageTransitionView.SlideDirection.DOWN, ImageTransitionView.SlideDirection.RIGHT)
                    transitionDuration = 750
                    transitionStartOffset = 4_500
                },
                findViewById<CurationItemView>(ViewIds.slot3).apply {
                    translateDirections = arrayOf(ImageTransitionView.SlideDirection.RIGHT, ImageTransitionView.SlideDirection.LEFT, ImageTransitionView.SlideDirection.UP, ImageTransitionView.SlideDirection.DOWN)
                    transitionDuration = 1_200
                    transitionStartOffset = 5_000

                },
                findViewById<CurationItemView>(ViewIds.slot4).apply {
                    translateDirections = arrayOf(ImageTransitionView.SlideDirection.UP, ImageTransitionView.SlideDirection.DOWN, ImageTransitionView.SlideDirection.RIGHT, ImageTransitionView.SlideDirection.LEFT)
                    transitionDuration = 500
                    transitionStartOffset = 2_200
                },
                findViewById<CurationItemView>(ViewIds.slot5).apply {
                    translateDirections = arrayOf(ImageTransitionView.SlideDirection.DOWN, ImageTransitionView.SlideDirection.RIGHT, ImageTransitionView.SlideDirection.LEFT, ImageTransitionView.SlideDirection.UP)
                    transitionDuration = 400
                    transitionStartOffset = 2_000
                })

        // assign item position
        curationItems.mapIndexed { index, item -> item.itemPosition = index }

        val user = TorteFenApp.AppInstance.instance.currentUser
        val activity = context as? FragmentActivity
        // Hiding here leaves viewModel null. After that, setOnCompleteCallback only stores the
        // callback, and nothing ever invokes it.
        if (activity == null || user == null || !user.isKorean) {
            hide()
        } else {

        // Scoped to the activity, so views in one activity share a CurationViewModel, while
        // initialize runs once for each view constructed.
        viewModel = ViewModelProviders.of(activity).get(CurationViewModel::class.java).apply {
            initialize(TorteFenApp.AppInstance.instance.repositories.curationRepository)
        }

        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                animationJob.cancel()
            }
        })

        viewModel?.observe { vd ->
            when (vd.type) {
                CurationViewModel.ViewDataType.CURATION_LOADED -> {
                    // An empty result returns before invokeAndClearCallback, so the callback is
                    // not called in this case.
                    if (vd.curation.items.isEmpty()) {
                        hide()
                        return@observe
                    }

                    // bind title
                    findViewById<AppCompatTextView>(ViewIds.title).text = vd.curation.title

                    // Slots are filled by index: with 3 items, slots 4 and 5 keep their old
                    // payload unreset, and items past the fifth are ignored.
                    for ((idx, ci) in curationItems.withIndex()) {
                        val item = vd.curation.items.getOrNull(idx)
                        if (item != null) {
                            ci.reset()
                            ci.payload = item
                        }
                    }

                    // This runs before the prefetches finish. The zip then waits only on the first
                    // min(items, 5) slots, e.g. slots 1 to 3 for 3 items. A failed prefetch is
                    // printed by ErrorLogger and the job stays unstarted. Calling start on a job
                    // that is already running does nothing.
                    invokeAndClearCallback()

                    // start the animation once every item has prefetched its images
                    Single
                            .zip(curationItems.take(vd.curation.items.size).map { it.getPrefetchImages() }, PrefetchAllMapper)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ animationJob.start() }, ErrorLogger)
                }
                // The callback fires even on failure; the view stays visible when the failed view
                // data still carries items.
                CurationViewModel.ViewDataType.CURATION_LOAD_FAILED -> {
                    invokeAndClearCallback()

                    if (vd.curation.items.isEmpty()) {
                        hide()
                        return@observe
                    }
                }
                else -> {
                }
            }
        }

        // Initial load; setOnCompleteCallback dispatches Load again.
        viewModel?.dispatch(CurationViewModel.Action.Load)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The loop resumes rounds on its next pass; the job itself only starts once prefetching
        // completes.
        animating = true
    }

    override fun onDetachedFromWindow() {
        // A round already inside its 9000 delay finishes it; the next pass then skips the
        // transitions.
        animating = false
        super.onDetachedFromWindow()
    }

    private fun invokeAndClearCallback() {
        onCompleteCallback?.invoke()
        onCompleteCallback = null
    }

    /**
     * Replaces any pending callback and dispatches another Load, so the callback fires on that
     * result.
     */
    fun setOnCompleteCallback(onCompleteCallback: (() -> Unit)? = null) {
        this.onCompleteCallback = onCompleteCallback
        this.viewModel?.dispatch(CurationViewModel.Action.Load)
    }

    companion object
}
