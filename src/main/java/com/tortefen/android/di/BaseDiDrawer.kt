/*
 * Drawer base that Dagger-injects subclasses in onAttach, before BaseDrawer's own attach logic
 * runs.
 */
package com.tortefen.android.di

import android.content.Context
import com.tortefen.android.ui.component.BaseDrawer
import dagger.android.support.AndroidSupportInjection

abstract class BaseDiDrawer : BaseDrawer() {

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
