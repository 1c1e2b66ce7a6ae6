package com.tortefen.ui.designsystem.list.h56;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for a ListH56EtcComment view that is built in code. It holds a picture URL, two flags,
 * four text values and four click listeners.
 */
public class EtcCommentModel extends u<ListH56EtcComment>
    implements a0<ListH56EtcComment>, EtcCommentModelBuilder {
  private v0<EtcCommentModel, ListH56EtcComment> bindListener;
  private z0<EtcCommentModel, ListH56EtcComment> unbindListener;
  private a1<EtcCommentModel, ListH56EtcComment> visibilityChangedListener;
  private b1<EtcCommentModel, ListH56EtcComment> visibilityStateChangedListener;
  /**
   * Defaults are no picture URL, not liked and not a reply. Text data starts from null, and there
   * are no click listeners.
   */
  private String profilePictureUrl_String = null;
  private boolean likeState_Boolean = false;
  private boolean reply_Boolean = false;
  private c1 authorName_StringAttributeData = new c1(null);
  private c1 commentText_StringAttributeData = new c1(null);
  private c1 likeCount_StringAttributeData = new c1(null);
  private c1 createdAt_StringAttributeData = new c1(null);
  /**
   * These listeners take part in equals, hashCode and t7 only by being null or not.
   */
  private View.OnClickListener onClickLike_OnClickListener = null;
  private View.OnClickListener onClickMenu_OnClickListener = null;
  private View.OnClickListener onClickCommentAuthorName_OnClickListener = null;
  private View.OnClickListener onClickReply_OnClickListener = null;

  @Override
  public EtcCommentModel profilePictureUrl(String profilePictureUrl) {
    M7();
    profilePictureUrl_String = profilePictureUrl;
    return this;
  }

  @Override
  public EtcCommentModel likeState(boolean likeState) {
    M7();
    likeState_Boolean = likeState;
    return this;
  }

  @Override
  public EtcCommentModel reply(boolean reply) {
    M7();
    reply_Boolean = reply;
    return this;
  }

  @Override
  public EtcCommentModel authorName(@Nullable CharSequence authorName) {
    M7();
    this.authorName_StringAttributeData.d(authorName);
    return this;
  }

  @Override
  public EtcCommentModel commentText(@Nullable CharSequence commentText) {
    M7();
    this.commentText_StringAttributeData.d(commentText);
    return this;
  }

  @Override
  public EtcCommentModel likeCount(@Nullable CharSequence likeCount) {
    M7();
    this.likeCount_StringAttributeData.d(likeCount);
    return this;
  }

  @Override
  public EtcCommentModel createdAt(@Nullable CharSequence createdAt) {
    M7();
    this.createdAt_StringAttributeData.d(createdAt);
    return this;
  }

  @Override
  public EtcCommentModel onClickLike(View.OnClickListener onClickLike) {
    M7();
    this.onClickLike_OnClickListener = onClickLike;
    return this;
  }

  @Override
  public EtcCommentModel onClickMenu(View.OnClickListener onClickMenu) {
    M7();
    this.onClickMenu_OnClickListener = onClickMenu;
    return this;
  }

  @Override
  public EtcCommentModel onClickCommentAuthorName(View.OnClickListener onClickCommentAuthorName) {
    M7();
    this.onClickCommentAuthorName_OnClickListener = onClickCommentAuthorName;
    return this;
  }

  @Override
  public EtcCommentModel onClickReply(View.OnClickListener onClickReply) {
    M7();
    this.onClickReply_OnClickListener = onClickReply;
    return this;
  }

  /**
   * Text values and the URL are compared by value and the flags directly. Every listener is
   * compared only by presence. A field added here needs a matching term in hashCode and a branch
   * in t7.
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
    if (likeState_Boolean != that.likeState_Boolean) return false;
    if (reply_Boolean != that.reply_Boolean) return false;
    if (authorName_StringAttributeData != null ? !authorName_StringAttributeData.equals(that.authorName_StringAttributeData) : that.authorName_StringAttributeData != null) return false;
    if (commentText_StringAttributeData != null ? !commentText_StringAttributeData.equals(that.commentText_StringAttributeData) : that.commentText_StringAttributeData != null) return false;
    if (likeCount_StringAttributeData != null ? !likeCount_StringAttributeData.equals(that.likeCount_StringAttributeData) : that.likeCount_StringAttributeData != null) return false;
    if (createdAt_StringAttributeData != null ? !createdAt_StringAttributeData.equals(that.createdAt_StringAttributeData) : that.createdAt_StringAttributeData != null) return false;
    if ((onClickLike_OnClickListener == null) != (that.onClickLike_OnClickListener == null)) return false;
    if ((onClickMenu_OnClickListener == null) != (that.onClickMenu_OnClickListener == null)) return false;
    if ((onClickCommentAuthorName_OnClickListener == null) != (that.onClickCommentAuthorName_OnClickListener == null)) return false;
    if ((onClickReply_OnClickListener == null) != (that.onClickReply_OnClickListener == null)) return false;

    return true;
  }

  /**
   * Mirrors equals term by term. The two flags add 1 when true and 0 when false, so likeState true
   * and reply false differ from the reverse.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (profilePictureUrl_String != null ? profilePictureUrl_String.hashCode() : 0);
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
   * Full bind that pushes all eleven values to the view. t7 checks the same fields in the same
   * order.
   */
  @Override
  public void s7(ListH56EtcComment object) {
    super.s7(object);
    object.setLikeCount(likeCount_StringAttributeData.e(object.getContext()));
    object.setCreatedAt(createdAt_StringAttributeData.e(object.getContext()));
    object.setOnClickMenu(onClickMenu_OnClickListener);
    object.setCommentText(commentText_StringAttributeData.e(object.getContext()));
    object.setReply(reply_Boolean);
    object.setOnClickCommentAuthorName(onClickCommentAuthorName_OnClickListener);
    object.setProfilePictureUrl(profilePictureUrl_String);
    object.setAuthorName(authorName_StringAttributeData.e(object.getContext()));
    object.setLikeState(likeState_Boolean);
    object.setOnClickLike(onClickLike_OnClickListener);
    object.setOnClickReply(onClickReply_OnClickListener);
  }

  /**
   * Partial bind. A previous model of another type gets a full s7. Otherwise each value is pushed
   * only when it differs. A click listener is set again only when it goes from null to set or
   * back, so a different non-null listener leaves the view's current one in place.
   */
  @Override
  public void t7(ListH56EtcComment object, u previousModel) {
    if (!(previousModel instanceof EtcCommentModel)) {
      s7(object);
      return;
    }
    EtcCommentModel that = (EtcCommentModel) previousModel;

    // super.s7 runs first on this path, as it does in s7.
    super.s7(object);
    if ((likeCount_StringAttributeData != null ? !likeCount_StringAttributeData.equals(that.likeCount_StringAttributeData) : that.likeCount_StringAttributeData != null)) {
      object.setLikeCount(likeCount_StringAttributeData.e(object.getContext()));
    }
    if ((createdAt_StringAttributeData != null ? !createdAt_StringAttributeData.equals(that.createdAt_StringAttributeData) : that.createdAt_StringAttributeData != null)) {
      object.setCreatedAt(createdAt_StringAttributeData.e(object.getContext()));
    }
    if ((onClickMenu_OnClickListener == null) != (that.onClickMenu_OnClickListener == null)) {
      object.setOnClickMenu(onClickMenu_OnClickListener);
    }
    if ((commentText_StringAttributeData != null ? !commentText_StringAttributeData.equals(that.commentText_StringAttributeData) : that.commentText_StringAttributeData != null)) {
      object.setCommentText(commentText_StringAttributeData.e(object.getContext()));
    }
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
      object.setAuthorName(authorName_StringAttributeData.e(object.getContext()));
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
   * The view always comes from v7, so there is no layout resource to return.
   */
  @Override
  @LayoutRes
  protected int w7() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public EtcCommentModel E7(@Nullable CharSequence id2) {
    super.E7(id2);
    return this;
  }

  /**
   * Full width and height from content. MarginLayoutParams lets a parent apply margins.
   */
  @Override
  protected ListH56EtcComment v7(ViewGroup parent) {
    ListH56EtcComment v = new ListH56EtcComment(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * The order is bind listener, then the V7 call with the during-bind message, then bind() on the
   * view last.
   */
  @Override
  public void q1(ListH56EtcComment object, int position) {
    if (bindListener != null) {
      bindListener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
    object.bind();
  }

  /**
   * After the unbind listener runs, all four click listeners on the view are set to null, so a
   * recycled view keeps none of this model's handlers.
   */
  @Override
  public void U7(ListH56EtcComment object) {
    super.U7(object);
    if (unbindListener != null) {
      unbindListener.a(this, object);
    }
    object.setOnClickLike(null);
    object.setOnClickMenu(null);
    object.setOnClickCommentAuthorName(null);
    object.setOnClickReply(null);
  }

  @Override
  public void q7(p controller) {
    super.q7(controller);
    r7(controller);
  }

  @Override
  public void d7(x controller,
      ListH56EtcComment object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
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

  /**
   * Uses the span size as passed, whatever the position or total span count.
   */
  @Override
  public int z7(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }

  @Override
  public EtcCommentModel D7(long id2) {
    super.D7(id2);
    return this;
  }

  /**
   * Forwards to G7 and narrows the return type so chains stay on EtcCommentModel.
   */
  @Override
  public EtcCommentModel idGroup(@Nullable CharSequence id,
      @Nullable CharSequence... idGroups) {
    super.G7(id, idGroups);
    return this;
  }

  /**
   * The listener is told before the superclass handles the event. Q7 keeps the same order.
   */
  @Override
  public void P7(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int totalViewHeight,
      int totalViewWidth,
      ListH56EtcComment object) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.a(this, object, percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, totalViewHeight, totalViewWidth, object);
  }

  @Override
  public void Q7(int state, ListH56EtcComment object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.a(this, object, state);
    }
    super.Q7(state, object);
  }

  @Override
  protected int A7() {
    return 0;
  }
}
