/*
 * Shows a one-to-one conversation in a RecyclerView whose Epoxy models are rebuilt from
 * DirectMessageViewModel state on every invalidate. On view creation it wires the toolbar, both
 * scroll listeners, the controller and the send button, then subscribes to selected state
 * properties. The view model is connected while the fragment is resumed and disconnected on pause,
 * and the read time is refreshed on resume and whenever messages change. After the recent-messages
 * request succeeds it starts the message subscription and decides whether the list stacks from the
 * end. Inserted items trigger an automatic scroll only while the shared edge listener reports the
 * list at its edge.
 */
package com.tortefen.android.feature.dm

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.binding.DirectConversationBinding as FragmentDirectConversationBinding
import com.tortefen.android.feature.shared.EdgeScrollListener
import com.tortefen.android.feature.shared.design.smallLoadingIndicator
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.ImageUrls
import com.tortefen.android.widget.recyclerview.EndlessScrollListener2
import com.tortefen.common.IdUtils
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.ui.designsystem.card.cardW66ThumbnailBasic
import com.tortefen.ui.designsystem.list.h56.etcChat
import com.tortefen.ui.designsystem.space.space
import com.tortefen.ui.feature.dm.text
import java.util.Locale

class DirectConversationFragment : BaseMavericksFragment<FragmentDirectConversationBinding>(FragmentDirectConversationBinding::inflate) {

  private val viewModel: DirectMessageViewModel by fragmentViewModel()
  /**
   * Shared between setupViews, which attaches it to the list, and the adapter observer, which
   * reads its atEdge flag on each insertion.
   */
  private val scrollListener = EdgeScrollListener()

  // region controller
  override fun invalidate() {
    // Only asks for a rebuild; the simpleController block reads the current state itself.
    binding.messages.requestModelBuild()
  }

