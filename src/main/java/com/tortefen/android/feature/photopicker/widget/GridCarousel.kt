package com.tortefen.android.feature.photopicker.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.Carousel

/**
 * 포토피커 아이템 View에서 Grid 형태로 출력하기 위해 커스터마이징된 Carousel 컴포넌트
 */
class GridCarousel(context: Context): Carousel(context) {
    override fun createLayoutManager(): GridLayoutManager {
        // Two rows scrolling sideways; items fill each column top to bottom.
        return GridLayoutManager(context, 2, HORIZONTAL, false)
    }
}
