/*
 * Shows a seller's phone-verification badge whose background, check icon and label switch together
 * through setVerify. The view starts with the unverified background, and nothing else changes
 * until a caller passes a state.
 */
package com.tortefen.android.feature.feed.secondhand

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.tortefen.android.R
import com.tortefen.common.util.setBackgroundResource
import com.tortefen.common.util.setRightDrawableRes

class SellerVerifyTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatTextView(context, attrs, defStyle) {

    private var isVerify = false

    /**
     * The verified state sets the right-hand check drawable and the unverified state clears it.
     * Both states replace the background and the label.
     */
    fun setVerify(verify: Boolean) {
        isVerify = verify
        if (isVerify) {
            setBackgroundResource(this, R.drawable.circle_seller_verify_bg)
            setRightDrawableRes(R.drawable.ic_check)
            setText(context.resources.getString(R.string.phonenumber_verify))
        } else {
            setBackgroundResource(this, R.drawable.circle_seller_not_verify_bg)
            setRightDrawableRes(0)
            setText(context.resources.getString(R.string.phonenumber_unverified))
        }
    }

    init {
        // Before setVerify runs, only the unverified background is set. The text and right
        // drawable keep whatever the attributes or the caller gave them.
        setBackgroundResource(this, R.drawable.circle_seller_not_verify_bg)
    }
}
