/*
 * Stacks the birthdate screen from the bottom up in a RelativeLayout: a 15dp margin strip on the
 * bottom edge, the keypad above it, and the BirthdateEditLayout centered 30dp above the keypad.
 * Outside Korean mode an English label sits above the input. Each child takes a ViewId value as
 * its view id, and the ABOVE rules point at those ids.
 */
package com.tortefen.android.feature.tutorial.birthday

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.tortefen.android.R
import com.tortefen.android.app.TorteFenApp

import org.jetbrains.anko.dip

@SuppressLint("ViewConstructor")
class BirthdayLayout : RelativeLayout {
    /**
     * Used as the children's ids and as ABOVE anchors, so each value must stay distinct.
     */
    enum class ViewId(val value: Int) {
        LabelView(1),
        InputField(2),
        Keypad(3),
        Margin(4)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Some children are added before the views they sit above; RelativeLayout resolves ABOVE rules
     * by id at layout time, so the add order does not matter.
     */
    init {
        with(context) {
            if (!TorteFenApp.AppInstance.get().isKorean) addView(createLabel())
            addView(createInputField())
            addView(createKeypad())
            addView(createMargin())
        }
    }

    /**
     * Inflated without a parent, so its RelativeLayout params are set here.
     */
    fun createLabel(): View = with(context) {
        LayoutInflater.from(this).inflate(R.layout.tutorial_birthday_english_label, null, false).apply {
            id = ViewId.LabelView.value
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.ABOVE, ViewId.InputField.value)
            }
        }
    }

    fun createInputField(): View = with(context) {
        BirthdateEditLayout(this).apply {
            id = ViewId.InputField.value
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                bottomMargin = context.dip(30)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ABOVE, ViewId.Keypad.value)
            }
        }
    }

    fun createKeypad(): View = with(context) {
        BirthdayKeypad(this).apply {
            id = ViewId.Keypad.value
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ABOVE, ViewId.Margin.value)
            }
        }
    }

    /**
     * Fixed-height spacer that keeps the keypad 15dp off the bottom edge.
     */
    fun createMargin(): View = with(context) {
        View(this).apply {
            id = ViewId.Margin.value
            layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip(15)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            }
        }
    }
}
