/*
 * A horizontal Epoxy carousel that snaps items to its start edge and reports each snap target
 * position through onSnap. Nested scrolling is off, and snapping honors padding.
 */
package com.tortefen.android.feature.feed.hot.epoxy.live

import android.content.Context
import android.view.Gravity

import androidx.recyclerview.widget.SnapHelper

import com.airbnb.epoxy.Carousel
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class SnapCarousel(context: Context) : Carousel(context) {
	var onSnap: ((Int) -> Unit)? = null

	init {
		isNestedScrollingEnabled = false
	}

	override fun getSnapHelperFactory(): Carousel.SnapHelperFactory {
		return object : Carousel.SnapHelperFactory() {
			override fun buildSnapHelper(context: Context): SnapHelper {
				val gravitySnapHelper = GravitySnapHelper(Gravity.START, true) { targetSnapPosition -> onSnap?.invoke(targetSnapPosition) }
				gravitySnapHelper.maxFlingSizeFraction = 1.0f
				gravitySnapHelper.scrollMsPerInch = 50f
				gravitySnapHelper.snapToPadding = true
				return gravitySnapHelper
			}
		}
	}
}
