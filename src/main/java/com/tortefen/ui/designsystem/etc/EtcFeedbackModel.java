/*
 * Holds the like, comment, collect and view counts, a liked flag, a tooltip flag and seven click
 * listeners for one EtcFeedback item in an Epoxy list, and pushes them onto the view. bind(object)
 * sends every value, while bind(object, previousModel) sends only those that changed. A BitSet
 * records whether viewCount was ever called, so bind can choose between setViewCount and
 * resetViewCount. After binding, handlePostBind asks the view to update its collect guide tooltip,
 * and each visibility state change is passed to the view's onGuideAction. equals and hashCode
 * cover the values and only whether each listener is null.
 */
package com.tortefen.ui.designsystem.etc;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

/**
 * The item takes view type 0 and a full grid row, and its view is always built in code.
 */
public class EtcFeedbackModel extends EpoxyModel<EtcFeedback> implements GeneratedModel<EtcFeedback> {

  // Marks explicitly set attributes; bit 5 is the view count.
  private final BitSet setAttributes = new BitSet(13);

  /**
   * A null value is passed unchanged to setVisibleCollectGuideTooltip, and in the diffing bind
   * null and Boolean.FALSE count as different.
   */
  private Boolean visibleCollectGuideTooltip_Boolean = null;
  private boolean liked_Boolean = false;
  /**
   * The three counts start at 0 and are sent to the view even if their setters were never called.
   */
  private int likeCount_Int = 0;
  private int commentCount_Int = 0;
  private int collectCount_Int = 0;
  @Nullable
  private Integer viewCount_Integer = null;
  @Nullable
  private OnModelBoundListener<EtcFeedbackModel, EtcFeedback> onModelBoundListener_epoxyGeneratedModel;
  @Nullable
  private OnModelUnboundListener<EtcFeedbackModel, EtcFeedback> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * This field's name mentions state changes, but it holds an OnModelVisibilityChangedListener and
   * is called from onVisibilityChanged(float, float, int, int, EtcFeedback).
   */
  @Nullable
  private OnModelVisibilityChangedListener<EtcFeedbackModel, EtcFeedback> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * This field holds the OnModelVisibilityStateChangedListener set by
   * onVisibilityChanged(listener), and onVisibilityStateChanged calls it.
   */
  @Nullable
  private OnModelVisibilityStateChangedListener<EtcFeedbackModel, EtcFeedback> onModelVisibilityChangedListener_epoxyGeneratedModel;
  @Nullable
  private View.OnClickListener onLikeButtonClicked_OnClickListener = null;
  @Nullable
  private View.OnClickListener onCommentButtonClicked_OnClickListener = null;
  @Nullable
  private View.OnClickListener onShareButtonClicked_OnClickListener = null;
  @Nullable
  private View.OnClickListener onCollectButtonClicked_OnClickListener = null;
  @Nullable
  private View.OnClickListener onLikeCountClicked_OnClickListener = null;
  @Nullable
  private View.OnClickListener onCommentCountClicked_OnClickListener = null;
  @Nullable
  private View.OnClickListener onViewCountInformationClicked_OnClickListener = null;

  @Override
  public void bind(EtcFeedback object) {
    super.bind(object);
    // Every attribute is sent here, whatever its value, so a reused view takes on all of this
    // model's state.
    object.setOnViewCountInformationClicked(onViewCountInformationClicked_OnClickListener);
    object.setLikeCount(likeCount_Int);
    object.setOnCollectButtonClicked(onCollectButtonClicked_OnClickListener);
    object.setLiked(liked_Boolean);
    object.setVisibleCollectGuideTooltip(visibleCollectGuideTooltip_Boolean);
    object.setCommentCount(commentCount_Int);
    object.setOnShareButtonClicked(onShareButtonClicked_OnClickListener);
    object.setCollectCount(collectCount_Int);
    object.setOnCommentButtonClicked(onCommentButtonClicked_OnClickListener);
    object.setOnLikeButtonClicked(onLikeButtonClicked_OnClickListener);
    object.setOnLikeCountClicked(onLikeCountClicked_OnClickListener);
    // viewCount(null) sets bit 5, so bind then calls setViewCount(null); a model that never called
    // viewCount calls resetViewCount instead.
    if (setAttributes.get(5)) {
      object.setViewCount(viewCount_Integer);
    } else {
      object.resetViewCount();
    }
    object.setOnCommentCountClicked(onCommentCountClicked_OnClickListener);
  }

