/*
 * A titled horizontal list header with two optional controls: an information icon that opens a URL
 * in WebViewActivity, and a "view all" label that opens a URL through IntentHelpers. Each setter
 * either wires a click listener and shows its control, or removes the listener and hides the
 * control.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.binding.ComponentHorizontalListBinding
import com.tortefen.android.feature.shared.webview.WebViewActivity
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setVisible

class HorizontalListModelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentHorizontalListBinding

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentHorizontalListBinding.inflate(inflater, this)
    }

    /**
     * Only a null URL hides the icon. A blank URL still shows it and still attaches the click
     * listener.
     */
    fun setInformation(url: String?) {
        if (url == null) {
            binding.ivInformation.setOnClickListener(null)
            binding.ivInformation.setGone()
        } else {
            binding.ivInformation.setOnClickListener {
                WebViewActivity.start(context, url)
            }
            binding.ivInformation.setVisible()
        }
    }

    fun setTitle(title: CharSequence) {
        binding.tvTitle.text = title
    }

    /**
     * Unlike setInformation, this hides the label for both null and blank URLs. Removing the
     * listener means a reused view cannot open an old URL.
     */
    fun setViewAll(viewAllUrl: String?) {
        if (viewAllUrl.isNullOrBlank()) {
            binding.tvViewAll.setOnClickListener(null)
            binding.tvViewAll.setGone()
        } else {
            binding.tvViewAll.setOnClickListener {
                IntentHelpers.openUrl(context, viewAllUrl)
            }
            binding.tvViewAll.setVisible()
        }
    }
}
