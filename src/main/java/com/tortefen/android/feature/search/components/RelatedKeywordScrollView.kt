/*
 * Builds, entirely in code, a horizontally scrolling strip with a gray background whose single
 * child is a horizontal row 48dp tall. The row starts with a caption label. It carries the id
 * searchRelatedKeywordContainerId, so other code can look it up and append keyword views after the
 * label. Scroll bars in both directions are turned off.
 */
package com.tortefen.android.feature.search.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp
import com.tortefen.android.data.preference.PreferenceManager

import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.dip

class RelatedKeywordScrollView constructor(
        context: Context,
        attributeSet: AttributeSet?,
        defaultStyle: Int) : HorizontalScrollView(context, attributeSet, defaultStyle) {

    /**
     * Taken from the application component each time one of these views is constructed.
     */
    var sharePreferenceManager: PreferenceManager = TorteFenApp.AppInstance.getInstance().getAppComponent().getSharePreferenceManager()

    init {
        super.setVerticalScrollBarEnabled(false)
        super.setHorizontalScrollBarEnabled(false)
        backgroundResource = R.color.gray50
        // A HorizontalScrollView accepts only one direct child, so the label and any keywords go
        // into this row.
        addView(createRelatedKeywordContainer())
    }

    private fun createRelatedKeywordContainer(): View {
        return LinearLayout(context).apply {
            id = R.id.searchRelatedKeywordContainerId
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.dip(48))
            addView(createRelatedKeywordLabel())
        }
    }

    private fun createRelatedKeywordLabel(): View {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    context.dip(48)).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            // 16dp of padding on the left and 4dp on the right, before whatever follows the label.
            setPadding(context.dip(16), 0, context.dip(4), 0)
            gravity = Gravity.CENTER
            TextViewCompat.setTextAppearance(this, R.style.Caption1Gray400)
            text = context.getString(R.string.relation)
        }
    }
}
