/*
 * Shows a merchandise row on white: a 128dp image at the top left and a text block to its right,
 * with 16dp bottom padding. Both constructors build the same two children and keep references to
 * them. setMerchandise then loads the picture and binds the text block through those references. A
 * call with null, or with data equal to the last bound value, does nothing, so unchanged data does
 * not reload the image.
 */
package com.tortefen.android.feature.feed.beauty.merchandises

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.tortefen.android.R
import com.tortefen.android.widget.imageview.GlideImageView
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dpToPx
import com.tortefen.common.util.setBackgroundColorRes
import com.tortefen.network.model.Picture
import com.tortefen.network.model.mapper.MerchandiseViewData

class MerchandiseInformationView : RelativeLayout {
    constructor(context: Context) : super(context){
        setBackgroundColorRes(R.color.white)
        setPadding(0,0,0,dpToPx(16))
        addView(createImageView())
        addView(createTextContentsView())
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ){
        setBackgroundColorRes(R.color.white)
        setPadding(0,0,0,dpToPx(16))
        addView(createImageView())
        addView(createTextContentsView())
    }
    
    /**
     * A fixed 128dp square, 16dp from the left edge and top-aligned. FIT_XY stretches the picture
     * to fill the square without keeping its aspect ratio. The text block's RIGHT_OF rule refers
     * to the id set here.
     */
    private fun createImageView(): View {
        val imageView = GlideImageView(context)
        
        imageView.id = R.id.merchandiseDetailImageId
        imageView.layoutParams = LayoutParams(imageView.dpToPx(128), imageView.dpToPx(128))

        (imageView.layoutParams as LayoutParams).leftMargin = imageView.dpToPx(16)

        (imageView.layoutParams as LayoutParams).addRule(ALIGN_PARENT_LEFT)
        (imageView.layoutParams as LayoutParams).addRule(ALIGN_PARENT_TOP)
        
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        this.imageView = imageView
        return imageView
    }
    /**
     * RIGHT_OF starts this block 12dp past the image's right edge, and MATCH_PARENT fills the rest
     * up to a 16dp right margin. Example: in a 360dp-wide parent it gets 360-16-128-12-16 = 188dp.
     */
    private fun createTextContentsView(): View {
        val textContentsView = MerchandiseTextContentsView(context)
        textContentsView.id = R.id.merchandiseDetailTextContentsId
        textContentsView.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        
        (textContentsView.layoutParams as LayoutParams).leftMargin = textContentsView.dpToPx(12)
        (textContentsView.layoutParams as LayoutParams).rightMargin = textContentsView.dpToPx(16)
        
        (textContentsView.layoutParams as LayoutParams).addRule(RIGHT_OF, R.id.merchandiseDetailImageId)
        this.textContentsView = textContentsView
        
        return textContentsView
    }

    private var imageView: GlideImageView? = null
    /**
     * A null picture, or a missing image view, leaves the current image unchanged.
     */
    private fun loadImage(picture: Picture?) {
        picture?.let{pic->
            imageView?.let { imageView ->
                val imageSize = ImageSize.S_128
                // The same ImageSize.S_128 size is used for width and height, so the requested URL
                // matches the square view.
                val width = imageSize.size()
                val height = imageSize.size()
                val resizedPath = pic.getResizedRatioUrl(
                    width,
                    height
                )
                imageView.loadUrl(resizedPath, 2, dpToPx(5))
            }
        }
    }

    private var textContentsView: MerchandiseTextContentsView? = null
    /**
     * Only non-null data reaches the text block's bind.
     */
    private fun bindTextContents(merchandiseViewData: MerchandiseViewData?) {
        merchandiseViewData?.let {merchandiseViewData ->
            textContentsView?.bind(merchandiseViewData)
        }
    }
    
    private var merchandise: MerchandiseViewData? = null
    fun setMerchandise(merchandiseViewData: MerchandiseViewData?) {
        // The check uses equals. A null or repeated value keeps the current image and text.
        if (merchandiseViewData != null && merchandise != merchandiseViewData) {
            merchandise = merchandiseViewData
            loadImage(merchandiseViewData.picture)
            bindTextContents(merchandiseViewData)
        }
    }
}
