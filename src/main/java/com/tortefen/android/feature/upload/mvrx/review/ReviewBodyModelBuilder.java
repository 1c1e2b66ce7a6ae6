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

/**
 * Every setter returns the builder for chaining. Flags and sizes take boxed Boolean and Integer,
 * so null is a legal argument at the call site.
 */
public interface ReviewBodyModelBuilder {
    public ReviewBodyModelBuilder date(OffsetDateTime date);

    public ReviewBodyModelBuilder editable(Boolean editable);

    public ReviewBodyModelBuilder hasMore(Boolean hasMore);

    /**
     * Takes one key plus optional extra keys, all of which go to the model's id.
     */
    public ReviewBodyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    public ReviewBodyModelBuilder images(List<String> list);

    public ReviewBodyModelBuilder links(List<String> list);

    public ReviewBodyModelBuilder maxLines(Integer maxLines);

    public ReviewBodyModelBuilder media(List<Media> list);

    public ReviewBodyModelBuilder minHeight(Integer minHeight);

    public ReviewBodyModelBuilder onClick(View.OnClickListener onClickListener);

    /**
     * The callback receives the clicked Media together with an Integer argument.
     */
    public ReviewBodyModelBuilder onMediaClick(Function2<? super Media, ? super Integer, Unit> listener);

    public ReviewBodyModelBuilder onRatingChange(Function1<? super Integer, Unit> listener);

    /**
     * Called with the new ShowMoreTextView.TextState when the text state changes.
     */
    public ReviewBodyModelBuilder onTextExpand(Function1<? super ShowMoreTextView.TextState, Unit> listener);

    public ReviewBodyModelBuilder options(List<String> list);

    public ReviewBodyModelBuilder padding(Rect rect);

    public ReviewBodyModelBuilder rating(Integer rating);

    public ReviewBodyModelBuilder subtitle(@Nullable CharSequence charSequence);

    public ReviewBodyModelBuilder tags(List<String> list);
}
