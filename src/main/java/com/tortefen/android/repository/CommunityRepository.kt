/*
 * Exposes community feed content (banners, fashion hashtags and style guide lists) through suspend
 * functions. Each function forwards to one HomeContentApi call and returns its model unchanged.
 * The class holds no state, so calls can be made in any order, and any exception thrown by the API
 * call reaches the caller uncaught.
 */
package com.tortefen.android.repository

import app.api.HomeContentApi
import com.tortefen.network.model.feed.banner.v1.Banners
import com.tortefen.network.model.feed.fashion.FashionHashtags
import com.tortefen.network.model.styleguide.StyleGuidePgcList
import com.tortefen.network.model.styleguide.StyleGuideTopics

class CommunityRepository(private val communityApi: HomeContentApi) {

  suspend fun getMainBanners(): Banners {
    return communityApi.fetchBeautyBanners()
  }

  suspend fun getSubBanners(): Banners {
    return communityApi.fetchFashionBanners()
  }

  suspend fun getFashionHashtagsByName(name: String): FashionHashtags {
    return communityApi.fetchFashionHashtagsByUrl(name)
  }

  suspend fun getFashionHashtagsList(): FashionHashtags {
    return communityApi.fetchFashionHashtags()
  }

  suspend fun getFeedBanners(): Banners {
    return communityApi.fetchHomeBanners()
  }

  suspend fun getBannerList(): Banners {
    return communityApi.fetchPopularBanners()
  }

  /**
   * A null page is passed straight through to the API, and the service decides what it means.
   */
  suspend fun getStyleGuidePgcList(page: Int? = null): StyleGuidePgcList {
    return communityApi.fetchProfessionalStyleGuides(page)
  }

  suspend fun getStyleGuidePgcListByTopic(name: String): StyleGuidePgcList {
    return communityApi.fetchStyleGuidePgcListByUrl(name)
  }

  suspend fun getStyleGuideTopics(): StyleGuideTopics {
    return communityApi.fetchStyleGuideTopics()
  }
}
