/*
 * Both functions fetch a view model scoped to the given activity, reusing the instance the
 * activity's provider already holds.
 */
package com.tortefen.android.kore

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <T : ViewModel> getViewModel(activity: FragmentActivity, modelClass: Class<T>): T {
    return ViewModelProvider(activity).get(modelClass)
}

fun <T : ViewModel> FragmentActivity.getKoreViewModel(modelClass: Class<T>): T {
    return ViewModelProvider(this).get(modelClass)
}
