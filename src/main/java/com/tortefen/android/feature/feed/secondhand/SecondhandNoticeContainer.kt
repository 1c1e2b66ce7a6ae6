package com.tortefen.android.feature.feed.secondhand

import android.content.Context
import android.widget.LinearLayout
import com.tortefen.network.model.feed.secondhand.NoticeType
import com.tortefen.network.model.feed.secondhand.SecondhandNotice

/**
 * The notice rows of the second-hand feed, one SecondhandNoticeView each; the phone-verification
 * notice is left out once the number is verified.
 */
class SecondhandNoticeContainer(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
    }

    fun setNotices(notices: List<SecondhandNotice>?, isPhoneNumberVerified: Boolean) {
        removeAllViews()
        notices?.filter { it.type != NoticeType.VERIFY || !isPhoneNumberVerified }
            ?.forEach { addView(SecondhandNoticeView(context, notice = it)) }
    }
}
