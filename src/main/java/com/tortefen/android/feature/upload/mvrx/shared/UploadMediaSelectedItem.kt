package com.tortefen.android.feature.upload.mvrx.shared

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.z
import com.tortefen.android.R
import com.tortefen.android.binding.UploadMediaSelectedItemBinding
import com.tortefen.common.util.dipIntToPixels

class UploadMediaSelectedItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The layout's children are added straight into this view rather than under a nested root.
     */
    private val binding: UploadMediaSelectedItemBinding = UploadMediaSelectedItemBinding.inflate(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * Built once per item and reused by every setImage call.
     */
    private val requestOptions = com.bumptech.glide.q.m.c_2.a()
        .b(true)
        .a()

    // Always measured as a fixed 100dp square, whatever the parent asks for.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(100), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(dipIntToPixels(100), View.MeasureSpec.EXACTLY)
        )
    }

    fun setDeleteButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden button takes no space and views constrained to
        // it can shift.
        binding.deleteButton.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Glide.with(view) ties this load to the lifecycle of the screen hosting the thumbnail, so the
     * load is dropped when that screen goes away.
     */
    fun setImage(url: String?) {
        Glide.with(binding.thumbnail)
            .load(url)
            .b0(R.drawable.rounded_rect_4_gray_10)
            .p0(
                com.bumptech.glide.load.resource.bitmap.j_2(),
                z(dipIntToPixels(4))
            )
            .transition(com.bumptech.glide.load.o.e.c_2.k(requestOptions))
            .D0(binding.thumbnail)
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    /**
     * Covers the whole item; the delete button keeps its own listener, set through
     * setOnDeleteButtonClick.
     */
    fun setOnClick(listener: View.OnClickListener?) {
        binding.root.setOnClickListener(listener)
    }

    fun setOnDeleteButtonClick(listener: View.OnClickListener?) {
        binding.deleteButton.setOnClickListener(listener)
    }
}
