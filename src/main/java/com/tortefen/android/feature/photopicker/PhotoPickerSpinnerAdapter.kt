/*
 * Styles the spinner's selected view as a bold gray heading with an open arrow on its right, sized
 * to fit its text.
 */
package com.tortefen.android.feature.photopicker

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView
import com.tortefen.android.R
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setTextAppearanceCompat

class PhotoPickerSpinnerAdapter(context: Context, resource: Int, objects: List<String>)
  : ArrayAdapter<String>(context, resource, objects) {

  override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
    // The ArrayAdapter view is cast to CheckedTextView, so the layout resource passed in must
    // inflate one or this throws.
    return (super.getView(position, convertView, parent) as CheckedTextView).also {
      it.setTextAppearanceCompat(R.style.H5BoldGray800)
      it.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
      it.setDrawableRight(R.drawable.ic_arrow_open)
      // 8 dp is turned into pixels for the screen density before it is used as the gap between the
      // text and the arrow.
      it.compoundDrawablePadding = it.context.dipToPxInt(8)
      // Shows the label without the trailing "(...)" part
      it.text = it.text.subSequence(0, it.text.indexOf('(')).toString().trim()
    }
  }
}
