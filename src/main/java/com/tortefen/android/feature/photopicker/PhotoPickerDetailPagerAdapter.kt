/*
 * Builds one PhotoDetailImageCheckView per photo for a ViewPager and funnels every page's taps
 * into the single clicks subject. Each page's click subscription is tracked by its view, so
 * destroyItem can dispose just that one while the others keep running.
 */
package com.tortefen.android.feature.photopicker

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.jakewharton.rxbinding3.view.clicks
import com.tortefen.android.photopicker.widget.PhotoDetailImageCheckView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

class PhotoPickerDetailPagerAdapter : PagerAdapter() {
    /**
     * Setting this does not notify the pager; notifyDataSetChanged must follow for the count and
     * pages to update.
     */
    var photos: List<PhotoPickerEntry.AlbumDetailEntry> = listOf()

    val clicks: PublishSubject<Any> = PublishSubject.create()

    private val disposables = CompositeDisposable()

    private val pageSubscriptions = HashMap<View, Disposable>()

    override fun instantiateItem(container: ViewGroup, position: Int): View {
        val view = PhotoDetailImageCheckView(container.context).apply {
            setImageUrl(photos.getOrNull(position)?.uriString)
        }

        // Each page's subscription stays in disposables until clearSubscriptions or destroyItem
        // removes it.
        disposables.add(view.clicks().subscribe {
            clicks.onNext(it)
        }.also { pageSubscriptions[view] = it })

        container.addView(view)
        return view
    }

    fun clearSubscriptions() {
        // clear disposes every page subscription; existing pages stay on screen but stop
        // forwarding taps.
        disposables.clear()
        pageSubscriptions.clear()
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        (obj as? View)?.let {
            container.removeView(it)
            // CompositeDisposable.remove also disposes the subscription it removes.
            pageSubscriptions.remove(it)?.let { subscription -> disposables.remove(subscription) }
        }
    }

    override fun getCount(): Int = photos.size

    override fun isViewFromObject(view: View,`object`: Any) = view == `object`

    /**
     * POSITION_NONE makes every notifyDataSetChanged destroy and recreate all live pages.
     */
    override fun getItemPosition(`object`: Any): Int = POSITION_NONE
}