  /**
   * With duplicate filtering on, Epoxy drops models that repeat an id instead of failing the
   * build.
   */
  private fun createController(): MvRxEpoxyController = messageController().also { controller ->
    controller.setFilterDuplicates(true)
    controller.adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
      override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        super.onItemRangeInserted(positionStart, itemCount)
        // Auto-scrolls only when the list was already at its edge, so someone reading older
        // messages is not pulled away.
        if (scrollListener.atEdge) {
          scrollToBottom()
        }
      }
    })
  }

  /**
   * Builds the epoxy models of the conversation.
   */
  private fun messageController() = simpleController(viewModel) { state ->

    /* header */
    space {
      id("margin top")
      height(fragmentDipToPxInt(20))
    }

    // The intro card and its description are emitted only when the state reports endOfMessage and
    // the receiver is known.
    if (state.endOfMessage && state.receiver != null) {
      cardW66ThumbnailBasic {
        id(state.receiver.profile.id)
        setImageUrl(
          ImageUrls.sizedUrl(
            state.receiver.profile.pictureId,
            ImageSize.S_128.pixelSize,
            ImageSize.S_128.pixelSize
          )
        )
        setLabel(state.receiver.profile.nickname)
      }

      space {
        id("receiver margin")
        height(fragmentDipToPxInt(20))
      }

      text {
        id("description")
        textStyle(R.style.S13RegularGray60)
        padding(Rect(fragmentDipToPxInt(28), 0, fragmentDipToPxInt(28), 0))
        labelGravity(Gravity.CENTER_HORIZONTAL)
        label("이제 서로 메시지를 주고받을 수 있어요")
      }

      space {
        id("description margin")
        height(fragmentDipToPxInt(20))
      }
    }

    // Spinner at the top while an older page is being requested.
    if (state.requestPreviousMessages is Loading) {
      smallLoadingIndicator {
        id("previous message loading")
      }
    }

    // body
    var previousDate: String? = null
    // A date separator is emitted only when the date changes, labelled with the previous message's
    // date and placed before the current one; for days A, A, B, header A appears between the
    // second and third messages.
    state.messages.forEach { message ->
      val localDateTime = org.joda.time.LocalDateTime(message.createdAt)
      val date = localDateTime.toString("yyyy. M. d")

      if (previousDate != null && previousDate != date) {
        space {
          id("$previousDate date top margin")
          height(fragmentDipToPxInt(20))
        }

        text {
          id(previousDate)
          textStyle(R.style.S13RegularGray60)
          padding(Rect(fragmentDipToPxInt(28), 0, fragmentDipToPxInt(28), 0))
          labelGravity(Gravity.CENTER_HORIZONTAL)
          label(previousDate!!)
        }

        space {
          id("$previousDate date bot margin")
          height(fragmentDipToPxInt(20))
        }
      }

      etcChat {
        id(message.key)
        thumbnail(
          ImageUrls.sizedUrl(
            message.pictureId,
            ImageSize.S_40.pixelSize,
            ImageSize.S_40.pixelSize
          )
        )
        label(message.user.profile.nickname)
        // Pattern gives the AM/PM marker then 12-hour time, localized with the device locale.
        subLabel(localDateTime.toString("aa h:mm", Locale.getDefault()))
        subText(message.text)
      }

      // Updated after each message so the next one is compared with its predecessor.
      previousDate = date
    }
  }
  // endregion

  // region ui handler
  private fun setupViews() {
    with(binding.toolbar) {
      setOverflowButtonVisible(false)
      setOnBackButtonClickListener {
        activity?.finish()
      }
    }

    with(binding.messages) {
      // Reaching the scroll threshold asks the view model for more messages.
      addOnScrollListener(object : EndlessScrollListener2() {
        override fun onLoadMore() {
          viewModel.loadMoreMessages()
        }
      })
      // Added after the load-more listener; it keeps atEdge current for the adapter observer.
      addOnScrollListener(scrollListener)
      setController(createController())
    }

    binding.inputChatText.setOnSendButtonClickListener {

      // 0글자면 무시
      if (binding.inputChatText.text.isNullOrEmpty()) {
        return@setOnSendButtonClickListener
      }

      viewModel.sendMessage(binding.inputChatText.text.toString())
      binding.inputChatText.text = IdUtils.empty()

      // After sending, the list scrolls even if it was not at its edge.
      scrollToBottom()
    }
  }

  private fun scrollToBottom() {
    // Targeting Int.MAX_VALUE reaches the end without reading the item count.
    binding.messages.smoothScrollToPosition(Int.MAX_VALUE)
  }
  // endRegion

  // region livecycle
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupViews()
    observeState()
  }

  override fun onPause() {
    // Disconnects before super.onPause, mirroring onResume, which connects after super.onResume.
    viewModel.disconnect()
    super.onPause()
  }

  override fun onResume() {
    super.onResume()
    viewModel.connect()
    viewModel.updateReadTime()
  }
  // endregion

  // region state
  private fun observeState() {
    // UniqueOnly keeps an already delivered value from being delivered again when the view
    // lifecycle restarts; each key must be unique per subscription.
    viewModel.selectSubscribe(DirectConversationState::messages, UniqueOnly("messageChanged")) {
      viewModel.updateReadTime()
    }

    viewModel.selectSubscribe(DirectConversationState::receiver, UniqueOnly("participants")) { receiver ->
      binding.toolbar.setTitle(receiver?.profile?.nickname)
    }

    // Live subscription starts only after the first page succeeds.
    viewModel.selectSubscribe(DirectConversationState::requestRecentMessages, UniqueOnly("initial load")) { async ->
      if (async is Success) {
        viewModel.subscribeToMessages()
        binding.messages.layoutManager.run {
          if (this is LinearLayoutManager) {
            // withState reads the current state synchronously; while endOfMessage is false the
            // list anchors to the bottom, otherwise it fills from the top.
            stackFromEnd = withState(viewModel) { !it.endOfMessage }
          }
        }
      }
    }
  }
  // endregion
}
