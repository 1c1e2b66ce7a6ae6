/*
 * A horizontal row showing a count next to a label. Each is set through a property whose setter
 * writes the value to its view.
 */
package com.tortefen.ui.designsystem.list.h28

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CommentMoreItemBinding as ListH28EtcCommentMoreBinding

class ListH28EtcCommentMore @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding =
        ListH28EtcCommentMoreBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    /**
     * The default 0 is only stored and is not written to binding.count. The view changes on the
     * first assignment; for example, count = 12 writes "12".
     */
    var count: Int = 0
        set(value) {
            field = value
            binding.count.text = value.toString()
        }

    var label: CharSequence? = null
        set(value) {
            field = value
            binding.label.text = value
        }

    init {
        orientation = HORIZONTAL
    }

}
