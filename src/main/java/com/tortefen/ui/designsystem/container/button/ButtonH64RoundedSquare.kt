/*
 * A 64 dp rounded square button made of an icon, a label and an optional text badge, inflated from
 * the BadgeButton binding.
 */
package com.tortefen.ui.designsystem.container.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BadgeButton
import com.tortefen.common.util.setGone
import com.tortefen.common.util.setImageRes
import com.tortefen.common.util.setVisible

class ButtonH64RoundedSquare @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: BadgeButton = BadgeButton.inflate(context.getSystemService(
        Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this)

    fun setBadge(badge: CharSequence?){
        // A null, empty or whitespace-only badge hides the badge with GONE, so it takes no space;
        // any other text is shown.
        if(badge != null && badge.isNotBlank()){
            binding.badge.text = badge
            binding.badge.setVisible()
        }else{
            binding.badge.setGone()
        }
    }

    fun setIconRes(@DrawableRes iconRes: Int?){
        // A null id leaves the icon that is already shown unchanged.
        if(iconRes != null){
            binding.icon.setImageRes(iconRes)
        }
    }

    fun setLabel(label: CharSequence?) {
        binding.label.text = label
    }

    fun setOnClick(listener: View.OnClickListener?){
        this.setOnClickListener(listener)
    }
}
