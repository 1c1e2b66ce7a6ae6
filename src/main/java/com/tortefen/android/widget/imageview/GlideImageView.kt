/*
 * An ImageView that loads images through Glide and, through several bind and set methods, attaches
 * a tap handler that opens a profile, advertisement, picture list, style detail or Q&A screen.
 * Each binder stores its data in a private field and installs a listener that reads that field
 * when the tap happens, so the data can change after binding. Each call to setOnClickListener
 * replaces the previous listener, so the most recent binder decides what a tap does. setStyleCard
 * installs a touch listener that consumes every event, and after that a click listener set later
 * no longer receives taps. Fields such as currentScreen and externalClickListener are shared by
 * several handlers.
 */
package com.tortefen.android.widget.imageview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.GestureDetectorCompat
import app.event.ImpressionTracker
import app.tracking.TrackerHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.feature.feed.QnaFullViewActivity
import com.tortefen.android.feature.shared.imageloader.Gradient
import com.tortefen.android.feature.shop.goods.detail.GoodsDetailActivity
import com.tortefen.android.feature.style.detail.StyleDetailActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.shared.utils.SourceScreen
import com.tortefen.common.image.CircleTransformation
import com.tortefen.common.image.GradientTransformation
import com.tortefen.common.image.RoundTransformation
import com.tortefen.common.util.getColor
import com.tortefen.network.model.Advertisement
import com.tortefen.network.model.BaseContent
import com.tortefen.network.model.mapper.CollectionViewData
import com.tortefen.network.model.media.Picture
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.network.model.user.User
import io.reactivex.Notification
import io.reactivex.subjects.PublishSubject
import java.io.File

/**
 * Handle glide image view bind events
 *
 * Use glide library of loading image
 */
