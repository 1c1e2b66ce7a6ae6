/*
 * Shows direct-message channels in a list whose rows are rebuilt from a Mavericks view model's
 * state. When the view is created, the fragment sets up the toolbar and installs a controller. The
 * controller renders a loading indicator while channels are being fetched and one row per channel
 * otherwise. The fragment then starts the fetch, and each new successful result triggers an update
 * of the latest messages. The messenger is connected in onResume and disconnected in onPause, so
 * it is live only while the screen is in the foreground.
 */
package com.tortefen.android.feature.dm

import android.os.Bundle
import android.view.View
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.tortefen.android.binding.DirectChannelListBinding as FragmentDirectChannelListBinding
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.formatFromNow
import com.tortefen.ui.designsystem.list.h80.ListH80ThumbnailTextDotSubTextModel
import com.tortefen.ui.epoxy.LoadingIndicatorModel

internal class DirectChannelListFragment : BaseMavericksFragment<FragmentDirectChannelListBinding>(
    FragmentDirectChannelListBinding::inflate
) {
    private val viewModel: DirectChannelListViewModel by fragmentViewModel()

    /**
     * Mavericks calls this on every state change, so each change rebuilds all list models from the
     * current state.
     */
    override fun invalidate() = binding.channelList.requestModelBuild()

    /**
     * Disconnecting before super.onPause mirrors onResume, where connecting happens after
     * super.onResume, so connect and disconnect stay paired.
     */
    override fun onPause() {
        viewModel.disconnectMessenger()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.connectMessenger()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.run {
            setTitle("메시지")
            setOnBackButtonClickListener {
                activity?.finish()
            }
            setOverflowButtonVisible(false)
        }
        // Only a Loading fetch shows the indicator. Uninitialized, Fail and Success all fall
        // through to render state.channels, which may be empty.
        binding.channelList.setController(simpleController(viewModel) { state ->
            when (state.fetchChannels) {
                is Loading -> add(
                    LoadingIndicatorModel()
                        .withId("loading indicator")
                )
                else -> {
                    // Each row's id is its channelId, so duplicate channel ids would collide. The
                    // avatar comes from the first participant only, at 128-size, and the label
                    // joins all non-null nicknames with the default ", " separator.
                    state.channels.forEachIndexed { _, overview ->
                        add(
                            ListH80ThumbnailTextDotSubTextModel()
                                .id(overview.directChannel.channelInfo.channelId)
                                .profile(overview.participants.firstOrNull()
                                    ?.profile
                                    ?.pictureId
                                    ?.let { pictureId ->
                                        ImageSize.S_128.let { size ->
                                            ImageUrls.sizedUrl(pictureId, size.pixelSize, size.pixelSize)
                                        }
                                    })
                                .label(overview.participants.mapNotNull { profile ->
                                    profile.profile.nickname
                                }.joinToString())
                                .primaryText(overview.latestMessage?.text)
                                .secondaryText(overview.lastMessageUpdatedAt.formatFromNow(resources))
                                .rightIconVisible(overview.hasNewMessage)
                                .clickListener {
                                    // Context and token are checked when the row is clicked. If
                                    // the fragment is detached or the token captured in this
                                    // build's state is null, the click does nothing.
                                    val context = context
                                    val token = state.token
                                    if (context != null && token != null) {
                                        DirectConversationActivity
                                            .start(context, token, overview.directChannel.channelInfo)
                                    }
                                }
                        )
                    }
                }
            }
        })

        // Refreshes the latest messages whenever the channel fetch succeeds.
        viewModel.onAsync(DirectChannelListState::fetchChannels, UniqueOnly("channels")) {
            // The success value is a pair, and only its second element is passed on. The
            // "channels" UniqueOnly key stops the same value from being handled again when the
            // view is recreated.
            viewModel.updateLatestMessages(it.second)
        }
        // The fetch starts after the onAsync subscription is registered, so its result is
        // observed.
        viewModel.fetchChannels()
    }
}
