/*
 * Bottom-navigation entry showing an icon and an optional title, whose look follows the selected
 * state. Selection adds an oval border behind the icon and switches the title between a darker and
 * a lighter caption style. The caller can load a profile picture into the icon through the app's
 * Picasso instance, which falls back to a bundled drawable when no usable URL comes back.
 */
package com.tortefen.android.feature.main

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.StringRes
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.extensions.ColorResolver
import com.tortefen.android.graphics.transform.CropTransformation
import com.tortefen.android.util.ImageUrls
import kotlinx.android.synthetic.main.view_navigation_item.view.itemIcon
import kotlinx.android.synthetic.main.view_navigation_item.view.itemTitle
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip
import org.jetbrains.anko.textAppearance
import org.jetbrains.anko.textResource

internal class BottomNavigationPictureItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        @StringRes private val titleResId: Int = 0
) : BottomNavigationItem(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_navigation_item, this)

        applyIconPadding()
        // Called again here because the base class init already ran setSelected before this layout
        // was inflated and before titleResId was assigned, so that earlier pass had nothing to
        // style.
        updateTitleStyle()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        updateIconBorder()
        updateTitleStyle()
    }

    private fun applyIconPadding() {
        ColorResolver.applyPadding(itemIcon, context.dip(2))
    }

    private fun updateIconBorder() {
        // Resource 0 clears the background. The safe calls cover the base init's setSelected call,
        // which runs before itemIcon exists.
        itemIcon?.backgroundResource = if (isSelected) R.drawable.shape_oval_gray800_border_1dp else 0
    }

    private fun updateTitleStyle() {
        itemTitle?.apply {
            if (titleResId != 0) textResource = titleResId
            textAppearance = if (isSelected) R.style.Caption1Gray800 else R.style.Caption1Gray400
        }
    }

    fun setProfileImageId(imageId: String?) {
        // Asks for an 80 by 80 resized image. If the resulting URL is null or blank, the local
        // profile placeholder is loaded instead.
        val size = 80.toString()
        val imageUrl = ImageUrls.getResizedUrl(imageId, size, size)
        val borderRequest = (if (imageUrl.isNullOrBlank()) {
            TorteFenApp.getAppInstance().getImageLoaders().getPicasso()
                    .load(R.drawable.profile_140x140)
        } else {
            TorteFenApp.getAppInstance().getImageLoaders().getPicasso()
                    .load(imageUrl)
        }).apply {
            config(Bitmap.Config.ARGB_8888)
            transform(CropTransformation(0))
        }

        borderRequest
                .into(itemIcon)
    }
}
