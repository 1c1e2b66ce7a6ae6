/*
 * Reads share data from string extras written by start, checks them and opens a ShareDrawer with
 * several share targets. The activity finishes itself when the drawer is dismissed. onCreate
 * either reattaches the dismiss callback to a drawer the fragment manager restored, or builds a
 * new one through showShareDrawer. Any exception along that path is printed and the activity
 * finishes. showShareDrawer derives the image dimensions from the image url, applies
 * addUtmSourceParameter to the urls for each platform, and assembles the Kakao, Messenger,
 * Instagram, Facebook story, SMS and untagged "more" payloads.
 */
package com.tortefen.android.feature.sharer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Size
import com.airbnb.deeplinkdispatch.DeepLink
import com.tortefen.android.R
import com.tortefen.android.analytics.SharePlatform
import com.tortefen.android.analytics.addUtmSourceParameter
import com.tortefen.android.feature.shared.BaseActivity
import com.tortefen.android.sharer.facebook.FacebookTemplate
import com.tortefen.android.sharer.instagram.InstagramTemplate
import com.tortefen.android.sharer.kakao.KakaoLinkObject
import com.tortefen.android.sharer.kakao.KakaoLinkTemplate
import com.tortefen.common.image.ImageSize

@DeepLink
class ShareActivity : BaseActivity() {

    /**
     * Each extra is read lazily on first use, after the intent is available, and is null when the
     * key is absent.
     */
    private val webUrl: String? by lazy { intent.getStringExtra("web_url") }
    private val mobileShareUrl: String? by lazy { intent.getStringExtra("mobile_share_url") }
    private val imageUrl: String? by lazy { intent.getStringExtra("image_url") }
    private val title: String? by lazy { intent.getStringExtra("title") }
    private val description: String? by lazy { intent.getStringExtra("description") }
    private val itemId: String? by lazy { intent.getStringExtra("item_id") }
    private val screenName: String? by lazy { intent.getStringExtra("screen_name") }

    private fun showShareDrawer() {
        // Every extra except description is required, and a missing one throws
        // IllegalArgumentException, which onCreate catches before finishing the activity.
        val requiredWebUrl = webUrl
            ?: throw IllegalArgumentException("web_url is required")
        val requiredMobileShareUrl = mobileShareUrl
            ?: throw IllegalArgumentException("mobile_share_url is required")
        val requiredImageUrl = imageUrl
            ?: throw IllegalArgumentException("image_url is required")
        val requiredTitle = title
            ?: throw IllegalArgumentException("title is required")
        val requiredItemId = itemId
            ?: throw IllegalArgumentException("item_id is required")
        val requiredScreenName = screenName
            ?: throw IllegalArgumentException("screen_name is required")

        // The last path segment of the image url is expected as "<width>x<height>"
        val imageSize = try {
            // Example: a last segment of "640x480" splits into ["640", "480"] and gives Size(640,
            // 480). "photo.jpg" yields no integer, so it throws and takes the fallback below.
            val uri = Uri.parse(requiredImageUrl)
            val sizeParts = uri.pathSegments.lastOrNull()?.split("x")
            val width = sizeParts?.firstOrNull()?.toIntOrNull()
                ?: throw IllegalArgumentException("imageUrl 에 너비 정보가 없습니다.")
            // sizeParts is known to be non-null once the width parsed. "100x" leaves an empty
            // height and falls back, while "100x200x300" uses only the first two parts.
            val height = sizeParts.getOrNull(1)?.toIntOrNull()
                ?: throw IllegalArgumentException("imageUrl 에 높이 정보가 없습니다.")
            Size(width, height)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback is a square with the S_200 pixel size on both sides.
            ImageSize.S_200.let { Size(it.pixelSize, it.pixelSize) }
        }

        val platform = SharePlatform.KAKAO_TALK
        val kakaoLinkWebUrl = requiredWebUrl.addUtmSourceParameter(platform)
        val kakaoLinkMobileShareUrl = requiredMobileShareUrl.addUtmSourceParameter(platform)
        // The same Kakao link serves both the content card and its button.
        val kakaoLink = KakaoLinkObject.Link(
            webUrl = kakaoLinkWebUrl,
            mobileWebUrl = kakaoLinkMobileShareUrl
        )

        val content = KakaoLinkObject.Content(
            title = requiredTitle,
            imageUrl = requiredImageUrl,
            link = kakaoLink,
            description = description,
            imageWidth = imageSize.width,
            imageHeight = imageSize.height
        )

        // The feed has a single "view details" button that opens the same tagged link as the card.
        val feedButtons = listOf(KakaoLinkObject.Button(title = getString(R.string.view_details), link = kakaoLink))
        val feed = KakaoLinkTemplate.Feed(contentObject = content, buttonObjects = feedButtons)
        // Each target gets its own copy of the mobile url, passed through addUtmSourceParameter
        // with its platform, while moreShareUrl receives the plain url.
        val messengerShareUrl = requiredMobileShareUrl.addUtmSourceParameter(SharePlatform.FACEBOOK_MESSENGER)

        val instagramShareUrl =
            requiredMobileShareUrl.addUtmSourceParameter(SharePlatform.INSTAGRAM)
        // The image url serves as the sticker asset, and the Instagram-tagged url serves as the
        // attribution link.
        val instagram = InstagramTemplate(stickerAssetLocalUrl = requiredImageUrl, attributionLinkUrl = instagramShareUrl)

        val facebook = FacebookTemplate.Story(imageUrl = requiredImageUrl)

        val smsShareUrl = requiredMobileShareUrl.addUtmSourceParameter(SharePlatform.MESSAGE)

        // The fragment tag used at show must match the one onCreate looks up when the activity is
        // recreated.
        val shareDrawer = ShareDrawer.newInstance(
            kakaoLinkTemplate = feed,
            facebookMessengerShareUrl = messengerShareUrl,
            instagramTemplate = instagram,
            facebookTemplate = facebook,
            smsShareUrl = smsShareUrl,
            moreShareUrl = requiredMobileShareUrl,
            itemId = requiredItemId,
            currentScreen = requiredScreenName
        )

        // The lambda is held only in memory on the fragment, so onCreate sets it again on a
        // restored drawer.
        shareDrawer.onDismissCallback = { finish() }
        shareDrawer.show(supportFragmentManager, "ShareDrawer")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try {
            // After recreation the fragment manager re-adds the drawer itself. Reusing it avoids
            // stacking a second drawer.
            val restoredDrawer = supportFragmentManager.findFragmentByTag("ShareDrawer") as? ShareDrawer
            if (restoredDrawer != null) {
                restoredDrawer.onDismissCallback = { finish() }
            } else {
                showShareDrawer()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * On API 26 exactly, orientation requests are dropped, and every other version passes them
     * through.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation)
        }
    }

    companion object {

        /**
         * The extra keys written here must match those read by the lazy properties. A null
         * description is stored as null and read back as null.
         */
        fun start(
            context: Context,
            webUrl: String,
            mobileShareUrl: String,
            imageUrl: String,
            title: String,
            description: String? = null,
            itemId: String,
            screenName: String
        ) {
            val intent = Intent(context, ShareActivity::class.java).apply {
                putExtra("web_url", webUrl)
                putExtra("mobile_share_url", mobileShareUrl)
                putExtra("image_url", imageUrl)
                putExtra("title", title)
                putExtra("description", description)
                putExtra("item_id", itemId)
                putExtra("screen_name", screenName)
            }
            context.startActivity(intent)
        }
    }
}
