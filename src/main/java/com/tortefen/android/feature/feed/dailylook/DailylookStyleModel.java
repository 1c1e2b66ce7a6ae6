/*
 * Epoxy model that holds the data and click listeners for one dailylook style card and copies them
 * onto a Card2Grid30to37DailylookStyle view. Setters store values after calling onMutation; addTo
 * refuses the model unless nickname, description and previewComments were set; bind pushes every
 * value to the view or, given a previous model of this type, only the values that differ. equals
 * and hashCode cover the same values, letting the controller tell whether a model changed, and
 * unbind strips the click listeners and clears the view when it is recycled.
 */
package com.tortefen.android.feature.feed.dailylook;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.content.comment.Comment;
import com.tortefen.network.model.user.User;

import java.util.BitSet;
import java.util.List;

/**
 * 데일리룩 스타일 카드용 EpoxyModel입니다.
 */
public class DailylookStyleModel extends EpoxyModel<Card2Grid30to37DailylookStyle> implements GeneratedModel<Card2Grid30to37DailylookStyle>, DailylookStyleModelBuilder {
  /**
   * Null by default, like the icon resource id, author id and current user; bind passes nulls to
   * the view as they are.
   */
  private String styleImageUrl;

  private Integer styleTypeIconResId;

  private int likeCount;

  private int collectCount;

  private int commentCount;

  private String nickname;

  private String description;

  /**
   * Required before addTo; compared with List.equals, so two lists holding equal elements in the
   * same order count as unchanged.
   */
  private List<Comment> previewComments;

  private Integer authorId;

  private User currentUser;

  private boolean likeState;

  private int ranking;

  private boolean isBadgeVisible;

  /**
   * The five click listeners count in equals, hashCode and the diffing bind only by whether they
   * are null, so swapping one non-null listener for another keeps the models equal and isn't
   * re-sent to the view.
   */
  private View.OnClickListener clickLike;

  private View.OnClickListener clickComment;

  private View.OnClickListener clickCollect;

  private View.OnClickListener clickCard;

  private View.OnClickListener clickMoreButton;

  /**
   * One bit per attribute in declaration order; the code here uses bits 5, 6 and 7, set by the
   * nickname, description and previewComments setters and checked in addTo.
   */
  private final BitSet assignedAttributes = new BitSet(18);

  /**
   * Set through onBind and called from onVisibilityStateChanged with each new visibility state.
   */
  private OnModelVisibilityStateChangedListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> onBindListener;

  private OnModelVisibilityChangedListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> onVisibilityChangedListener;

  private OnModelBoundListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> onModelBoundListener;

  private OnModelUnboundListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> onModelUnboundListener;

  /**
   * Nickname, description and previewComments are left null with their bits clear, so addTo fails
   * until their setters run.
   */
  public DailylookStyleModel() {
    this.styleImageUrl = null;
    this.styleTypeIconResId = null;
    this.likeCount = 0;
    this.collectCount = 0;
    this.commentCount = 0;
    this.authorId = null;
    this.currentUser = null;
    this.likeState = false;
    this.ranking = 0;
    this.isBadgeVisible = false;
    this.clickLike = null;
    this.clickComment = null;
    this.clickCollect = null;
    this.clickCard = null;
    this.clickMoreButton = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The required-value checks run after super.addTo and addWithDebugValidation. Example: a model
    // given setNickname and setPreviewComments but no description throws with the setDescription
    // message.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes.get(6)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
    if (!assignedAttributes.get(7)) {
      throw new IllegalStateException("A value is required for setPreviewComments");
    }
    if (!assignedAttributes.get(5)) {
      throw new IllegalStateException("A value is required for setNickname");
    }
  }

