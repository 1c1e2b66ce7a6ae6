/*
 * A clickable horizontal row holding an icon and a caption, where the icon switches between two
 * drawables when the selection state changes. Every constructor calls readAttributes, which reads
 * up to four resource ids from the styled attributes and then builds the icon and text children
 * from them. The ids must be read before the children are created. The text and selection methods
 * later find the children through the fixed ids in ViewId. The row always starts out unselected.
 */
package com.tortefen.android.feature.article.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.tortefen.android.R
import com.tortefen.android.Styleables as StyleableAttrs

import org.jetbrains.anko.dip
import org.jetbrains.anko.imageResource

class ArticleActionTextButton : LinearLayout {

    /**
     * Resource ids read from XML. A value of 0 means the attribute was absent, and each use checks
     * for 0 before applying the id.
     */
    private var unselectedIconRes = 0
    private var selectedIconRes = 0
    private var textRes = 0
    private var textAppearanceRes = 0

    constructor(context: Context) : super(context) {
        readAttributes(null)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        readAttributes(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        readAttributes(attributeSet)
    }

    private fun createTextView(): View {
        val view = TextView(context)
        view.id = ViewId.Text.value
        view.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = context.dip(6)
            gravity = Gravity.CENTER_VERTICAL
        }

        if (textRes != 0) {
            view.text = view.context.getString(textRes)
        }

        if (textAppearanceRes != 0) {
            // With no text appearance supplied, the caption falls back to the Caption1White style.
            TextViewCompat.setTextAppearance(view, textAppearanceRes)
        } else {
            TextViewCompat.setTextAppearance(view, R.style.Caption1White)
        }

        view.gravity = Gravity.CENTER_VERTICAL

        return view
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        // The icon is swapped only when a selected drawable is configured. Otherwise it keeps
        // whatever createIconView set.
        if (selectedIconRes != 0) {
            // The icon child exists by now, because readAttributes adds both children before its
            // own setSelected(false) call.
            val iconView = requireViewById<ImageView>(ViewId.Icon.value)
            iconView.imageResource = if (selected) selectedIconRes else unselectedIconRes
        }
    }

    fun setText(text: String) {
        val view = requireViewById<TextView>(ViewId.Text.value)
        view.text = text
    }

    private fun readAttributes(attributeSet: AttributeSet?) {
        if (attributeSet != null) {
            // Styleable indexes: 0 is the selected icon, 1 the unselected icon, 2 the text and 3
            // the text appearance. Any missing entry reads back as 0.
            val arr = context.obtainStyledAttributes(attributeSet, StyleableAttrs.ArticleActionTextButton)

            unselectedIconRes = arr.getResourceId(1, 0)
            selectedIconRes = arr.getResourceId(0, 0)
            textRes = arr.getResourceId(2, 0)
            textAppearanceRes = arr.getResourceId(3, 0)

            // The TypedArray is recycled once all four values are copied into fields.
            arr.recycle()
        }

        isClickable = true
        orientation = LinearLayout.HORIZONTAL
        // The icon is added first so it sits left of the text. The text's 6dp left margin spaces
        // the two apart.
        addView(createIconView())
        addView(createTextView())

        // 초기 상태는 비선택.
        setSelected(false)
    }

    private fun createIconView(): View {
        val view = ImageView(context).also { v ->
            v.id = ViewId.Icon.value
            v.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            gravity = Gravity.CENTER_VERTICAL
            v.scaleType = ImageView.ScaleType.CENTER

            if (unselectedIconRes != 0) {
                v.imageResource = unselectedIconRes
            }
        }

        return view
    }

    /**
     * Child ids 1 and 2 are looked up only inside this layout through requireViewById, so they
     * need to be unique only among its children.
     */
    enum class ViewId(val value: Int) {
        Icon(0x01),
        Text(0x02)
    }

}
