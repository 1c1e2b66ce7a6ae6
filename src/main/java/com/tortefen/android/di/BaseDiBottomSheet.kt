/*
 * Bottom sheet base that runs Dagger injection in onAttach, before the superclass attach, so
 * subclass fields are set from then on.
 */
package com.tortefen.android.di

import android.content.Context
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection

abstract class BaseDiBottomSheet : BottomSheetDialogFragment() {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
