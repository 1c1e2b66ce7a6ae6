/*
 * ViewHolder that keeps a separate contentView reference alongside the itemView.
 */
package com.tortefen.android.feature.profile.components

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UploadCollectionViewHolder(
    val contentView: View,
    itemView: View
) : RecyclerView.ViewHolder(itemView)
