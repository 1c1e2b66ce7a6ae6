/*
 * Gives Epoxy holders lazy view properties: bindView stores the item view, and each property
 * declared with viewById finds its view by ID on first read and keeps it in its delegate. Reading
 * such a property before bindView throws, because the lateinit view is still unset.
 */
package com.tortefen.ui.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BaseEpoxyHolder : EpoxyHolder() {


    private lateinit var view: View

    override fun bindView(itemView: View) {
        view = itemView
    }

    /**
     * A missing ID throws with the property name instead of returning null, even when V is
     * nullable.
     */
    protected fun <V : View?> viewById(viewId: Int): ReadOnlyProperty<BaseEpoxyHolder, V> =
        ViewBindingDelegate(initializer = { holder: BaseEpoxyHolder, prop: KProperty<*> ->
            holder.view.findViewById(viewId)
                ?: error("View ID ${viewId} for '${prop.name}' not found.")
        })

    // Marks a delegate whose view has not been looked up yet
    private object Uninitialized
    private class ViewBindingDelegate<V : Any?>(
        private val initializer: (BaseEpoxyHolder, KProperty<*>) -> V
    ) : ReadOnlyProperty<BaseEpoxyHolder, V> {

        private var value: Any? = Uninitialized

        override fun getValue(thisRef: BaseEpoxyHolder, property: KProperty<*>): V {
            if (value == Uninitialized) value = initializer(thisRef, property)
            @Suppress("UNCHECKED_CAST")
            return value as V
        }
    }
}
