/*
 * Serves as the base for a full-screen style detail page that subclasses fill in by calling
 * bindAuthor and bindPictures. bindAuthor fills the author header from a User: avatar, name with
 * an official mark, bio, a follow button and a back button. bindPictures sets up a square
 * ViewPager of pictures through the inner ImagePagerAdapter. The page indicator is shown only when
 * there is more than one picture. Every call to finish also stores a referral flag in preferences,
 * and onDestroy detaches the pager adapter.
 */
package com.tortefen.android.feature.feed

import android.app.Activity
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.feature.shared.components.SizeChangeableViewPager
import com.tortefen.android.feature.shared.components.UserFollowButton
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.twitter.PrefsHelper
import com.tortefen.android.uicommon.SlideResultActivity
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.utils.ScreenUtils
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.user.User
import com.viewpagerindicator.CirclePageIndicator

abstract class StyleDetailActivity2: SlideResultActivity() {
    /**
     * Stays null until bindPictures assigns it. Outside code can read it, but only this class can
     * set it.
     */
    var viewPager: SizeChangeableViewPager? = null
        private set
    private var pageIndicator: CirclePageIndicator? = null
    private var hasResultPending = false

    /**
     * When cnt is above 1, this attaches the indicator to viewPager, so it must run after
     * bindPictures has assigned the pager. The dots are styled with a 3 dp radius and 6 dp
     * spacing. For 0 or 1 pictures, the indicator's parent is hidden instead. For example, cnt = 1
     * takes the else branch and sets the parent to GONE.
     */
    private fun updateIndicatorVisibility(cnt: Int) {
        val indicator = findViewById<CirclePageIndicator>(R.id.styleIndicator)!!
        if (cnt > 1) {
            indicator.setViewPager(viewPager)
            indicator.isSnap = true
            indicator.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
            indicator.setRadiusAndSpacing(indicator.dipIntToPixels(3).toFloat(), indicator.dipIntToPixels(6).toFloat())
            indicator.setPageColor(ContextCompat.getColor(this, R.color.gray200))
            indicator.setFillColor(ContextCompat.getColor(this, R.color.green))
            indicator.setStrokeColor(ContextCompat.getColor(this, R.color.transparent))
            indicator.strokeWidth = 0f
            // Visibility is set on the parent ViewGroup, not the indicator itself, so anything
            // else in that container is shown or hidden with it.
            val parentGroup = indicator.parent as? ViewGroup
            if (parentGroup != null) {
                parentGroup.visibility = View.VISIBLE
            }
        } else {
            val parentGroup = indicator.parent as? ViewGroup
            if (parentGroup != null) {
                parentGroup.visibility = View.GONE
            }
        }
    }

    /**
     * Read when bindAuthor binds the follow button, so it must be set before bindAuthor is called
     * to reach that button.
     */
    var referrer: String? = null

    var itemPosition: Int = -1

    /**
     * Read at click time and called with the author's user id, so it can be assigned before or
     * after bindAuthor.
     */
    var authorClickListener: ((Int) -> Unit)? = null

    /**
     * Runs after super.finish on every finish path, including the back button in the author header
     * and onBackPressed.
     */
    override fun finish() {
        super.finish()
        PrefsHelper.saveReferFullView(true, this)
    }

    /**
     * A null user leaves every view untouched. Each view lookup uses !!, so the layout must
     * contain all of these ids or this throws.
     */
    protected fun bindAuthor(user: User?) {
        user ?: return
        val view = findViewById<View>(R.id.style_author)!!
        view.findViewById<GlideImageView>(R.id.profile_image)!!.apply {
            loadProfile(user.profileImageUrl)
            bindUser(user, 0, true)
        }
        view.findViewById<TextView>(R.id.profile_name)!!.apply {
            text = user.nickname
            if (user.isOfficial == true) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.official_mark_color, 0, 0, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            setOnClickListener { authorClickListener?.invoke(user.id) }
        }
        view.findViewById<TextView>(R.id.profile_bio)!!.apply {
            // A null or empty bio hides the bio view instead of showing blank text.
            if ((user.bio?.length ?: 0) > 0) {
                text = user.bio
            } else {
                visibility = View.GONE
            }
        }
        view.findViewById<UserFollowButton>(R.id.follow)!!.apply {
            // The signed-in user comes from the app-wide user store and is asserted non-null. The
            // follow button is hidden when the author is that same user, so nobody is offered a
            // way to follow themselves.
            val lt = TorteFenApp.getInstance().appComponent.userStore.state.user!!
            if (lt.id == user.id) {
                visibility = View.GONE
            } else {
                bind(user, referrer, ScreenType.STYLE_DETAIL.screenName)
            }
        }

        view.findViewById<View>(R.id.backButton)!!.apply {
            setOnClickListener {
                finish()
            }
        }
    }

