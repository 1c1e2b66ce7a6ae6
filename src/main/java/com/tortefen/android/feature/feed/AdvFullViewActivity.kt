/*
 * Shows one advertisement full screen. loadAdvertisement takes the ad from the shared app slot,
 * then bindAdvertisement fills in the author header, the media (a video when there is one,
 * pictures otherwise) and the description. currentAdvertisement is set once, before any binding.
 * The click listeners read it back with !!, which holds because binding only runs when it is
 * non-null. Callers must put the ad into TorteFenApp.instance.advertisement before calling start,
 * and onDestroy empties that slot again.
 */
package com.tortefen.android.feature.feed

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.event.ImpressionTracker.ImpressionLocation
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.AdFullViewBinding
import com.tortefen.android.feature.shared.video.SSVideoView
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.widget.button.ViewDetailButton
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.Advertisement
import com.tortefen.network.model.user.User

/**
 * Full-screen view of one advertisement. The ad is read from TorteFenApp.instance.advertisement,
 * not from the intent, and the screen finishes when that slot is empty.
 */
class AdvFullViewActivity : StyleDetailActivity2() {

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        AdFullViewBinding.inflate(layoutInflater)
    }

    var currentAdvertisement: Advertisement? = null
        private set

    private var videoView: SSVideoView? = null

    /**
     * A null or empty description hides the text view. The view-detail button is bound either way,
     * and the !! throws if the layout has no view_detail_btn.
     */
    private fun bindDescription() {
        val description = currentAdvertisement?.description

        val length = description?.length ?: 0
        if (length > 0) {
            binding.styleDescription.run {
                text = currentAdvertisement!!.description
                linkify(currentAdvertisement!!.linkEnabled, "hashtag", screenName, ScreenType.HOT_FEED.screenName)
            }
        } else {
            binding.styleDescription.visibility = View.GONE
        }

        val viewDetailButton = findViewById<ViewDetailButton>(R.id.view_detail_btn)!!
        viewDetailButton.bind(currentAdvertisement, ImpressionLocation.BUTTON)
    }

    /**
     * Binds in the order author, media, description, and binds nothing when no ad is loaded.
     */
    private fun bindAdvertisement() {
        currentAdvertisement?.let {
            val user = it.author

            bindAuthor(user)
            bindMedia()
            bindDescription()
        }
    }

    /**
     * Compiled under the JVM name bindAdvertisementAuthor. Every lookup here uses !!, so each of
     * these ids must exist in the inflated layout.
     */
    @JvmName("bindAdvertisementAuthor")
    private fun bindAuthor(user: User) {
        val authorView = findViewById<View>(R.id.style_author)!!
        authorView.findViewById<GlideImageView>(R.id.profile_image)!!.apply {
            loadProfile(user.profileImageUrl)
            bindAdvertisement(currentAdvertisement, true, ImpressionLocation.DEFAULT)
        }

        authorView.findViewById<TextView>(R.id.profile_name)!!.apply {
            if (user.username?.isNotEmpty() == true) {
                text = user.username
            } else {
                this.visibility = View.GONE
            }

            // isOfficial is nullable, so only an explicit true shows the mark. Any other value
            // clears the left drawable.
            if (user.isOfficial == true) {
                setCompoundDrawablesWithIntrinsicBounds(R.drawable.official_mark_color, 0, 0, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }

            // A tap on the name records an impression for this ad with the DEFAULT location code
            // as text, then opens the ad's landing URL.
            setOnClickListener {
                TrackerHolder.ssTracker.trackImpression(currentAdvertisement!!.advertisementId
                        , ImpressionLocation.DEFAULT.code.toString())
                IntentHelpers.openUrl(this@AdvFullViewActivity, currentAdvertisement!!.landingUrl)
            }
        }

        authorView.findViewById<TextView>(R.id.profile_bio)!!.apply {
            val description = user.bio
            // The elvis binds tighter than the comparison, so a null bio counts as length 0 and
            // hides the view.
            if ((description?.length) ?: 0 > 0) {
                text = user.bio
            } else {
                visibility = View.GONE
            }
        }

        authorView.findViewById<View>(R.id.backButton)!!.apply {
            setOnClickListener {
                // Asks for no transition animation before going back.
                overridePendingTransition(0, 0)
                onBackPressed()
            }
        }
    }

    private fun bindMedia() {
        currentAdvertisement?.let { advertisement ->
            if (advertisement.haveVideos()) {
                bindVideo()
            } else {
                bindPictures(advertisement.pictures)
            }
        }
    }

    /**
     * Nothing is shown unless the first advertisement video exists and has a thumbnail. On that
     * path the first thumbnail, resized for ImageSize.S_640, becomes the preview, and the view is
     * made visible here.
     */
    fun bindVideo() {
        videoView = findViewById(R.id.videoView)
        currentAdvertisement?.let { advertisement ->
            if (advertisement.haveVideos()) {
                val video = advertisement.getVideo(0, "advertisement") ?: return
                if (video.haveThumbnail == true) {
                    val wifiConnected = TorteFenApp.instance.isWifiConnected
                    // Assumes thumbnails holds at least one entry whenever haveThumbnail is true.
                    val picture = video.thumbnails!![0]
                    val imagePath = picture.getResizedRatioUrl(ImageSize.S_640.pixelSize)
                    // The two flags after the literal true are opposite Wi-Fi values: on Wi-Fi
                    // they are false then true, otherwise true then false.
                    videoView?.setVideo(
                            video.id,
                            advertisement.advertisementId,
                            "advertisement",
                            video.url,
                            video.originalWidth,
                            video.originalHeight,
                            imagePath,
                            picture.originalWidth,
                            picture.originalHeight,
                            0,
                            0,
                            true,
                            !wifiConnected,
                            wifiConnected,
                            false
                    )
                    videoView?.setLink(true, advertisement.landingUrl, screenName)
                    videoView?.run { visibility = View.VISIBLE }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content must be set before loadAdvertisement, since its binding finds views by id and
        // the !! lookups would throw on a missing view.
        setContentView(binding.root)

        loadAdvertisement()
        authorClickListener = { userId ->
            IntentHelpers.openUserProfileById(this, userId, screenName)
        }
    }

    override fun onDestroy() {
        // Clearing the shared slot means a later launch with no new ad finishes instead of showing
        // this one again. It is kept when the screen is only recreated, as on rotation, since the
        // new instance reads it again.
        if (!isChangingConfigurations) TorteFenApp.instance.advertisement = null
        super.onDestroy()
    }

    /**
     * setIntent makes later intent reads see this newer intent instead of the launch one.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    private fun loadAdvertisement() {
        // Gives -1 when the extra is absent, as with launches through start, which adds no extras.
        val position = intent.getIntExtra("item_position", -1)
        itemPosition = position
        currentAdvertisement = TorteFenApp.instance.advertisement
        // bindAdvertisement returns Unit, so the run after ?: is reached only when the slot was
        // null.
        currentAdvertisement?.run {
            bindAdvertisement()
        } ?: run {
            finish()
        }
    }

    companion object {
        /**
         * Launches without extras; the ad to show travels through the shared app slot instead.
         */
        fun start(context: Context) {
            context.startActivity(
                    Intent(context, AdvFullViewActivity::class.java)
            )
        }
    }
}
