/*
 * Describes one full-width Q&A image card for an Epoxy list. Chained setters store attributes,
 * each calling onMutation first, and the three required ones are recorded in a bit set that addTo
 * checks. Epoxy creates the Card2Grid30to37QnaImageStyle view in buildView and pushes every
 * attribute in bind, or only the changed ones when a previous model of this class is given.
 * handlePostBind then runs the bind listener, checks the model was not edited, and calls
 * bindContent. equals and hashCode cover every attribute, with click listeners counted only by
 * null-ness.
 */
package com.tortefen.ui.designsystem.card;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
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
import com.airbnb.epoxy.StringAttributeData;
import com.tortefen.network.model.content.comment.Comment;
import com.tortefen.network.model.user.User;

import java.util.BitSet;
import java.util.List;

public class Card2Grid30to37QnaImageStyleModel extends EpoxyModel<Card2Grid30to37QnaImageStyle> implements GeneratedModel<Card2Grid30to37QnaImageStyle>, Card2Grid30to37QnaImageStyleBuilder {
  // Tracks which required attributes have been set
  private final BitSet assignedFields = new BitSet(18);
  private OnModelBoundListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> bindListener;
  private OnModelUnboundListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> unbindListener;
  private OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> visibilityChangedListener;
  private String imageUrl = null;
  private int likeCount = 0;
  private int collectCount = 0;
  private int commentCount = 0;
  private String nickname;
  private String description;
  private List<Comment> previewComments;
  private Integer authorId = null;
  private User currentUser = null;
  private boolean likeState = false;
  @ColorInt
  private int questionColor = 0;
  private Rect padding = null;
  /**
   * Kept as StringAttributeData so bind can turn it into text with the view's Context.
   * qnaTitle(...) changes only the value inside this holder, never the holder itself.
   */
  private StringAttributeData qnaTitle = new StringAttributeData(null);
  /**
   * The five click listeners count only by null-ness in equals, hashCode and the diffing bind, so
   * swapping one non-null lambda for another leaves the model equal.
   */
  private View.OnClickListener clickLike = null;
  private View.OnClickListener clickComment = null;
  private View.OnClickListener clickCollect = null;
  private View.OnClickListener clickCard = null;
  private View.OnClickListener clickMoreButton = null;


  /**
   * The unbind listener sees the view first. Then all five click listeners are cleared, so a
   * recycled view holds none from this model, and clear() runs on the view last.
   */
  @Override
  public void unbind(Card2Grid30to37QnaImageStyle object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
    object.setClickLike(null);
    object.setClickComment(null);
    object.setClickCollect(null);
    object.setClickCard(null);
    object.setClickMoreButton(null);
    object.clear();

  }

  /**
   * Optional: null is stored as is, and the diffing bind compares the value with equals.
   */
  @Override
  public Card2Grid30to37QnaImageStyleModel authorId(Integer authorId) {
    // As in every setter, onMutation runs before the field changes so Epoxy can flag edits made
    // after the model was added.
    onMutation();
    this.authorId = authorId;
    return this;
  }

  /**
   * Pushes every attribute, for a first bind or when the previous model is of another class. The
   * title is resolved to text with the view's Context at this point.
   */
  @Override
  public void bind(Card2Grid30to37QnaImageStyle object) {
    super.bind(object);
    object.setImageUrl(imageUrl);
    object.setClickLike(clickLike);
    object.setPadding(padding);
    object.setLikeCount(likeCount);
    object.setQuestionColor(questionColor);
    object.setClickComment(clickComment);
    object.setCommentCount(commentCount);
    object.setClickCollect(clickCollect);
    object.setQnaTitle(qnaTitle.toString(object.getContext()));
    object.setDescription(description);
    object.setPreviewComments(previewComments);
    object.setClickCard(clickCard);
    object.setCollectCount(collectCount);
    object.setLikeState(likeState);
    object.setCurrentUser(currentUser);
    object.setAuthorId(authorId);
    object.setNickname(nickname);
    object.setClickMoreButton(clickMoreButton);
  }

