package com.tortefen.android.feature.shared

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Defines the contract of [RecyclerView.ViewHolder].
 *
 * @property T The type of item that the holder will use.
 */
abstract class BindableViewHolder<T : Any>(itemView: View) : RecyclerView.ViewHolder(itemView),
  ItemCallback<T>