open class GlideImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * fullViewStyle is read by fullViewClick and qnaClick, and cardStyle by mStyleClick.
     * mUserClick reads both, taking the card style's id first and the full-view style's id as a
     * fallback.
     */
    private var fullViewStyle: BaseStyle? = null
    private var cardStyle: BaseStyle? = null

    private var mAdvertisement: Advertisement? = null
    private var collection: CollectionViewData? = null

    private var user: User? = null
    private var goodsId: String? = null
    private var advertisementKey: String? = null
    private var goodsScreen: String? = null
    var externalClickListener: OnClickListener? = null
    var tracking: String? = null
    var currentScreen: String? = null
    private var position: Int = 0
    /**
     * -1 means no position was given, which sends mUserClick down the id-only profile path.
     * bindUserClickable and setUser leave this value as it is, so a position set by an earlier
     * bindUser call stays in effect.
     */
    private var userPosition: Int = -1
    private var pictureList: ArrayList<String>? = null
    private var directLanding: Boolean = false
    private var userTracking: Boolean = false
    /**
     * Shared by loadFile and loadProfile. With cross-fade enabled, the placeholder fades out while
     * the image fades in.
     */
    val requestOptions: DrawableCrossFadeFactory = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    var doubleTaps: PublishSubject<*> = PublishSubject.create<Notification<Void>>()

    /**
     * An exception thrown by the superclass while drawing is printed and swallowed instead of
     * propagating out of onDraw.
     */
    public override fun onDraw(canvas: Canvas) {
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun bindUser(user: User?, userPosition: Int, userTracking: Boolean) {
        this.user = user
        this.userPosition = userPosition
        setOnClickListener(mUserClick)
        this.userTracking = userTracking
    }

    fun bindUserClickable(user: User?, userTracking: Boolean) {
        this.user = user
        this.userTracking = userTracking
        setOnClickListener(mUserClick)
    }

    /**
     * scaleType chooses the transformation chain. 1 applies the optional gradient and then a
     * circle crop. 2 applies the optional gradient and then rounded corners. Any other value
     * applies only the gradient, or no transformation when the gradient is null. Within the chain,
     * the gradient is applied before the crop.
     */
    fun loadImage(url: String?, scaleType: Int, roundedCornerRadius: Int, borderWidth: Int, isCircle: Boolean, diskCache: Boolean, gradient: Gradient?) {
        val gradientTransformation = gradient?.let{ GradientTransformation(gradient.startColor, gradient.endColor) }

        val glide = Glide.with(this)
            .load(url)
            .placeholder(R.color.white)

        // When diskCache is true, the request skips the memory cache and uses
        // DiskCacheStrategy.NONE, so the image is fetched again instead of coming from either
        // cache.
        if (diskCache) {
            glide.skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
        }

        when (scaleType) {
            1 -> glide.transforms(
                *listOfNotNull(
                    gradientTransformation,
                    CircleCrop()
                ).toTypedArray()
            )
            // A radius of 0 or less uses the shop_item_thumbnail_round dimension instead: a value
            // of 0 gives that dimension, while 8 gives 8 pixels. The border is drawn in the
            // gray800_alpha_15 color at borderWidth pixels.
            2 -> glide.transforms(
                *listOfNotNull(
                    gradientTransformation,
                    RoundTransformation((if (roundedCornerRadius > 0) roundedCornerRadius else resources.getDimensionPixelOffset(
                        R.dimen.shop_item_thumbnail_round
                    )).toFloat(), borderWidth.toFloat(), isCircle, getColor(R.color.gray800_alpha_15))
                ).toTypedArray()
            )
            else -> gradientTransformation?.let{ glide.transform(it) }
        }

        glide.into(this)
    }

    @JvmOverloads
    fun load(url: String?,
             scaleType: Int = 0,
             roundedCornerRadius: Int = 0,
             borderWidth: Int = 0,
             isCircle: Boolean = false,
             diskCache: Boolean = false,
             overlay: Boolean = false) {
        // overlay = true adds a gradient from black at alpha 240 to color int 0, which is fully
        // transparent.
        loadImage(url, scaleType, roundedCornerRadius, borderWidth, isCircle, diskCache, if (overlay) Gradient(Color.argb(240, 0, 0, 0), 0) else null)
    }

    /**
     * Does nothing when no user is bound. When tracking is on and a position was set, it opens the
     * full profile with a style id taken from the card or the full view. Otherwise it opens the
     * profile by id.
     */
    var mUserClick: OnClickListener = OnClickListener {
        val accountUser = user ?: return@OnClickListener

        if (userTracking && userPosition != -1) {
            IntentHelpers.openUserProfile(
                context,
                accountUser,
                currentScreen,
                cardStyle?.id ?: fullViewStyle?.id)
        } else {
            IntentHelpers.openUserProfileById(
                context,
                accountUser.id,
                currentScreen)
        }
    }

    private val goodsClick = OnClickListener {
        val goodsId = goodsId ?: return@OnClickListener
        GoodsDetailActivity.launch(context, goodsId, goodsScreen)
        externalClickListener?.onClick(it)
    }

    /**
     * Does nothing when no advertisement is bound. With directLanding, an impression is recorded
     * only if bindAdvertisement received a location key, and then the landing URL opens. Otherwise
     * the advertisement screen handles it. In either case externalClickListener runs afterwards.
     */
    private val adClick = OnClickListener {
        val ad = mAdvertisement ?: return@OnClickListener

        if (directLanding) {
            advertisementKey?.let { TrackerHolder.ssTracker.trackImpression(ad.advertisementId, it) }
            IntentHelpers.openUrl(context, ad.landingUrl)
        } else {
            IntentHelpers.openAdvertisement(context, ad)
        }
        externalClickListener?.onClick(it)
    }

    private val collectionClick = OnClickListener {
        collection?.let { collection ->
            collection.lastVisitedAt = collection.lastUpdatedAt
            IntentHelpers.openCollectionDetail(
                context,
                collection.id,
                collection.isFollowed,
                currentScreen
            )
        }
        externalClickListener?.onClick(it)
    }

    /**
     * Copies the style's pictures into a new list, and null pictures give an empty list, which
     * opens at the stored position.
     */
    private val fullViewClick = OnClickListener {
        val moreLike = fullViewStyle ?: return@OnClickListener
        val pictureList = ArrayList<Picture>()

        moreLike.pictures?.let { pictureList.addAll(it) }

        IntentHelpers.openPictureList(
            context,
            pictureList,
            position
        )
    }

    private val pictureClick = OnClickListener {
        val pictures = pictureList ?: return@OnClickListener

        IntentHelpers.openLocalPictures(
            context,
            pictures,
            position
        )
    }

    /**
     * externalClickListener runs before the null check, so it fires even when no card style is
     * bound. QUESTION content opens the Q&A view, and every other type opens style detail with
     * request code 104. Both screens receive the style's previousScreen.
     */
    var mStyleClick: OnClickListener = OnClickListener {
        externalClickListener?.onClick(it)

        val style = cardStyle ?: return@OnClickListener
        val authorId = style.author.id
        val activity = IntentHelpers.findActivity(context)
        val previousScreen = style.previousScreen

        activity?.run {
            if (style.styleType == BaseContent.ContentType.QUESTION) {
                QnaFullViewActivity.startForResult(
                    this,
                    style.id,
                    authorId,
                    style.position,
                    style.relatedCollectionId,
                    SourceScreen.requestCodeOf(SourceScreen.DetailView),
                    previousScreen
                )
            } else {
                StyleDetailActivity.startForResult(
                    this,
                    style.id,
                    previousScreen,
                    requestCode = 104,
                    title = ScreenType.fromScreenName(previousScreen)
                )
            }
        }
    }

    /**
     * Like the QUESTION branch of mStyleClick, but it reads fullViewStyle and passes the style's
     * currentScreen instead of previousScreen.
     */
    private val qnaClick = OnClickListener {
        val style = fullViewStyle ?: return@OnClickListener
        val authorId = style.author.id
        val activity = IntentHelpers.findActivity(context)

        // When no activity is found, nothing is launched.
        activity?.run {
            QnaFullViewActivity.startForResult(
                this,
                style.id,
                authorId,
                style.position,
                style.relatedCollectionId,
                SourceScreen.requestCodeOf(SourceScreen.DetailView),
                style.currentScreen
            )
        }
    }

    fun setFullView(style: BaseStyle?) {
        fullViewStyle = style
        setOnClickListener(fullViewClick)
    }

    /**
     * The detector is created once per call. Because onDoubleTap returns true, single taps are
     * confirmed only after the double-tap window passes without a second tap, and a double tap
     * opens nothing. The listener returns true for every event, so normal click handling never
     * runs on this view.
     */
    fun setStyleCard(style: BaseStyle?) {
        cardStyle = style
        setOnTouchListener(object : OnTouchListener {
            private val gestureDetector =
                GestureDetectorCompat(
                    this@GlideImageView.context,
                    object : GestureDetector.SimpleOnGestureListener() {
                        override fun onDoubleTap(e: MotionEvent) = true

                        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                            mStyleClick.onClick(this@GlideImageView)
                            return true
                        }
                    })

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                gestureDetector.onTouchEvent(event)
                return true
            }
        })
    }

    fun setUser(user: User?) {
        this.user = user
        setOnClickListener(mUserClick)
    }

    /**
     * Circle-cropped local file with the avatar placeholder. A null file leaves the placeholder
     * showing.
     */
    fun loadFile(file: File?) {
        Glide.with(this)
            .load(file)
            .placeholder(R.drawable.icon_avatar_21)
            .circleCrop()
            .transition(withCrossFade(requestOptions))
            .into(this)
    }

    /**
     * Delegates with a corner radius of 0.
     */
    fun loadRoundedProfile(url: String?) = loadProfile(url)

    fun loadImageWithOverlay(url: String?) = load(url, overlay = true)

    @JvmOverloads
    fun loadProfile(url: String?, cornerRadius: Float = 0F) {
        Glide.with(this)
            .load(url)
            .placeholder(R.drawable.icon_avatar_21)
            .transform(CircleTransformation(cornerRadius))
            .transition(withCrossFade(requestOptions))
            .into(this)
    }

    /**
     * A null key leaves any previously stored advertisementKey in place. A non-null key is stored
     * as the decimal text of its code.
     */
    fun bindAdvertisement(advertisement: Advertisement?, directLanding: Boolean, key: ImpressionTracker.ImpressionLocation?) {
        this.mAdvertisement = advertisement
        this.directLanding = directLanding
        key?.let{ advertisementKey = it.code.toString() }
        setOnClickListener(adClick)
    }

    /**
     * Stores the same field as setFullView, but installs qnaClick instead of fullViewClick.
     */
    fun bindFullView(style: BaseStyle?, tracked: Boolean) {
        fullViewStyle = style
        setOnClickListener(qnaClick)
    }

    /**
     * Installs mStyleClick as a plain click listener, without the double-tap handling that
     * setStyleCard adds.
     */
    fun bindStyleCard(style: BaseStyle?, tracked: Boolean) {
        cardStyle = style
        setOnClickListener(mStyleClick)
    }
}
