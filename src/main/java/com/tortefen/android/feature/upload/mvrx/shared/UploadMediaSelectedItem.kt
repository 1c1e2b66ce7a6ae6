/*
 * A fixed 100dp tile for a selected upload item. It loads a thumbnail by URL through Glide with
 * cropping, rounded corners and a cross-fade, shows a text label, and has a delete button that can
 * be hidden. Callers set the image, label, delete visibility and two click listeners
 * independently, and each setter writes straight to the bound child views.
 */
package com.tortefen.android.feature.upload.mvrx.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.tortefen.android.R
import com.tortefen.android.binding.UploadMediaSelectedItemBinding
import com.tortefen.common.util.dipIntToPixels
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory

class UploadMediaSelectedItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: UploadMediaSelectedItemBinding = UploadMediaSelectedItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Built once and reused by every setImage call; with cross-fade enabled, the old drawable
     * fades out while the new one fades in.
     */
    private val requestOptions = DrawableCrossFadeFactory.Builder()
        .setCrossFadeEnabled(true)
        .build()

    // Always measured as a fixed 100dp square, whatever the parent asks for.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(100), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(100), View.MeasureSpec.EXACTLY)
        )
    }

    fun setDeleteButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        binding.deleteButton.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Transforms run in order: CenterCrop first fills the thumbnail area, then RoundedCorners
     * rounds the cropped result by 4dp. The corners therefore stay visible whatever the source
     * aspect ratio.
     */
    fun setImage(url: String?) {
        Glide.with(binding.thumbnail)
            .load(url)
            .placeholder(R.drawable.rounded_rect_4_gray_10)
            .transform(
                CenterCrop(),
                RoundedCorners(dipIntToPixels(4))
            )
            .transition(DrawableTransitionOptions.withCrossFade(requestOptions))
            .into(binding.thumbnail)
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    fun setOnClick(listener: View.OnClickListener?) {
        // Set on the binding root, so a tap on the tile itself fires it, while the delete button
        // keeps its own listener.
        binding.root.setOnClickListener(listener)
    }

    fun setOnDeleteButtonClick(listener: View.OnClickListener?) {
        binding.deleteButton.setOnClickListener(listener)
    }
}
