/*
 * Builds launch intents for a screen that shows one style, hosted in a single fragment,
 * StyleDetailFragment. Both start helpers go through createIntent, which packs every launch value
 * into one StyleDetailState.Arguments object and attaches it together with the fragment class.
 */
package com.tortefen.android.feature.style.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.tortefen.android.R
import com.tortefen.android.base.SingleFragmentActivity

class StyleDetailActivity : SingleFragmentActivity() {
    companion object {
        /**
         * Launches without expecting a result. previousScreen has no default, so callers must pass
         * it, even as null.
         */
        fun start(context: Context, styleId: String, title: String? = null, previousScreen: String?,
                previousStyleMediaType: String? = null, previousStyleId: String? = null, periodType: String? = null) {
            context.startActivity(createIntent(
                context = context,
                styleId = styleId,
                title = title,
                previousScreen = previousScreen,
                previousStyleMediaType = previousStyleMediaType,
                previousStyleId = previousStyleId,
                periodType = periodType
            ))
        }

        /**
         * previousStyleMediaType and previousStyleId are not forwarded, so createIntent leaves
         * them null. The experiment search fields keep their defaults: null, 0 and false.
         */
        fun startForResult(activity: Activity, styleId: String, previousScreen: String?, periodType: String? = null,
                           requestCode: Int, title: String? = null) {
            activity.startActivityForResult(
                createIntent(
                    context = activity,
                    styleId = styleId,
                    title = title,
                    previousScreen = previousScreen,
                    periodType = periodType
                ),
                requestCode
            )
            // Runs right after the launch, so the zoom and slide animations apply to this
            // transition.
            activity.overridePendingTransition(R.anim.zoom_out_scale, R.anim.slide_right_to_left)
        }

        /**
         * This is the only builder here that can set the experiment search fields or flags. For
         * example, experimentSearchOffset stays 0 unless a caller passes a value.
         */
        fun createIntent(
            context: Context,
            styleId: String,
            title: String? = null,
            previousScreen: String? = null,
            previousStyleMediaType: String? = null,
            previousStyleId: String? = null,
            periodType: String? = null,
            flags: Int? = null,
            experimentSearchKeyword: String? = null,
            experimentSearchStyleType: String? = null,
            experimentSearchOffset: Int = 0,
            experimentSearchForceTypo: Boolean = false,
            experimentSearchSort: String? = null
        ): Intent {
            return Intent(context, StyleDetailActivity::class.java).also { intent ->
                val args = StyleDetailState.Arguments(
                    styleId = styleId,
                    title = title,
                    previousScreen = previousScreen,
                    previousStyleMediaType = previousStyleMediaType,
                    previousStyleId = previousStyleId,
                    periodType = periodType,
                    experimentSearchKeyword = experimentSearchKeyword,
                    experimentSearchStyleType = experimentSearchStyleType,
                    experimentSearchOffset = experimentSearchOffset,
                    experimentSearchForceTypo = experimentSearchForceTypo,
                    experimentSearchSort = experimentSearchSort
                )
                // Hands the fragment class and the packed arguments to the base class helper,
                // which attaches them to this intent.
                putSingleFragmentArgs(intent, StyleDetailFragment::class.java, args)
                // With null flags, the intent keeps its default flags. A non-null value replaces
                // the whole flag set rather than adding bits.
                flags?.let {
                    intent.flags = it
                }
            }
        }
    }
}
