/*
 * Shows an article's reaction comments as four items that fly along a circular arc, lets the user
 * toggle each one, and animates them away before the activity ends. onCreate loads the article and
 * measures the screen. onWindowFocusChanged computes the four slot positions on the arc and, on
 * the first focus gain, inflates the items and starts the opening ValueAnimator. The opening and
 * closing update listeners move the items frame by frame using convertX, convertY and the shared
 * path and screen arrays, while their animator listeners set and clear the animating flag that
 * finish() checks. A tap restyles the item at once and sends the server request afterwards,
 * reverting the change if the request fails.
 */
package com.tortefen.android.article

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Matrix
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.tortefen.android.AppConfig
import com.tortefen.android.R
import com.tortefen.android.TorteFenApp
import com.tortefen.android.rest.ApiServiceClient
import com.tortefen.android.rest.model.article.Article
import com.tortefen.android.rest.model.article.Comment
import com.tortefen.android.uicommon.BaseActivity
import com.tortefen.android.util.ListJoiner
import com.tortefen.android.widget.imageview.PicassoImageView
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1

class ArticleCommentViewActivity : BaseActivity() {
    /**
     * Looked up in onCreate from the intent extra; while it stays null, onStart and onResume end
     * the activity.
     */
    private var article: Article? = null
    /**
     * Pixel distance from the bottom of the screen to the arc's baseline, set in onCreate and
     * subtracted in convertY.
     */
    private var yOffset: Int = 0
    private var screenHeight: Int = 0
    private var container: ViewGroup? = null
    /**
     * Set when the opening animation starts, so later focus gains still recompute the slot
     * positions but neither inflate the items again nor replay the opening.
     */
    private var opened: Boolean = false
    /**
     * True from either animation's start until its end or cancel; finish() ignores calls while it
     * is set.
     */
    private var animating: Boolean = false
    /**
     * Per-slot rotation in degrees, filled in onWindowFocusChanged; items are drawn rotated by the
     * negated value.
     */
    private val angles = FloatArray(offsetY)
    /**
     * pathX and pathY hold each slot's point on the arc in the units computeArcY works in; screenX
     * and screenY hold the same points after conversion to screen coordinates.
     */
    private val pathX = FloatArray(offsetY)
    private val pathY = FloatArray(offsetY)
    private val screenX = FloatArray(offsetY)
    private val screenY = FloatArray(offsetY)
    /**
     * views[i] shows the comment at index size - 1 - i, so views[0] holds the last comment;
     * views[0] stays null until inflation, which is the test finish() uses.
     */
    private val views = arrayOfNulls<View>(offsetY)

    override val screenName: String?
        get() = null

    /**
     * Goes through the overridden finish(), so the cancel button plays the closing animation
     * rather than ending at once.
     */
    private class CancelClickListener internal constructor(private val activity: ArticleCommentViewActivity) : View.OnClickListener {
        override fun onClick(v:View) {
            activity.finish()
        }
    }

