/*
 * Builds the secondhand notice component from remote-config values: the banner titles plus two
 * notices, a guide entry and then a verification entry. Each notice pairs a config-supplied title
 * and landing URL with a local icon and label resource.
 */
package com.tortefen.android.feature.feed.secondhand

import com.tortefen.android.R
import com.tortefen.android.config.RemoteConfigManager
import com.tortefen.network.model.feed.secondhand.NoticeType
import com.tortefen.network.model.feed.secondhand.SecondhandComponent
import com.tortefen.network.model.feed.secondhand.SecondhandNotice

class SecondhandComponentFactory(private val remoteConfigManager: RemoteConfigManager) {
    /**
     * The values are read from remoteConfigManager on every call. The list order is fixed, with
     * GUIDE first and VERIFY second, whatever the config holds.
     */
    fun buildComponent(): SecondhandComponent {
        return SecondhandComponent(
            bannerMainTitleText = remoteConfigManager.secondhandNoticeTitle,
            bannerSubTitleText = remoteConfigManager.secondhandNoticeSubtitle,
            notices = listOf(
                SecondhandNotice(
                    noticeTitle = remoteConfigManager.secondhandNoticeGuideText,
                    landingUrl = remoteConfigManager.secondhandNoticeGuideUrl,
                    icon = R.drawable.ic_secondhand_rule,
                    landingTextId = R.string.view_details,
                    type = NoticeType.GUIDE
                ),
                SecondhandNotice(
                    noticeTitle = remoteConfigManager.secondhandNoticeAuthText,
                    landingUrl = remoteConfigManager.secondhandNoticeAuthUrl,
                    icon = R.drawable.ic_secondhand_verify,
                    landingTextId = R.string.shortcut,
                    type = NoticeType.VERIFY
                )
            )
        )
    }
}
