/*
 * Submits a comment on a style card when called as a function of the comment text, an anonymous
 * flag and saved comment data. A logged-out user is sent to log in. Otherwise a submit flag on the
 * activity blocks overlapping requests, the field shows progress, and the post result is observed
 * on the main thread. On success the comment is added to the activity and a log event is posted.
 * On failure a message is shown. Both paths clear the flag.
 */
package com.tortefen.android.feature.feed

import app.framework.event.EventBus
import com.google.gson.JsonArray
import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.common.util.LinkNavigator
import com.tortefen.android.feature.feed.comment.CommentFieldView
import com.tortefen.android.logging.CommentLogEvent
import com.tortefen.network.model.CommentMarkUp
import com.tortefen.network.model.mapper.StyleCardViewData
import io.reactivex.android.schedulers.AndroidSchedulers

class CommentSubmitHandler(
    private val commentField: CommentFieldView,
    private val activity: StyleFullViewActivity,
    private val styleCard: StyleCardViewData
) : (String, Boolean, JsonArray) -> Unit {

    /**
     * Forwards the function-type call so this object can be passed wherever a three-argument
     * callback is expected.
     */
    override fun invoke(p1: String, p2: Boolean, p3: JsonArray) {
        submitComment(p1, p2, p3)
    }

    fun submitComment(commentJson: String, anonymous: Boolean, savedCommentData: JsonArray) {
        if (!TorteFenApp.getAppInstance().isLoggedIn()) {
            activity.requireLogin()
        } else if (!StyleFullViewActivity.isCommentInProgress(activity)) {
            // The flag is set before the request starts, so a call arriving while the network is
            // busy sees it.
            StyleFullViewActivity.setSubmitState(activity, true)

            commentField.showProgress()

            val styleCardId = styleCard.id

            TorteFenApp.getAppInstance().apiServiceManager()
                .postStyleComment(
                    styleCardId!!,
                    CommentMarkUp.convertMarkupBody(commentJson)
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        commentField.hideProgress()
                        StyleFullViewActivity.setResultCode(activity, 10)

                        StyleFullViewActivity.addSubmittedComment(
                            activity,
                            response.data,
                            anonymous,
                            savedCommentData
                        )

                        EventBus.getInstance().post(
                            CommentLogEvent(
                                styleCard.type.value,
                                styleCardId,
                                StyleFullViewActivity.getScreenName(activity),
                                activity.previousScreen
                            )
                        )
                        // The flag is cleared last on success, after the comment is added and
                        // logged.
                        StyleFullViewActivity.setSubmitState(activity, false)
                    },
                    { throwable ->
                        commentField.hideProgress()
                        activity.showMessage(R.string.failed)
                        // Clearing the flag on failure too lets the user retry.
                        StyleFullViewActivity.setSubmitState(activity, false)
                    })

            // Runs right after subscribing, so the keyboard hides without waiting for the
            // response.
            LinkNavigator.setKeyboardVisible(false, activity, commentField.windowToken)

        }
    }
}