    /**
     * A null list returns early, leaving viewPager null and the indicator untouched. The pager
     * height equals the screen width, so a 1080 px wide screen gives a 1080 px tall, square pager.
     */
    protected fun bindPictures(pictures: ArrayList<Picture>?) {
        pictures ?: return
        viewPager = findViewById(R.id.cardImagePager)
        pageIndicator = findViewById(R.id.styleIndicator)
        val imgHeight = ScreenUtils.getScreenWidth(this)
        viewPager?.apply {
            setViewHeight(imgHeight)
            adapter = ImagePagerAdapter(pictures)
        }
        updateIndicatorVisibility(pictures.size)
        pageIndicator?.setOnPageChangeListener(pageChangeListener)
    }

    override val screenName: String = ScreenType.STYLE_DETAIL.screenName
    private val maxVisiblePages = 4

    /**
     * This does not call super.onBackPressed; it always ends through finish, so the preference
     * write in finish also runs here. The result code is set only when hasResultPending is true.
     */
    override fun onBackPressed() {
        if (hasResultPending) {
            resultState = 10
            setResult(Activity.RESULT_OK)
        }
        finish()
    }

    private val pageChangeListener = NoOpPageChangeListener()

    override fun onDestroy() {
        // The adapter is cleared before super.onDestroy so the pager releases its page views while
        // the activity is being torn down.
        viewPager?.adapter = null
        super.onDestroy()
    }

    /**
     * Ignores every page callback.
     */
    internal class NoOpPageChangeListener : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // NO OP
        }

        override fun onPageSelected(position: Int) {
            // NO OP
        }

        override fun onPageScrollStateChanged(state: Int) {
            // NO OP
        }
    }


    /**
     * Generic over T, but instantiateItem only fills and attaches a page when the item is a
     * Picture.
     */
    inner class ImagePagerAdapter<T>(val items: ArrayList<T>?) : PagerAdapter() {
        /**
         * Used as the target width when asking each Picture for its resized URL.
         */
        private val imageRatioWidth: Int = ImageSize.S_640.pixelSize
        /**
         * Maps page position to the resized URL requested in instantiateItem.
         */
        private val resizedUrls = SparseArray<String>()

        fun getItem(position: Int) = items?.get(position)

        /**
         * instantiateItem returns the page view itself as the key, so a page matches its object
         * only when it is the same view.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj


        /**
         * A null list gives zero pages.
         */
        override fun getCount() = items?.size ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val ctx = this@StyleDetailActivity2
            val view = ctx.layoutInflater.inflate(R.layout.fullview_card_image_template, null)
            val picture = getItem(position) as? Picture
            picture?.run {
                view.findViewById<AppCompatImageView>(R.id.cardImage)!!.run {
                    // The image height is set to the screen width to match the square pager, and
                    // center crop fills that square.
                    layoutParams.height = ScreenUtils.getScreenWidth(container.context)
                    scaleType = ImageView.ScaleType.CENTER_CROP
                    val resizedRatioUrl = getResizedRatioUrl(imageRatioWidth)
                    Glide.with(this@StyleDetailActivity2)
                            .load(resizedRatioUrl)
                            .centerCrop()
                            .transition(DrawableTransitionOptions.withCrossFade())
                            .into(this)
                    // The view is added to the container only inside the Picture branch.
                    container.addView(view)
                    setOnClickListener {
                        // Tapping a picture opens the full picture list at this page's position.
                        IntentHelpers.openPictureList(ctx, items as? ArrayList<Picture>, position)
                    }
                    resizedUrls.put(position, resizedRatioUrl)
                }
            }
            return view
        }

        /**
         * The image is cleared before the view is removed, so the page no longer holds the loaded
         * picture.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            val view = obj as View
            view.findViewById<AppCompatImageView>(R.id.cardImage)!!.apply {
                setImageBitmap(null)
            }
            container.removeView(view)
        }
    }
}
