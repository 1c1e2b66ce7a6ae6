/*
 * Builds the store home display by loading catalog sections and then attaching product previews
 * and coupons to each catalog. The catalogs come from the gateway or from the local source mapped
 * into the shop model, and any failure there is reduced to an empty list. Goods and coupons are
 * then fetched at the same time, each in a single batched request. The results are grouped into
 * maps keyed by catalog id. A failure on either side leaves only that map empty.
 */
package com.tortefen.android.repository.local

import com.tortefen.android.feature.shop.storehome.StoreHomeCatalogsDisplay
import com.tortefen.android.repository.ShopRepository
import com.tortefen.android.repository.StoreHomeRepository
import com.tortefen.common.util.toIntOrZero
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogs
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogsData
import com.tortefen.network.model.shop.catalog.StoreHomeCatalogsItem
import com.tortefen.network.model.shop.content.GoodsOverviewContent
import com.tortefen.network.model.shop.coupon.Coupon
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.rx2.await

class GetStoreHomeCatalogsUseCase(
    private val storeHomeRepository: StoreHomeRepository,
    private val shopGatewayRepository: ShopRepository
) {

    /**
     * When shouldFetch is true the catalogs come from the gateway call. Otherwise the local Rx
     * source is awaited and mapped field by field into the shop model.
     */
    suspend operator fun invoke(shouldFetch: Boolean = true): StoreHomeCatalogsDisplay {
        val homeCatalogs = try {
            if (shouldFetch) {
                shopGatewayRepository.getStoreHomeCatalogs()
            } else {
                // The local source returns the web API model, which is mapped to the shop model.
                storeHomeRepository.getStoreHomeCatalogs().await().run {
                    StoreHomeCatalogs(
                        data.map { data ->
                            StoreHomeCatalogsData(
                                data.label,
                                data.catalogs.map { catalog ->
                                    StoreHomeCatalogsItem(
                                        catalog.id,
                                        type = catalog.type,
                                        status = catalog.status,
                                        title = catalog.title,
                                        coverHidden = catalog.coverHidden,
                                        colorCode = catalog.colorCode,
                                        landingUrl = catalog.landingUrl,
                                        goodsCount = catalog.goodsCount,
                                        fixedGoodsIds = catalog.fixedGoodsIds,
                                        shuffleGoodsIds = catalog.shuffleGoodsIds,
                                        couponIds = catalog.couponIds,
                                        coverImageId = catalog.coverImageId.toString(),
                                        closingDateTime = catalog.closingDateTime
                                    )
                                })
                        })
                }
            }
        } catch (e: Exception) {
            // The error is swallowed, so callers see an empty catalog list rather than an
            // exception.
            e.printStackTrace()
            StoreHomeCatalogs(listOf())
        }

        // With no catalogs there is nothing to look up, so both network calls are skipped.
        if (homeCatalogs.data.isEmpty()) {
            return StoreHomeCatalogsDisplay(homeCatalogs, emptyMap(), emptyMap())
        }
        // This flattened list supplies the map keys. If two catalogs share an id, toMap keeps the
        // later entry.
        val catalogs = homeCatalogs.data.flatMap { it.catalogs }

        // Both async blocks run concurrently inside this scope, and the result is built once both
        // finish.
        return coroutineScope {
            val goodsMap = async {
                try {
                    // Preview ids from every catalog are merged, deduplicated and joined for one
                    // request. For example, [1,2] and [2,5] become "1,2,5". An empty list skips
                    // the request and yields an empty map.
                    homeCatalogs.data
                        .flatMap { data ->
                            data.catalogs.map { catalog ->
                                //Show catalogs without cover image have preview of 6 products.
                                catalog.fixedGoodsIds.take(if (!catalog.coverHidden && catalog.coverImageId != null) 3 else 6)
                            }
                        }
                        .flatten()
                        .distinct()
                        .takeIf { it.isNotEmpty() }
                        ?.joinToString(",")
                        ?.let { goodsIds ->
                            val goodsOverviewContents = shopGatewayRepository.getGoodsOverviewContents(goodsIds)
                            // Each catalog keeps the contents whose parsed id appears anywhere in
                            // its fixedGoodsIds. The kept items follow the response order.
                            catalogs.map {
                                it.id to goodsOverviewContents.filter { content ->
                                    it.fixedGoodsIds.contains(content.id.toIntOrZero())
                                }
                            }.toMap()
                        } ?: emptyMap()
                } catch (e: Exception) {
                    // A failure here empties only the goods map; coupons still load.
                    mapOf<Int, List<GoodsOverviewContent>>()
                }
            }

            // Unlike goods, every coupon id of every catalog is requested, with no per-catalog
            // limit.
            val couponMap = async {
                try {
                    homeCatalogs.data
                        .flatMap { data -> data.catalogs.map { it.couponIds } }
                        .flatten()
                        .distinct()
                        .takeIf { it.isNotEmpty() }
                        ?.joinToString(",")
                        ?.let { couponIds ->
                            val goodsOverviewContents = shopGatewayRepository.getCoupons(couponIds)
                            catalogs.map {
                                // Coupon ids are parsed with toIntOrZero and matched against each
                                // catalog's couponIds.
                                it.id to goodsOverviewContents.filter { coupon ->
                                    it.couponIds.contains(coupon.id.toIntOrZero())
                                }
                            }.toMap()
                        } ?: emptyMap()
                } catch (e: Exception) {
                    mapOf<Int, List<Coupon>>()
                }
            }

            // Both maps are keyed by catalog id alongside the catalogs.
            StoreHomeCatalogsDisplay(homeCatalogs, goodsMap.await(), couponMap.await())
        }
    }
}
