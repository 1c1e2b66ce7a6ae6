/*
 * Stand-in for the view accessor that the kotlin-android-extensions plugin (not served) makes from
 * res/layout/frag_style_flag_menu.xml: the flag list found under a view.
 */
package kotlinx.android.synthetic.main.frag_style_flag_menu.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.tortefen.android.R

val View.flag_menu_list: RecyclerView
    get() = findViewById<RecyclerView>(R.id.flag_menu_list)!!
