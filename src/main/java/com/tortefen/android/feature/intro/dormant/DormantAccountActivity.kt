/*
 * Opens a single-fragment screen hosting DormantAccountFragment for a result, passing the nickname
 * and user id as DormantAccountArgs. The caller gets RESULT_OK after reactivation or
 * RESULT_CANCELED after logout, matched by requestCode.
 */
package com.tortefen.android.feature.intro.dormant

import android.app.Activity
import android.content.Intent
import com.tortefen.android.base.SingleFragmentActivity

class DormantAccountActivity : SingleFragmentActivity() {

    companion object {
        fun start(activity: Activity, nickname: String, userId: Int, requestCode: Int) {
            activity.startActivityForResult(
                Intent(activity, DormantAccountActivity::class.java).apply {
                    putSingleFragmentArgs(
                        DormantAccountFragment::class.java,
                        DormantAccountArgs(
                            nickname = nickname,
                            userId = userId
                        )
                    )
                },
                requestCode
            )
        }
    }

}
