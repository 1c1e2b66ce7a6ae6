/*
 * Shows a selection dialog of actions for one comment: view profile, mention, copy, report or
 * cancel a report of its author, and delete. newInstance packs the comment data into arguments,
 * onCreate copies them into fields, and onViewCreated checks them before building the menu. Each
 * menu entry pairs an action id with a label resource, and the click callback in setupRecyclerView
 * switches on that id. The report entry's label and behaviour follow flag state from
 * CommentFlagStore, which bindKoreState observes. Profile, mention and delete go to the host's
 * CommentMenuListener, while copying and flagging are handled here.
 */
package com.tortefen.android.feature.shoppablelive.comment

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.user.store.UserStore
import com.tortefen.android.R
import com.tortefen.android.databinding.DialogCommentOverflowBinding
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.BindableViewHolder
import com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore.Action.FlagUser
import com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore.Action.GetFlaggedState
import com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore.Action.UnflagUser
import com.tortefen.android.feature.shoppablelive.comment.CommentFlagStore.FlagState
import com.tortefen.android.shared.utils.IntentHelpers
import com.tortefen.android.uicommon.AbstractSelectDialogFragment
import com.tortefen.android.twitter.FormatUtils
import com.tortefen.android.widget.recyclerview.DividerDecoration
import com.tortefen.common.util.dipToPixels
import com.tortefen.network.model.user.User
import com.tortefen.ui.widgets.showFragmentToast
import dagger.android.support.AndroidSupportInjection
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import javax.inject.Inject

/**
 * The host must call setListener after creating the fragment. Without a listener, actions 0, 1 and
 * 4 only dismiss the dialog.
 */
class CommentOverflowDialogFragment : AbstractSelectDialogFragment() {

    /**
     * Every argument field stays null until onCreate reads it, and a null one makes onViewCreated
     * dismiss the dialog.
     */
    private var apiUrl: String? = null
    private var commentId: String? = null
    private var commentAuthorId: String? = null
    private var commentAuthorNickname: String? = null
    private var contentAuthorId: String? = null
    private var commentText: String? = null
    private lateinit var binding: DialogCommentOverflowBinding
    private lateinit var kore: CommentFlagStore
    /**
     * Not used for the menu itself; it is passed unchanged to onDelete.
     */
    private var isBestComment = false
    /**
     * The reason popup, a separate Dialog from the fragment's own. It is kept so it can be closed
     * before a new one opens, on a flagging failure and in onDestroyView.
     */
    private var dialog: Dialog? = null

    /**
     * first is the action id (0 profile, 1 mention, 2 copy, 3 report or cancel report, 4 delete),
     * and second is the string resource shown as the label.
     */
    private var menuItems = emptyList<Pair<Int, Int>>()
    private lateinit var menuAdapter: MenuAdapter
    private val disposables = CompositeDisposable()
    private var listener: CommentMenuListener? = null

    /**
     * Callbacks for the actions this fragment does not perform itself. The ids passed are the raw
     * argument strings.
     */
    interface CommentMenuListener {
        fun onMention(userId: String, nickname: String)
        fun onViewProfile(userId: String)
        fun onDelete(id: String, isBestComment: Boolean)
    }


    /**
     * Used in onCreate to obtain the CommentFlagStore scoped to this fragment.
     */
    @Inject lateinit var koreFactory: ActionViewModel.ViewModelFactory

    /**
     * The current user from state decides whether the report and delete entries appear; a null
     * user counts as not the author.
     */
    @Inject
    lateinit var userStore: UserStore

    /**
     * Casts the inflated item_dialog_menu root to TextView, so that layout's root must be a
     * TextView.
     */
    class MenuViewHolder(parent: ViewGroup, private val onMenuClick: (Int) -> Unit) :
        BindableViewHolder<Pair<Int, Int>>(LayoutInflater.from(parent.context).inflate(R.layout.item_dialog_menu, parent, false)) {
        private val titleView: TextView = itemView as TextView
        /**
         * Set in bind; the click listener reports the id of the item most recently bound to this
         * holder.
         */
        private lateinit var menu: Pair<Int, Int>

        init {
            itemView.setOnClickListener {
                onMenuClick(menu.first)
            }
        }

        override fun bind(item: Pair<Int, Int>) {
            menu = item
            titleView.setText(item.second)
        }
    }

    class MenuAdapter(private val onMenuClick: (Int) -> Unit) : RecyclerView.Adapter<MenuViewHolder>() {
        private var menus = emptyList<Pair<Int, Int>>()

        override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
            // getOrNull skips binding for a position past the end of the list instead of throwing.
            menus.getOrNull(position)?.also {
                holder.bind(it)
            }
        }

