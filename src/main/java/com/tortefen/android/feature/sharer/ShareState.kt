/*
 * Holds the share drawer's Mavericks state: the share templates and URLs copied from the drawer's
 * arguments, plus the Async status of the current share call that the drawer observes for progress
 * and errors.
 */
package com.tortefen.android.feature.sharer

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.sharer.facebook.FacebookTemplate
import com.tortefen.android.sharer.instagram.InstagramTemplate
import com.tortefen.android.sharer.kakao.KakaoLinkTemplate

data class ShareState(
    val kakaoLinkTemplate: KakaoLinkTemplate,
    val facebookMessengerShareUrl: String,
    val instagramTemplate: InstagramTemplate,
    val facebookTemplate: FacebookTemplate,
    val smsShareUrl: String,
    val moreShareUrl: String,
    val async: Async<Unit> = Uninitialized
) : MavericksState {

    /**
     * Mavericks can build the initial state from the fragment's ShareArgs through this
     * constructor; async is left at its Uninitialized default, so the drawer starts with no
     * progress or error shown.
     */
    constructor(args: ShareArgs) : this(
        kakaoLinkTemplate = args.kakaoLinkTemplate,
        facebookMessengerShareUrl = args.facebookMessengerShareUrl,
        instagramTemplate = args.instagramTemplate,
        facebookTemplate = args.facebookTemplate,
        smsShareUrl = args.smsShareUrl,
        moreShareUrl = args.moreShareUrl
    )
}
