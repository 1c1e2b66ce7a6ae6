/*
 * Declares a chained builder for a review body list item. Each setter sets one attribute, such as
 * date, rating, media, text lists, padding, minimum height or a callback, and returns
 * ReviewBodyModelBuilder so further calls can follow.
 */
package com.tortefen.android.feature.upload.mvrx.review;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

import com.tortefen.openapi.webapi.model.Media;
import com.tortefen.ui.widgets.ShowMoreTextView;

import java.time.OffsetDateTime;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ReviewBodyModelBuilder {
    public ReviewBodyModelBuilder setDate(OffsetDateTime date);

    public ReviewBodyModelBuilder setEditable(Boolean editable);

    public ReviewBodyModelBuilder setHasMore(Boolean hasMore);

    /**
     * The title is given as one nullable key followed by any number of further nullable keys,
     * passed as varargs.
     */
    public ReviewBodyModelBuilder setTitle(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    public ReviewBodyModelBuilder setBodySpecsAboutFashion(List<String> list);

    public ReviewBodyModelBuilder setLinks(List<String> list);

    public ReviewBodyModelBuilder setStyleId(Integer maxLines);

    public ReviewBodyModelBuilder setMedia(List<Media> list);

    public ReviewBodyModelBuilder setMinHeight(Integer minHeight);

    public ReviewBodyModelBuilder setOnClick(View.OnClickListener onClickListener);

    /**
     * The listener is a Kotlin function that receives the clicked Media and an Integer and returns
     * Unit.
     */
    public ReviewBodyModelBuilder setOnMediaItemClick(Function2<? super Media, ? super Integer, Unit> listener);

    public ReviewBodyModelBuilder setOnRatingChange(Function1<? super Integer, Unit> listener);

    /**
     * The listener receives a ShowMoreTextView.TextState value and returns Unit.
     */
    public ReviewBodyModelBuilder setOnTextExpand(Function1<? super ShowMoreTextView.TextState, Unit> listener);

    public ReviewBodyModelBuilder setBodySpecsAboutBeauty(List<String> list);

    public ReviewBodyModelBuilder setPadding(Rect rect);

    public ReviewBodyModelBuilder setRating(Integer rating);

    public ReviewBodyModelBuilder setSubtitle(@Nullable CharSequence charSequence);

    public ReviewBodyModelBuilder setAnswers(List<String> list);
}
