/*
 * Supplies StyleListFragment with its private helpers. For each of four state types (style list,
 * reactions, goods tags, user) there is a delegate provider and a factory that create or fetch a
 * Mavericks view model keyed by a class name. Alongside them sit a view binding inflater, a
 * one-column span rule, a load-more scroll listener, a comment menu launcher and an activity
 * result callback. A delegate provider turns a `by` property into a Lazy, so the matching factory
 * builds the view model only when that property is first read. The scroll listener and comment
 * menu call back into the fragment's view model getters, so those must be readable by the time
 * they fire.
 */
package com.tortefen.android.feature.feed.stylelist.oneandthreegrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.Mavericks
import com.airbnb.mvrx.MavericksDelegateProvider
import com.airbnb.mvrx.MavericksStateFactory
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.MavericksViewModelProvider
import com.airbnb.mvrx._fragmentArgsProvider
import com.tortefen.android.R
import com.tortefen.android.binding.StyleListFragmentBinding
import com.tortefen.android.user.UserState
import com.tortefen.android.feature.feed.goodstags.GoodsTagsState
import com.tortefen.android.feature.feed.reactions.state.StyleReactionsState
import com.tortefen.android.uicommon.CommentMenuDialog
import com.tortefen.android.widget.recyclerview.EndlessScrollListener
import com.tortefen.common.emptyString
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.style.BaseStyle
import com.tortefen.ui.widgets.showFragmentToast
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/**
 * Uses StyleListState as the base fragment's state type. Every helper below is private, so only
 * this class can reach it.
 */
class StyleListFragment : BaseStyleListFragment<StyleListState>() {