  @Override
  public void bind(EtcFeedback object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EtcFeedbackModel)) {
      bind(object);
      return;
    }
    EtcFeedbackModel that = (EtcFeedbackModel) previousModel;
    // Runs before any per-attribute update, as in bind(object).
    super.bind(object);
    // Each click listener is sent again only when it switches between null and non-null, the same
    // rule equals uses.
    if ((onViewCountInformationClicked_OnClickListener == null) != (that.onViewCountInformationClicked_OnClickListener == null)) {
      object.setOnViewCountInformationClicked(onViewCountInformationClicked_OnClickListener);
    }
    // Primitive values are compared directly; a like count going from 12 to 13 calls
    // setLikeCount(13) once.
    if (likeCount_Int != that.likeCount_Int) {
      object.setLikeCount(likeCount_Int);
    }
    if ((onCollectButtonClicked_OnClickListener == null) != (that.onCollectButtonClicked_OnClickListener == null)) {
      object.setOnCollectButtonClicked(onCollectButtonClicked_OnClickListener);
    }
    if (liked_Boolean != that.liked_Boolean) {
      object.setLiked(liked_Boolean);
    }
    // Null-safe comparison: null against Boolean.FALSE differs and sends null, while TRUE against
    // TRUE skips the call.
    if (visibleCollectGuideTooltip_Boolean != null ? !visibleCollectGuideTooltip_Boolean.equals(that.visibleCollectGuideTooltip_Boolean) : that.visibleCollectGuideTooltip_Boolean != null) {
      object.setVisibleCollectGuideTooltip(visibleCollectGuideTooltip_Boolean);
    }
    if (commentCount_Int != that.commentCount_Int) {
      object.setCommentCount(commentCount_Int);
    }
    if ((onShareButtonClicked_OnClickListener == null) != (that.onShareButtonClicked_OnClickListener == null)) {
      object.setOnShareButtonClicked(onShareButtonClicked_OnClickListener);
    }
    if (collectCount_Int != that.collectCount_Int) {
      object.setCollectCount(collectCount_Int);
    }
    if ((onCommentButtonClicked_OnClickListener == null) != (that.onCommentButtonClicked_OnClickListener == null)) {
      object.setOnCommentButtonClicked(onCommentButtonClicked_OnClickListener);
    }
    if ((onLikeButtonClicked_OnClickListener == null) != (that.onLikeButtonClicked_OnClickListener == null)) {
      object.setOnLikeButtonClicked(onLikeButtonClicked_OnClickListener);
    }
    if ((onLikeCountClicked_OnClickListener == null) != (that.onLikeCountClicked_OnClickListener == null)) {
      object.setOnLikeCountClicked(onLikeCountClicked_OnClickListener);
    }
    // Trace: previous viewCount(5) and new viewCount(7) call setViewCount(7); previous never set
    // and new viewCount(null) call setViewCount(null); previous viewCount(5) and new never set
    // call resetViewCount.
    if (setAttributes.get(5)) {
      if (!that.setAttributes.get(5)) {
        object.setViewCount(viewCount_Integer);
      } else if (viewCount_Integer != null ? !viewCount_Integer.equals(that.viewCount_Integer) : that.viewCount_Integer != null) {
        object.setViewCount(viewCount_Integer);
      }
    } else if (that.setAttributes.get(5)) {
      object.resetViewCount();
    }
    if ((onCommentCountClicked_OnClickListener == null) != (that.onCommentCountClicked_OnClickListener == null)) {
      object.setOnCommentCountClicked(onCommentCountClicked_OnClickListener);
    }
  }

  /**
   * Creates the view in code; no layout resource is used.
   */
  @Override
  public EtcFeedback buildView(ViewGroup parent) {
    EtcFeedback view = new EtcFeedback(parent.getContext());
    // The width matches the parent and the height wraps the content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(EtcFeedback dataBindingModel, int position) {
    // dataBindingModel is the EtcFeedback view being bound, as in the other hooks that take a
    // parameter of that name.
    OnModelBoundListener<EtcFeedbackModel, EtcFeedback> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null)  {
      listener.onModelBound(this, dataBindingModel, position);
    }
    super.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs on every handlePostBind, after the bound listener and the
    // validateStateHasNotChangedSinceAdded call, so the tooltip update sees whatever the listener
    // left on the view.
    dataBindingModel.updateCollectGuideTooltip();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EtcFeedback dataBindingModel, int position) {
    // Catches changes made between addTo and binding; the tooltip update happens only in
    // handlePostBind.
    super.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Sets the listener that {@link #onVisibilityStateChanged(int, EtcFeedback)} notifies.
   *
   * @param listener The callback that will be run.
   */
  public EtcFeedbackModel onVisibilityChanged(
      OnModelVisibilityStateChangedListener<EtcFeedbackModel, EtcFeedback> listener) {
    onMutation();
    // Stored in the field named onModelVisibilityChangedListener_epoxyGeneratedModel, which
    // onVisibilityStateChanged reads.
    onModelVisibilityChangedListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public EtcFeedbackModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof EtcFeedbackModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    EtcFeedbackModel that = (EtcFeedbackModel) o;
    // Listeners count only by being null or not, so models rebuilt with new lambdas but equal
    // values compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (visibleCollectGuideTooltip_Boolean != null ? !visibleCollectGuideTooltip_Boolean.equals(that.visibleCollectGuideTooltip_Boolean) : that.visibleCollectGuideTooltip_Boolean != null) {
      return false;
    }
    if (liked_Boolean != that.liked_Boolean) {
      return false;
    }
    if (likeCount_Int != that.likeCount_Int) {
      return false;
    }
    if (commentCount_Int != that.commentCount_Int) {
      return false;
    }
    if (collectCount_Int != that.collectCount_Int) {
      return false;
    }
    // Bit 5 is not compared here or in hashCode. So viewCount(null) and a never-set count are
    // equal and hash alike, even though bind sends one to setViewCount(null) and the other to
    // resetViewCount.
    if (viewCount_Integer != null ? !viewCount_Integer.equals(that.viewCount_Integer) : that.viewCount_Integer != null) {
      return false;
    }
    if ((onLikeButtonClicked_OnClickListener == null) != (that.onLikeButtonClicked_OnClickListener == null)) {
      return false;
    }
    if ((onCommentButtonClicked_OnClickListener == null) != (that.onCommentButtonClicked_OnClickListener == null)) {
      return false;
    }
    if ((onShareButtonClicked_OnClickListener == null) != (that.onShareButtonClicked_OnClickListener == null)) {
      return false;
    }
    if ((onCollectButtonClicked_OnClickListener == null) != (that.onCollectButtonClicked_OnClickListener == null)) {
      return false;
    }
    if ((onLikeCountClicked_OnClickListener == null) != (that.onLikeCountClicked_OnClickListener == null)) {
      return false;
    }
    if ((onCommentCountClicked_OnClickListener == null) != (that.onCommentCountClicked_OnClickListener == null)) {
      return false;
    }
    return (onViewCountInformationClicked_OnClickListener == null) == (that.onViewCountInformationClicked_OnClickListener == null);
  }

  @Override
  public int hashCode() {
    // Each step is result = 31 * result + term, so a likeCount of 12 adds 12 at its step and is
    // then multiplied by 31 for each of the 11 later terms; int arithmetic wraps on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibleCollectGuideTooltip_Boolean != null ? visibleCollectGuideTooltip_Boolean.hashCode() : 0);
    result = 31 * result + (liked_Boolean ? 1 : 0);
    result = 31 * result + likeCount_Int;
    result = 31 * result + commentCount_Int;
    result = 31 * result + collectCount_Int;
    result = 31 * result + (viewCount_Integer != null ? viewCount_Integer.hashCode() : 0);
    result = 31 * result + (onLikeButtonClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onCommentButtonClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onShareButtonClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onCollectButtonClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onLikeCountClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onCommentCountClicked_OnClickListener != null ? 1 : 0);
    result = 31 * result + (onViewCountInformationClicked_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void unbind(EtcFeedback object) {
    super.unbind(object);
    // The unbound listener runs before the click listeners are cleared, so it still sees them
    // attached.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Only the click listeners are cleared; counts, flags and the view count stay on the view
    // until the next bind.
    object.setOnLikeButtonClicked(null);
    object.setOnCommentButtonClicked(null);
    object.setOnShareButtonClicked(null);
    object.setOnCollectButtonClicked(null);
    object.setOnLikeCountClicked(null);
    object.setOnCommentCountClicked(null);
    object.setOnViewCountInformationClicked(null);
  }

  @Override
  public void addTo(EpoxyController group) {
    super.addTo(group);
    // super.addTo comes first, then addWithDebugValidation records the state that the later
    // validate checks compare against.
    addWithDebugValidation(group);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Full row: with 4 spans the item takes all 4.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Accepts null, which bind passes on as is.
   */
  public EtcFeedbackModel visibleCollectGuideTooltip(Boolean visibleCollectGuideTooltip) {
    onMutation();
    this.visibleCollectGuideTooltip_Boolean = visibleCollectGuideTooltip;
    return this;
  }

  public EtcFeedbackModel liked(boolean liked) {
    // Like every setter here, it calls onMutation before writing and returns this, so calls can be
    // chained.
    onMutation();
    this.liked_Boolean = liked;
    return this;
  }

  public EtcFeedbackModel likeCount(int likeCount) {
    // Any int is accepted, including negative values, and is passed to the view unchanged at bind.
    onMutation();
    this.likeCount_Int = likeCount;
    return this;
  }

  public EtcFeedbackModel commentCount(int commentCount) {
    onMutation();
    this.commentCount_Int = commentCount;
    return this;
  }

  public EtcFeedbackModel collectCount(int collectCount) {
    onMutation();
    this.collectCount_Int = collectCount;
    return this;
  }

  public EtcFeedbackModel viewCount(@Nullable Integer viewCount) {
    // Bit 5 is set before onMutation(), and also when viewCount is null. No method here clears it,
    // so once called the count counts as set from then on.
    setAttributes.set(5);
    onMutation();
    this.viewCount_Integer = viewCount;
    return this;
  }

  public EtcFeedbackModel onLikeButtonClicked(@Nullable View.OnClickListener onLikeButtonClicked) {
    onMutation();
    this.onLikeButtonClicked_OnClickListener = onLikeButtonClicked;
    return this;
  }

  public EtcFeedbackModel onCommentButtonClicked(
      @Nullable View.OnClickListener onCommentButtonClicked) {
    onMutation();
    this.onCommentButtonClicked_OnClickListener = onCommentButtonClicked;
    return this;
  }

  public EtcFeedbackModel onShareButtonClicked(
      @Nullable View.OnClickListener onShareButtonClicked) {
    onMutation();
    this.onShareButtonClicked_OnClickListener = onShareButtonClicked;
    return this;
  }

  public EtcFeedbackModel onCollectButtonClicked(
      @Nullable View.OnClickListener onCollectButtonClicked) {
    onMutation();
    this.onCollectButtonClicked_OnClickListener = onCollectButtonClicked;
    return this;
  }

  public EtcFeedbackModel onLikeCountClicked(@Nullable View.OnClickListener onLikeCountClicked) {
    onMutation();
    this.onLikeCountClicked_OnClickListener = onLikeCountClicked;
    return this;
  }

  public EtcFeedbackModel onCommentCountClicked(@Nullable View.OnClickListener onCommentCountClicked) {
    onMutation();
    this.onCommentCountClicked_OnClickListener = onCommentCountClicked;
    return this;
  }

  public EtcFeedbackModel onViewCountInformationClicked(
      @Nullable View.OnClickListener onViewCountInformationClicked) {
    onMutation();
    this.onViewCountInformationClicked_OnClickListener = onViewCountInformationClicked;
    return this;
  }

  /**
   * No field here stores the title; it goes to super.id together with the extra titles.
   */
  public EtcFeedbackModel title(@Nullable CharSequence title, @Nullable CharSequence... otherTitles) {
    // Calling this replaces any id set earlier by id(long) or id(CharSequence), and the same
    // titles give the same id.
    super.id(title, otherTitles);
    return this;
  }

  @Override
  public String toString() {
    // The setAttributes bits are not printed, so a never-set view count and viewCount(null) both
    // print as null.
    return "EtcFeedbackModel_{"
        + "visibleCollectGuideTooltip_Boolean=" + visibleCollectGuideTooltip_Boolean
        + ", liked_Boolean=" + liked_Boolean
        + ", likeCount_Int=" + likeCount_Int
        + ", commentCount_Int=" + commentCount_Int
        + ", collectCount_Int=" + collectCount_Int
        + ", viewCount_Integer=" + viewCount_Integer
        + ", onLikeButtonClicked_OnClickListener=" + onLikeButtonClicked_OnClickListener
        + ", onCommentButtonClicked_OnClickListener=" + onCommentButtonClicked_OnClickListener
        + ", onShareButtonClicked_OnClickListener=" + onShareButtonClicked_OnClickListener
        + ", onCollectButtonClicked_OnClickListener=" + onCollectButtonClicked_OnClickListener
        + ", onLikeCountClicked_OnClickListener=" + onLikeCountClicked_OnClickListener
        + ", onCommentCountClicked_OnClickListener=" + onCommentCountClicked_OnClickListener
        + ", onViewCountInformationClicked_OnClickListener=" + onViewCountInformationClicked_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Always throws, because the view is built in buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, EtcFeedback dataBindingModel) {
    // Reads the field whose name mentions state changes, which holds the listener for visible
    // sizes and percentages, then calls super.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, dataBindingModel, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingModel);
  }

  @Override
  public void onVisibilityStateChanged(int height, EtcFeedback dataBindingModel) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, dataBindingModel, height);
    }
    // Runs on every onVisibilityStateChanged whether or not a listener is set. It comes after the
    // listener and before super.onVisibilityStateChanged.
    dataBindingModel.onGuideAction(height);
    super.onVisibilityStateChanged(height, dataBindingModel);
  }
}
