// Stand-in for RecyclerTabLayout (com.nshmura:recyclertablayout, not served): a tab strip that is a
// horizontal RecyclerView. Only the constructor that the app's BaseTabLayout calls.
package com.nshmura.recyclertablayout

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

open class RecyclerTabLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    RecyclerView(context, attrs, defStyleAttr) {
    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }
}
