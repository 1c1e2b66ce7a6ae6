/*
 * Describes one comment row in an Epoxy list: a profile picture URL, two flags, four text values
 * and four click listeners, all bound onto a ListH56EtcComment view built in code.
 * EtcCommentModelBuilder setters mark a mutation and then store a value. addTo registers the
 * model, and handlePreBind and handlePostBind check that it has not changed. handlePostBind then
 * calls the view's own bind. The two-argument bind sets only what differs from the previously
 * bound model, and unbind clears the click listeners on the view.
 */
package com.tortefen.ui.designsystem.list.h56;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Satisfies EtcCommentModelBuilder, with every setter, idGroup included, narrowed to return
 * EtcCommentModel.
 */
public class EtcCommentModel extends EpoxyModel<ListH56EtcComment>
    implements GeneratedModel<ListH56EtcComment>, EtcCommentModelBuilder {
  /**
   * Lifecycle listeners start null and are used only behind null checks. equals and hashCode count
   * them only by presence.
   */
  private OnModelBoundListener<EtcCommentModel, ListH56EtcComment> bindListener;
  private OnModelUnboundListener<EtcCommentModel, ListH56EtcComment> unbindListener;
  private OnModelVisibilityChangedListener<EtcCommentModel, ListH56EtcComment> visibilityChangedListener;
  private OnModelVisibilityStateChangedListener<EtcCommentModel, ListH56EtcComment> visibilityStateChangedListener;
  /**
   * By default the URL is null and both flags are false. A model built with no setter calls still
   * pushes these values onto the view in the full bind.
   */
  private String profilePictureUrl_String = null;
  private boolean likeState_Boolean = false;
  private boolean reply_Boolean = false;
  /**
   * Each text wrapper starts holding null and is changed in place by its setter.
   */
  private StringAttributeData authorName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData commentText_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData likeCount_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData createdAt_StringAttributeData = new StringAttributeData(null);
  /**
   * These listeners take part in equals, hashCode and the two-argument bind only by being null or
   * not.
   */
  private View.OnClickListener onClickLike_OnClickListener = null;
  private View.OnClickListener onClickMenu_OnClickListener = null;
  private View.OnClickListener onClickCommentAuthorName_OnClickListener = null;
  private View.OnClickListener onClickReply_OnClickListener = null;

  @Override
  public EtcCommentModel profilePictureUrl(String profilePictureUrl) {
    // onMutation comes before the write in every setter here. The flag setters take primitive
    // booleans, so a flag can never be null.
    onMutation();
    profilePictureUrl_String = profilePictureUrl;
    return this;
  }

  @Override
  public EtcCommentModel likeState(boolean likeState) {
    onMutation();
    likeState_Boolean = likeState;
    return this;
  }

  @Override
  public EtcCommentModel reply(boolean reply) {
    onMutation();
    reply_Boolean = reply;
    return this;
  }

  @Override
  public EtcCommentModel authorName(@Nullable CharSequence authorName) {
    onMutation();
    this.authorName_StringAttributeData.setValue(authorName);
    return this;
  }

  @Override
  public EtcCommentModel commentText(@Nullable CharSequence commentText) {
    onMutation();
    this.commentText_StringAttributeData.setValue(commentText);
    return this;
  }

  @Override
  public EtcCommentModel likeCount(@Nullable CharSequence likeCount) {
    onMutation();
    this.likeCount_StringAttributeData.setValue(likeCount);
    return this;
  }

  @Override
  public EtcCommentModel createdAt(@Nullable CharSequence createdAt) {
    onMutation();
    this.createdAt_StringAttributeData.setValue(createdAt);
    return this;
  }

  @Override
  public EtcCommentModel onClickLike(View.OnClickListener onClickLike) {
    onMutation();
    // Only the reference is stored. The view receives it when the model is bound.
    this.onClickLike_OnClickListener = onClickLike;
    return this;
  }

  @Override
  public EtcCommentModel onClickMenu(View.OnClickListener onClickMenu) {
    onMutation();
    this.onClickMenu_OnClickListener = onClickMenu;
    return this;
  }

  @Override
  public EtcCommentModel onClickCommentAuthorName(View.OnClickListener onClickCommentAuthorName) {
    onMutation();
    this.onClickCommentAuthorName_OnClickListener = onClickCommentAuthorName;
    return this;
  }

  @Override
  public EtcCommentModel onClickReply(View.OnClickListener onClickReply) {
    onMutation();
    this.onClickReply_OnClickListener = onClickReply;
    return this;
  }

  /**
   * Text values and the URL are compared by value and the flags directly. Every listener is
   * compared only by presence. A field added here needs a matching term in hashCode and a branch
   * in the two-argument bind.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EtcCommentModel)) return false;
    if (!super.equals(o)) return false;
    EtcCommentModel that = (EtcCommentModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((unbindListener == null) != (that.unbindListener == null)) return false;
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    if (profilePictureUrl_String != null ? !profilePictureUrl_String.equals(that.profilePictureUrl_String) : that.profilePictureUrl_String != null) return false;
    // Flags are compared directly: true against false differs, and two unset flags match.
    if (likeState_Boolean != that.likeState_Boolean) return false;
    if (reply_Boolean != that.reply_Boolean) return false;
    if (authorName_StringAttributeData != null ? !authorName_StringAttributeData.equals(that.authorName_StringAttributeData) : that.authorName_StringAttributeData != null) return false;
    if (commentText_StringAttributeData != null ? !commentText_StringAttributeData.equals(that.commentText_StringAttributeData) : that.commentText_StringAttributeData != null) return false;
    if (likeCount_StringAttributeData != null ? !likeCount_StringAttributeData.equals(that.likeCount_StringAttributeData) : that.likeCount_StringAttributeData != null) return false;
    if (createdAt_StringAttributeData != null ? !createdAt_StringAttributeData.equals(that.createdAt_StringAttributeData) : that.createdAt_StringAttributeData != null) return false;
    // A listener on one side and none on the other makes the models unequal. Two different
    // non-null listeners do not.
    if ((onClickLike_OnClickListener == null) != (that.onClickLike_OnClickListener == null)) return false;
    if ((onClickMenu_OnClickListener == null) != (that.onClickMenu_OnClickListener == null)) return false;
    if ((onClickCommentAuthorName_OnClickListener == null) != (that.onClickCommentAuthorName_OnClickListener == null)) return false;
    if ((onClickReply_OnClickListener == null) != (that.onClickReply_OnClickListener == null)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    // The URL and the text wrappers contribute their own hashes, with 0 for a null URL.
    result = 31 * result + (profilePictureUrl_String != null ? profilePictureUrl_String.hashCode() : 0);
    // Flag and listener terms add only 0 or 1. hashCode therefore cannot tell two different
    // listeners apart, which keeps it consistent with equals.
    result = 31 * result + (likeState_Boolean ? 1 : 0);
    result = 31 * result + (reply_Boolean ? 1 : 0);
    result = 31 * result + (authorName_StringAttributeData != null ? authorName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (commentText_StringAttributeData != null ? commentText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (likeCount_StringAttributeData != null ? likeCount_StringAttributeData.hashCode() : 0);
    result = 31 * result + (createdAt_StringAttributeData != null ? createdAt_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClickLike_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickMenu_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickCommentAuthorName_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onClickReply_OnClickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Full bind that pushes all eleven values to the view. The two-argument bind checks the same
   * fields in the same order.
   */
  @Override
  public void bind(ListH56EtcComment object) {
    super.bind(object);
    // Text values are turned into strings with the view's context each time. URL, flags and
    // listeners are passed as stored, null included.
    object.setLikeCount(likeCount_StringAttributeData.toString(object.getContext()));
    object.setCreatedAt(createdAt_StringAttributeData.toString(object.getContext()));
    object.setOnClickMenu(onClickMenu_OnClickListener);
    object.setCommentText(commentText_StringAttributeData.toString(object.getContext()));
    object.setReply(reply_Boolean);
    object.setOnClickCommentAuthorName(onClickCommentAuthorName_OnClickListener);
    object.setProfilePictureUrl(profilePictureUrl_String);
    object.setAuthorName(authorName_StringAttributeData.toString(object.getContext()));
    object.setLikeState(likeState_Boolean);
    object.setOnClickLike(onClickLike_OnClickListener);
    object.setOnClickReply(onClickReply_OnClickListener);
  }

  /**
   * Partial bind. A previous model of another type gets a full bind. Otherwise each value is pushed
   * only when it differs. A click listener is set again only when it goes from null to set or
   * back, so a different non-null listener leaves the view's current one in place.
   */
  @Override
  public void bind(ListH56EtcComment object, EpoxyModel previousModel) {
    // A null previous model, or one of another class, fails instanceof and gets the full bind.
    if (!(previousModel instanceof EtcCommentModel)) {
      bind(object);
      return;
    }
    EtcCommentModel that = (EtcCommentModel) previousModel;

    // super.bind runs first on this path, as it does in bind.
    super.bind(object);
    // For example, if only likeCount differs from the previous model, setLikeCount is the only
    // setter that runs below.
    if ((likeCount_StringAttributeData != null ? !likeCount_StringAttributeData.equals(that.likeCount_StringAttributeData) : that.likeCount_StringAttributeData != null)) {
      object.setLikeCount(likeCount_StringAttributeData.toString(object.getContext()));
    }
    if ((createdAt_StringAttributeData != null ? !createdAt_StringAttributeData.equals(that.createdAt_StringAttributeData) : that.createdAt_StringAttributeData != null)) {
      object.setCreatedAt(createdAt_StringAttributeData.toString(object.getContext()));
    }
    if ((onClickMenu_OnClickListener == null) != (that.onClickMenu_OnClickListener == null)) {
      object.setOnClickMenu(onClickMenu_OnClickListener);
    }
    if ((commentText_StringAttributeData != null ? !commentText_StringAttributeData.equals(that.commentText_StringAttributeData) : that.commentText_StringAttributeData != null)) {
      object.setCommentText(commentText_StringAttributeData.toString(object.getContext()));
    }
    // Flags are compared directly, and an unchanged flag is not set again.
    if (reply_Boolean != that.reply_Boolean) {
      object.setReply(reply_Boolean);
    }
    if ((onClickCommentAuthorName_OnClickListener == null) != (that.onClickCommentAuthorName_OnClickListener == null)) {
      object.setOnClickCommentAuthorName(onClickCommentAuthorName_OnClickListener);
    }
    if ((profilePictureUrl_String != null ? !profilePictureUrl_String.equals(that.profilePictureUrl_String) : that.profilePictureUrl_String != null)) {
      object.setProfilePictureUrl(profilePictureUrl_String);
    }
    if ((authorName_StringAttributeData != null ? !authorName_StringAttributeData.equals(that.authorName_StringAttributeData) : that.authorName_StringAttributeData != null)) {
      object.setAuthorName(authorName_StringAttributeData.toString(object.getContext()));
    }
    if (likeState_Boolean != that.likeState_Boolean) {
      object.setLikeState(likeState_Boolean);
    }
    if ((onClickLike_OnClickListener == null) != (that.onClickLike_OnClickListener == null)) {
      object.setOnClickLike(onClickLike_OnClickListener);
    }
    if ((onClickReply_OnClickListener == null) != (that.onClickReply_OnClickListener == null)) {
      object.setOnClickReply(onClickReply_OnClickListener);
    }
  }

  /**
   * The view always comes from buildView, so there is no layout resource to return.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EtcCommentModel id(@Nullable CharSequence id2) {
    super.id(id2);
    return this;
  }

  @Override
  public ListH56EtcComment buildView(ViewGroup parent) {
    // The view is created with the parent's context, fills the parent's width and wraps its
    // content height.
    ListH56EtcComment v = new ListH56EtcComment(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The order is bind listener, then the validateStateHasNotChangedSinceAdded call with the
   * during-bind message, then bind() on the view last.
   */
  @Override
  public void handlePostBind(ListH56EtcComment object, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This runs after the bind methods have applied their setters, so the view's own bind sees the
    // values of this model.
    object.bind();
  }

  @Override
  public void unbind(ListH56EtcComment object) {
    // The superclass and the unbind listener run before the click listeners are cleared.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
    // Every click listener on the view is set to null, so a view reused for another item keeps no
    // handler from this model.
    object.setOnClickLike(null);
    object.setOnClickMenu(null);
    object.setOnClickCommentAuthorName(null);
    object.setOnClickReply(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Adds to the controller first, then calls addWithDebugValidation, which the two validate
    // calls are paired with.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      ListH56EtcComment object, int position) {
    // A change made after addTo but before binding is reported here with the added-to-bound
    // message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    // The listeners appear through their own string form, even though equals only checks whether
    // they are set.
    return "ListH56EtcCommentModel_{"
        + "profilePictureUrl_String=" + profilePictureUrl_String
        + ", likeState_Boolean=" + likeState_Boolean
        + ", reply_Boolean=" + reply_Boolean
        + ", authorName_StringAttributeData=" + authorName_StringAttributeData
        + ", commentText_StringAttributeData=" + commentText_StringAttributeData
        + ", likeCount_StringAttributeData=" + likeCount_StringAttributeData
        + ", createdAt_StringAttributeData=" + createdAt_StringAttributeData
        + ", onClickLike_OnClickListener=" + onClickLike_OnClickListener
        + ", onClickMenu_OnClickListener=" + onClickMenu_OnClickListener
        + ", onClickCommentAuthorName_OnClickListener=" + onClickCommentAuthorName_OnClickListener
        + ", onClickReply_OnClickListener=" + onClickReply_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    // Returns the proposed span size unchanged. A proposed 1 of 3 spans stays 1.
    return spanSize;
  }

  @Override
  public EtcCommentModel id(long id2) {
    // Forwards the numeric id to the superclass and keeps the chain typed as EtcCommentModel.
    super.id(id2);
    return this;
  }

  /**
   * Forwards to super.id and narrows the return type so chains stay on EtcCommentModel.
   */
  @Override
  public EtcCommentModel idGroup(@Nullable CharSequence id,
      @Nullable CharSequence... idGroups) {
    super.id(id, idGroups);
    return this;
  }

  /**
   * The listener is told before the superclass handles the event. onVisibilityStateChanged keeps
   * the same order.
   */
  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int totalViewHeight,
      int totalViewWidth,
      ListH56EtcComment object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int state, ListH56EtcComment object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  protected int getViewType() {
    // Returns the constant 0 for every instance, so the view type never depends on a layout
    // resource.
    return 0;
  }
}
