/*
 * Renders one beauty event as a card. A 16:9 thumbnail sits on the left, a state badge overlaps
 * the thumbnail's bottom edge, and a column to the right holds the host name, title, like and
 * comment counts, and tags. The constructors build the whole view tree once with fixed ids. bind
 * then looks each child up by id and fills or hides it from a BeautyEvent. bind also stores the
 * event in the view's tag, which the click listener and BeautyEventsContainer's impression
 * tracking both read back. A click with a non-empty landing URL logs the stored tracking event and
 * opens that URL.
 */
package com.tortefen.android.feature.feed.beauty.event

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import base.analytics.event.TrackingEvent
import base.analytics.tracker.hub.AnalyticsHub

import com.tortefen.android.R
import com.tortefen.android.shared.utils.Keyboard
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.utils.DateUtils
import com.tortefen.common.util.ViewUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.network.model.Picture
import com.tortefen.network.model.feed.beauty.event.BeautyEvent

class BeautyEventView : RelativeLayout {
    /**
     * Set by bind and read by trackClick. While it is null, clicks still open the landing URL but
     * nothing is logged.
     */
    var clickEvent: TrackingEvent? = null

    private fun createImageView(): View {
        val imageView = GlideImageView(context)
        imageView.id = R.id.beautyEventImageId
        // 149 by 84dp is close to 16:9, the same ratio requested in bindImage.
        val layoutParams = LayoutParams(ViewUtils.dpToPx(imageView, 149), ViewUtils.dpToPx(imageView, 84))
        layoutParams.addRule(ALIGN_PARENT_LEFT)
        layoutParams.topMargin = ViewUtils.dpToPx(imageView, 16)
        imageView.layoutParams = layoutParams
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        return imageView
    }