  @Override
  public void bind(Card2Grid30to37QnaImageStyle object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so everything is set.
    if (!(previousModel instanceof Card2Grid30to37QnaImageStyleModel)) {
      bind(object);
      return;
    }
    Card2Grid30to37QnaImageStyleModel that = (Card2Grid30to37QnaImageStyleModel) previousModel;
    super.bind(object);
    // Only push attributes that differ from the previously bound model
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
      object.setImageUrl(imageUrl);
    }
    // A listener is re-set only when it switches between null and non-null, matching how equals
    // treats listeners.
    if ((clickLike == null) != (that.clickLike == null)) {
      object.setClickLike(clickLike);
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      object.setPadding(padding);
    }
    if (likeCount != that.likeCount) {
      object.setLikeCount(likeCount);
    }
    if (questionColor != that.questionColor) {
      object.setQuestionColor(questionColor);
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
    // Compares the StringAttributeData holders and resolves the text only when they differ.
    if (qnaTitle != null ? !qnaTitle.equals(that.qnaTitle) : that.qnaTitle != null) {
      object.setQnaTitle(qnaTitle.toString(object.getContext()));
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      object.setDescription(description);
    }
    // List.equals compares elements in order, so a new list with equal comments is not pushed
    // again.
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
  }

  /**
   * Creates the card in code with the parent's Context: width fills the parent and height wraps
   * the content. No layout resource is involved.
   */
  @Override
  public Card2Grid30to37QnaImageStyle buildView(ViewGroup parent) {
    Card2Grid30to37QnaImageStyle v = new Card2Grid30to37QnaImageStyle(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel clickCard(View.OnClickListener clickCard) {
    onMutation();
    this.clickCard = clickCard;
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel clickCollect(View.OnClickListener clickCollect) {
    onMutation();
    this.clickCollect = clickCollect;
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel clickComment(View.OnClickListener clickComment) {
    onMutation();
    this.clickComment = clickComment;
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel clickLike(View.OnClickListener clickLike) {
    onMutation();
    this.clickLike = clickLike;
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel clickMoreButton(View.OnClickListener clickMoreButton) {
    onMutation();
    this.clickMoreButton = clickMoreButton;
    return this;
  }

  /**
   * Takes the whole row: with totalSpanCount 2 this returns 2, so the card spans both grid
   * columns. Epoxy consults a callback given to spanSizeOverride instead when one is set.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  /**
   * super.equals compares the base model state first, then each attribute in turn. Listeners,
   * including the bind, unbind and visibility ones, are compared by null-ness only.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof Card2Grid30to37QnaImageStyleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    Card2Grid30to37QnaImageStyleModel that = (Card2Grid30to37QnaImageStyleModel) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) {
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
    if (questionColor != that.questionColor) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (qnaTitle != null ? !qnaTitle.equals(that.qnaTitle) : that.qnaTitle != null) {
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

  /**
   * Folds each attribute with the 31 multiplier in the same order as equals, and listeners add 1
   * or 0. Epoxy compares this value with the one recorded when the model was added, so any
   * attribute edit after adding is caught.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
    result = 31 * result + likeCount;
    result = 31 * result + collectCount;
    result = 31 * result + commentCount;
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (previewComments != null ? previewComments.hashCode() : 0);
    result = 31 * result + (authorId != null ? authorId.hashCode() : 0);
    result = 31 * result + (currentUser != null ? currentUser.hashCode() : 0);
    result = 31 * result + (likeState ? 1 : 0);
    result = 31 * result + questionColor;
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (qnaTitle != null ? qnaTitle.hashCode() : 0);
    result = 31 * result + (clickLike != null ? 1 : 0);
    result = 31 * result + (clickComment != null ? 1 : 0);
    result = 31 * result + (clickCollect != null ? 1 : 0);
    result = 31 * result + (clickCard != null ? 1 : 0);
    result = 31 * result + (clickMoreButton != null ? 1 : 0);
    return result;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel collectCount(int collectCount) {
    onMutation();
    this.collectCount = collectCount;
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel commentCount(int commentCount) {
    onMutation();
    this.commentCount = commentCount;
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel currentUser(User currentUser) {
    onMutation();
    this.currentUser = currentUser;
    return this;
  }

  /**
   * Required and non-null: null throws IllegalArgumentException before any state changes. Bit 5 is
   * the sixth attribute, after imageUrl, likeCount, collectCount, commentCount and nickname, and
   * it marks description as assigned for addTo.
   */
  @Override
  public Card2Grid30to37QnaImageStyleModel description(String description) {
    if (description == null) {
      throw new IllegalArgumentException("description cannot be null");
    }
    assignedFields.set(5);
    onMutation();
    this.description = description;
    return this;
  }

  /**
   * Runs after bind. The bind listener goes first, then the check for edits made during bind, and
   * only then bindContent, once every setter has reached the view.
   */
  @Override
  public void handlePostBind(Card2Grid30to37QnaImageStyle object, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.bindContent();
  }

  /**
   * Catches edits made between addTo and binding, before any setter touches the view.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder helper, Card2Grid30to37QnaImageStyle t, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each id overload returns this model type so the chain keeps its setters.
   */
  @Override
  public Card2Grid30to37QnaImageStyleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel id(@Nullable CharSequence id, @Nullable CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel imageUrl(String imageUrl) {
    onMutation();
    this.imageUrl = imageUrl;
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel likeCount(int likeCount) {
    onMutation();
    this.likeCount = likeCount;
    return this;
  }

  /**
   * The model is handed to the controller first, then the required bits are checked in the order
   * description, previewComments, nickname. Example: calling only nickname(...) and
   * previewComments(...) leaves bit 5 clear and throws "A value is required for setDescription".
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedFields.get(5)) {
      throw new IllegalStateException("A value is required for setDescription");
    }
    if (!assignedFields.get(6)) {
      throw new IllegalStateException("A value is required for setPreviewComments");
    }
    if (!assignedFields.get(4)) {
      throw new IllegalStateException("A value is required for setNickname");
    }
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel likeState(boolean likeState) {
    onMutation();
    this.likeState = likeState;
    return this;
  }

  /**
   * Required and non-null like description. Bit 4 records it for addTo.
   */
  @Override
  public Card2Grid30to37QnaImageStyleModel nickname(String nickname) {
    if (nickname == null) {
      throw new IllegalArgumentException("nickname cannot be null");
    }
    assignedFields.set(4);
    onMutation();
    this.nickname = nickname;
    return this;
  }

  /**
   * The listener is told before the base model handles the change.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Card2Grid30to37QnaImageStyle object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel visibilityStateChangedListener(OnModelVisibilityStateChangedListener<Card2Grid30to37QnaImageStyleModel, Card2Grid30to37QnaImageStyle> visibilityStateChangedListener) {
    // The listener is part of equals and hashCode, so setting it counts as a mutation.
    onMutation();
    this.visibilityStateChangedListener = visibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Card2Grid30to37QnaImageStyle object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    // Lists every attribute, with listeners printed through their own toString, followed by the
    // base model's string.
    return "Card2Grid30to37QnaImageStyleModel_{" +
        "imageUrl_String=" + imageUrl +
        ", likeCount_Int=" + likeCount +
        ", collectCount_Int=" + collectCount +
        ", commentCount_Int=" + commentCount +
        ", nickname_String=" + nickname +
        ", description_String=" + description +
        ", previewComments_List=" + previewComments +
        ", authorId_Integer=" + authorId +
        ", currentUser_User=" + currentUser +
        ", likeState_Boolean=" + likeState +
        ", questionColor_Int=" + questionColor +
        ", padding_Rect=" + padding +
        ", qnaTitle_StringAttributeData=" + qnaTitle +
        ", clickLike_OnClickListener=" + clickLike +
        ", clickComment_OnClickListener=" + clickComment +
        ", clickCollect_OnClickListener=" + clickCollect +
        ", clickCard_OnClickListener=" + clickCard +
        ", clickMoreButton_OnClickListener=" + clickMoreButton +
        "}" + super.toString();
  }

  /**
   * The Rect instance is stored as given, so mutating it later changes equals and hashCode like
   * any other edit.
   */
  @Override
  public Card2Grid30to37QnaImageStyleModel padding(Rect padding) {
    onMutation();
    this.padding = padding;
    return this;
  }

  /**
   * Required and non-null, though an empty list passes. Bit 6 records it for addTo.
   */
  @Override
  public Card2Grid30to37QnaImageStyleModel previewComments(List<Comment> previewComments) {
    if (previewComments == null) {
      throw new IllegalArgumentException("previewComments cannot be null");
    }
    assignedFields.set(6);
    onMutation();
    this.previewComments = previewComments;
    return this;
  }

  /**
   * Null is allowed. The value goes into the existing StringAttributeData rather than replacing
   * it.
   */
  @Override
  public Card2Grid30to37QnaImageStyleModel qnaTitle(@Nullable CharSequence qnaTitle) {
    onMutation();
    this.qnaTitle.setValue(qnaTitle);
    return this;
  }

  /**
   * Zero leaves Epoxy to assign the view type from the model class, since no layout id exists.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel questionColor(@ColorInt int questionColor) {
    onMutation();
    this.questionColor = questionColor;
    return this;
  }

  @Override
  public Card2Grid30to37QnaImageStyleModel spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // Epoxy consults the callback in place of getSpanSize when it is non-null.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  /**
   * buildView creates the view, so reaching this always throws.
   */
  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
