/*
 * Link row showing a title and a link text at a fixed height; the whole view, not a child,
 * receives the click listener.
 */
package com.tortefen.ui.designsystem.link

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.LinkBottomBinding
import com.tortefen.common.util.dipIntToPixels

class LinkBottom @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: LinkBottomBinding = LinkBottomBinding.inflate(
        this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        this
    )

    /**
     * A getter, so the 50dp-to-pixel conversion runs again on each measure.
     */
    private val componentHeight: Int get() = dipIntToPixels(50)

    var title: CharSequence?
        get() = binding.title.text
        set(value) { binding.title.setText(value) }

    var link: CharSequence?
        get() = binding.link.text
        set(value) { binding.link.setText(value) }

    /**
     * Keeps the parent's width spec but replaces the height spec with an exact 50dp, so
     * layout_height and the parent's height limit are ignored.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(
            widthMeasureSpec,
            View.MeasureSpec.makeMeasureSpec(componentHeight, View.MeasureSpec.EXACTLY)
        )
    }

    fun setClickListener(listener: View.OnClickListener?) {
        setOnClickListener(listener)
    }
}
