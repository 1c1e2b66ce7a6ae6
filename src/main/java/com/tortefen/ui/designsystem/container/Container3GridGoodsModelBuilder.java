/*
 * Declares the chainable setters used to fill a Container3GridGoodsModel, which implements this
 * interface and returns itself from each setter. The required display type and goods list can
 * therefore be set in any order before the model is added.
 */
package com.tortefen.ui.designsystem.container;

import android.graphics.Rect;

import androidx.annotation.Nullable;

import com.tortefen.network.model.shop.content.GoodsOverviewContent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Container3GridGoodsModelBuilder {
    Container3GridGoodsModelBuilder setDisplayType(Container3GridGoods.DisplayType displayType);

    Container3GridGoodsModelBuilder setOnClickGoods(Function1<? super String, Unit> onClickGoods);

    Container3GridGoodsModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    Container3GridGoodsModelBuilder setPadding(Rect padding);

    Container3GridGoodsModelBuilder setGoodsList(List<GoodsOverviewContent> goodsList);
}
