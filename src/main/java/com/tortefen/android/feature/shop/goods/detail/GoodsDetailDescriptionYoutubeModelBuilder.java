/*
 * Chainable setters a caller uses to fill a youtube description model: an id key, a destroy-event
 * subject, a player aspect ratio and a youtube id, each returning the builder.
 */
package com.tortefen.android.feature.shop.goods.detail;

import androidx.annotation.Nullable;

import io.reactivex.subjects.PublishSubject;

public interface GoodsDetailDescriptionYoutubeModelBuilder {

    GoodsDetailDescriptionYoutubeModelBuilder setId(@Nullable CharSequence id);

    GoodsDetailDescriptionYoutubeModelBuilder setOnDestroyEvent(PublishSubject<Object> onDestroyEvent);

    GoodsDetailDescriptionYoutubeModelBuilder setPlayerAspectRatio(Float playerAspectRatio);

    GoodsDetailDescriptionYoutubeModelBuilder setYoutubeId(@Nullable CharSequence youtubeId);
}
