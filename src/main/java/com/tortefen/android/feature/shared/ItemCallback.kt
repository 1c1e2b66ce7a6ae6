package com.tortefen.android.feature.shared

/**
 * The interface that will be passed to [RecyclerView.ViewHolder] as callback.
 *
 * @property T The type of item passed as callback parameter.
 */
interface ItemCallback<T : Any> {

  /**
   * Delivers the item that has been set on purpose.
   *
   * @param item The item that caused this method to be executed
   */
  fun bind(item: T)
}
