/*
 * Loads comment pages, comment counts and reply counts through the activity's API service and
 * reports the results to other screens as RxBus events. Every method casts activity to
 * CommentDetailActivity, so the view model must be attached to one. All subscriptions are gathered
 * in one CompositeDisposable, which onDestroy clears. Loaded pages go to whichever list was
 * current when loadComments was called.
 */
package com.tortefen.android.feature.feed.comment

import com.google.gson.JsonArray
import com.tortefen.android.R
import com.tortefen.android.feature.shared.ActivityCallbacks
import com.tortefen.android.feature.shared.events.ChangedCommentCount
import com.tortefen.android.feature.shared.events.ChangedTotalCommentCount
import com.tortefen.android.feature.shared.events.CommentItemChanged
import com.tortefen.android.feature.shared.events.CommentListChanged
import com.tortefen.android.feature.shared.events.CommentListEmpty
import com.tortefen.android.feature.shared.events.CommentMentioned
import com.tortefen.android.twitter.RxBus
import com.tortefen.network.model.content.comment.Comment
import com.tortefen.network.model.content.comment.CommentList
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class CommentViewModel : ActivityCallbacks() {
  private val disposables = CompositeDisposable()

  enum class SortOrder(val titleId: Int) {
    Latest(R.string.cmrc_tr_order_new),
    Useful(R.string.order_by_useful);

    companion object {
      /**
       * Gives a constant's position in values(), which the pager uses as the tab index: Latest is
       * 0 and Useful is 1.
       */
      fun indexOf(type: SortOrder): Int = values().indexOfFirst { it == type }
    }
  }

  private fun onCommentsLoaded(commentList: CommentList?, target: CommentListAdapter?) {
    commentList?.let { list ->
      val adapter = target ?: return

      val haveComments = list.haveComments()
      // For example, a non-empty page loaded into an empty adapter posts CommentListChanged(true).
      // An empty page loaded into an adapter that already has rows is still appended and posts
      // CommentListChanged(false). An empty page loaded into an empty adapter posts only
      // CommentListEmpty(true).
      val wasFirstList = haveComments && adapter.itemCount == 0

      if (haveComments || adapter.itemCount != 0) {
        adapter.appendPage(list)
        RxBus.getInstance().post(CommentListChanged(wasFirstList))
      } else {
        RxBus.getInstance().post(CommentListEmpty(true))
      }
    }
  }

  override fun onDestroy() {
    disposables.clear()
    super.onDestroy()
  }

  fun addComment(replyId: Int, isBest: Boolean, comment: JsonArray?, notion: String?) {
    val l = (activity as CommentDetailActivity).getCommentList(SortOrder.indexOf(SortOrder.Latest))

    // Nothing is added unless the Latest list exists with a CommentListAdapter and the store holds
    // a user; a null comment array is also ignored.
    val adapter = l?.adapter as? CommentListAdapter ?: return

    val token = (activity as CommentDetailActivity).userStore.state.user ?: return

    if (comment != null) {
      adapter.addReply(Comment(token, replyId.toString(), comment, isBest, notion), notion)

      // The second flag tells listeners whether a notion came with the reply.
      RxBus.getInstance().post(CommentItemChanged(true, notion != null))
    }
  }

  fun notifyCommentSelected(comment: Comment) {
    RxBus.getInstance().post(CommentMentioned(comment))
  }

  /**
   * For "abc" this yields "anyone/abc/comments-with-reply?limit=50"; a null argument yields null.
   */
  fun getReplyUrl(emailString: String?) =
      emailString?.let {
        "${String.format("anyone/%s/comments-with-reply", it)}?limit=$PAGE_LIMIT"
      }

  fun getInformativeUrl(emailString: String?) =
      emailString?.let {
        "${String.format("anyone/%s/comments/informative", it)}?limit=$PAGE_LIMIT"
      }

  fun loadCommentCount(email: String?) {
    email?.let {
      disposables.plusAssign((activity as CommentDetailActivity).apiServiceManager.getCollectionCount(it).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
          onSuccess = { count -> RxBus.getInstance().post(ChangedTotalCommentCount(count.data)) },
          onError = { it.printStackTrace() }))
    }
  }

  fun loadComments(url: String?) {
    url?.let {
      // The target is captured before the request starts, so results go to the list that was
      // current at call time, even if the user switches tabs before the response arrives.
      val target = (activity as CommentDetailActivity).currentCommentList?.adapter as? CommentListAdapter
      disposables.plusAssign((activity as CommentDetailActivity).apiServiceManager.getStyleComments(it).observeOn(
          AndroidSchedulers.mainThread())
          .subscribe(Consumer { onCommentsLoaded(it, target) }, Consumer { it.printStackTrace() }))
    }
  }

  fun loadReplyCount(email: String?) {
    email?.let {
      disposables.plusAssign((activity as CommentDetailActivity).apiServiceManager.getInterestCount(it).observeOn(
          AndroidSchedulers.mainThread()).subscribe(
          Consumer { count -> RxBus.getInstance().post(ChangedCommentCount(count.data.toString())) },
          Consumer { it.printStackTrace() }))
    }
  }

  fun notifyListRefresh() {
    (activity as CommentDetailActivity).let {
      if (it.currentCommentList?.adapter is CommentListAdapter) {
        RxBus.getInstance().post(CommentItemChanged(false))
      }
    }
  }

  companion object {
    /**
     * Sent as the limit parameter in both comment URLs.
     */
    private const val PAGE_LIMIT = 50
  }
}
