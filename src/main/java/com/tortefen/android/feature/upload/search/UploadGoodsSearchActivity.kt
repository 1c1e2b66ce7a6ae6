/*
 * Starts the goods search screen for a result, hosting UploadGoodsSearchFragment and passing any
 * already selected goods ids as its arguments.
 */
package com.tortefen.android.feature.upload.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tortefen.android.base.SingleFragmentActivity

class UploadGoodsSearchActivity : SingleFragmentActivity() {

    companion object {

        fun createIntent(context: Context, selectedGoods: List<String>?): Intent {
            val intent = Intent(context, UploadGoodsSearchActivity::class.java)
            // Arguments is Parcelable, so the id list can be carried inside the intent.
            putSingleFragmentArgs(intent, UploadGoodsSearchFragment::class.java, UploadGoodsSearchState.Arguments(selectedGoods))
            return intent
        }

        /**
         * To omit selectedGoods, pass requestCode by name, since it follows the defaulted
         * parameter.
         */
        fun startFromActivity(activity: Activity, selectedGoods: List<String>? = null, requestCode: Int) {
            activity.startActivityForResult(createIntent(activity, selectedGoods), requestCode)
        }

        fun startFromFragment(fragment: Fragment, selectedGoods: List<String>? = null, requestCode: Int) {
            // requireContext throws if the fragment is not attached.
            val context = fragment.requireContext()
            return fragment.startActivityForResult(createIntent(context, selectedGoods), requestCode)
        }
    }
}
