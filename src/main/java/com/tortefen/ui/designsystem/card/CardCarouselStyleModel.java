/*
 * Describes one carousel style card for an Epoxy list. Chained setters record each attribute and
 * call onMutation first, and addTo registers the model with a controller and fails unless
 * description was set. Epoxy then builds a CardCarouselStyle view in code and copies the
 * attributes onto it. When rebinding after an earlier model of this type, only attributes that
 * differ are pushed again. equals and hashCode cover the same attributes so Epoxy's diffing can
 * tell when a card changed, counting listeners only by whether they are present. The bind hooks
 * check that the model was not altered after being added.
 */
package com.tortefen.ui.designsystem.card;

import android.view.View.OnClickListener;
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

import org.joda.time.LocalDateTime;

/**
 * The generic parameter ties every bind, unbind and listener callback in this model to the
 * CardCarouselStyle view type.
 */
public class CardCarouselStyleModel
    extends EpoxyModel<CardCarouselStyle>
    implements GeneratedModel<CardCarouselStyle> {

  // Tracks which required attributes were assigned; bit 5 is description.
  private final BitSet changedFlags = new BitSet(18);

  /**
   * Called from handlePostBind with the view and adapter position; equals and hashCode look only
   * at whether it is set.
   */
  private OnModelBoundListener<CardCarouselStyleModel, CardCarouselStyle> boundListener;

  /**
   * Notified in unbind before the view's click listeners are cleared.
   */
  private OnModelUnboundListener<CardCarouselStyleModel, CardCarouselStyle> unboundListener;

  private OnModelVisibilityChangedListener<CardCarouselStyleModel, CardCarouselStyle> visibilityChangedListener;

  private OnModelVisibilityStateChangedListener<CardCarouselStyleModel, CardCarouselStyle> visibilityStateListener;

  private String styleImageUrl = null;

  private Integer styleTypeIconResId = null;

  private int likeCount = 0;

  private int commentCount = 0;

  private String nickname = null;

  /**
   * Has no default, so it stays null until description() is called, and addTo rejects a model in
   * that state.
   */
  private String description;

  /**
   * Compared with List.equals, so a different list instance holding equal comments counts as
   * unchanged and is not pushed again on rebind.
   */
  private List<Comment> previewComments = null;

  private Integer authorId = null;

  private LocalDateTime createdAt = null;

  private User currentUser = null;

  private boolean hiddenReactions = false;

  private boolean hiddenNickname = false;

  private boolean likeState = false;

  private OnClickListener clickLike = null;

  private OnClickListener clickComment = null;

  private OnClickListener clickCollect = null;

  private OnClickListener clickCard = null;

  private OnClickListener clickMoreButton = null;

  public CardCarouselStyleModel() {
  }

  /**
   * Full bind used on first display and when the previous model is of another type: all 18
   * attributes are pushed, whether or not they changed.
   */
  @Override
  public void bind(CardCarouselStyle object) {
    super.bind(object);
    object.setClickLike(clickLike);
    object.setStyleImageUrl(styleImageUrl);
    object.setLikeCount(likeCount);
    object.setStyleTypeIconResId(styleTypeIconResId);
    object.setClickComment(clickComment);
    object.setHiddenNickname(hiddenNickname);
    object.setCommentCount(commentCount);
    object.setClickCollect(clickCollect);
    object.setDescription(description);
    object.setHiddenReactions(hiddenReactions);
    object.setPreviewComments(previewComments);
    object.setClickCard(clickCard);
    object.setLikeState(likeState);
    object.setCurrentUser(currentUser);
    object.setCreatedAt(createdAt);
    object.setAuthorId(authorId);
    object.setNickname(nickname);
    object.setClickMoreButton(clickMoreButton);
  }

  /**
   * Partial rebind: each attribute is compared with the previous model and set on the view only if
   * it differs. For example, likeCount 4 then 5 calls setLikeCount(5), while an unchanged
   * styleImageUrl is skipped.
   */
  @Override
  public void bind(CardCarouselStyle object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CardCarouselStyleModel)) {
      bind(object);
      return;
    }
    CardCarouselStyleModel that = (CardCarouselStyleModel) previousModel;
    super.bind(object);
    // Click listeners are compared only by nullness, so replacing one non-null listener with
    // another does not reach the view here.
    if ((clickLike == null) != (that.clickLike == null)) {
      object.setClickLike(clickLike);
    }
    // Null-safe equality: two nulls count as equal, and null versus a value counts as a change.
    if ((styleImageUrl != null ? !styleImageUrl.equals(that.styleImageUrl) : that.styleImageUrl != null)) {
      object.setStyleImageUrl(styleImageUrl);
    }
    if (likeCount != that.likeCount) {
      object.setLikeCount(likeCount);
    }
    if ((styleTypeIconResId != null ? !styleTypeIconResId.equals(that.styleTypeIconResId) : that.styleTypeIconResId != null)) {
      object.setStyleTypeIconResId(styleTypeIconResId);
    }
    if ((clickComment == null) != (that.clickComment == null)) {
      object.setClickComment(clickComment);
    }
    if (hiddenNickname != that.hiddenNickname) {
      object.setHiddenNickname(hiddenNickname);
    }
    if (commentCount != that.commentCount) {
      object.setCommentCount(commentCount);
    }
    if ((clickCollect == null) != (that.clickCollect == null)) {
      object.setClickCollect(clickCollect);
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      object.setDescription(description);
    }
    if (hiddenReactions != that.hiddenReactions) {
      object.setHiddenReactions(hiddenReactions);
    }
    if ((previewComments != null ? !previewComments.equals(that.previewComments) : that.previewComments != null)) {
      object.setPreviewComments(previewComments);
    }
    if ((clickCard == null) != (that.clickCard == null)) {
      object.setClickCard(clickCard);
    }
    if (likeState != that.likeState) {
      object.setLikeState(likeState);
    }
    if ((currentUser != null ? !currentUser.equals(that.currentUser) : that.currentUser != null)) {
      object.setCurrentUser(currentUser);
    }
    if ((createdAt != null ? !createdAt.equals(that.createdAt) : that.createdAt != null)) {
      object.setCreatedAt(createdAt);
    }
    if ((authorId != null ? !authorId.equals(that.authorId) : that.authorId != null)) {
      object.setAuthorId(authorId);
    }
    if ((nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)) {
      object.setNickname(nickname);
    }
    if ((clickMoreButton == null) != (that.clickMoreButton == null)) {
      object.setClickMoreButton(clickMoreButton);
    }
  }

  /**
   * Builds the view in code with wrap-content margin layout params instead of inflating a layout
   * resource, which is why getDefaultLayout throws.
   */
  @Override
  public CardCarouselStyle buildView(ViewGroup parent) {
    CardCarouselStyle v = new CardCarouselStyle(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  public CardCarouselStyleModel clickCard(OnClickListener clickCard) {
    // onMutation runs before the field changes so Epoxy can detect edits made after the model was
    // added to a controller.
    this.onMutation();
    this.clickCard = clickCard;
    return this;
  }

  public CardCarouselStyleModel commentCount(int commentCount) {
    this.onMutation();
    this.commentCount = commentCount;
    return this;
  }

  public CardCarouselStyleModel createdAt(LocalDateTime createdAt) {
    this.onMutation();
    this.createdAt = createdAt;
    return this;
  }

  /**
   * Rejects null with IllegalArgumentException before any state changes, so the required flag is
   * set only for a real string; an empty string is accepted.
   */
  public CardCarouselStyleModel description(String description) {
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    changedFlags.set(5);
    onMutation();
    this.description = description;
    return this;
  }

  /**
   * Order matters: the bound listener runs first, then validation catches any change the listener
   * made to the model, and view.bind() runs last, after every setter has been applied.
   */
  @Override
  public void handlePostBind(CardCarouselStyle view, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    view.bind();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CardCarouselStyle object,
      int position) {
    // Throws if a setter ran between addTo and this bind, which would mean the view shows state
    // that differs from what the controller diffed.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Epoxy's diffing uses this to decide whether the card needs rebinding, so any attribute added
   * to bind must also be added here and to hashCode.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CardCarouselStyleModel)) {
      return false;
    }
    // Base-class state is compared first; a mismatch there ends the comparison before any
    // attribute is checked.
    if (!super.equals(o)) {
      return false;
    }
    CardCarouselStyleModel that = (CardCarouselStyleModel) o;
    // Listeners count only as present or absent, so two models holding different non-null
    // listeners can still be equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((styleImageUrl != null ? !styleImageUrl.equals(that.styleImageUrl) : that.styleImageUrl != null)) {
      return false;
    }
    if ((styleTypeIconResId != null ? !styleTypeIconResId.equals(that.styleTypeIconResId) : that.styleTypeIconResId != null)) {
      return false;
    }
    if (likeCount != that.likeCount) {
      return false;
    }
    if (commentCount != that.commentCount) {
      return false;
    }
    if ((nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)) {
      return false;
    }
    if ((description != null ? !description.equals(that.description) : that.description != null)) {
      return false;
    }
    if ((previewComments != null ? !previewComments.equals(that.previewComments) : that.previewComments != null)) {
      return false;
    }
    if ((authorId != null ? !authorId.equals(that.authorId) : that.authorId != null)) {
      return false;
    }
    if ((createdAt != null ? !createdAt.equals(that.createdAt) : that.createdAt != null)) {
      return false;
    }
    if ((currentUser != null ? !currentUser.equals(that.currentUser) : that.currentUser != null)) {
      return false;
    }
    if (hiddenReactions != that.hiddenReactions) {
      return false;
    }
    if (hiddenNickname != that.hiddenNickname) {
      return false;
    }
    if (likeState != that.likeState) {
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

  public CardCarouselStyleModel hiddenNickname(boolean hiddenNickname) {
    this.onMutation();
    this.hiddenNickname = hiddenNickname;
    return this;
  }

  public CardCarouselStyleModel hiddenReactions(boolean hiddenReactions) {
    this.onMutation();
    this.hiddenReactions = hiddenReactions;
    return this;
  }

  @Override
  public CardCarouselStyleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    // Folds each attribute in the same order as equals, using the 31-multiplier scheme. Booleans
    // and listeners add 1 or 0, so models differing only in which non-null listener they hold get
    // the same hash, matching equals.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (styleImageUrl != null ? styleImageUrl.hashCode() : 0);
    result = 31 * result + (styleTypeIconResId != null ? styleTypeIconResId.hashCode() : 0);
    result = 31 * result + likeCount;
    result = 31 * result + commentCount;
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (previewComments != null ? previewComments.hashCode() : 0);
    result = 31 * result + (authorId != null ? authorId.hashCode() : 0);
    result = 31 * result + (createdAt != null ? createdAt.hashCode() : 0);
    result = 31 * result + (currentUser != null ? currentUser.hashCode() : 0);
    result = 31 * result + (hiddenReactions ? 1 : 0);
    result = 31 * result + (hiddenNickname ? 1 : 0);
    result = 31 * result + (likeState ? 1 : 0);
    result = 31 * result + (clickLike != null ? 1 : 0);
    result = 31 * result + (clickComment != null ? 1 : 0);
    result = 31 * result + (clickCollect != null ? 1 : 0);
    result = 31 * result + (clickCard != null ? 1 : 0);
    result = 31 * result + (clickMoreButton != null ? 1 : 0);
    return result;
  }

  @Override
  public CardCarouselStyleModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public CardCarouselStyleModel id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public CardCarouselStyleModel likeCount(int likeCount) {
    this.onMutation();
    this.likeCount = likeCount;
    return this;
  }

  public CardCarouselStyleModel nickname(String nickname) {
    this.onMutation();
    this.nickname = nickname;
    return this;
  }

  /**
   * The model's own listener is told first, with the visible percentages and pixel sizes, and then
   * the base handling runs.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      CardCarouselStyle object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  /**
   * Registering the listener counts as a mutation, and its presence affects equals and hashCode.
   */
  public CardCarouselStyleModel onVisibilityStateChanged(
      OnModelVisibilityStateChangedListener<CardCarouselStyleModel, CardCarouselStyle> listener) {
    this.onMutation();
    this.visibilityStateListener = listener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselStyle object) {
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  public CardCarouselStyleModel styleImageUrl(String styleImageUrl) {
    this.onMutation();
    this.styleImageUrl = styleImageUrl;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The description check runs after the model has been passed to the controller; a model built
    // without description() fails here with IllegalStateException.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!changedFlags.get(5)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
  }

  public CardCarouselStyleModel styleTypeIconResId(Integer styleTypeIconResId) {
    this.onMutation();
    this.styleTypeIconResId = styleTypeIconResId;
    return this;
  }

  /**
   * The unbound listener still sees the view with its listeners attached. The five click listeners
   * are then nulled before clear() is called on the view, so a recycled view keeps no handlers
   * from this model.
   */
  @Override
  public void unbind(CardCarouselStyle object) {
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setClickLike(null);
    object.setClickComment(null);
    object.setClickCollect(null);
    object.setClickCard(null);
    object.setClickMoreButton(null);
    object.clear();
  }

  @Override
  public String toString() {
    // Each field is printed with its type as a suffix, followed by the base model's own string.
    return "CardCarouselStyleModel_{"
        + "styleImageUrl_String=" + styleImageUrl
        + ", styleTypeIconResId_Integer=" + styleTypeIconResId
        + ", likeCount_Int=" + likeCount
        + ", commentCount_Int=" + commentCount
        + ", nickname_String=" + nickname
        + ", description_String=" + description
        + ", previewComments_List=" + previewComments
        + ", authorId_Integer=" + authorId
        + ", createdAt_LocalDateTime=" + createdAt
        + ", currentUser_User=" + currentUser
        + ", hiddenReactions_Boolean=" + hiddenReactions
        + ", hiddenNickname_Boolean=" + hiddenNickname
        + ", likeState_Boolean=" + likeState
        + ", clickLike_OnClickListener=" + clickLike
        + ", clickComment_OnClickListener=" + clickComment
        + ", clickCollect_OnClickListener=" + clickCollect
        + ", clickCard_OnClickListener=" + clickCard
        + ", clickMoreButton_OnClickListener=" + clickMoreButton
        + "}"
        + super.toString();
  }

  /**
   * Always spans the full grid row; with spanCount 3 the card takes all 3 columns whatever its
   * position.
   */
  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  /**
   * No layout resource exists because buildView creates the view in code, so any call here is an
   * error.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException(
        "Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
