/*
 * Abstract ConstraintLayout base for the sign-up form views; @JvmOverloads supplies the
 * constructors the layout inflater calls.
 */
package com.tortefen.android.feature.intro

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

abstract class SignUpFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyledAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyledAttrs) {

    /**
     * Each subclass writes this value into its own title view.
     */
    abstract var fieldTitle: String?

}
