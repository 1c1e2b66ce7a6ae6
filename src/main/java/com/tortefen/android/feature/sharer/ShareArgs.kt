/*
 * Groups the eight values that ShareActivity passes to ShareDrawer.newInstance into one Parcelable
 * value. @Parcelize generates the parcel code, so each property type must be one Parcelize can
 * write.
 */
package com.tortefen.android.feature.sharer

import android.os.Parcelable
import com.tortefen.android.sharer.facebook.FacebookTemplate
import com.tortefen.android.sharer.instagram.InstagramTemplate
import com.tortefen.android.sharer.kakao.KakaoLinkTemplate
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareArgs(
    val kakaoLinkTemplate: KakaoLinkTemplate,
    val facebookMessengerShareUrl: String,
    val instagramTemplate: InstagramTemplate,
    val facebookTemplate: FacebookTemplate,
    val smsShareUrl: String,
    val moreShareUrl: String,
    val itemId: String,
    val currentScreen: String
): Parcelable
