/*
 * Lays out a white, rounded card for composing a post, with a description editor, a horizontal
 * media strip, goods tags and add buttons. Clicks and text changes from the child views go to
 * nullable callback properties that the host assigns. Each wiring lambda reads its callback when
 * the event fires, so the host can assign callbacks after construction. setGoodsList and
 * setMediaList switch which child views are shown. setMediaList also reads the edit and video
 * flags, so set those flags before passing a list.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.binding.StyleFormCardBinding
import com.tortefen.common.util.afterTextChanged
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.getLocationYInWindow
import com.tortefen.common.util.gone
import com.tortefen.common.util.invisible
import com.tortefen.common.util.visible
import com.tortefen.network.model.shop.content.GoodsOverviewContent

class StyleFormCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding: StyleFormCardBinding
    private val mediaController: SelectedMediaController
    val head: UploadContentHeadView

    /**
     * The init block passes this property's value at that moment, which is null, to the tag view.
     * The setter therefore forwards each new listener again, or the plus button would never get
     * it.
     */
    var onGoodsTagPlusClicked: View.OnClickListener? = null
        set(tagPlusClickListener) {
            field = tagPlusClickListener
            binding.uploadGoodsTags.setOnTagPlusClick(tagPlusClickListener)
        }

    init {
        binding =
            StyleFormCardBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)
        mediaController = SelectedMediaController()
        head = binding.head
        setCardBackgroundColor(Color.WHITE)
        radius = dipToFloatPixels(16f)
        clipChildren = false
        // Tapping add in the media strip and tapping the photo button both raise
        // onAddPhotoClicked. A tap does nothing until the host assigns it.
        mediaController.onAddMediaClicked = { onAddPhotoClicked?.invoke() }
        binding.mediaButtons.photoButton.setOnClickListener { onAddPhotoClicked?.invoke() }
        binding.mediaButtons.videoButton.setOnClickListener { onAddVideoClicked?.invoke() }
        binding.addGoodsButton.setOnClickListener { onAddGoodsButtonClicked?.onClick(it) }
        binding.addTagButton.setOnClickListener { onAddTagClicked?.invoke() }
        binding.editDescription.afterTextChanged {
            onDescriptionChanged?.invoke(
                it
            )
        }

        binding.photoList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.photoList.addItemDecoration(EdgeSpacingDecoration())
        binding.photoList.setController(mediaController)
        binding.uploadGoodsTags.apply {
            setOnGoodsTagClick { onGoodsTagClicked?.invoke(it) }
            setOnTagPlusClick(onGoodsTagPlusClicked)
            setOnGoodsTagRightButtonClick { onGoodsTagRemoveButtonClicked?.invoke(it) }
        }
    }

    var description: String?
        get() = binding.editDescription.text.toString()
        set(description) {
            binding.editDescription.setText(description)
        }

    var tagLabel: String?
        get() = binding.addTagButton.text.toString()
        set(tagLabel) {
            binding.addTagButton.text = tagLabel
        }

    /**
     * An empty list hides the tag view and shows the add-goods button. Any other list fills the
     * tags, shows them and hides the button, so only one of the two is visible.
     */
    fun setGoodsList(goods: List<GoodsOverviewContent>) {
        if (goods.isEmpty()) {
            binding.uploadGoodsTags.gone()
            binding.addGoodsButton.visible()
        } else {
            binding.addGoodsButton.gone()
            binding.uploadGoodsTags.setGoodsTag(goods)
            binding.uploadGoodsTags.visible()
        }
    }

    fun setMediaList(mediaList: List<UploadSelectMedia>) {
        val hasVideo = mediaList.any { it is UploadSelectMedia.Video }
        // The limit goes to the controller with the list. It is 0 when editing is disabled, 1 when
        // any item is a video, and 10 otherwise. For example, two photos with editing on give 10,
        // and one video with one photo gives 1.
        val limit = when {
            !editMediaListEnable -> 0
            hasVideo -> 1
            else -> 10
        }
        // Without video upload, the photo list is shown even when it is empty, and the media
        // buttons are hidden. invisible keeps their space in the layout. The add-goods button
        // appears only while the tag view holds no goods tags.
        if (!videoUploadEnable) {
            binding.mediaButtons.root.invisible()
            binding.photoList.visible()
            if (binding.uploadGoodsTags.hasGoodsTags()) binding.addGoodsButton.gone() else binding.addGoodsButton.visible()
        } else {
            // With video upload on and no media, the photo and video buttons take the list's
            // place, and the add-goods button is hidden.
            if (mediaList.isEmpty()) {
                binding.mediaButtons.root.visible()
                binding.photoList.invisible()
                binding.addGoodsButton.gone()

            } else {
                binding.mediaButtons.root.invisible()
                binding.photoList.visible()
                if (binding.uploadGoodsTags.hasGoodsTags()) {

                    binding.addGoodsButton.gone()
                } else {
                    binding.addGoodsButton.visible()
                }
            }
        }

        mediaController.setData(mediaList, limit)
    }

    val addGoodsButton: View
        get() = binding.addGoodsButton

    fun setEnableGoodsTagPlusButton(isEnable: Boolean) {
        binding.uploadGoodsTags.setEnableGoodsTagPlusButton(isEnable)
    }

    /**
     * Only setMediaList reads this flag, so a new value changes the limit at the next setMediaList
     * call. The controller's remove setting changes at once.
     */
    private var editMediaListEnable = true

    fun setEditMediaListEnable(enable: Boolean) {
        editMediaListEnable = enable
        mediaController.isRemoveEnable = enable
    }

    /**
     * Starts false, so until it is enabled setMediaList takes the path without media buttons.
     */
    private var videoUploadEnable = false

    fun setVideoUploadEnable(enable: Boolean) {
        videoUploadEnable = enable
    }

    /**
     * Read again on each access in window coordinates, so the value is only meaningful once the
     * card has been laid out.
     */
    val bottomComponentY: Int get() {
        return binding.addTagButton.getLocationYInWindow()
    }

    var keyboardHeight: Int
        get() = binding.editDescription.keyboardHeight
        set(keyboardHeight) {
            binding.editDescription.keyboardHeight = keyboardHeight
        }

    var popupTopGuideY: Int
        get() = binding.editDescription.popupTopGuideY
        set(popupTopGuideY) {
            binding.editDescription.popupTopGuideY = popupTopGuideY
        }

    /**
     * A property initializer does not run the custom setter, so the tag view keeps its own maximum
     * until this property is assigned.
     */
    var maxGoodsTagCount = 20                  // 최대 상품 갯수
        set(value) {
            field = value
            binding.uploadGoodsTags.maxGoodsCount = value
        }

    /**
     * The two arguments pass to and from the controller unchanged. This class does not read them.
     */
    fun getOnRemoveMediaClicked(): ((Int, Boolean) -> Unit)? {
        return mediaController.onRemoveMediaClicked
    }

    fun setOnRemoveMediaClicked(listener: ((Int, Boolean) -> Unit)?) {
        mediaController.onRemoveMediaClicked = listener
    }

    fun getOnMediaClicked(): ((Int, Boolean) -> Unit)? {
        return mediaController.onMediaClicked
    }

    fun setOnMediaClicked(listener: ((Int, Boolean) -> Unit)?) {
        mediaController.onMediaClicked = listener
    }

    var onAddPhotoClicked: (() -> Unit)? = null
    var onAddVideoClicked: (() -> Unit)? = null

    var onAddGoodsButtonClicked: View.OnClickListener? = null
    var onDescriptionChanged: ((CharSequence) -> Unit)? = null
    var onAddTagClicked: (() -> Unit)? = null
    var onGoodsTagClicked: ((String) -> Unit)? = null
    var onGoodsTagRemoveButtonClicked: ((String) -> Unit)? = null

    /**
     * After the card's own focus is cleared, the description editor is also told to drop focus.
     */
    override fun clearFocus() {
        super.clearFocus()
        binding.editDescription.clearFocus()
    }
}
