/*
 * Describes a ContainerCommentsStyleCard to an Epoxy controller, built in code. Callers fill it
 * through chainable setters, and addTo requires a preview comment list. bind copies the count,
 * label, user ids, mention text and four click callbacks onto the card. On a rebind, only values
 * that differ from the previous model are pushed, and handlePostBind then calls updateComments.
 * The mention text is kept as StringAttributeData and resolved with the view's context at bind
 * time, and unbind drops all four click callbacks.
 */
package com.tortefen.ui.designsystem.container;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.tortefen.network.model.content.comment.Comment;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model for {@link ContainerCommentsStyleCard}.
 */
public class ContainerCommentsStyleCardModel extends EpoxyModel<ContainerCommentsStyleCard>
    implements com.airbnb.epoxy.GeneratedModel<ContainerCommentsStyleCard> {
  /**
   * Each of the four listener fields is called only when non-null. equals and hashCode look only
   * at whether each one is null.
   */
  private OnModelBoundListener<ContainerCommentsStyleCardModel, ContainerCommentsStyleCard> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<ContainerCommentsStyleCardModel, ContainerCommentsStyleCard> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<ContainerCommentsStyleCardModel, ContainerCommentsStyleCard> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<ContainerCommentsStyleCardModel, ContainerCommentsStyleCard> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Bit 2 is the only bit read or set: previewComments sets it and addTo reads it.
   */
  private final BitSet _epoxyGeneratedModel_requiredFlags = new BitSet(10);

  /**
   * Each of the three Function1 callbacks takes the Comment it acts on. Like
   * onContainerClickListener, they are compared only by whether they are null.
   */
  private Function1<? super Comment, Unit> onOverflowClickListener = null;

  private View.OnClickListener onContainerClickListener = null;

  /**
   * Defaults to 0 and is compared by value, so a change from 0 to 5 calls setCommentCount on a
   * rebind.
   */
  private int commentCount = 0;

  /**
   * Optional label, compared with equals, so two Strings with the same text count as unchanged.
   */
  private CharSequence commentCountLabel = null;

  private Function1<? super Comment, Unit> onLikeClickListener = null;

  /**
   * Required, with no default; only previewComments writes it, and that setter rejects null.
   */
  private List<Comment> previewComments;

  /**
   * These boxed ids may stay null. A change between null and a value counts as a change, and two
   * non-null values are compared with Integer.equals rather than by reference.
   */
  private Integer styleAuthorId = null;

  private Integer currentUserId = null;

  private Function1<? super Comment, Unit> onCommentAuthorClickListener = null;

  /**
   * Starts as a StringAttributeData holding null. The setter changes the value inside this same
   * object instead of replacing it.
   */
  private StringAttributeData nOthersMentioned = new StringAttributeData(null);

  @Override
  public void addTo(EpoxyController controller) {
    // The required-list check runs after super.addTo has registered the model.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Example: a model given only commentCount(3) throws here because previewComments was never
    // called.
    if (!_epoxyGeneratedModel_requiredFlags.get(2)) {
      throw new IllegalStateException("A value is required for setPreviewComments");
    }
  }

  @Override
  public void bind(ContainerCommentsStyleCard object) {
    // This full bind pushes every value, null or not, so a recycled card keeps nothing from its
    // last model.
    super.bind(object);
    object.setOnOverflowClickListener(onOverflowClickListener);
    object.setOnContainerClickListener(onContainerClickListener);
    object.setCommentCountLabel(commentCountLabel);
    object.setCommentCount(commentCount);
    object.setOnCommentAuthorClickListener(onCommentAuthorClickListener);
    object.setOnLikeClickListener(onLikeClickListener);
    object.setPreviewComments(previewComments);
    object.setStyleAuthorId(styleAuthorId);
    object.setCurrentUserId(currentUserId);
    // The stored mention value becomes text here, using the card's own context.
    object.setNOthersMentioned(nOthersMentioned.toString(object.getContext()));
  }

  @Override
  public void bind(ContainerCommentsStyleCard object,
      EpoxyModel previousModel) {
    // A previous model of a different type cannot be compared field by field, so the full bind
    // runs.
    if (!(previousModel instanceof ContainerCommentsStyleCardModel)) {
      bind(object);
      return;
    }
    ContainerCommentsStyleCardModel that = (ContainerCommentsStyleCardModel) previousModel;
    super.bind(object);
    // Click callbacks are compared only by whether they are null, so swapping one non-null
    // callback for another does not reach the view.
    if ((onOverflowClickListener == null) != (that.onOverflowClickListener == null)) {
      object.setOnOverflowClickListener(onOverflowClickListener);
    }
    if ((onContainerClickListener == null) != (that.onContainerClickListener == null)) {
      object.setOnContainerClickListener(onContainerClickListener);
    }
    if ((commentCountLabel == null) != (that.commentCountLabel == null) || (commentCountLabel != null && !commentCountLabel.equals(that.commentCountLabel))) {
      object.setCommentCountLabel(commentCountLabel);
    }
    // The primitive count is compared directly. The other data fields use null checks and then
    // equals, so equal content is skipped.
    if (commentCount != that.commentCount) {
      object.setCommentCount(commentCount);
    }
    if ((onCommentAuthorClickListener == null) != (that.onCommentAuthorClickListener == null)) {
      object.setOnCommentAuthorClickListener(onCommentAuthorClickListener);
    }
    if ((onLikeClickListener == null) != (that.onLikeClickListener == null)) {
      object.setOnLikeClickListener(onLikeClickListener);
    }
    if ((previewComments == null) != (that.previewComments == null) || (previewComments != null && !previewComments.equals(that.previewComments))) {
      object.setPreviewComments(previewComments);
    }
    if ((styleAuthorId == null) != (that.styleAuthorId == null) || (styleAuthorId != null && !styleAuthorId.equals(that.styleAuthorId))) {
      object.setStyleAuthorId(styleAuthorId);
    }
    if ((currentUserId == null) != (that.currentUserId == null) || (currentUserId != null && !currentUserId.equals(that.currentUserId))) {
      object.setCurrentUserId(currentUserId);
    }
    // The text is resolved again only when StringAttributeData.equals reports a difference.
    if ((nOthersMentioned == null) != (that.nOthersMentioned == null) || (nOthersMentioned != null && !nOthersMentioned.equals(that.nOthersMentioned))) {
      object.setNOthersMentioned(nOthersMentioned.toString(object.getContext()));
    }
  }

  @Override
  public ContainerCommentsStyleCard buildView(ViewGroup parent) {
    // The card is built in code with match-parent width and wrap-content height.
    ContainerCommentsStyleCard view = new ContainerCommentsStyleCard(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(final ContainerCommentsStyleCard object, int position) {
    // The bound listener runs first, then the check for changes made during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // updateComments runs last, after the setters applied by bind, so it sees every value
    // together.
    object.updateComments();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final ContainerCommentsStyleCard object, final int position) {
    // Throws if the model was mutated between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ContainerCommentsStyleCardModel id(long id) {
    // Returns this class rather than EpoxyModel so that chaining keeps the typed setters.
    super.id(id);
    return this;
  }

  @Override
  public ContainerCommentsStyleCardModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void unbind(ContainerCommentsStyleCard object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // All four click callbacks are set to null so a recycled card cannot call back into this
    // model. Data values stay on the view until the next bind.
    object.setOnContainerClickListener(null);
    object.setOnLikeClickListener(null);
    object.setOnOverflowClickListener(null);
    object.setOnCommentAuthorClickListener(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The card always fills the row: with 2 total spans it returns 2.
    return totalSpanCount;
  }

  public ContainerCommentsStyleCardModel onOverflowClickListener(
      Function1<? super Comment, Unit> onOverflowClickListener) {
    // onMutation runs before the field changes, so Epoxy's validation can reject edits to a model
    // that was already added.
    onMutation();
    this.onOverflowClickListener = onOverflowClickListener;
    return this;
  }

  public ContainerCommentsStyleCardModel onContainerClickListener(
      View.OnClickListener onContainerClickListener) {
    onMutation();
    this.onContainerClickListener = onContainerClickListener;
    return this;
  }

  public ContainerCommentsStyleCardModel commentCount(int commentCount) {
    // Any int is stored as is, with no range check.
    onMutation();
    this.commentCount = commentCount;
    return this;
  }

  public ContainerCommentsStyleCardModel commentCountLabel(
      CharSequence commentCountLabel) {
    onMutation();
    this.commentCountLabel = commentCountLabel;
    return this;
  }

  public ContainerCommentsStyleCardModel onLikeClickListener(
      Function1<? super Comment, Unit> onLikeClickListener) {
    onMutation();
    this.onLikeClickListener = onLikeClickListener;
    return this;
  }

  public ContainerCommentsStyleCardModel previewComments(
      List<Comment> previewComments) {
    // A null list throws before bit 2 is set, so addTo still rejects the model afterwards.
    if (previewComments == null) {
      throw new IllegalArgumentException("previewComments cannot be null");
    }
    _epoxyGeneratedModel_requiredFlags.set(2);
    onMutation();
    this.previewComments = previewComments;
    return this;
  }

  public ContainerCommentsStyleCardModel styleAuthorId(Integer styleAuthorId) {
    // Null is accepted and is passed to the view as a null Integer.
    onMutation();
    this.styleAuthorId = styleAuthorId;
    return this;
  }

  public ContainerCommentsStyleCardModel currentUserId(Integer currentUserId) {
    onMutation();
    this.currentUserId = currentUserId;
    return this;
  }

  public ContainerCommentsStyleCardModel onCommentAuthorClickListener(
      Function1<? super Comment, Unit> onCommentAuthorClickListener) {
    onMutation();
    this.onCommentAuthorClickListener = onCommentAuthorClickListener;
    return this;
  }

  public ContainerCommentsStyleCardModel nOthersMentioned(
      @Nullable CharSequence nOthersMentioned) {
    onMutation();
    // Null is accepted. The StringAttributeData object itself is kept, and only the value it holds
    // changes.
    this.nOthersMentioned.setValue(nOthersMentioned);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ContainerCommentsStyleCard object) {
    // The listener is told before the superclass handles the new state.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ContainerCommentsStyleCard object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // buildView constructs the card directly, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ContainerCommentsStyleCardModel)) return false;
    // Superclass fields are compared first. The four listener fields and the four click callbacks
    // count only as null or non-null.
    if (!super.equals(o)) return false;
    ContainerCommentsStyleCardModel that = (ContainerCommentsStyleCardModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onOverflowClickListener == null) != (that.onOverflowClickListener == null)) {
      return false;
    }
    if ((onContainerClickListener == null) != (that.onContainerClickListener == null)) {
      return false;
    }
    if (commentCount != that.commentCount) {
      return false;
    }
    if (commentCountLabel != null ? !commentCountLabel.equals(that.commentCountLabel) : that.commentCountLabel != null) {
      return false;
    }
    if ((onLikeClickListener == null) != (that.onLikeClickListener == null)) {
      return false;
    }
    if (previewComments != null ? !previewComments.equals(that.previewComments) : that.previewComments != null) {
      return false;
    }
    if (styleAuthorId != null ? !styleAuthorId.equals(that.styleAuthorId) : that.styleAuthorId != null) {
      return false;
    }
    if (currentUserId != null ? !currentUserId.equals(that.currentUserId) : that.currentUserId != null) {
      return false;
    }
    if ((onCommentAuthorClickListener == null) != (that.onCommentAuthorClickListener == null)) {
      return false;
    }
    // The two mention holders are compared with StringAttributeData.equals.
    if (nOthersMentioned != null ? !nOthersMentioned.equals(that.nOthersMentioned) : that.nOthersMentioned != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next value, wrapping on int overflow. Listeners add
    // 1 or 0 depending on nullness, which matches equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + commentCount;
    result = 31 * result + (commentCountLabel != null ? commentCountLabel.hashCode() : 0);
    result = 31 * result + (previewComments != null ? previewComments.hashCode() : 0);
    result = 31 * result + (styleAuthorId != null ? styleAuthorId.hashCode() : 0);
    result = 31 * result + (currentUserId != null ? currentUserId.hashCode() : 0);
    result = 31 * result + (nOthersMentioned != null ? nOthersMentioned.hashCode() : 0);
    // The four click callbacks are hashed last, as 1 or 0 by nullness. Two models that differ only
    // in non-null callbacks therefore hash alike.
    result = 31 * result + (onContainerClickListener != null ? 1 : 0);
    result = 31 * result + (onLikeClickListener != null ? 1 : 0);
    result = 31 * result + (onOverflowClickListener != null ? 1 : 0);
    result = 31 * result + (onCommentAuthorClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // onContainerClickListener is printed, but the three Function1 callbacks are not.
    return "ContainerCommentsStyleCardModel_{" +
        "commentCount_Int=" + commentCount +
        ", commentCountLabel_CharSequence=" + commentCountLabel +
        ", previewComments_List=" + previewComments +
        ", styleAuthorId_Integer=" + styleAuthorId +
        ", currentUserId_Integer=" + currentUserId +
        ", nOthersMentioned_StringAttributeData=" + nOthersMentioned +
        ", onContainerClickListener_OnClickListener=" + onContainerClickListener +
        "}" + super.toString();
  }
}
