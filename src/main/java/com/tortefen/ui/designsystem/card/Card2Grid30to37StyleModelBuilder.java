/*
 * Declares the chained setter surface for a card model whose view is Card2Grid30to37Style. Every
 * method takes one attribute value or callback and returns the builder itself, so the calls can be
 * strung together. Besides counts, text, comments, user and click handlers, it covers a sponsored
 * flag, a style-type icon resource id and a style image URL.
 */
package com.tortefen.ui.designsystem.card;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.content.comment.Comment;
import com.tortefen.network.model.user.User;

import java.util.List;

public interface Card2Grid30to37StyleModelBuilder {

    /**
     * Exposes Epoxy's span-size override callback through the builder.
     */
    Card2Grid30to37StyleModelBuilder setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * The listener is typed to Card2Grid30to37StyleModel and its view.
     */
    Card2Grid30to37StyleModelBuilder setOnVisibilityStateChangedListener(OnModelVisibilityStateChangedListener<Card2Grid30to37StyleModel, Card2Grid30to37Style> listener);

    /**
     * Builds the id from one key plus any number of further keys; both parameters are marked
     * Nullable.
     */
    Card2Grid30to37StyleModelBuilder setIdFromStrings(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

    Card2Grid30to37StyleModelBuilder setAuthorId(Integer authorId);

    Card2Grid30to37StyleModelBuilder setClickCard(View.OnClickListener clickCard);

    Card2Grid30to37StyleModelBuilder setClickCollect(View.OnClickListener clickCollect);

    Card2Grid30to37StyleModelBuilder setClickComment(View.OnClickListener clickComment);

    Card2Grid30to37StyleModelBuilder setClickLike(View.OnClickListener clickLike);

    Card2Grid30to37StyleModelBuilder setClickMoreButton(View.OnClickListener clickMoreButton);

    Card2Grid30to37StyleModelBuilder setCollectCount(int collectCount);

    Card2Grid30to37StyleModelBuilder setCommentCount(int commentCount);

    Card2Grid30to37StyleModelBuilder setCurrentUser(User user);

    Card2Grid30to37StyleModelBuilder setDescription(String description);

    Card2Grid30to37StyleModelBuilder setLikeCount(int likeCount);

    Card2Grid30to37StyleModelBuilder setLikeState(boolean likeState);

    /**
     * A boxed Boolean, so it can be left unset as null.
     */
    Card2Grid30to37StyleModelBuilder setSponsored(Boolean sponsored);

    Card2Grid30to37StyleModelBuilder setNickname(String nickname);

    Card2Grid30to37StyleModelBuilder setStyleTypeIconResId(Integer styleTypeIconResId);

    Card2Grid30to37StyleModelBuilder setPadding(Rect padding);

    Card2Grid30to37StyleModelBuilder setPreviewComments(List<Comment> previewComments);

    Card2Grid30to37StyleModelBuilder setStyleImageUrl(String styleImageUrl);
}
