/*
 * A horizontal LinearLayout that inflates a two-item thumbnail-text layout into itself and takes
 * 24dp of right padding in init.
 */
package com.tortefen.ui.designsystem.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.ThumbnailTextPairBinding
import com.tortefen.common.util.dipIntToPixels
import com.tortefen.ui.designsystem.list.compact.ListH48LeftThumbnailText

class ContainerCategory @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: ThumbnailTextPairBinding =
        ThumbnailTextPairBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this
        )

    /**
     * The lazy list fixes the order as first and then second.
     */
    private val listH48LeftThumbnailTexts: List<ListH48LeftThumbnailText> by lazy {
        listOf(
            binding.first,
            binding.second
        )
    }

    var dataList: List<*>? = null
    var onClick: ((type: String, id: String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        // Only the right edge gets padding, 24dp converted with dipIntToPixels.
        setPadding(0, 0, dipIntToPixels(24), 0)
    }
}
