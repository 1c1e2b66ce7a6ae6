/*
 * Shows one written review as a vertical card with a media carousel, review details, a collapsible
 * description, a creation time and a like button. The plain properties have no effect until bind()
 * runs, which pushes them into reviewInformationView and applies the stored expanded state to the
 * description. The media, date and like setters update their views at once. Taps on a thumbnail
 * and single taps on the rest of the carousel are both reported with styleId, and neither is
 * reported while styleId is null.
 */
package com.tortefen.android.feature.upload.mvrx.review

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.GestureDetectorCompat
import com.airbnb.epoxy.Carousel
import com.tortefen.android.R
import com.tortefen.android.binding.ReviewWrittenListItemBinding
import com.tortefen.common.image.ImageSize
import com.tortefen.common.ImageUrls
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.common.utils.DateUtils
import com.tortefen.openapi.webapi.model.Media
import com.tortefen.ui.widgets.ShowMoreTextView
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Date

/**
 * Silences the lint check for the carousel touch listener, which passes events to a gesture
 * detector without calling performClick.
 */
@SuppressLint("ClickableViewAccessibility")
class ReviewWrittenListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only in bind(), so setting this alone changes nothing on screen.
     */
    var bodySpecsAboutFashion: List<String>? = null
    var bodySpecsAboutBeauty: List<String>? = null
    var rating: Int? = null
    var options: List<String>? = null
    var answers: List<String>? = null
    var description: CharSequence? = null
    /**
     * Set by setDescriptionExpanded and used only in bind(); null is treated as collapsed.
     */
    private var descriptionExpanded: Boolean? = null
    var styleId: Int? = null

    var onMediaItemClick: ((Media, styleId: Int) -> Unit)? = null
    var onMediaCarouselOutsideClick: ((styleId: Int) -> Unit)? = null

    /**
     * Invoked with each state that the description view reports through its Callback mode.
     */
    var onDescriptionStateChanged: ((ShowMoreTextView.TextState) -> Unit)? = null

    /**
     * The parent argument attaches the layout's views to this LinearLayout.
     */
    private val binding: ReviewWrittenListItemBinding =
        ReviewWrittenListItemBinding.inflate(
            this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    init {
        orientation = VERTICAL

        setBackgroundResource(R.color.white)

        with(binding.mediaCarousel) {
            // Without an item animator, replacing the models does not animate thumbnail changes.
            setItemAnimator(null)
            // 12dp on the left, top and right, no bottom padding, and 8dp between items;
            // setMediaCarouselPadding falls back to the same values.
            setPadding(Carousel.Padding.dp(12, 12, 12, 0, 8))
            // A ViewGroup's own touch listener only sees events that no child consumed, so this
            // detector reacts to taps that miss the clickable thumbnails. A confirmed single tap
            // excludes the first tap of a double tap.
            GestureDetectorCompat(context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    styleId?.let { onMediaCarouselOutsideClick?.invoke(it) }
                    return true
                }
            }).let { compat ->
                setOnTouchListener(GestureTouchListener(compat))
            }
        }

        with(binding.reviewInformationView) {
            setTitleTextAppearance(R.style.S13RegularGray60)
            itemsTextAppearance = R.style.S13BoldGray100
            // An empty Rect gives zero inner padding on every side.
            setInnerPadding(Rect())
        }

        with(binding.description) {
            // Collapses to two lines, with gray show-more and show-less labels.
            collapsedMaxLine = 2
            showMoreText = "더보기"
            showLessText = "접어 보기"
            appendTextColorResId = R.color.gray_60
            mode = ShowMoreTextView.Mode.Callback { state ->
                onDescriptionStateChanged?.invoke(state)
            }
        }
    }

    fun setMediaList(mediaList: List<Media>?) {
        // 12dp on the left and right and nothing below. The 6dp top gap is added only when media
        // exists (for example, one picture gives 12, 6, 12, 0), otherwise the top gap is 0.
        binding.reviewInformationView.setOuterPadding(Rect(
            dipIntToPixels(
                12
            ), if (mediaList.isNullOrEmpty()) 0 else dipIntToPixels(6), dipIntToPixels(
                12
            ), 0
        ))
        with(binding.mediaCarousel) {
            // Models are still set when the list is empty, which clears any thumbnails from a
            // previous binding.
            visibility = if (mediaList.isNullOrEmpty()) View.GONE else View.VISIBLE
            var thumbnailSize = ImageSize.S_128.pixelSize

            setModels(ArrayList<ReviewWrittenMediaItemModel>().apply {
                mediaList?.forEach { media: Media ->
                    val id: String
                    val thumbnailUrl: String
                    val picture = media.picture
                    val video = media.video

                    // A picture takes priority when both are set. A video uses its cover image as
                    // the thumbnail and its id as a string. Media with neither is skipped.
                    when {
                        picture != null -> {
                            id = picture.id
                            thumbnailUrl = ImageUrls.imagePrefix(picture.id, thumbnailSize)
                        }
                        video != null -> {
                            id = video.id.toString()
                            thumbnailUrl = ImageUrls.imagePrefix(video.cover.id, thumbnailSize)
                        }
                        else -> return@forEach
                    }

                    add(
                        ReviewWrittenMediaItemModel()
                            .setIds("media item", id)
                            .setThumbnailUrl(thumbnailUrl)
                            .setPlayIconVisible(video != null)
                            .setOnClick(MediaItemClickListener(media, thumbnailSize, this@ReviewWrittenListItem, mediaList))
                    )
                }
            })
        }
    }

    fun setCreatedAt(createdAt: OffsetDateTime?) {
        binding.createdAt.apply {
            visibility = if (createdAt == null) View.GONE else View.VISIBLE
            // A null date hides the view and clears the text. Otherwise the date is shown as a
            // time relative to now.
            text = createdAt?.atZoneSameInstant(ZoneId.systemDefault())
                ?.toInstant()
                ?.let { instant ->
                    DateUtils.formatRelativeTime(this@ReviewWrittenListItem.resources, Date.from(instant))
                }
        }
    }

    /**
     * Only stores the value; the description changes when bind() is next called.
     */
    fun setDescriptionExpanded(expanded: Boolean?) {
        descriptionExpanded = expanded
    }

    fun setLiked(liked: Boolean?) {
        binding.likeIcon.setImageResource(
            if (liked == true) {
                R.drawable.ic_icon_like_16_solid
            } else {
                R.drawable.ic_like_18_line
            }
        )
    }

    fun setLikeCount(likeCount: Int?) {
        binding.likeCount.apply {
            // A null count clears the text.
            text = likeCount?.let { "좋아요 $it" }
        }
    }

    fun setOnLikeButtonClick(listener: OnClickListener?) {
        binding.likeButton.apply {
            // A null listener hides the button and removes any earlier click handler.
            visibility = if (listener == null) View.GONE else View.VISIBLE
        }
        binding.likeButton.setOnClickListener(listener)
    }

    fun bind() {
        with(binding.reviewInformationView) {
            this.bodySpecsAboutFashion = this@ReviewWrittenListItem.bodySpecsAboutFashion
            this.bodySpecsAboutBeauty = this@ReviewWrittenListItem.bodySpecsAboutBeauty
            this.rating = this@ReviewWrittenListItem.rating
            this.options = this@ReviewWrittenListItem.options
            this.answers = this@ReviewWrittenListItem.answers
            // refresh() is needed because the assignments above only store the values.
            refresh()
        }
        binding.description.setCollapsibleText(
            description,
            if (descriptionExpanded == true) {
                ShowMoreTextView.TextState.EXPANDED
            } else {
                ShowMoreTextView.TextState.COLLAPSED
            }
        )
    }

    fun setMediaCarouselPadding(padding: Rect?) {
        with(binding.mediaCarousel) {
            // The padding is in dp. Sides fall back to the init defaults only when the whole Rect
            // is null; null gives 12, 12, 12, 0 with 8dp spacing.
            setPadding(Carousel.Padding.dp(padding?.left ?: 12, padding?.top ?: 12, padding?.right ?: 12, padding?.bottom ?: 0, 8))
        }
    }

    private class GestureTouchListener(
        private val compat: GestureDetectorCompat
    ) : View.OnTouchListener {
        /**
         * Returning false lets the carousel keep handling scrolls and flings after the detector
         * has seen the event.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            compat.onTouchEvent(event!!)
            return false
        }
    }

    private class MediaItemClickListener(
        private val media: Media,
        private val imageSize: Int,
        private val item: ReviewWrittenListItem,
        private val mediaList: List<Media>?
    ) : View.OnClickListener {
        /**
         * Reports the tapped media with the item's current styleId, read at tap time, and does
         * nothing while styleId is null.
         */
        override fun onClick(v: View?) {
            item.styleId?.let { styleId ->
                item.onMediaItemClick?.invoke(media, styleId)
            }
        }
    }
}
