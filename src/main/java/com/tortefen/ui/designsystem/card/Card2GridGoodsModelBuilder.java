/*
 * Declares the chained setter contract for a goods card model: each method sets one attribute and
 * returns the builder, so calls can be chained. Annotations mark which arguments may be null and
 * which must be style, drawable or colour resource ids.
 */
package com.tortefen.ui.designsystem.card;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface Card2GridGoodsModelBuilder {

    /**
     * Takes the layout choice as a value of the Card2GridGoods.GoodsTitle type.
     */
    Card2GridGoodsModelBuilder setGoodsLayout(Card2GridGoods.GoodsTitle goodsTitle);

    Card2GridGoodsModelBuilder setTitle(@Nullable CharSequence title);

    Card2GridGoodsModelBuilder setSpanCount(int spanCount);

    Card2GridGoodsModelBuilder setIconRes(@DrawableRes int iconRes);

    Card2GridGoodsModelBuilder setBadgeVisible(Boolean badgeVisible);

    Card2GridGoodsModelBuilder setSoldOut(Boolean soldOut);

    Card2GridGoodsModelBuilder setSubtitle(@Nullable CharSequence subtitle);

    Card2GridGoodsModelBuilder setStyleRes(@StyleRes int styleRes);

    Card2GridGoodsModelBuilder setBrandName(String brandName);

    /**
     * The id is built from the first key plus any further keys, and each of them may be null.
     */
    Card2GridGoodsModelBuilder setIdFromStrings(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    Card2GridGoodsModelBuilder setClickBuy(View.OnClickListener clickBuy);

    /**
     * The listener is typed to Card2GridGoodsModel and Card2GridGoods, so it receives the concrete
     * model and view.
     */
    Card2GridGoodsModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<Card2GridGoodsModel, Card2GridGoods> onVisibilityStateChangedListener);

    Card2GridGoodsModelBuilder setClickGoods(View.OnClickListener clickGoods);

    Card2GridGoodsModelBuilder setPadding(Rect padding);

    Card2GridGoodsModelBuilder setPrice(@Nullable CharSequence price);

    Card2GridGoodsModelBuilder setFavorite(Boolean favorite);

    Card2GridGoodsModelBuilder setLiked(boolean liked);

    /**
     * Boxed Integer, unlike setStyleRes, so null can be passed here.
     */
    Card2GridGoodsModelBuilder setTextStyleRes(@StyleRes Integer textStyleRes);

    Card2GridGoodsModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    /**
     * Also a boxed Integer, so a caller can pass null instead of a colour resource id.
     */
    Card2GridGoodsModelBuilder setBackgroundRes(@ColorRes Integer backgroundRes);

    Card2GridGoodsModelBuilder setRank(int rank);

    Card2GridGoodsModelBuilder setImageUrl(String imageUrl);

    Card2GridGoodsModelBuilder setClickImage(View.OnClickListener clickImage);

    Card2GridGoodsModelBuilder setLabel(String label);
}
