/*
 * Shows a bottom sheet of the apps that accept a plain-text ACTION_SEND and hands the "contents"
 * extra to the chosen one. On first resume the sheet slides up while the backdrop fades in. The
 * user can drag it between a collapsed resting position and fully expanded, and back or a backdrop
 * tap slides it down before finishing. All of this moves the share box's FrameLayout topMargin,
 * and shareBoxTopMargin, computed in onCreate, is the collapsed value that the drag clamp and snap
 * use. Views are reached through getCachedView, and the shared flag decides whether
 * finishWithResult reports RESULT_OK.
 */
package com.tortefen.android.feature.shared

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import com.tortefen.android.util.share.LinkNavigator
import com.tortefen.android.widget.layout.ShareBoxLayout
import com.tortefen.android.widget.scrollview.LockableScrollView

class ShareActivity : BaseActivity() {
    companion object {
        /**
         * Duration in milliseconds of the enter and exit slides; the drag snap in animateTopMargin
         * uses its own 100 ms.
         */
        private var animDuration = 200
        /**
         * Packages shown first, in this order, when installed; other matching apps follow in the
         * order the package manager returns them.
         */
        private val sharePackages = arrayOf(
                "com.facebook.katana",
                "com.kakao.talk",
                "com.twitter.android",
                "com.kakao.story",
                "jp.naver.line.android")
    }

    /**
     * Created on first use by getCachedView; maps view ids to their looked-up views.
     */
    private var viewCache: HashMap<Int, View?>? = null

    /**
     * Set by an app item click and read by finishWithResult.
     */
    private var shared = false
    /**
     * Collapsed resting topMargin of the share box: screen height minus the default sheet height,
     * set in onCreate.
     */
    private var shareBoxTopMargin: Int = 0
    /**
     * Lets the enter animation in onResume run once per activity instance.
     */
    private var animated = false

    /**
     * Looks up the platform status_bar_height dimen by name and returns 0 when no resource id is
     * found.
     */
    private val statusBarHeight: Int
        get() {
            var result = 0
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (resourceId > 0) {
                result = resources.getDimensionPixelSize(resourceId)
            }
            return result
        }

    /**
     * Keys keep sharePackages order with null slots, so populateAppList can fill installed
     * preferred apps in place and skip missing ones.
     */
    private fun createPackageViewMap(): LinkedHashMap<String, View?> {
        val viewMap = LinkedHashMap<String, View?>()

        for (packageName in sharePackages) {
            viewMap[packageName] = null
        }

        return viewMap
    }

    /**
     * Inflates one grid item per matching activity, orders preferred packages first, and positions
     * each item by margins inside the app list container.
     */
    private fun populateAppList() {
        val viewMap = createPackageViewMap()
        val rankedViews = ArrayList<View>()

        val appItemWidth = resources.getDimensionPixelOffset(R.dimen.share_app_list_item_width)
        val appItemHeight = resources.getDimensionPixelOffset(R.dimen.share_app_list_item_height)

        // Read before the local intent below shadows the Activity's intent; moved after it, this
        // would read from the new ACTION_SEND intent instead.
        val contents = intent.getStringExtra("contents")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"

        val packageManager = packageManager
        // With flags 0 this returns one ResolveInfo per activity that handles a plain-text send.
        val resInfos = packageManager.queryIntentActivities(intent, 0)
        val inflater = LayoutInflater.from(this)

        for (resInfo in resInfos) {
            val appInfo = resInfo.activityInfo.applicationInfo

            // Inflating against the container without attaching gives the item
            // FrameLayout.LayoutParams, which the grid loop below casts and edits.
            val itemView = inflater.inflate(R.layout.share_app_list_item, getCachedView(ViewIds.containerAppList) as FrameLayout, false)

            val imgView = itemView.findViewById<View>(R.id.share_app_list_item_img) as ImageView
            imgView.setImageDrawable(appInfo.loadIcon(packageManager))

            val textView = itemView.findViewById<View>(R.id.share_app_list_item_name) as TextView
            textView.setText(appInfo.loadLabel(packageManager))

            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(arg0: View) {
                    // Sends the text to that package, marks the share so finishWithResult sets
                    // RESULT_OK, then closes.
                    LinkNavigator.send(this@ShareActivity, contents, appInfo.packageName)
                    setShared(true)
                    finish()
                }

            })


