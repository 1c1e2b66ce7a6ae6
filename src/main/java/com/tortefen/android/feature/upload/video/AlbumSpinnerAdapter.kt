/*
 * Feeds a Spinner of video albums. setBuckets stores the list and notifies the Spinner, which then
 * asks getView for the closed view and getDropDownView for each open row. Both methods inflate the
 * same TextView layout unless a view is recycled. Both label a bucket through bucketLabel, so the
 * "bucket_name_all" entry shows the localized view-all text.
 */
package com.tortefen.android.feature.upload.video

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.tortefen.android.R
import com.tortefen.android.feature.photopicker.setDrawableRight
import com.tortefen.common.util.dipToPxInt
import com.tortefen.common.util.setTextAppearanceCompat

class AlbumSpinnerAdapter : BaseAdapter(), SpinnerAdapter {
    private var buckets = listOf<LocalVideoBucket>()

    /**
     * The all-videos bucket carries the fixed name "bucket_name_all", matched here and in
     * GetLocalVideosUseCase; any other name is shown as is.
     */
    private fun bucketLabel(context: Context, bucket: LocalVideoBucket) : CharSequence =
        if (bucket.bucketName == "bucket_name_all") context.getText(R.string.view_all) else bucket.bucketName

    override fun getCount(): Int = buckets.size

    /**
     * Ids are positions, so they change whenever setBuckets reorders the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItem(position: Int): LocalVideoBucket = buckets[position]

    fun setBuckets(value: List<LocalVideoBucket>) {
        buckets = value
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { it as LayoutInflater }
            .inflate(R.layout.item_album_spinner_dropdown, parent, false)

        val bucket = getItem(position)
        (view as TextView).apply {
            // Dropdown rows add the count, so a bucket named Camera with 12 items reads "Camera
            // (12)".
            text = "${bucketLabel(context, bucket)} (${bucket.bucketItemCount})"
        }
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: parent.context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)
            .let { it as LayoutInflater }
            .inflate(R.layout.item_album_spinner_dropdown, parent, false)

        val bucket = getItem(position)
        (view as TextView).apply {
            setTextAppearanceCompat(R.style.H5BoldGray800)
            layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
            setDrawableRight(R.drawable.ic_arrow_open)
            setCompoundDrawablePadding(context.dipToPxInt(8))
            text = bucketLabel(context, bucket)
        }
        return view
    }
}
