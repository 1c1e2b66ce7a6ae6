/*
 * Card showing a collection's cover image and title, which opens the collection's detail screen
 * when tapped. bind stores the content as the view's tag and keeps the source string. The click
 * listener reads them back and passes the id and source to CollectionDetailViewActivity. The cover
 * comes from the collection cover, then from the first related picture, and falls back to a plain
 * gray rounded placeholder.
 */
package com.tortefen.android.feature.profile.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.tortefen.android.R
import com.tortefen.android.binding.UnwrapCollectionBinding
import com.tortefen.android.feature.collection.CollectionDetailViewActivity
import com.tortefen.android.feature.shared.imageloader.GlideImageLoader
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.network.model.content.CollectionContent

class CollectionUnwrapView
@JvmOverloads
constructor(context: Context,
            attrs: AttributeSet? = null,
            defStyleAttr: Int = 0,
            width: Int = ConstraintLayout.LayoutParams.MATCH_PARENT) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Public and mutable, so callers can swap in another loader before binding.
    var imageLoader = GlideImageLoader.with(context)

    private val binding = UnwrapCollectionBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
                                                              this)

    // Kept from the last bind with non-null content and forwarded to the detail screen on click.
    private var source: String? = null

    init {
        // Width comes from the constructor argument (match parent by default), and the height
        // wraps the content.
        layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT)
        isClickable = true
        setOnClickListener {
            // Before any bind the tag is null, so a click does nothing; a null or blank id is
            // ignored as well.
            val content = it.tag as? CollectionContent
            val contentId = content?.id
            if (contentId != null && contentId.isNotBlank()) {
                CollectionDetailViewActivity.start(context, contentId, source)
            }
        }
    }

    // A null content leaves everything unchanged, including the previous tag, source and image.
    fun bind(content: CollectionContent?, source: String?) {
        content?.let {
            this.source = source
            // The height is 9/16 of the width, truncated to Int; for example, a size of 320 gives
            // 320 / 16 * 9 = 180.
            var imageUrl: String? = it.cover?.getResizeUrl(
                    ImageSize.S_200.size,
                    (ImageSize.S_200.size / 16f * 9).toInt())
            if (imageUrl.isNullOrBlank()) {
                imageUrl = it.relatedPictures?.getOrNull(0)
                        ?.getResizedRatioUrl(ImageSize.S_200.size,
                                             (ImageSize.S_200.size / 16f * 9).toInt())
            }
            // If neither source gives a URL, a gray100 color drawable is loaded with the same 6dp
            // corners, so the image slot still shows a rounded shape.
            if (imageUrl.isNullOrBlank()) {
                imageLoader.loadRoundRect(ColorDrawable(ContextCompat.getColor(context, R.color.gray100)),
                                          binding.coverImage,
                                          dipIntToPixels(6))
            } else {
                imageLoader.loadRoundRect(imageUrl, binding.coverImage, dipIntToPixels(6))
            }
            binding.title.setText(it.title)
            tag = content
        }
    }
}