  @Override
  public void handlePostBind(Card2Grid30to37DailylookStyle card2Grid30To37DailylookStyle, int position) {
    // The bound listener runs before the state check, so if it changes this model the check that
    // follows reports a change during bind.
    OnModelBoundListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> listener = onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, card2Grid30To37DailylookStyle, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // The view's own bind runs last, once the listener has run and the state check has passed.
    card2Grid30To37DailylookStyle.bind();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Card2Grid30to37DailylookStyle card2Grid30To37DailylookStyle, int position) {
    // Runs before bind and rejects a model whose setters were called after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityChanged(float total, float offset, int width, int height, Card2Grid30to37DailylookStyle card2Grid30To37DailylookStyle) {
    // The listener sees the visibility numbers before the base class handles them.
    OnModelVisibilityChangedListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, card2Grid30To37DailylookStyle, total, offset, width, height);
    }
    super.onVisibilityChanged(total, offset, width, height, card2Grid30To37DailylookStyle);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Card2Grid30to37DailylookStyle card2Grid30To37DailylookStyle) {
    // The listener registered with onBind receives the visibility state, ahead of the base class's
    // handling.
    OnModelVisibilityStateChangedListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> listener = onBindListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, card2Grid30To37DailylookStyle, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, card2Grid30To37DailylookStyle);
  }

  @Override
  public void unbind(Card2Grid30to37DailylookStyle object) {
    // The unbound listener runs after super.unbind but before the click listeners are removed and
    // clear is called, so it still sees the view as this model left it.
    super.unbind(object);
    OnModelUnboundListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> listener = onModelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Dropping every click listener keeps a recycled view from calling this model's handlers
    // before it is bound to another model.
    object.setClickLike(null);
    object.setClickComment(null);
    object.setClickCollect(null);
    object.setClickCard(null);
    object.setClickMoreButton(null);
    object.clear();
  }

  @Override
  public DailylookStyleModel setStyleImageUrl(String styleImageUrl) {
    // As in each attribute setter, onMutation comes before the store so the base class can check
    // the change, and returning this lets calls chain.
    this.onMutation();
    this.styleImageUrl = styleImageUrl;
    return this;
  }

  /**
   * @return 스타일 이미지 URL.
   */
  public String getStyleImageUrl() {
    return styleImageUrl;
  }

  @Override
  public DailylookStyleModel setStyleTypeIconResId(Integer styleTypeIconResId) {
    this.onMutation();
    this.styleTypeIconResId = styleTypeIconResId;
    return this;
  }

  @Override
  public DailylookStyleModel setLikeCount(int likeCount) {
    this.onMutation();
    this.likeCount = likeCount;
    return this;
  }

  @Override
  public DailylookStyleModel setCollectCount(int collectCount) {
    this.onMutation();
    this.collectCount = collectCount;
    return this;
  }

  @Override
  public DailylookStyleModel setCommentCount(int commentCount) {
    this.onMutation();
    this.commentCount = commentCount;
    return this;
  }

  @Override
  public DailylookStyleModel setNickname(String nickname) {
    // Null is rejected before the bit is set, so a failed call leaves the nickname still counted
    // as missing.
    if (nickname == null) {
      throw new IllegalArgumentException("nickname cannot be null");
    }
    this.assignedAttributes.set(5);
    this.onMutation();
    this.nickname = nickname;
    return this;
  }

  @Override
  public DailylookStyleModel description(String description) {
    // addTo's setDescription message refers to this setter; it rejects null before marking bit 6.
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    this.assignedAttributes.set(6);
    this.onMutation();
    this.description = description;
    return this;
  }

  @Override
  public DailylookStyleModel setPreviewComments(List<Comment> previewComments) {
    // Only null is rejected; an empty list is accepted and marks bit 7.
    if (previewComments == null) {
      throw new IllegalArgumentException("previewComments cannot be null");
    }
    this.assignedAttributes.set(7);
    this.onMutation();
    this.previewComments = previewComments;
    return this;
  }

  @Override
  public DailylookStyleModel setAuthorId(Integer authorId) {
    this.onMutation();
    this.authorId = authorId;
    return this;
  }

  @Override
  public DailylookStyleModel setCurrentUser(User currentUser) {
    this.onMutation();
    this.currentUser = currentUser;
    return this;
  }

  @Override
  public DailylookStyleModel setLikeState(boolean likeState) {
    this.onMutation();
    this.likeState = likeState;
    return this;
  }

  public DailylookStyleModel setRanking(int ranking) {
    this.onMutation();
    this.ranking = ranking;
    return this;
  }

  @Override
  public DailylookStyleModel setIsBadgeVisible(boolean isBadgeVisible) {
    this.onMutation();
    this.isBadgeVisible = isBadgeVisible;
    return this;
  }

  @Override
  public DailylookStyleModel setClickLike(View.OnClickListener clickLike) {
    this.onMutation();
    this.clickLike = clickLike;
    return this;
  }

  @Override
  public DailylookStyleModel setClickComment(View.OnClickListener clickComment) {
    this.onMutation();
    this.clickComment = clickComment;
    return this;
  }

  @Override
  public DailylookStyleModel setClickCollect(View.OnClickListener clickCollect) {
    this.onMutation();
    this.clickCollect = clickCollect;
    return this;
  }

  @Override
  public DailylookStyleModel setClickCard(View.OnClickListener clickCard) {
    this.onMutation();
    this.clickCard = clickCard;
    return this;
  }

  @Override
  public DailylookStyleModel setClickMoreButton(View.OnClickListener clickMoreButton) {
    this.onMutation();
    this.clickMoreButton = clickMoreButton;
    return this;
  }

  @Override
  public DailylookStyleModel onBind(OnModelVisibilityStateChangedListener<DailylookStyleModel, Card2Grid30to37DailylookStyle> listener) {
    // Because equals checks only whether this listener is null, setting one makes the model
    // unequal to an otherwise identical model without one.
    this.onMutation();
    this.onBindListener = listener;
    return this;
  }

  @Override
  public DailylookStyleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // This and the id overrides below only narrow the return type, so chained calls keep access to
    // this class's setters.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DailylookStyleModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public DailylookStyleModel id(@Nullable CharSequence key1, @Nullable CharSequence... key2Args) {
    super.id(key1, key2Args);
    return this;
  }

  @Override
  public DailylookStyleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view is built in code by buildView, so there is no layout resource and asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returns the full span count, so the card fills a whole grid row: with 2 columns it takes
    // both at any position.
    return totalSpanCount;
  }

  @Override
  public void bind(Card2Grid30to37DailylookStyle object) {
    // Sends all 18 values, listeners included, with no comparison.
    super.bind(object);
    object.setClickLike(clickLike);
    object.setStyleImageUrl(styleImageUrl);
    object.setLikeCount(likeCount);
    object.setStyleTypeIconResId(styleTypeIconResId);
    object.setClickComment(clickComment);
    object.setCommentCount(commentCount);
    object.setClickCollect(clickCollect);
    object.setDescription(description);
    object.setIsBadgeVisible(isBadgeVisible);
    object.setPreviewComments(previewComments);
    object.setClickCard(clickCard);
    object.setCollectCount(collectCount);
    object.setLikeState(likeState);
    object.setCurrentUser(currentUser);
    object.setAuthorId(authorId);
    object.setNickname(nickname);
    object.setClickMoreButton(clickMoreButton);
    object.setRanking(ranking);
  }

  @Override
  public void bind(Card2Grid30to37DailylookStyle object, EpoxyModel previousModel) {
    // A previousModel of another type, or null, which fails instanceof, gets the full bind instead
    // of a diff.
    if (!(previousModel instanceof DailylookStyleModel)) {
      bind(object);
      return;
    }
    DailylookStyleModel that = (DailylookStyleModel) previousModel;
    super.bind(object);
    // A listener is re-sent only when it goes from null to set or back.
    if ((clickLike == null) != (that.clickLike == null)) {
      object.setClickLike(clickLike);
    }
    if (styleImageUrl != null ? !styleImageUrl.equals(that.styleImageUrl) : that.styleImageUrl != null) {
      object.setStyleImageUrl(styleImageUrl);
    }
    // Example: likeCount 10 after a previous 9 calls setLikeCount(10); two equal counts skip the
    // setter.
    if (likeCount != that.likeCount) {
      object.setLikeCount(likeCount);
    }
    if (styleTypeIconResId != null ? !styleTypeIconResId.equals(that.styleTypeIconResId) : that.styleTypeIconResId != null) {
      object.setStyleTypeIconResId(styleTypeIconResId);
    }
    if ((clickComment == null) != (that.clickComment == null)) {
      object.setClickComment(clickComment);
    }
    if (commentCount != that.commentCount) {
      object.setCommentCount(commentCount);
    }
    if ((clickCollect == null) != (that.clickCollect == null)) {
      object.setClickCollect(clickCollect);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      object.setDescription(description);
    }
    if (isBadgeVisible != that.isBadgeVisible) {
      object.setIsBadgeVisible(isBadgeVisible);
    }
    // A list equal by elements to the previous one skips the setter even when it is a different
    // list instance.
    if (previewComments != null ? !previewComments.equals(that.previewComments) : that.previewComments != null) {
      object.setPreviewComments(previewComments);
    }
    if ((clickCard == null) != (that.clickCard == null)) {
      object.setClickCard(clickCard);
    }
    if (collectCount != that.collectCount) {
      object.setCollectCount(collectCount);
    }
    if (likeState != that.likeState) {
      object.setLikeState(likeState);
    }
    if (currentUser != null ? !currentUser.equals(that.currentUser) : that.currentUser != null) {
      object.setCurrentUser(currentUser);
    }
    if (authorId != null ? !authorId.equals(that.authorId) : that.authorId != null) {
      object.setAuthorId(authorId);
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      object.setNickname(nickname);
    }
    if ((clickMoreButton == null) != (that.clickMoreButton == null)) {
      object.setClickMoreButton(clickMoreButton);
    }
    if (ranking != that.ranking) {
      object.setRanking(ranking);
    }
  }

  @Override
  public Card2Grid30to37DailylookStyle buildView(ViewGroup parent) {
    // Width fills the parent and height wraps the content; MarginLayoutParams allow margins to be
    // applied to the card.
    Card2Grid30to37DailylookStyle view = new Card2Grid30to37DailylookStyle(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    // Equal only when both are DailylookStyleModel, the base equals passes, the four model
    // listeners agree on being null or set, and every value matches the way the diffing bind
    // compares it.
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailylookStyleModel)) {
      return false;
    }
    if (super.equals(o)) {
      DailylookStyleModel that = (DailylookStyleModel) o;
      if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
        return false;
      }
      if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
        return false;
      }
      if ((onBindListener == null) != (that.onBindListener == null)) {
        return false;
      }
      if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
        return false;
      }
      if (styleImageUrl != null ? !styleImageUrl.equals(that.styleImageUrl) : that.styleImageUrl != null) {
        return false;
      }
      if (styleTypeIconResId != null ? !styleTypeIconResId.equals(that.styleTypeIconResId) : that.styleTypeIconResId != null) {
        return false;
      }
      if (likeCount != that.likeCount) {
        return false;
      }
      if (collectCount != that.collectCount) {
        return false;
      }
      if (commentCount != that.commentCount) {
        return false;
      }
      if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
        return false;
      }
      if (description != null ? !description.equals(that.description) : that.description != null) {
        return false;
      }
      if (previewComments != null ? !previewComments.equals(that.previewComments) : that.previewComments != null) {
        return false;
      }
      if (authorId != null ? !authorId.equals(that.authorId) : that.authorId != null) {
        return false;
      }
      if (currentUser != null ? !currentUser.equals(that.currentUser) : that.currentUser != null) {
        return false;
      }
      if (likeState != that.likeState) {
        return false;
      }
      if (ranking != that.ranking) {
        return false;
      }
      if (isBadgeVisible != that.isBadgeVisible) {
        return false;
      }
      if ((clickLike == null) != (that.clickLike == null)) {
        return false;
      }
      if ((clickComment == null) != (that.clickComment == null)) {
        return false;
      }
      if ((clickCollect == null) != (that.clickCollect == null)) {
        return false;
      }
      if ((clickCard == null) != (that.clickCard == null)) {
        return false;
      }
      if ((clickMoreButton == null) != (that.clickMoreButton == null)) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals in the same way, multiplying by 31 at each step and letting
    // int overflow wrap, so equal models give equal hashes; each listener adds 1 if set and 0 if
    // not.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (styleImageUrl != null ? styleImageUrl.hashCode() : 0);
    result = 31 * result + (styleTypeIconResId != null ? styleTypeIconResId.hashCode() : 0);
    result = 31 * result + likeCount;
    result = 31 * result + collectCount;
    result = 31 * result + commentCount;
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (previewComments != null ? previewComments.hashCode() : 0);
    result = 31 * result + (authorId != null ? authorId.hashCode() : 0);
    result = 31 * result + (currentUser != null ? currentUser.hashCode() : 0);
    result = 31 * result + (likeState ? 1 : 0);
    result = 31 * result + ranking;
    result = 31 * result + (isBadgeVisible ? 1 : 0);
    result = 31 * result + (clickLike != null ? 1 : 0);
    result = 31 * result + (clickComment != null ? 1 : 0);
    result = 31 * result + (clickCollect != null ? 1 : 0);
    result = 31 * result + (clickCard != null ? 1 : 0);
    result = 31 * result + (clickMoreButton != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label is followed by field names tagged with their types, and the base toString is
    // appended after the closing brace.
    return "Card2Grid30to37DailylookStyleModel_{"
        + "styleImageUrl_String=" + styleImageUrl
        + ", styleTypeIconResId_Integer=" + styleTypeIconResId
        + ", likeCount_Int=" + likeCount
        + ", collectCount_Int=" + collectCount
        + ", commentCount_Int=" + commentCount
        + ", nickname_String=" + nickname
        + ", description_String=" + description
        + ", previewComments_List=" + previewComments
        + ", authorId_Integer=" + authorId
        + ", currentUser_User=" + currentUser
        + ", likeState_Boolean=" + likeState
        + ", ranking_Int=" + ranking
        + ", isBadgeVisible_Boolean=" + isBadgeVisible
        + ", clickLike_OnClickListener=" + clickLike
        + ", clickComment_OnClickListener=" + clickComment
        + ", clickCollect_OnClickListener=" + clickCollect
        + ", clickCard_OnClickListener=" + clickCard
        + ", clickMoreButton_OnClickListener=" + clickMoreButton
        + "}"
        + super.toString();
  }
}
