/*
 * Shows the blocked accounts in an Epoxy list driven by BlockUserViewModel's state. onStart asks
 * the view model to load when nothing has been fetched or the last fetch failed, and
 * pull-to-refresh asks again. A subscription on fetchRequest hides the refresh spinner once the
 * fetch succeeds or fails. Each state change reaches invalidate, which rebuilds the models as a
 * loading indicator, an empty message or one row per user. Tapping a row opens that user's
 * profile, and its unblock button asks for confirmation before calling unblockUser.
 */
package com.tortefen.android.feature.setting.blockuser

import android.app.AlertDialog
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.tortefen.android.R
import com.tortefen.android.analytics.ScreenType
import com.tortefen.android.binding.BlockedUsersBinding as FragmentBlockedUsersBinding
import com.tortefen.android.feature.profile.UserProfileActivity
import com.tortefen.android.feature.shared.design.SmallLoadingIndicatorModel
import com.tortefen.android.mavericks.BaseMavericksFragment
import com.tortefen.android.mavericks.MvRxEpoxyController
import com.tortefen.android.mavericks.simpleController
import com.tortefen.common.ImageUrls
import com.tortefen.common.image.ImageSize
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.fragmentDipToPxInt
import com.tortefen.common.util.getColorCompat
import com.tortefen.common.utils.colored

class BlockedUsersFragment : BaseMavericksFragment<FragmentBlockedUsersBinding>(FragmentBlockedUsersBinding::inflate) {

    private val viewModel: BlockUserViewModel by fragmentViewModel()

    /**
     * Mavericks calls this on each state change, and the rebuild runs through the controller
     * attached in onViewCreated, which reads the latest state itself.
     */
    override fun invalidate() {
        binding.epoxyRecyclerView.requestModelBuild()
    }

    /**
     * Built on first use in onViewCreated and kept for the fragment's lifetime, so a recreated
     * view gets the same controller again.
     */
    private val controller: MvRxEpoxyController by lazy { buildController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            refreshLayout.setOnRefreshListener {
                viewModel.loadBlockedUsers()
            }
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            epoxyRecyclerView.apply {
                layoutManager = LinearLayoutManager(context)

                // Keeps at most one decoration, so the 20dp top offset is never stacked.
                if (itemDecorationCount == 0) {
                    addItemDecoration(BlockedUsersItemDecoration())
                }
                setController(controller)
            }
        }

        // Stop the pull-to-refresh spinner once the fetch has finished either way
        viewModel.selectSubscribe(BlockedUserState::fetchRequest, UniqueOnly("fetchRequest")) { fetchRequest ->
            if (fetchRequest is Success || fetchRequest is Fail) {
                binding.refreshLayout.isRefreshing = false
            }
        }
    }

    override fun onDestroyView() {
        // Drops any queued rebuild before the view goes away, since the controller outlives the
        // view.
        controller.cancelPendingModelBuild()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Load when nothing has been fetched yet or the last fetch failed
        withState(viewModel) { state ->
            if (state.fetchRequest is Uninitialized || state.fetchRequest is Fail) {
                viewModel.loadBlockedUsers()
            }
        }
    }

    private fun buildController() =
        simpleController(viewModel) { state ->
            when {
                // Checked first, so a refresh replaces the list with the indicator: with three
                // users loaded, a new Loading fetch shows only the indicator.
                state.fetchRequest is Loading -> {
                    add(
                        SmallLoadingIndicatorModel().also {
                            it.id("loading indicator")
                            it.setPadding(Rect(0, fragmentDipToPxInt(50), 0, 0))
                        }
                    )
                }
                // Also reached before the first load and after a failed one, because users starts
                // empty and neither Uninitialized nor Fail is Loading, so both show the empty
                // message.
                state.users.isEmpty() -> {
                    add(
                        EmptyBlockedUserModel().also {
                            it.id("empty blocked user")
                            it.setMessageText(getString(R.string.user_block_empty_message))
                            it.setTopPadding(fragmentDipToPxInt(40))
                        }
                    )
                }
                else -> {
                    // A row's image URL is null when profilePictureId is null or blank, such as ""
                    // or "  "; otherwise the id goes to imagePrefix with ImageSize.S_64's
                    // pixelSize.
                    state.users.forEach { user ->
                        val profileUrl =
                            user.profilePictureId
                                ?.takeUnless { it.isBlank() }
                                ?.let { ImageUrls.imagePrefix(it, ImageSize.S_64.pixelSize) }

                        add(
                            BlockUserItemModel().also { model ->
                                model.id("block user item", user.id.toString())
                                model.setLoadProfileImage(profileUrl)
                                model.setNickname(user.nickname)
                                model.setBio(user.bio)
                                model.setItemClick(
                                    View.OnClickListener {
                                        // Opens the profile with the id as a string and this
                                        // screen's name from ScreenType.BLOCKED_USERS.
                                        UserProfileActivity.start(
                                            requireContext(),
                                            user.id.toString(),
                                            ScreenType.BLOCKED_USERS.screenName
                                        )
                                    }
                                )
                                model.setUnblockClick(
                                    View.OnClickListener {
                                        // Captures this row's id, so confirming unblocks the user
                                        // whose button was tapped.
                                        showUnblockDialog(user.id)
                                    }
                                )
                            }
                        )
                    }
                }
            }
        }

    /**
     * Cancel has no listener and only closes the dialog, while the positive button passes the id
     * to viewModel.unblockUser; nothing here edits the list directly.
     */
    private fun showUnblockDialog(userId: Int) {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.user_block_confirm_title)
            .setMessage(
                getString(R.string.unblock_user_message)
                    .colored(requireContext().getColorCompat(R.color.gray500))
            )
            .setNegativeButton(
                getString(R.string.cancel)
                    .colored(requireContext().getColorCompat(R.color.gray500)),
                null
            )
            .setPositiveButton(
                getString(R.string.unblock)
                    .colored(requireContext().getColorCompat(R.color.dark_green))
            ) { _, _ ->
                viewModel.unblockUser(userId)
            }
            .create()
            .show()
    }

    /**
     * Gives every row, the first included, a 20dp top gap, which adds to the 50dp and 40dp top
     * padding of the loading and empty models.
     */
    class BlockedUsersItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.set(0, view.context.dipToPxInt(20), 0, 0)
        }
    }
}
