/*
 * A settings row with a label, an editable text field and three text buttons (use-product, save,
 * go), padded 16dp on each side. Each set...Action method stores the listener in a public field
 * and installs a click handler that reads that field on every tap. Reassigning the field later
 * therefore changes the action without calling the setter again, but no handler exists until the
 * setter has run once. getText reads back whatever is in the field.
 */
package com.tortefen.android.feature.setting.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.tortefen.android.R
import com.tortefen.android.ViewIds
import org.jetbrains.anko.dip

class SettingsItemEditTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var viewCache: HashMap<Int, View?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_settings_item_edittext, this)
        this.setPadding(context.dip(16), 0, context.dip(16), 0)
    }

    /**
     * The cast throws if the layout has no view with this id, and the same holds for every other
     * cast of findCachedView in this class.
     */
    fun setLabel(text: String?) {
        (findCachedView(ViewIds.label) as AppCompatTextView).run {
            this.text = text
        }
    }

    fun setEditText(text: String?) {
        (findCachedView(ViewIds.editText) as AppCompatEditText).run {
            // The EDITABLE buffer type keeps text set from code editable in place.
            setText(text, TextView.BufferType.EDITABLE)
        }
    }

    fun setStopAction(onLongClickListener: OnClickListener?) {
        useProductionClickListener = onLongClickListener
        (findCachedView(ViewIds.useProductButton) as AppCompatTextView).run {
            setOnClickListener { useProductionClickListener?.onClick(it) }
        }
    }

    fun setSaveAction(onLongClickListener: OnClickListener?) {
        saveClickListener = onLongClickListener
        (findCachedView(ViewIds.saveButton) as AppCompatTextView).run {
            setOnClickListener { saveClickListener?.onClick(it) }
        }
    }

    fun setGoAction(onClickListener: OnClickListener) {
        goClickListener = onClickListener
        (findCachedView(ViewIds.goButton) as AppCompatTextView).run {
            setOnClickListener { goClickListener?.onClick(it) }
        }
    }

    fun getText(): String = (findCachedView(ViewIds.editText) as AppCompatEditText).text.toString()

    var useProductionClickListener: OnClickListener? = null
    var goClickListener: OnClickListener? = null
    var saveClickListener: OnClickListener? = null

    /**
     * GONE rather than INVISIBLE, so a hidden button takes no space in the row.
     */
    fun setUseProductButtonVisible(visible: Boolean) {
        if (visible) {
            (findCachedView(ViewIds.useProductButton) as AppCompatTextView).visibility = View.VISIBLE
        } else {
            (findCachedView(ViewIds.useProductButton) as AppCompatTextView).visibility = View.GONE
        }
    }

    /**
     * Caches looked-up views by id; a null result is queried again, since the stored null reads as
     * a miss.
     */
    private fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cache: View? = viewCache!![viewId]
        if (cache == null) {
            cache = findViewById(viewId)
            viewCache!![viewId] = cache
        }
        return cache
    }
}
