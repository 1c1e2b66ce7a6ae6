/*
 * Builds a white, clickable row in code that invites the user to upload: an avatar on the left, a
 * rounded label in the middle, and a small animation with a photo caption on the right.
 * RelativeLayout rules place the label between the avatar and the animation container by their
 * ids. ButterKnife binds the avatar and animation fields after all the views are added. refresh
 * loads the avatar, draws a label from a string list, resets the animation and plays it one second
 * later. Tapping the row posts FeedUploadClickEvent, passes the current label to logEvent and
 * opens UploadContentsActivity.
 */
package com.tortefen.android.feature.feed.hot

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.widget.TextViewCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.event.FeedUploadClickEvent
import com.tortefen.android.feature.upload.UploadContentsActivity
import com.tortefen.android.util.random.RandomUtil
import com.tortefen.android.widget.imageview.PicassoImageView
import common.event.bus.EventBus
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class FeedUploadView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    @BindView(R.id.feedUploadUserImageId) @JvmField var userImageView: PicassoImageView? = null
    @BindView(R.id.feedUploadAnimationViewId) @JvmField var animationView: FeedUploadAnimationView? = null

    init {
        backgroundResource = R.color.white
        addView(createDivider())
        addView(createUserImageView())
        addView(createUploadText())
        addView(createAnimationContainer())
        ButterKnife.bind(this)

        isClickable = true
        // The listener reads the label when the tap happens, so it reports whatever text the last
        // refresh set.
        setOnClickListener {
            EventBus.instance().post(FeedUploadClickEvent())
            logEvent("Click Feed Upload Component", getCurrentLabelText())
            UploadContentsActivity.start(this@FeedUploadView.context, source = "feed_upload_component")
        }
    }

    private fun createAnimationContainer(): View {
        return LinearLayout(context).apply {
            id = R.id.feedUploadAnimationContainerId
            // A fixed 70dp width stacks the animation above its caption and pins the pair to the
            // right edge, centred vertically.
            layoutParams = RelativeLayout.LayoutParams(
                dip(70),
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                // Here orientation resolves to the enclosing LinearLayout's own property, because
                // RelativeLayout.LayoutParams has none.
                orientation = LinearLayout.VERTICAL
                addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                addRule(RelativeLayout.CENTER_VERTICAL)
            }

            addView(createAnimationView())
            addView(createPhotoLabel())
        }
    }

    private fun createAnimationView(): View {
        return FeedUploadAnimationView(context).apply {
            id = R.id.feedUploadAnimationViewId
            layoutParams = LinearLayout.LayoutParams(
                dip(44),
                dip(36)
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    private fun createPhotoLabel(): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dip(4)
                gravity = Gravity.CENTER_HORIZONTAL
            }

            text = context.getString(R.string.photo)
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray600)
        }
    }

    private fun createUploadText(): View {
        return TextView(context).apply {
            id = R.id.feedUploadTextId
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                dip(36)
            ).apply {
                leftMargin = dip(10)
                addRule(RelativeLayout.CENTER_VERTICAL)
                // RIGHT_OF and LEFT_OF refer to sibling ids, which stretches the label between the
                // avatar and the animation container. These ids must match the ones set in
                // createUserImageView and createAnimationContainer.
                addRule(RelativeLayout.RIGHT_OF, R.id.feedUploadUserImageId)
                addRule(RelativeLayout.LEFT_OF, R.id.feedUploadAnimationContainerId)
            }
            backgroundResource = R.drawable.circle_gray_round_bg
            gravity = Gravity.CENTER_VERTICAL
            setPadding(dip(16), 0, dip(16), 0)
            TextViewCompat.setTextAppearance(this, R.style.Body2Gray800)
        }
    }

    private fun createDivider(): View {
        return View(context).apply {
            // The height of 1 is in pixels, not dip, so the top divider stays one pixel thick at
            // every density.
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                1
            ).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            backgroundResource = R.color.gray100
        }
    }

    private fun createUserImageView(): View {
        return PicassoImageView(context).apply {
            id = R.id.feedUploadUserImageId
            layoutParams = RelativeLayout.LayoutParams(
                dip(32),
                dip(32)
            ).apply {
                addRule(RelativeLayout.CENTER_VERTICAL)
                addRule(RelativeLayout.ALIGN_PARENT_LEFT)
                leftMargin = dip(16)
            }
        }
    }

    private fun getCurrentLabelText(): String {
        // Reads the label directly from the view, so it returns the text set by the last refresh.
        return findViewById<TextView>(R.id.feedUploadTextId).text.toString()
    }

    @StringRes
    private fun getLabelTextResourceId(): Int {
        val holderTextList = arrayListOf(
            R.string.app_name
        )
        // The range 0 until size covers every index of the list; with the single entry listed
        // here, that range holds only 0.
        return holderTextList[RandomUtil.nextInt(0 until holderTextList.size)]
    }

    private fun logEvent(action: String, label: String) {
        // Intentionally empty.
    }

    fun refresh() {
        val account = TorteFenApp.instance().currentAccount
        if (account != null) {
            // Without an account, the avatar keeps whatever image it already had.
            userImageView?.loadAvatar(account.profileImage)
        }

        val labelTextView = findViewById<TextView>(R.id.feedUploadTextId)
        labelTextView.text = context.getString(getLabelTextResourceId())

        // Resetting first lets the delayed play start from the beginning; each refresh queues its
        // own delayed play.
        animationView?.resetAnimation()

        // The runnable runs on the view's message queue after 1000 ms and reads animationView
        // again at that time, so a null field skips playing.
        postDelayed({
            animationView?.playAnimation()
        }, 1000L)
    }
}
