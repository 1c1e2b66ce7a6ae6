/*
 * Shows an editable question form inside a white card with rounded corners: a title, a
 * description, a notice with a tappable inquiry link, and a row of selected media with an add
 * button. Text edits and add-photo taps go out through nullable callbacks that are read only when
 * each event fires, so the host can assign them at any time. Media taps, removals and the photo
 * list's contents are delegated to a SelectedMediaController. Call setEditMediaListEnable before
 * setMediaList, because setMediaList picks the column count from the flag the former stores.
 */
package com.tortefen.android.feature.upload

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.binding.EditQuestionFormCardBinding
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.common.emptyString
import com.tortefen.common.util.afterTextChanged
import com.tortefen.common.util.dipToFloatPixels
import com.tortefen.common.util.getLocationYInWindow
import com.tortefen.common.util.isGone
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class QuestionFormCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAtt : Int = 0
) : CardView(context, attrs, defStyleAtt) {
    private val binding = EditQuestionFormCardBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    val head = binding.head

    private val mediaController = SelectedMediaController()

    init {
        setCardBackgroundColor(Color.WHITE)
        setRadius(dipToFloatPixels(16f))
        binding.questionUploadingGuide.apply {
            text = buildInquiryNotice()
            movementMethod = LinkMovementMethod.getInstance()
        }
        // The controller's add-media action and the add button both lead to the same
        // onAddPhotoClicked callback.
        mediaController.onAddMediaClicked = {onAddPhotoClicked?.invoke()}
        binding.title.afterTextChanged { text->
            onTitleChanged?.invoke(text)
        }
        binding.editDescription.afterTextChanged { text ->
            onDescriptionChanged?.invoke(text)
        }
        binding.addPhotoButton.setOnClickListener {
            onAddPhotoClicked?.invoke()
        }
        binding.photoList.addItemDecoration(EdgeSpacingDecoration())
        binding.photoList.setController(mediaController)
    }
    /**
     * Appends a plain sentence, then a link phrase with background, underline, click and
     * text-color spans over its whole length. The click span only reacts to taps because init sets
     * LinkMovementMethod on the text view.
     */
    private fun buildInquiryNotice() : CharSequence {
        val spannable = SpannableStringBuilder()
        val linkBuilder = SpannableStringBuilder("1:1 문의하러 가기")
        linkBuilder.setSpan(BackgroundColorSpan(ContextCompat.getColor(context, R.color.gray_10)), 0, linkBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkBuilder.setSpan(UnderlineSpan(), 0, linkBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkBuilder.setSpan(QnaLinkSpan(), 0, linkBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        linkBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_point_light_mode)), 0, linkBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.append("반품/배송 관련 문의는 마이페이지>설정>1:1문의를 이용해 주세요. ").append(linkBuilder)
        return spannable
    }

    internal class QnaLinkSpan: ClickableSpan(){
        override fun onClick(v: View) {
            // Uses a fixed base URL when there is no session config or it has no apiBaseUrl. The
            // path is appended directly, so the base must end with a slash.
            val baseUrl = TorteFenApp.getInstance().getSessionConfig()?.apiBaseUrl ?: "https://www.shop.example/"
            WebViewActivity.start(v.context, "${baseUrl}cs/qna/help/create")
        }
    }

    override fun clearFocus() {
        super.clearFocus()
        // Focus is also cleared on the description field, after the card's own focus is cleared.
        binding.editDescription.clearFocus()
    }

    var onTitleChanged : ((CharSequence) -> Unit)? = null

    var onDescriptionChanged: ((CharSequence) -> Unit)? = null

    var onAddPhotoClicked: (() -> Unit)? = null

    /**
     * Read from the add button's position in the window at call time, so it is only meaningful
     * once the card has been laid out.
     */
    val bottomComponentY : Int get() = binding.addPhotoButton.getLocationYInWindow()

    var description: String
        get() = binding.editDescription.text.toString()
        set(value) { binding.editDescription.setText(value) }

    /**
     * Stored only in the description editor; the card keeps no copy, and likewise for
     * popupTopGuideY.
     */
    var keyboardHeight: Int
        get() = binding.editDescription.keyboardHeight
        set(value) {
            binding.editDescription.keyboardHeight = value
        }

    var onMediaClicked: ((Int, Boolean) -> Unit)?
        get() = mediaController.onMediaClicked
        set(value) {
            mediaController.onMediaClicked = value
        }
    var onRemoveMediaClicked: ((Int, Boolean) -> Unit)?
        get() = mediaController.onRemoveMediaClicked
        set(value) {
            mediaController.onRemoveMediaClicked = value
        }

    var popupTopGuideY: Int
        set(value) {
            binding.editDescription.popupTopGuideY = value
        }
        get() = binding.editDescription.popupTopGuideY

    var title: String
        get() = binding.title.text.toString()
        set(value) { binding.title.setText(value) }

    /**
     * Read only by setMediaList, so changing it does not redraw a list that is already shown.
     */
    private var editMediaEnabled = true
    fun setEditMediaListEnable(enabled : Boolean) {
        editMediaEnabled = enabled
        mediaController.isRemoveEnable = enabled
        if (enabled) {
            binding.addPhotoButton.setVisible()
        } else {
            binding.addPhotoButton.setGone()
        }
    }
    fun setMediaList(mediaList : List<UploadSelectMedia>){
        // Ten columns while editing is enabled, zero otherwise; the value goes to the controller
        // unchanged.
        val numColumns = if (editMediaEnabled) 10 else 0
        // A fresh animator is installed on every call and is removed below only when a hidden list
        // becomes visible.
        binding.photoList.itemAnimator = DefaultItemAnimator()
        // An empty list hides the row and clears the count label, but the empty data is still
        // passed to the controller.
        if (mediaList.isEmpty()) {
            binding.photoList.setGone()
            binding.addPhotoRightArrow.text = emptyString()
        }else{
            // A list that was hidden appears without item animations
            if(binding.photoList.isGone()) {
                binding.photoList.itemAnimator = null
            }
            binding.photoList.setVisible()
            // Fills the count string resource with the list size, for example 3 when three media
            // are given.
            binding.addPhotoRightArrow.text = resources.getString(R.string.upload_style_tagged_item_count, mediaList.size)
        }
        // The controller receives the list whether it is empty or not, so its state always matches
        // the latest call.
        mediaController.setData(mediaList, numColumns)
    }
}