    /**
     * Toggles the user's reaction ahead of the server: the item is restyled and its count changed
     * before the request, and the error callback applies the opposite mark to roll it back.
     */
    private class CommentClickListener internal constructor(private val activity: ArticleCommentViewActivity, private val comment: Comment) : View.OnClickListener {
        override fun onClick(v:View) {
            if (comment.mHasCommentedByMe) {
                activity.markUnliked(v, comment)

                // The success callback is empty because the view already shows the new state;
                // observeOn(mainThread) makes the rollback run on the UI thread, where views may
                // be changed.
                ApiServiceClient.get().deleteArticleComment(activity.article!!.id, comment.type)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Action1<Void> {
                            override fun call(v:Void?) {
                                // intentionally empty
                            }
                        }, object : Action1<Throwable> {
                    override fun call(t:Throwable?) {
                        activity.markLiked(v, comment)
                    }
                })
            } else {
                activity.markLiked(v, comment)

                // Same pattern as the removal branch, with AppConfig.clientInfo sent along with
                // the new reaction.
                ApiServiceClient.get().writeArticleComment(activity.article!!.id, comment.type, AppConfig.clientInfo)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Action1<Void> {
                            override fun call(v:Void?) {
                                // intentionally empty
                            }
                        }, object : Action1<Throwable> {
                    override fun call(t:Throwable?) {
                        activity.markUnliked(v, comment)
                    }
                })
            }
        }
    }

    private class ClosingAnimatorListener internal constructor(private val activity: ArticleCommentViewActivity) : Animator.AnimatorListener {
        /**
         * Lets the end and cancel callbacks together run finalize only once; a cancelled
         * ValueAnimator also reports its end.
         */
        @Volatile private var finalized = false

        /**
         * Hides every item, drops its hardware layer, makes the container transparent and clears
         * animating, then uses finishFromAnimation, because calling finish() here would start a
         * new closing animation.
         */
        fun finalize() {
            if (finalized) return
            finalized = true
            for (view in activity.views) {
                if (view != null) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null)
                }
                view?.visibility = View.GONE
            }
            activity.container?.alpha = 0f
            activity.animating = false

            // finish without running the closing animation again
            activity.finishFromAnimation()
        }

        /**
         * Hardware layers for the length of the animation let each frame's moves, rotations and
         * fades reuse the items' cached rendering; finalize removes them.
         */
        override fun onAnimationStart(animator:Animator) {
            activity.animating = true

            for (view in activity.views) {
                view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        }

        override fun onAnimationEnd(animator:Animator) {
            finalize()
        }

        override fun onAnimationCancel(animator:Animator) {
            finalize()
        }

        override fun onAnimationRepeat(animator:Animator) {
            // intentionally empty
        }
    }

    /**
     * Plays the opening motion in reverse: the animated value falls from the last slot's y to 48
     * below the first slot, and each item joins the moving group once the value reaches its slot.
     */
    private class ClosingUpdateListener internal constructor(private val activity: ArticleCommentViewActivity) : ValueAnimator.AnimatorUpdateListener {
        private val allViews = activity.views.toList()
        /**
         * Starts with only views[3], which sits at the top slot where the closing value begins.
         */
        private val visibleViews = mutableListOf(allViews[allViews.size - 1])

        override fun onAnimationUpdate(valueAnimator:ValueAnimator) {
            val v = valueAnimator.animatedValue as Float
            val x = activity.convertX(v)
            // Elapsed-time fraction from 0 to 1; with the 200 ms duration, at 100 ms f is 0.5, so
            // alpha is 0.5 and the icons scale to 0.875.
            val f = valueAnimator.currentPlayTime.toFloat() / valueAnimator.duration

            activity.container?.alpha = 1 - f

            for (view in allViews) {
                val image = view!!.findViewById<View>(R.id.article_comment_image_icon)
                image.scaleX = 0.75f + (1 - f) * 0.25f
                image.scaleY = 0.75f + (1 - f) * 0.25f
            }

            if (v < activity.pathY[0]) {
                // below the start of the arc the items move straight, without rotation
                if (visibleViews.size < 4) {
                    visibleViews.add(allViews[3 - visibleViews.size])
                }
                for (view in visibleViews) {
                    view!!.y = activity.convertY(v)
                    view.x = activity.screenX[0]
                    view.rotation = 0f
                }
            } else {
                // At most one item joins per frame because of the else-if chain; until then it
                // waits at the slot where the opening left it.
                if (v <= activity.pathY[2] && visibleViews.size == 1) {
                    visibleViews.add(allViews[2])
                } else if (v <= activity.pathY[1] && visibleViews.size == 2) {
                    visibleViews.add(allViews[1])
                } else if (v <= activity.pathY[0] && visibleViews.size == 3) {
                    visibleViews.add(allViews[0])
                }

                for (view in visibleViews) {
                    view!!.y = activity.convertY(v)
                    view.x = x
                    // All moving items share one x, y and rotation, so items that have joined
                    // travel stacked on top of each other.
                    view.rotation = -Math.toDegrees(Math.asin(v / arcRadius)).toFloat()
                }
            }
        }

    }

    /**
     * Pins every item to its final slot when the opening ends or is cancelled, so frames the
     * update listener skipped leave no item partway along the path.
     */
    private class OpeningAnimatorListener internal constructor(private val activity: ArticleCommentViewActivity) : Animator.AnimatorListener {
        private fun restoreLayout() {
            for (v in 0..offsetY - 1) {
                activity.views[v]?.x = activity.screenX[v]
                activity.views[v]?.y = activity.screenY[v]
                activity.views[v]?.rotation = -activity.angles[v]
                activity.views[v]?.setLayerType(View.LAYER_TYPE_NONE, null)
            }
            activity.container?.alpha = 1f
            activity.animating = false
        }

        override fun onAnimationStart(anim:Animator) {
            activity.animating = true
            // opened is set at the start rather than the end, so a focus change during the
            // animation does not inflate a second set of items.
            activity.opened = true

            for (view in activity.views) {
                view?.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            }
        }

        override fun onAnimationEnd(anim:Animator) {
            restoreLayout()
        }

        override fun onAnimationCancel(anim:Animator) {
            restoreLayout()
        }

        override fun onAnimationRepeat(anim:Animator) {
            // intentionally empty
        }
    }

    private class OpeningUpdateListener internal constructor(private val activity: ArticleCommentViewActivity) : ValueAnimator.AnimatorUpdateListener {
        private val allViews = activity.views.toList()
        /**
         * All four items start together at the bottom; removeAt(0) parks them in the order
         * views[0], views[1], views[2] as each slot is reached, and views[3] rides to the end
         * value, which is its own slot.
         */
        private val visibleViews = allViews.toMutableList()

        override fun onAnimationUpdate(animation:ValueAnimator) {
            val v = animation.animatedValue as Float
            val x = activity.convertX(v)
            // The time fraction drives the fade-in and the icon scale from 0.75 to 1, separately
            // from the accelerated path value.
            val f:Float = animation.currentPlayTime.toFloat() / animation.duration

            activity.container?.alpha = f

            for (view in allViews) {
                val image = view!!.findViewById<View>(R.id.article_comment_image_icon)
                image.scaleX = 0.75f + f * 0.25f
                image.scaleY = 0.75f + f * 0.25f
            }

            if (v < activity.pathY[0]) {
                // below the start of the arc the items move straight, without rotation
                for (view in visibleViews) {
                    view!!.y = activity.convertY(v)
                    view.x = activity.screenX[0]
                    view.rotation = 0f
                }
            } else {
                // The first test always holds in this branch; the size checks decide which item is
                // parked next, one per frame.
                if (v >= activity.pathY[0] && visibleViews.size == 4) {
                    val view = visibleViews.removeAt(0)
                    view!!.x = activity.screenX[0]
                    view.y = activity.screenY[0]
                    view.rotation = -activity.angles[0]
                } else if (v >= activity.pathY[1] && visibleViews.size == 3) {
                    val view = visibleViews.removeAt(0)
                    view!!.x = activity.screenX[1]
                    view.y = activity.screenY[1]
                    view.rotation = -activity.angles[1]
                } else if (v >= activity.pathY[2] && visibleViews.size == 2) {
                    val view = visibleViews.removeAt(0)
                    view!!.x = activity.screenX[2]
                    view.y = activity.screenY[2]
                    view.rotation = -activity.angles[2]
                }

                for (view in visibleViews) {
                    view!!.y = activity.convertY(v)
                    view.x = x
                    view.rotation = -Math.toDegrees(Math.asin(v / arcRadius)).toFloat()
                }
            }
        }
    }

    // x on the arc for the given y
    fun computeArcY(x:Float):Float {
        // Solves (x - startAngle)^2 + (y - endAngle)^2 = radiusSquared for the larger x; for y = 0
        // this gives sqrt(144669.93 - 103834.75) - 29.18, about 172.9, which is slot 0's x.
        return Math.sqrt(radiusSquared - Math.pow((x - endAngle).toDouble(), 2.0)).toFloat() + startAngle
    }

    /**
     * Arc x for path value v, passed through the same ListJoiner.dpToPx conversion that toPixels
     * applies to the slot x values.
     */
    fun convertX(v:Float):Float {
        return ListJoiner.dpToPx(this, computeArcY(v))
    }

    /**
     * Turns the upward path value into a downward screen y: v = 0 lands yOffset pixels above the
     * bottom edge, and larger values of v move the item up.
     */
    fun convertY(v:Float):Float {
        return screenHeight - ListJoiner.dpToPx(this, v) - yOffset
    }

    /**
     * Restyles the item as selected and raises the comment's count and flag; markUnliked is its
     * exact inverse, which lets each one undo the other when a request fails.
     */
    fun markLiked(viewEmojiComment:View, comment:Comment) {
        val tooltip = viewEmojiComment.findViewById<View>(R.id.article_comment_container_tooltip)
        val icon = viewEmojiComment.findViewById<PicassoImageView>(R.id.article_comment_image_icon)
        val text = viewEmojiComment.findViewById<TextView>(R.id.article_comment_text_title)
        val count = viewEmojiComment.findViewById<TextView>(R.id.article_comment_text_count)

        text.setTextColor(resources.getColor(R.color.article_comment_active))
        count.setTextColor(resources.getColor(R.color.article_comment_active))
        tooltip.setBackgroundResource(R.drawable.bubble_white)
        icon.loadImage(StringBuilder().append(article!!.commentIconBase).append(comment.onIcon).toString())
        // The Comment itself is changed, so the listener holding the same instance takes the other
        // branch on the next tap.
        comment.count = comment.count + 1
        comment.mHasCommentedByMe = true
        count.text = comment.count.toString() + ""
    }

    fun markUnliked(viewEmojiComment:View, comment:Comment) {
        val tooltip = viewEmojiComment.findViewById<View>(R.id.article_comment_container_tooltip)
        val icon = viewEmojiComment.findViewById<PicassoImageView>(R.id.article_comment_image_icon)
        val text = viewEmojiComment.findViewById<TextView>(R.id.article_comment_text_title)
        val count = viewEmojiComment.findViewById<TextView>(R.id.article_comment_text_count)

        text.setTextColor(resources.getColor(R.color.white))
        count.setTextColor(resources.getColor(R.color.white))
        tooltip.setBackgroundResource(R.drawable.bubble)
        icon.loadImage(StringBuilder().append(article!!.commentIconBase).append(comment.offIcon).toString())
        comment.count = comment.count - 1
        comment.mHasCommentedByMe = false
        count.text = comment.count.toString() + ""
    }

    /**
     * Rotates (x, y) by angle degrees about the arc center (startAngle, endAngle); rotating slot 0
     * at (172.9, 0) by about 7.54 gives roughly (128.9, 23.7), which Point truncates to (128, 23).
     */
    fun rotatePoint(x:Float, y:Float, angle:Float):Point {
        val m = Matrix()
        val pt = floatArrayOf(x, y)

        m.setRotate(angle, startAngle, endAngle)
        m.mapPoints(pt)
        return Point(pt[0].toInt(), pt[1].toInt())
    }

    fun toPixels(dp:Float):Float {
        return ListJoiner.dpToPx(this, dp)
    }

    private fun finishFromAnimation() {
        // the plain finish(), bypassing the closing animation
        super.finish()
    }

    /**
     * While any animation runs this call does nothing, and back presses go through here too.
     * Otherwise it plays the closing animation, and the activity ends only when that animation
     * ends or is cancelled. If the items were never inflated, it ends at once.
     */
    override fun finish() {
        if (views[0] == null) {
            finishFromAnimation()
        } else if (!animating) {
            // The reverse of the opening range, from pathY[3] down to pathY[0] - 48, so the last
            // 48 units are the straight drop at screenX[0].
            val animator = ValueAnimator.ofFloat(pathY[3], pathY[0] - 48)
            animator.duration = animationDuration.toLong()
            animator.interpolator = AccelerateInterpolator()
            animator.addListener(ClosingAnimatorListener(this))
            animator.addUpdateListener(ClosingUpdateListener(this))
            animator.start()
        }
    }

    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)

        val intent = intent
        if (intent != null) {
            // The extra is a key passed to TorteFenApp.getArticle; when no article comes back,
            // onStart ends the activity.
            article = TorteFenApp.getInstance().getArticle(intent.getStringExtra(ArticleFullViewActivity.EXTRA_ARTICLE))
        }

        setContentView(R.layout.article_fullview_comment)

        container = findViewById(R.id.article_fullview_comment_view_parent)
        // Kept transparent until the opening update listener fades it in.
        container!!.alpha = 0f

        val intercept = resources.getDimensionPixelOffset(R.dimen.article_comment_view_y_intercept)
        // Adds the dimension offset to ListJoiner.dpToPxOffset of slotCount; convertY subtracts
        // the sum from every item's y.
        yOffset = intercept + ListJoiner.dpToPxOffset(this, slotCount.toFloat())
        val metrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metrics)
        // Display height, used as the bottom reference in convertY.
        screenHeight = metrics.heightPixels

        val button = findViewById<View>(R.id.article_fullview_comment_btn_cancel)
        button.setOnClickListener(CancelClickListener(this))
    }

    override fun onResume() {
        super.onResume()

        if (article == null) {
            // No items exist yet at this point, so finish() ends the activity without animating.
            finish()
        }
    }

    override fun onStart() {
        super.onStart()

        if (article == null) {
            finish()
        }
    }

    override fun onWindowFocusChanged(hasFocus:Boolean) {
        super.onWindowFocusChanged(hasFocus)

        // Runs on every focus change: slot 0 is the arc point at y = 0, and each later slot is
        // slot 0 rotated about the arc center by a further maxAngle, giving angles of 0, about
        // 7.54, 15.08 and 22.61 degrees.
        for (v in 0..offsetY - 1) {
            if (v == 0) {
                angles[v] = 0f
                pathY[v] = 0f
                pathX[v] = computeArcY(pathY[v])
            } else {
                angles[v] = angles[v - 1] + maxAngle

                val point = rotatePoint(pathX[0], pathY[0], angles[v])
                pathY[v] = point.y.toFloat()
                pathX[v] = point.x.toFloat()
            }

            // x only goes through toPixels, while y goes through convertY, which also flips it and
            // applies yOffset and the screen height.
            screenX[v] = toPixels(pathX[v])
            screenY[v] = convertY(pathY[v])
        }

        // Items are built only on the first focus gain; this needs a non-null article with at
        // least four comments, since it reads indexes size - 1 down to size - 4.
        if (hasFocus && !opened) {
            val inflater = LayoutInflater.from(this)

            for (v in 0..offsetY - 1) {
                // Reverse order: views[0] gets the last comment and ends at the lowest slot.
                val comment = article!!.comments[article!!.comments.size - v - 1]
                val item = inflater.inflate(R.layout.article_comment_item, container, false)
                val image = item.findViewById<PicassoImageView>(R.id.article_comment_image_icon)
                val tooltip = item.findViewById<View>(R.id.article_comment_container_tooltip)
                val text = item.findViewById<TextView>(R.id.article_comment_text_title)
                val count = item.findViewById<TextView>(R.id.article_comment_text_count)

                if (comment.mHasCommentedByMe) {
                    image.loadImage(StringBuilder().append(article!!.commentIconBase).append(comment.onIcon).toString())
                    tooltip.setBackgroundResource(R.drawable.bubble_white)
                    text.setTextColor(resources.getColor(R.color.article_comment_active))
                    count.setTextColor(resources.getColor(R.color.article_comment_active))
                } else {
                    image.loadImage(StringBuilder().append(article!!.commentIconBase).append(comment.offIcon).toString())
                    tooltip.setBackgroundResource(R.drawable.bubble)
                    text.setTextColor(resources.getColor(R.color.white))
                    count.setTextColor(resources.getColor(R.color.white))
                }

                item.setOnClickListener(CommentClickListener(this, comment))
                text.text = comment.text
                count.text = comment.count.toString() + ""

                container?.addView(item)
                // The pivot uses the same constants that rotatePoint treats as the arc center, so
                // each rotation set during the animation turns the item about that point.
                item.setPivotY(endAngle)
                item.setPivotX(startAngle)
                views[v] = item
            }

            // Runs from 48 below the first slot up to the last slot's y; the first 48 units are
            // the straight rise at screenX[0] with no rotation.
            val animator = ValueAnimator.ofFloat(pathY[0] - 48, pathY[3])
            animator.duration = animationDuration.toLong()
            animator.interpolator = AccelerateInterpolator()
            animator.addListener(OpeningAnimatorListener(this))
            animator.addUpdateListener(OpeningUpdateListener(this))
            animator.start()
        }
    }

    companion object {
        /**
         * Duration in milliseconds of both the opening and the closing animator.
         */
        val animationDuration = 200

        private val arcRadius = 380.355
        // arcRadius squared
        private val radiusSquared = 144669.926025
        // center of the arc, x and y
        private val startAngle = -29.1763f
        private val endAngle = -322.234f
        private val slotCount = 4
        // number of items on the arc
        private val offsetY = 4
        private val itemSize = 46
        /**
         * 4 + 46 = 50, the chord between neighbouring items; on radius 380.355 it spans 2 *
         * asin(25 / 380.355), about 2 * 3.77 = 7.54 degrees.
         */
        private val spacing = (slotCount + itemSize).toFloat()
        // angle between two neighbouring items on the arc
        private val maxAngle = (Math.toDegrees(Math.asin(spacing / 2.0 / arcRadius)) * 2).toFloat()
    }
}
