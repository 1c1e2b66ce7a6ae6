/*
 * Click listener that does nothing; keypad buttons use it when they set themselves up.
 */
package com.tortefen.android.feature.tutorial.birthday

import android.view.View

object NoOpClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
    }
}