        override fun getItemCount(): Int = menus.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
            return MenuViewHolder(parent, onMenuClick)
        }

        /**
         * Replaces the whole list and rebinds every row, so callers pass the complete menu each
         * time.
         */
        fun updateMenus(menus: List<Pair<Int, Int>>) {
            this.menus = menus
            notifyDataSetChanged()
        }
    }


    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so koreFactory and userStore are ready when
        // onCreate uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing key leaves its field null, and hasRequiredArguments rejects that later.
        arguments?.getString(EXTRA_STRING_API_URL)?.also {
            apiUrl = it
        }
        arguments?.getString(EXTRA_STRING_COMMENT_ID)?.also {
            commentId = it
        }
        arguments?.getString(EXTRA_STRING_COMMENT)?.also {
            commentText = it
        }
        arguments?.getString(EXTRA_STRING_COMMENT_AUTHOR_ID)?.also {
            commentAuthorId = it
        }
        arguments?.getString(EXTRA_STRING_COMMENT_AUTHOR_NICKNAME)?.also {
            commentAuthorNickname = it
        }
        arguments?.getString(EXTRA_STRING_CONTENT_AUTHOR_ID)?.also {
            contentAuthorId = it
        }
        isBestComment = arguments?.getBoolean(EXTRA_BOOLEAN_IS_BEST_COMMENT, false) ?: false


        // A ViewModelProvider keyed to this fragment returns the same store instance across
        // configuration changes.
        kore = ViewModelProvider(this, koreFactory).get(CommentFlagStore::class.java)

    }

    override fun onDestroyView() {
        // Closes the reason popup and drops the subscription so no state callback touches the
        // destroyed view or binding.
        dismissReasonDialog()
        disposables.clear()
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = DialogCommentOverflowBinding.bind(view)

        // Returning early means menuAdapter is never initialised, so nothing later in this path
        // may touch it.
        if (!hasRequiredArguments()) {
            dismiss()
            return
        }

        // Layout recycler view
        setupRecyclerView()

        // Subscribes before buildMenuItems dispatches GetFlaggedState, so the store's reply has an
        // observer.
        bindKoreState()

        buildMenuItems()
        menuAdapter.updateMenus(menuItems)
    }


    /**
     * All six string arguments are required; the boolean argument has its own default.
     */
    private fun hasRequiredArguments() =
        apiUrl != null && commentId != null && commentAuthorId != null &&
            commentAuthorNickname != null && contentAuthorId != null && commentText != null


    fun setListener(listener: CommentMenuListener) {
        this.listener = listener
    }



    /**
     * In the loaded state only entry 3 is relabelled, for example flaggedState true gives
     * cancel_flag. When the menu has no entry 3, the map leaves it unchanged. Success states show
     * a toast and close the whole dialog.
     */
    private fun bindKoreState() {
        disposables += kore.subscribeViewData {
            when (it.state) {
                FlagState.FLAG_STATE_LOADED -> {
                    menuItems = menuItems.map { pair ->
                        if (it.flaggedState) {
                            pair.copy(second = when (pair.first) {
                                3 -> R.string.cancel_flag
                                else -> pair.second
                            })
                        } else {
                            pair.copy(second = when (pair.first) {
                                3 -> R.string.report_this_user
                                else -> pair.second
                            })
                        }
                    }
                    menuAdapter.updateMenus(menuItems)
                }

                FlagState.USER_FLAGGED -> {
                    showFragmentToast(R.string.flagged)
                    dismiss()
                }

                FlagState.USER_FLAGGING_FAILED -> {
                    dismissReasonDialog()
                    // The failure toast appears only if the user is still not flagged after the
                    // failed attempt.
                    if (!it.flaggedState) {
                        showFragmentToast(R.string.failed)
                    }
                }

                FlagState.USER_UNFLAGGED -> {
                    showFragmentToast(R.string.cancel_flag)
                    dismiss()
                }

                FlagState.USER_UNFLAGGING_FAILED -> {
                    // Mirror of the flagging case: the toast appears only if the user is still
                    // flagged.
                    if (it.flaggedState) {
                        showFragmentToast(R.string.failed)
                    }
                }

                else -> Unit
            }
        }
    }



    /**
     * Example: user id 7 with author "7" gives entries 0,1,2,4 and no flag query. User 7 with
     * author "9" and content author "7" gives 0,1,2,3,4 and dispatches GetFlaggedState(9). A null
     * user gives 0,1,2,3 plus the query.
     */
    private fun buildMenuItems() {
        val user: User? = userStore.state.user

        menuItems = mutableListOf<Pair<Int, Int>>().also {
            it.add(0 to R.string.view_profile)
            it.add(1 to R.string.mention)
            it.add(2 to R.string.copy)

            // Reporting is offered for any author other than the current user, and only then is
            // the flag state fetched.
            if (user == null || user.id != commentAuthorId?.toInt()) {
                it += 3 to R.string.report_this_user

                // 신고 상태 확인
                kore.dispatch(GetFlaggedState(commentAuthorId!!.toInt()))
            }

            // The branches are exclusive, so delete is added at most once: for the comment's
            // author, the content's author or an admin.
            if (user != null && user.id == commentAuthorId?.toInt()) {
                // User can delete own comment.
                it += 4 to R.string.delete
            } else if (user != null && user.id == contentAuthorId?.toInt()) {
                // User can delete other users' comment for own content.
                it += 4 to R.string.delete
            } else if (user?.admin == true) {
                // Admin can delete all comments.
                it += 4 to R.string.delete
            }
        }
    }

    /**
     * Only entry 3 leaves the dialog open; its outcome arrives through the state observer, which
     * dismisses on success.
     */
    private fun setupRecyclerView() {
        binding.rvMenu.apply {
            layoutManager = LinearLayoutManager(context)
            menuAdapter = MenuAdapter { id ->
                when (id) {
                    0 -> {
                        listener?.onViewProfile(commentAuthorId!!)
                        dismiss()
                    }

                    1 -> {
                        listener?.onMention(commentAuthorId!!, commentAuthorNickname!!)
                        dismiss()
                    }

                    2 -> {
                        // context here is the RecyclerView's, from the enclosing apply.
                        FormatUtils.copyToClipboard(context, commentText!!)
                        dismiss()
                    }

                    // Before the flag state loads viewData may be null, which counts as not
                    // flagged and opens the reason popup.
                    3 -> if (kore.viewData?.flaggedState == true) {
                        kore.dispatch(UnflagUser(commentAuthorId!!.toInt()))
                    } else {
                        showReasonDialog()
                    }

                    4 -> {
                        listener?.onDelete(commentId!!, isBestComment)
                        dismiss()
                    }
                }
            }
            adapter = menuAdapter
            addItemDecoration(DividerDecoration.Builder(context)
                .color(ContextCompat.getColor(context, R.color.gray100))
                .size(dipToPixels(1f))
                .filter { _, _ -> false }
                .build())
        }
    }

    /**
     * Closing any previous popup first keeps at most one in the dialog field. If the fragment is
     * detached, nothing is shown.
     */
    private fun showReasonDialog() {
        dismissReasonDialog()
        val context = context ?: return
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setContentView(R.layout.flag_reason_popup)

            val reasonEdit: EditText = requireViewById<EditText>(R.id.reason)
            requireViewById<View>(R.id.ok_btn).setOnClickListener {
                // this.context is the popup's own context, since this is the Dialog inside apply.
                IntentHelpers.toggleSoftInput(false, this.context, reasonEdit.windowToken) // Hide Keyboard
                // The popup stays open after sending; USER_FLAGGED closes everything, and a
                // failure state closes only the popup. The reason may be an empty string.
                kore.dispatch(FlagUser(commentAuthorId!!.toInt(), reasonEdit.text.toString()))

            }
            requireViewById<View>(R.id.canel_btn).setOnClickListener {
                dismissReasonDialog()
            }
            setCanceledOnTouchOutside(true)
            window?.attributes?.gravity = Gravity.CENTER
            show()
        }
    }

    /**
     * Safe to call repeatedly; after the first call dialog is null and the rest does nothing.
     */
    private fun dismissReasonDialog() {
        dialog?.dismiss()
        dialog = null
    }


    override fun getLayoutResId(): Int = R.layout.dialog_comment_overflow

    /**
     * Argument keys shared by newInstance and onCreate; renaming one side alone would make
     * hasRequiredArguments fail.
     */
    companion object Factory {

        private const val EXTRA_STRING_API_URL = "EXTRA_STRING_API_URL"
        private const val EXTRA_STRING_COMMENT_ID = "EXTRA_STRING_COMMENT_ID"
        private const val EXTRA_STRING_COMMENT = "EXTRA_STRING_COMMENT"
        private const val EXTRA_STRING_COMMENT_AUTHOR_ID = "EXTRA_STRING_COMMENT_AUTHOR_ID"
        private const val EXTRA_STRING_COMMENT_AUTHOR_NICKNAME = "EXTRA_STRING_COMMENT_AUTHOR_NICKNAME"
        private const val EXTRA_STRING_CONTENT_AUTHOR_ID = "EXTRA_STRING_CONTENT_AUTHOR_ID"
        private const val EXTRA_BOOLEAN_IS_BEST_COMMENT = "EXTRA_BOOLEAN_IS_BEST_COMMENT"

        /**
         * Non-null string parameters guarantee the argument check passes for any fragment built
         * here.
         */
        fun newInstance(
            apiUrl: String, commentId: String, comment: String, commentAuthorId: String,
            commentAuthorNickname: String, contentAuthorId: String,
            isBestComment: Boolean = false
        ): CommentOverflowDialogFragment {
            return CommentOverflowDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(EXTRA_STRING_API_URL, apiUrl)
                    putString(EXTRA_STRING_COMMENT_ID, commentId)
                    putString(EXTRA_STRING_COMMENT_AUTHOR_ID, commentAuthorId)
                    putString(EXTRA_STRING_COMMENT_AUTHOR_NICKNAME, commentAuthorNickname)
                    putString(EXTRA_STRING_COMMENT, comment)
                    putString(EXTRA_STRING_CONTENT_AUTHOR_ID, contentAuthorId)
                    putBoolean(EXTRA_BOOLEAN_IS_BEST_COMMENT, isBestComment)
                }
            }
        }



    }
}
