/*
 * Clickable text toggle for thanking a comment. Each click flips checkState and restyles the view
 * green or gray. toggleThanksComment then posts or deletes the thanks through ApiServiceManager,
 * depending on that state. Success is reported on the main thread through
 * thanksCommentCheckListener, and errors go to the stack-trace loggers.
 */
package com.tortefen.android.feature.shared.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.tortefen.android.R
import com.tortefen.android.api.ApiServiceManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action

import org.jetbrains.anko.textColor

class UsefulCommentCheckBox : TextView {
    var checkState: Boolean = false
    var thanksCommentCheckListener: ThanksCommentCheckListener? = null

    /**
     * Runs before any constructor body, so every new view starts unchecked with gray text and
     * icon.
     */
    init {
        isClickable = true
        text = context.getString(R.string.thanks_comment)
        setChecked(false)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    constructor(context: Context) : super(context)

    private fun removeThanksComment(id: String?, targetId: String?, apiServiceManager: ApiServiceManager) {
        // If either id is null, no request is sent and the listener is not called.
        if (id != null && targetId != null) {
            apiServiceManager.deleteCommentThanks(id, targetId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action { thanksCommentCheckListener?.onCheckChanged(false) }, UncheckErrorLogger.instance)
        }
    }

    private fun addThanksComment(id: String?, targetId: String?, apiServiceManager: ApiServiceManager) {
        if (id != null && targetId != null) {
            apiServiceManager.postCommentThanks(id, targetId)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action { thanksCommentCheckListener?.onCheckChanged(true) }, CheckErrorLogger.instance)
        }
    }

    /**
     * Reads checkState after a click has already flipped it. True means the user just checked, so
     * the thanks is posted; false means it is deleted.
     */
    fun toggleThanksComment(id: String?, targetId: String?, apiServiceManager: ApiServiceManager) {
        if (checkState) {
            addThanksComment(id, targetId, apiServiceManager)
        } else {
            // 이미 댓글의 좋아요 삭제
            removeThanksComment(id, targetId, apiServiceManager)
        }
    }

    override fun performClick(): Boolean {
        // Flipping before super.performClick lets any click listener already see the new
        // checkState, for example when it calls toggleThanksComment.
        setChecked(checkState.not())
        return super.performClick()
    }

    fun setChecked(checked: Boolean) {
        checkState = checked
        if (checked) {
            textColor = ContextCompat.getColor(context, R.color.green)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_thanks_green, 0, 0, 0)
        } else {
            textColor = ContextCompat.getColor(context, R.color.gray200)
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_comment_thanks_grey, 0, 0, 0)
        }
    }

    interface ThanksCommentCheckListener {
        fun onCheckChanged(checked: Boolean)
    }
}
