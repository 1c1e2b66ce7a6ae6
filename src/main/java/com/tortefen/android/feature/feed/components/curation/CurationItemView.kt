/*
 * Shows one feed card with a keyword, a count label and a slideshow of the item's images, all
 * clipped to a rounded rectangle. Setting payload puts the first image straight onto the sliding
 * image. It then starts a background download of every image for the ImageTransitionView, fills
 * the two texts, and sets a click that posts an ItemClickEvent and opens the item's url. The
 * download is held as one disposable: detaching cancels it and keeps its urls, and reattaching
 * starts it again. startTransition schedules slides after fixed delays, whether or not the
 * download has finished.
 */
package com.tortefen.android.feature.feed.components.curation

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.n.e.c_2
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.common.extensions.ViewResources
import com.tortefen.android.events.ItemClickEvent
import com.tortefen.android.model.curation.Curation.CurationItemData
import com.tortefen.android.util.PriceFormatter
import event.bus.core.EventBus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.SingleSubject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.anko.a
import kotlin.math.max

class CurationItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    companion object

    /**
     * Created on first lookup. A null result is searched again on the next call, because getOrPut
     * treats a stored null as absent.
     */
    private var viewCache: HashMap<Int, View?>? = null

    private val requestManager = Glide.with(context)

    /**
     * The running download; it is disposed before each new load and when the view is detached.
     */
    private var imageLoad: Disposable? = null
    /**
     * Urls of the latest loadImages call; interruptedUrls is set only when a detach cancels a
     * running load, and is cleared by the next load.
     */
    private var loadingUrls: List<String>? = null
    private var interruptedUrls: List<String>? = null

    /**
     * Rebuilt on every size change and reused on every child draw.
     */
    private val clipPath = Path()
    private val clipBounds = RectF()

    /**
     * Sent with the click event; stays -1 until a caller sets it.
     */
    var itemPosition = -1
    /**
     * Delay and length in milliseconds of the first slide in startTransition.
     */
    var transitionStartOffset = 0L
    var transitionDuration = 0L
    /**
     * loadImages replaces this with a fresh subject each time; the download's success handler
     * calls e() on whichever subject is current when it finishes.
     */
    var prefetchImages: SingleSubject<List<Drawable>> = SingleSubject.create()

    init {
        // Inflates the layout with this view as its parent, so the ids looked up below are
        // children of this card.
        android.view.View.inflate(context, R.layout.view_curation_item, this)
    }

    fun startTransition() {
        // Both slides are timed from now and do not wait for each other: with an offset of 2000
        // they run at 2 s and 6.5 s, while an offset above 6500 makes the fixed slide run first.
        launchTransition(transitionStartOffset, transitionDuration)
        launchTransition(6500L, 750L)
    }

    // Children are drawn inside the rounded outline built in onSizeChanged.
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        // Saving before the clip and restoring after it limits the rounded clip to this one
        // child's drawing.
        val saveCount = canvas?.save() ?: 0
        canvas?.clipPath(clipPath)
        val result = super.drawChild(canvas, child, drawingTime)
        canvas?.restoreToCount(saveCount)
        return result
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Without the reset, each size change would add another rectangle to the same path.
        clipPath.reset()
        clipBounds.set(0f, 0f, w.toFloat(), h.toFloat())
        // A 300 by 200 view gets the rectangle 0,0 to 300,200, with context.a(8f) as both corner
        // radii.
        clipPath.addRoundRect(clipBounds, context.a(8f).toFloat(), context.a(8f).toFloat(), Path.Direction.CCW)
        clipPath.close()
    }

    var payload: CurationItemData
        get() = org.jetbrains.anko.g.a_2.a()
        @SuppressLint("SetTextI18n")
        set(value) {
            // An empty image list skips this preload.
            value.images.getOrNull(0)?.let { preload ->
                val itv = findCachedViewById(ViewIds.imageTransitionView) as ImageTransitionView?
                itv?.translatingImage?.let { image ->
                    image.post {
                        requestManager
                            .c()
                            .a(preload)
                            .b()
                            .a(c_2.c())
                            .a(max(width, 640), max(height, 640))
                            .a(image)
                    }
                }
            }
            // Runs for every payload and replaces any download still running for an earlier one.
            loadImages(value.images)
            (findCachedViewById(ViewIds.keyword) as AppCompatTextView?)?.text = value.keyword
            (findCachedViewById(ViewIds.count) as AppCompatTextView?)?.text =
                ViewResources.getString(this, R.string.styles) + " " + PriceFormatter.format(value.count)
            // Replaced on each payload, so a click always opens the url of the latest value.
            setOnClickListener {
                EventBus.getInstance().post(ItemClickEvent(itemPosition, (findCachedViewById(ViewIds.keyword) as AppCompatTextView).text.toString()))
                ContextCompat.startActivity(
                    context, Intent(Intent.ACTION_VIEW).apply {
                        // The extra query parameter is appended to any existing query: a url
                        // ending in ?id=5 ends in ?id=5&previous_screen=hot_feed.
                        this.data = Uri.parse(value.url)
                                .buildUpon()
                                .appendQueryParameter("previous_screen", "hot_feed")
                                .build()
                    }, null
                )
            }
        }

    var translateDirections: Array<ImageTransitionView.SlideDirection>
        get() = org.jetbrains.anko.g.a_2.a()
        set(value) {
            (findCachedViewById(ViewIds.imageTransitionView) as ImageTransitionView).directions = value
        }

    fun reset() {
        (findCachedViewById(ViewIds.imageTransitionView) as ImageTransitionView).reset()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes only a load that onDetachedFromWindow cancelled.
        interruptedUrls?.let { urls ->
            val subject = prefetchImages
            loadImages(urls)
            prefetchImages = subject
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A finished or disposed load leaves interruptedUrls unchanged, so only an unfinished load
        // is restarted on reattach.
        if (imageLoad?.isDisposed == false) {
            imageLoad?.dispose()
            interruptedUrls = loadingUrls
        }
    }

    // Downloads all non-blank image urls in the background, then hands them to the transition view.
    private fun loadImages(urls: List<String>) {
        prefetchImages = SingleSubject.create()
        // Cancelling at once keeps an older download from writing its drawables over the new ones.
        imageLoad?.dispose()
        loadingUrls = urls
        interruptedUrls = null
        // The posted block runs later, so two quick calls can both reach it; the dispose before
        // subscribing cancels the earlier call's subscription.
        post {
            val flowable = Observable.fromIterable(urls)
                    .a(NonBlankPredicate.instance)
                    .h {
                        requestManager
                                .c()
                                .a(it)
                                .b()
                                .b(max(width, 640), max(height, 640)).get()
                    }
                    .j()
                    .b(c.b.j0.b_2.b())
                    .a(c.b.a0.c.a_2.a())
                    .c {
                        (findCachedViewById(ViewIds.imageTransitionView) as ImageTransitionView?)?.drawables = it.toTypedArray()
                    }
            imageLoad?.dispose()
            imageLoad = flowable.subscribeBy(onSuccess = {
                prefetchImages.e()
            })
        }
    }

    /**
     * Waits off the main thread, then starts the slide in a new MainScope, since the view must be
     * animated on the main thread.
     */
    private fun launchTransition(offset: Long, duration: Long) = GlobalScope.launch {
        delay(offset)
        MainScope().launch {
            (findCachedViewById(ViewIds.imageTransitionView) as ImageTransitionView).animateTransition(duration)
        }
    }

    fun findCachedViewById(@IdRes id: Int): View? = (viewCache
            ?: hashMapOf<Int, View?>().also { viewCache = it })
            .getOrPut(id) {
                findViewById<View>(id)
            }
}