    /**
     * Delegate provider for StyleListState view models. keyClass fixes the lookup key, and
     * forExistingViewModel is passed straight to the Mavericks delegate factory.
     */
    private class StyleListViewModelDelegate<T, VM : MavericksViewModel<StyleListState>>(
        private val viewModelClass: KClass<VM>,
        private val forExistingViewModel: Boolean,
        private val factory: (MavericksStateFactory<VM, StyleListState>) -> VM,
        private val keyClass: KClass<*>
    ) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
        /**
         * Runs when a property is declared with `by`. It returns a Lazy, so no view model exists
         * until the property is read. The key lambda returns keyClass's Java class name, so every
         * delegate built with the same keyClass asks for the same entry.
         */
        override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
            return Mavericks.viewModelDelegateFactory.createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                { keyClass.java.name },
                StyleListState::class,
                forExistingViewModel,
                factory
            )
        }
    }

    /**
     * Function object used as the `factory` of the delegate above. It resolves the view model
     * through MavericksViewModelProvider with the same key string the delegate uses.
     */
    private class StyleListViewModelFactory<VM : MavericksViewModel<StyleListState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val keyClass: KClass<*>
    ) : (MavericksStateFactory<VM, StyleListState>) -> VM {
        override fun invoke(stateFactory: MavericksStateFactory<VM, StyleListState>): VM {
            return MavericksViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = StyleListState::class.java,
                viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
                key = keyClass.java.name,
                initialStateFactory = stateFactory
            )
        }
    }

    /**
     * Same pattern as the StyleListState delegate, but typed to StyleReactionsState.
     */
    private class StyleReactionsViewModelDelegate<T, VM : MavericksViewModel<StyleReactionsState>>(
        private val viewModelClass: KClass<VM>,
        private val forExistingViewModel: Boolean,
        private val factory: (MavericksStateFactory<VM, StyleReactionsState>) -> VM,
        private val keyClass: KClass<*>
    ) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
        override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
            return Mavericks.viewModelDelegateFactory.createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                { keyClass.java.name },
                StyleReactionsState::class,
                forExistingViewModel,
                factory
            )
        }
    }

    /**
     * Factory paired with the reactions delegate. It builds the same kind of fragment context and
     * key string.
     */
    private class StyleReactionsViewModelFactory<VM : MavericksViewModel<StyleReactionsState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val keyClass: KClass<*>
    ) : (MavericksStateFactory<VM, StyleReactionsState>) -> VM {
        override fun invoke(stateFactory: MavericksStateFactory<VM, StyleReactionsState>): VM {
            return MavericksViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = StyleReactionsState::class.java,
                viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
                key = keyClass.java.name,
                initialStateFactory = stateFactory
            )
        }
    }

    /**
     * Same pattern again, typed to GoodsTagsState.
     */
    private class GoodsTagsViewModelDelegate<T, VM : MavericksViewModel<GoodsTagsState>>(
        private val viewModelClass: KClass<VM>,
        private val forExistingViewModel: Boolean,
        private val factory: (MavericksStateFactory<VM, GoodsTagsState>) -> VM,
        private val keyClass: KClass<*>
    ) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
        override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
            return Mavericks.viewModelDelegateFactory.createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                { keyClass.java.name },
                GoodsTagsState::class,
                forExistingViewModel,
                factory
            )
        }
    }

    /**
     * Factory paired with the goods tags delegate.
     */
    private class GoodsTagsViewModelFactory<VM : MavericksViewModel<GoodsTagsState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val keyClass: KClass<*>
    ) : (MavericksStateFactory<VM, GoodsTagsState>) -> VM {
        override fun invoke(stateFactory: MavericksStateFactory<VM, GoodsTagsState>): VM {
            return MavericksViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = GoodsTagsState::class.java,
                viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
                key = keyClass.java.name,
                initialStateFactory = stateFactory
            )
        }
    }

    /**
     * Same pattern, typed to UserState.
     */
    private class UserStateViewModelDelegate<T, VM : MavericksViewModel<UserState>>(
        private val viewModelClass: KClass<VM>,
        private val forExistingViewModel: Boolean,
        private val factory: (MavericksStateFactory<VM, UserState>) -> VM,
        private val keyClass: KClass<*>
    ) : MavericksDelegateProvider<T, VM>() where T : Fragment, T : MavericksView {
        override operator fun provideDelegate(thisRef: T, property: KProperty<*>): Lazy<VM> {
            return Mavericks.viewModelDelegateFactory.createLazyViewModel(
                thisRef,
                property,
                viewModelClass,
                { keyClass.java.name },
                UserState::class,
                forExistingViewModel,
                factory
            )
        }
    }

    /**
     * Factory paired with the UserState delegate. Like the others, it needs an attached fragment
     * because of requireActivity.
     */
    private class UserStateViewModelFactory<VM : MavericksViewModel<UserState>>(
        private val fragment: Fragment,
        private val viewModelClass: KClass<VM>,
        private val keyClass: KClass<*>
    ) : (MavericksStateFactory<VM, UserState>) -> VM {
        override fun invoke(stateFactory: MavericksStateFactory<VM, UserState>): VM {
            return MavericksViewModelProvider.get(
                viewModelClass = viewModelClass.java,
                stateClass = UserState::class.java,
                viewModelContext = FragmentViewModelContext(fragment.requireActivity(), fragment._fragmentArgsProvider(), fragment),
                key = keyClass.java.name,
                initialStateFactory = stateFactory
            )
        }
    }

    /**
     * Matches the generated binding's inflate(inflater, parent, attachToParent) signature, so it
     * can be passed wherever a binding inflater function is expected. Being an object, it is a
     * single stateless instance.
     */
    private object StyleListBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, StyleListFragmentBinding> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): StyleListFragmentBinding = StyleListFragmentBinding.inflate(p1, p2, p3)
    }

    private object SingleSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
        override fun getSpanSize(position: Int, spanCount: Int, spanIndex: Int): Int {
            // Every model takes one column whatever the span count, so with a spanCount of 3 each
            // row holds three items side by side.
            return 1
        }
    }

    /**
     * Produces scroll listeners that ask the fragment's style list view model for the next page.
     */
    private class LoadMoreListenerFactory(private val fragment: StyleListFragment) : () -> LoadMoreListenerFactory.LoadMoreListener {

        inner class LoadMoreListener : EndlessScrollListener() {
            override fun onLoadMore() {
                // Called by EndlessScrollListener when scrolling nears the end. The listener keeps
                // a reference to the fragment to reach its view model.
                fragment.getStyleListVm().loadMoreStyles()
            }
        }

        /**
         * Each call returns a fresh listener, so no scroll state is shared between the lists it is
         * attached to.
         */
        override fun invoke() = LoadMoreListener()
    }

    /**
     * Invoked with the current UserState to open the menu for one comment on one style.
     */
    private class CommentMenuAction(val fragment: StyleListFragment, val style: BaseStyle, val comment: Comment) : Function1<UserState, Unit> {

        class DeleteCommentListener(
            private val dialog: CommentMenuDialog,
            private val commentMenuAction: CommentMenuAction,
            private val userState: UserState
        ) : CommentMenuDialog.DeleteCallback {
            /**
             * The position argument is ignored. The style and comment ids come from the enclosing
             * action instead.
             */
            override fun onItemDeleted(position: Int) {
                commentMenuAction.fragment.getStyleReactionsVm().deleteComment(commentMenuAction.style.id, commentMenuAction.comment.id)
                // The toast is shown on the dialog right after the delete request is handed to the
                // reactions view model.
                dialog.showFragmentToast(R.string.deleted)
            }
        }

        override fun invoke(userState: UserState) {
            showCommentMenu(userState)
        }

        private fun showCommentMenu(userState: UserState) {
            val dialog = CommentMenuDialog()
            // The dialog reads these ids from its arguments by their string keys, so the key names
            // must stay in step with CommentMenuDialog.
            dialog.arguments = Bundle().apply {
                putString("style_id", style.id)
                putString("comment_id", comment.id)
                putString("author_id", comment.authorId)

                // The style author id is converted with toString so it can be stored as a string
                // like the other ids.
                val styleAuthorIdString = style.author.id.toString()
                putString("style_author_id", styleAuthorIdString)
                // The screen name comes from the fragment, letting the dialog know which screen
                // opened it.
                putString("CURRENT_SCREEN", fragment.getCurrentScreen())
            }
            dialog.setDeleteListener(DeleteCommentListener(dialog, this@CommentMenuAction, userState))
            // A null current user id is passed through as is, and emptyString() is used when
            // fragment.context is null.
            val spanText = comment.getStyledComment(userState.user?.id, style.author.id, fragment.context?.getString(R.string.and_n_others_mentioned) ?: emptyString())
            // toString drops any span styling, so the copied text is the plain characters of the
            // styled comment.
            dialog.setCopyText(spanText.toString())
            // Using childFragmentManager ties the dialog to this fragment's lifecycle rather than
            // the activity's.
            dialog.show(fragment.childFragmentManager, "CommentMenuDialog")
        }

    }

    /**
     * Callback for an activity launch whose result leads to no change on this screen. It reads the
     * result code and returns.
     */
    private object NoOpActivityResultCallback : ActivityResultCallback<ActivityResult> {
        override fun onActivityResult(result: ActivityResult) {
            result.resultCode
        }
    }
}
