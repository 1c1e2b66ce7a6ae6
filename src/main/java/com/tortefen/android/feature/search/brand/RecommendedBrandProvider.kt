/*
 * Supplies a fixed, in-memory list of thirty brand overviews, wrapped in an already completed
 * Single. BrandSearchViewModel uses it in place of a repository lookup whenever the keyword is
 * empty. Each entry sets only the first two constructor arguments and leaves the last two null.
 * The list is not filtered by any keyword, because it is requested only for the empty one.
 */
package com.tortefen.android.feature.search.brand

import com.tortefen.network.model.search.SearchOverview
import io.reactivex.Single

/**
 * Fixed list of brands shown while no search keyword is entered.
 */
class RecommendedBrandProvider {
    /**
     * Builds a new list on each call and returns it through Single.just, which emits at once,
     * never errors, and does no I/O. On this path the view model's onErrorReturn is therefore
     * never used, and the recommendations appear as soon as the 200 ms debounce has passed.
     */
    fun getRecommendedBrands(): Single<List<SearchOverview>> =
        Single.just(
            listOf(
                SearchOverview(107, "나이키", null, null),
                SearchOverview(3052, "에잇세컨즈", null, null),
                SearchOverview(3531, "롬앤", null, null),
                SearchOverview(1042, "아디다스", null, null),
                SearchOverview(3947, "삐아", null, null),
                SearchOverview(1513, "챔피온", null, null),
                SearchOverview(1636, "키르시", null, null),
                SearchOverview(4985, "엔비룩", null, null),
                SearchOverview(3529, "이글립스", null, null),
                SearchOverview(2015, "맥퀸", null, null),
                SearchOverview(2119, "칼하트", null, null),
                SearchOverview(3010, "블랙루즈", null, null),
                SearchOverview(3302, "프렌들리", null, null),
                SearchOverview(6159, "OVDY", null, null),
                SearchOverview(2146, "무아무아", null, null),
                SearchOverview(2544, "1507", null, null),
                SearchOverview(4124, "코치", null, null),
                SearchOverview(6120, "에이블린", null, null),
                SearchOverview(4260, "모트모트", null, null),
                SearchOverview(5014, "불량소녀", null, null),
                SearchOverview(2506, "마몽드", null, null),
                SearchOverview(2478, "엘리오티", null, null),
                SearchOverview(1176, "언리미트", null, null),
                SearchOverview(3937, "소녀나라", null, null),
                SearchOverview(3077, "바이모스", null, null),
                SearchOverview(4229, "오프위", null, null),
                SearchOverview(2859, "FCMM", null, null),
                SearchOverview(4130, "디스커버리 익스페디션", null, null),
                SearchOverview(3051, "머지(MERZY)", null, null),
                SearchOverview(4782, "꾸미까", null, null)
            )
        )
}