            // A preferred package fills its reserved slot; if it has several send activities, the
            // last one replaces the earlier ones.
            if (viewMap.containsKey(appInfo.packageName)) {
                viewMap.put(appInfo.packageName, itemView)
            } else {
                rankedViews.add(itemView)
            }
        }

        // Preferred apps come first in sharePackages order, then the rest.
        val allItemViews = ArrayList<View?>()
        allItemViews.addAll(viewMap.values)
        allItemViews.addAll(rankedViews)

        // Lay the items out in a grid, wrapping to a new row when the screen width is filled
        val spanCount = resources.displayMetrics.widthPixels / appItemWidth
        // Example: a 1080 px width and 270 px items give spanCount 4, so the fifth item wraps to
        // row 1, idx 0, with topMargin appItemHeight and leftMargin 0.
        var idx = 0
        var row = 0
        for (itemView in allItemViews) {
            // Preferred packages that are not installed leave null slots, which take no grid cell.
            if (itemView == null) {
                continue
            }

            val layoutParams = itemView.layoutParams ?: continue

            val params = layoutParams as FrameLayout.LayoutParams

            if (idx > spanCount - 1) {
                row += 1
                idx = 0
            }

            params.topMargin = row * appItemHeight
            params.leftMargin = idx * appItemWidth
            idx += 1

            (getCachedView(ViewIds.containerAppList) as FrameLayout).addView(itemView)
        }
    }

    /**
     * Sets RESULT_OK with an empty data Intent only after an app was picked; otherwise no result
     * is set here.
     */
    override fun finishWithResult() {
        if (shared) {
            val data = Intent()
            setResult(Activity.RESULT_OK, data)
        }
    }

    /**
     * Replaces default back handling: the sheet slides off screen while the backdrop fades, and
     * finish runs when the animation ends.
     */
    public override fun onBackPressed() {
        val screenHeight = resources.displayMetrics.heightPixels
        val shareBox = getCachedView(ViewIds.containerShareBox) as ShareBoxLayout
        val params = shareBox.layoutParams as FrameLayout.LayoutParams
        // Visible height of the sheet. Example: screen 2000 and margin 1400 give 600, so at value
        // 0.5 the margin is 2000 - 300 = 1700 and at 0 it is 2000, fully off screen.
        val topMargin = screenHeight - params.topMargin

        val animator = ValueAnimator()
        animator.setFloatValues(1.0f, 0.0f)
        animator.duration = animDuration.toLong()
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val animationValue = animation.animatedValue as Float

                val sb = getCachedView(ViewIds.containerShareBox) as ShareBoxLayout
                val sbParams = sb.layoutParams as FrameLayout.LayoutParams

                val rv = getCachedView(ViewIds.containerRoot) as FrameLayout
                rv.alpha = animationValue

                sbParams.topMargin = (screenHeight - topMargin * animationValue).toInt()

                val nsb = getCachedView(ViewIds.containerShareBox) as ShareBoxLayout
                // Reassigning layoutParams makes the view request a layout so the new margin takes
                // effect.
                nsb.layoutParams = sbParams
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                finish()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {
            }

        })
        animator.start()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.share)

        (getCachedView(ViewIds.containerRoot) as FrameLayout).setOnClickListener(object : View.OnClickListener {
            // A tap on the backdrop dismisses through the same slide-out as back.
            override fun onClick(view: View) {
                onBackPressed()
            }
        })

        val appListScrollView = getCachedView(ViewIds.scrollAppList) as LockableScrollView
        // Scrolling stays locked until a drag snaps the sheet fully open; animateTopMargin unlocks
        // it.
        appListScrollView.setScrollable(false)

        // Example: a 2000 px screen and a 600 px default height give 1400.
        shareBoxTopMargin = resources.displayMetrics.heightPixels - resources.getDimensionPixelOffset(R.dimen.share_view_default_height)
        (getCachedView(ViewIds.containerShareBox) as ShareBoxLayout).run {
            val params = this.layoutParams as FrameLayout.LayoutParams
            params.topMargin = shareBoxTopMargin
        }


        (getCachedView(ViewIds.containerShareBox) as ShareBoxLayout).setOnTouchListener(object : View.OnTouchListener {
            // Drag state shared across events; markUp keeps its value from the previous gesture
            // when a touch has no move.
            private var lastY = -1
            private var markUp = false

            override fun onTouch(target: View?, event: MotionEvent?): Boolean {
                if (target == null || event == null) {
                    return true
                }

                val params = target.layoutParams as FrameLayout.LayoutParams

                when (event.action) {
                    MotionEvent.ACTION_DOWN ->
                        lastY = event.rawY.toInt()

                    MotionEvent.ACTION_MOVE -> {
                        val y = event.rawY.toInt()
                        // Positive when the finger moves up, which lowers the margin and raises
                        // the sheet.
                        val delta = lastY - y
                        lastY = y
                        markUp = delta >= 0
                        params.topMargin -= delta

                        // Clamps the margin between 0, fully expanded, and shareBoxTopMargin,
                        // collapsed.
                        if (params.topMargin <= 0) {
                            params.topMargin = 0
                        } else if (params.topMargin > shareBoxTopMargin) {
                            params.topMargin = shareBoxTopMargin
                        }

                        target.layoutParams = params
                    }

                    MotionEvent.ACTION_UP ->

                        if (markUp) {
                            animateTopMargin(target, 0)
                        } else {
                            animateTopMargin(target, shareBoxTopMargin)
                        }
                }

                // Consuming every event, including ACTION_DOWN, keeps the move and up events of
                // the gesture coming to this listener.
                return true
            }
        })

        populateAppList()

        val statusBarHeight = statusBarHeight
    }

    override fun onResume() {
        super.onResume()

        // The flag is set before starting, so later resumes skip the enter slide.
        if (!animated) {
            animated = true

            val defaultTopMargin = resources.getDimensionPixelOffset(R.dimen.share_view_default_height)
            val screenHeight = resources.displayMetrics.heightPixels

            val animator = ValueAnimator()
            animator.setFloatValues(0.0f, 1.0f)
            animator.duration = animDuration.toLong()
            animator.interpolator = AccelerateDecelerateInterpolator()
            animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    val animationValue = animation.animatedValue as Float

                    val sb = getCachedView(ViewIds.containerShareBox) as ShareBoxLayout
                    val sbParams = sb.layoutParams as FrameLayout.LayoutParams

                    val rv = getCachedView(ViewIds.containerRoot) as FrameLayout
                    rv.alpha = animationValue

                    // Runs from screenHeight at value 0 to screenHeight minus the default height
                    // at 1, the same position as shareBoxTopMargin.
                    sbParams.topMargin = (screenHeight - defaultTopMargin * animationValue).toInt()

                    val nsb = getCachedView(ViewIds.containerShareBox) as ShareBoxLayout
                    nsb.layoutParams = sbParams
                }

            })
            animator.start()
        }

    }

    fun setShared(shared: Boolean) {
        this.shared = shared
    }

    /**
     * Animates the share box margin over 100 ms from its current value to newTopMargin, then sets
     * whether the app list may scroll.
     */
    private fun animateTopMargin(target: View, newTopMargin: Int) {
        val params = target.layoutParams as FrameLayout.LayoutParams
        val oldTopMargin = params.topMargin

        val animator = ValueAnimator()
        animator.duration = 100L
        animator.setIntValues(oldTopMargin, newTopMargin)
        animator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
            override fun onAnimationUpdate(animation: ValueAnimator) {
                val animationValue = animation.animatedValue as Int
                val prms = target.layoutParams as FrameLayout.LayoutParams
                prms.topMargin = animationValue
                target.layoutParams = prms
            }
        })
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                val scrollView = getCachedView(ViewIds.scrollAppList) as LockableScrollView
                // Scrolling is unlocked only when the sheet ends fully expanded.
                scrollView.setScrollable(newTopMargin == 0)
            }

            override fun onAnimationCancel(animation: Animator) {
                val scrollView = getCachedView(ViewIds.scrollAppList) as LockableScrollView
                // A cancelled snap is judged by direction, so a move toward expanded leaves
                // scrolling unlocked.
                scrollView.setScrollable(oldTopMargin > newTopMargin)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
        animator.start()

    }

    /**
     * Returns the collapsed resting margin from onCreate; before onCreate runs it is 0.
     */
    fun getShareBoxTopMargin(): Int {
        return shareBoxTopMargin
    }

    /**
     * Calls findViewById once per id and reuses the result; a null lookup is stored but retried on
     * the next call, and the callers' casts throw when the id is missing.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap<Int, View?>()
        }

        var v = viewCache!![id]
        if (v == null) {
            v = findViewById<View>(id)
            viewCache!!.put(id,v)
        }

        return v
    }
}