    private fun createStateContainer(): View {
        val stateContainer = FrameLayout(context)
        // The container has the same 149dp width as the image, so the badge, centred inside it,
        // sits centred under the thumbnail.
        val layoutParams = LayoutParams(
            ViewUtils.dpToPx(stateContainer, 149),
            ViewUtils.dpToPx(stateContainer, 22))
        layoutParams.addRule(BELOW, R.id.beautyEventImageId)
        // Overlaps the bottom edge of the image
        layoutParams.topMargin = -ViewUtils.dpToPx(stateContainer, 7)
        stateContainer.layoutParams = layoutParams

        val stateView = BeautyEventStateView(stateContainer.context)
        // bindState uses this id, not the frame's, to set the badge background. The surrounding
        // frame has no id.
        stateView.id = R.id.beautyEventStateContainerId
        val stateLayoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewUtils.dpToPx(stateView, 22))
        stateLayoutParams.gravity = Gravity.CENTER_HORIZONTAL
        stateView.layoutParams = stateLayoutParams
        stateContainer.addView(stateView)
        return stateContainer
    }

    private fun createInfoLayout(): View {
        val infoLayout = LinearLayout(context)
        infoLayout.orientation = LinearLayout.VERTICAL
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.leftMargin = ViewUtils.dpToPx(infoLayout, 12)
        // Placed to the right of the image and centred vertically in the card, so the column
        // re-centres as bind shows or hides its children.
        layoutParams.addRule(CENTER_VERTICAL)
        layoutParams.addRule(RIGHT_OF, R.id.beautyEventImageId)
        infoLayout.layoutParams = layoutParams

        // Children stack in this order. Most bind methods hide their child with GONE when there is
        // nothing to show, so the column closes up. Tags use INVISIBLE instead.
        infoLayout.addView(createBrandView())
        infoLayout.addView(createNameView())
        infoLayout.addView(createCountContainer())
        infoLayout.addView(createTagContainer())
        return infoLayout
    }

    private fun createBrandView(): View {
        val brandView = TextView(context)
        brandView.id = R.id.beautyEventBrandId
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        brandView.layoutParams = layoutParams
        brandView.gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(brandView, R.style.Caption2Gray400)
        return brandView
    }

    private fun createNameView(): View {
        val nameView = TextView(context)
        nameView.id = R.id.beautyEventNameId
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ViewUtils.dpToPx(nameView, 3)
        nameView.layoutParams = layoutParams
        // Titles are capped at two lines and ellipsized at the end.
        nameView.maxLines = 2
        nameView.ellipsize = TextUtils.TruncateAt.END
        TextViewCompat.setTextAppearance(nameView, R.style.Body2BoldGray800)
        return nameView
    }

    private fun createCountContainer(): View {
        val countContainer = LinearLayout(context)
        countContainer.id = R.id.beautyEventCountContainerId
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ViewUtils.dpToPx(countContainer, 6)
        countContainer.layoutParams = layoutParams
        countContainer.orientation = LinearLayout.HORIZONTAL
        ViewUtils.setBackgroundRes(countContainer, R.color.white)

        // The like label comes first, then the comment-or-view label, each with an 8dp gap on its
        // right.
        countContainer.addView(createLikeCountView())
        countContainer.addView(createCommentCountView())
        return countContainer
    }

    private fun createLikeCountView(): View {
        val likeCountView = TextView(context)
        likeCountView.id = R.id.beautyEventLikeCountId
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = ViewUtils.dpToPx(likeCountView, 8)
        likeCountView.layoutParams = layoutParams
        TextViewCompat.setTextAppearance(likeCountView, R.style.Caption2Gray400)
        return likeCountView
    }

    private fun createCommentCountView(): View {
        val commentCountView = TextView(context)
        commentCountView.id = R.id.beautyEventCommentCountId
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.rightMargin = ViewUtils.dpToPx(commentCountView, 8)
        commentCountView.layoutParams = layoutParams
        TextViewCompat.setTextAppearance(commentCountView, R.style.Caption2Gray400)
        return commentCountView
    }

    private fun createTagContainer(): View {
        val tagContainer = GrayTagContainerView(context)
        tagContainer.id = R.id.beautyEventTagContainerId
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = ViewUtils.dpToPx(tagContainer, 6)
        tagContainer.layoutParams = layoutParams
        return tagContainer
    }

    /**
     * Returns without logging when no clickEvent was bound, and logs only when landingUrl is
     * non-null. handleClick already ensures the URL is non-empty before calling.
     */
    private fun trackClick(eventId: String?, landingUrl: String?) {
        val clickEvent = clickEvent ?: return
        landingUrl?.let {
            AnalyticsHub.instance.track(clickEvent)
        }
    }

    /**
     * Public so BeautyEventsContainer can log impression events through the same analytics hub
     * that clicks use.
     */
    fun logEvent(event: TrackingEvent) {
        AnalyticsHub.instance.track(event)
    }

    /**
     * The event comes from the view tag, so a null or non-BeautyEvent tag makes the click do
     * nothing. A null or empty landing URL does the same. Tracking runs before the URL is opened.
     */
    private fun handleClick(event: BeautyEvent?) {
        event?.let {
            val landingUrl = event.landingUrl
            if (landingUrl != null && landingUrl.isNotEmpty()) {
                this.trackClick(event.id, landingUrl)
                Keyboard.openUrl(context, landingUrl)
            }
        }
    }

    private fun bindImage(picture: Picture?) {
        // A null picture returns without loading, leaving any previously loaded image in place.
        picture?.run {
            // The height is the requested width divided by 16 and multiplied by 9, then truncated.
            // A width of 320 gives 180, and a width of 200 gives 112.5, truncated to 112.
            val imageView = findViewById<GlideImageView>(R.id.beautyEventImageId)
            // 16:9 thumbnail
            imageView.load(getResizedRatioUrl(
                ImageSize.S_200.width,
                (ImageSize.S_200.width / 16f * 9).toInt()))
        }
    }

    /**
     * Does nothing when state is null or empty, so both labels and the badge background keep their
     * previous values. Otherwise the state label shows stateDescription, and the remaining days
     * choose the expiry text and the badge background.
     */
    private fun bindState(state: String?, stateDescription: String?, expiredAt: String?) {
        if (state != null && state.isNotEmpty()) {
            val stateContainer = findViewById<BeautyEventStateView>(R.id.beautyEventStateContainerId)
            findViewById<TextView>(R.id.beautyEventStateId).text = stateDescription
            findViewById<TextView>(R.id.beautyEventExpiredId).apply {
                // Three cases: 0 days uses the ss_red drawable with the close-today text. Negative
                // days use the 99 drawable, with the close-recruitment text when state equals
                // "end" and the draw-for-winner text for any other state. Positive days use the
                // point drawable and format the count, so 3 fills n_remains_day with 3.
                val remainingDays = DateUtils.instance.remainingDays(expiredAt)
                val expiredDescription = when {
                    remainingDays == 0 -> {
                        ViewUtils.setBackgroundRes(stateContainer, R.drawable.rounded_rect_ss_red_3dp)
                        context.resources.getString(R.string.close_today)
                    }
                    remainingDays < 0 -> {
                        ViewUtils.setBackgroundRes(stateContainer, R.drawable.rounded_rect_99_3dp)
                        if (state == "end") {
                            context.resources.getString(R.string.close_recruitment)
                        } else {
                            context.resources.getString(R.string.draw_for_winner)
                        }
                    }
                    else -> {
                        ViewUtils.setBackgroundRes(stateContainer, R.drawable.rounded_rect_point_3dp)
                        String.format(context.resources.getString(R.string.n_remains_day), remainingDays)
                    }
                }
                text = expiredDescription
            }
        }
    }

    private fun bindHostName(hostName: String?) {
        // The host name is hidden with GONE when null or empty, so the title moves up to the top
        // of the column.
        val brand = findViewById<TextView>(R.id.beautyEventBrandId)
        if (hostName != null && hostName.isNotEmpty()) {
            brand.text = hostName
            brand.visibility = View.VISIBLE
        } else {
            brand.visibility = View.GONE
        }
    }

    private fun bindCounts(commentsCount: Int, likesCount: Int, viewsCount: Int) {
        // The row hides only when comments and likes are both zero; views alone do not keep it
        // visible. For example, comments 0, likes 0, views 50 hides the whole row, even though the
        // comment label below is still filled with the view count.
        findViewById<View>(R.id.beautyEventCountContainerId).apply {
            visibility = if (commentsCount == 0 && likesCount == 0) View.GONE else View.VISIBLE
        }

        // Shows the view count when there are no comments
        findViewById<TextView>(R.id.beautyEventCommentCountId).apply {
            // Example: comments 0 and views 40 show the view-count text. Comments 5 shows the
            // comment text whatever the view count is. Both zero hides the label.
            if (commentsCount == 0 && viewsCount == 0) {
                visibility = View.GONE
            } else {
                val description = if (commentsCount > 0) {
                    String.format(context.resources.getString(R.string.n_comments), commentsCount)
                } else {
                    String.format(context.resources.getString(R.string.n_view_count), viewsCount)
                }
                text = description
                visibility = View.VISIBLE
            }
        }

        findViewById<TextView>(R.id.beautyEventLikeCountId).apply {
            // A like count of zero hides the label, so the comment-or-view label shifts left to
            // the start of the row.
            if (likesCount == 0) {
                visibility = View.GONE
            } else {
                text = String.format(context.resources.getString(R.string.n_likes), likesCount)
                visibility = View.VISIBLE
            }
        }
    }

    private fun bindTitle(title: String?) {
        findViewById<TextView>(R.id.beautyEventNameId).apply {
            if (title != null && title.isNotEmpty()) {
                text = title
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
    }

    private fun bindTags(tags: ArrayList<String>?) {
        // Null or empty tags use INVISIBLE rather than GONE, so the tag row keeps its space in the
        // column.
        findViewById<GrayTagContainerView>(R.id.beautyEventTagContainerId).apply {
            if (tags != null && tags.size > 0) {
                updateTags(tags)
                visibility = View.VISIBLE
            } else {
                visibility = View.INVISIBLE
            }
        }
    }

    /**
     * A null beautyEvent returns at once, leaving the previous content, clickEvent and tag in
     * place. Otherwise clickEvent is replaced before binding, even when the new value is null.
     */
    fun bind(beautyEvent: BeautyEvent?, clickEvent: TrackingEvent?) {
        beautyEvent?.run {
            this@BeautyEventView.clickEvent = clickEvent
            bindImage(picture)
            bindState(state, description, expiresAt)
            bindHostName(hostName)
            bindTitle(title)
            bindCounts(commentsCount ?: 0, likesCount ?: 0, viewsCount ?: 0)
            bindTags(tags)

            // Inside run, this is the BeautyEvent, so the event itself becomes the view's tag. The
            // listener reads it back on each click, and BeautyEventsContainer reads it for
            // impressions.
            tag = this
            setOnClickListener { view -> handleClick(view?.tag as? BeautyEvent) }
        }
    }

    constructor(context: Context) : super(context) {
        // Child order also sets drawing order. The state container is added after the image, so it
        // draws over the image's bottom edge where its negative margin makes them overlap.
        isClickable = true
        addView(createImageView())
        addView(createStateContainer())
        addView(createInfoLayout())
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        isClickable = true
        addView(createImageView())
        addView(createStateContainer())
        addView(createInfoLayout())
    }
}
