/*
 * Describes a full-width row whose only attributes are two click handlers, bound onto a
 * MyReviewWrittenListButtons view built in code. Setters call onMutation first, and addTo records
 * the model for the checks in handlePreBind and handlePostBind. bind copies both handlers onto the
 * view and unbind clears them. equals, hashCode and the diffing bind all see only whether each
 * handler and lifecycle listener is set.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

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

/**
 * Binds a MyReviewWrittenListButtons that buildView builds in code rather than inflating from a layout.
 * Its only attributes are two click listeners.
 */
public class MyReviewWrittenListButtonsModel extends EpoxyModel<MyReviewWrittenListButtons>
    implements GeneratedModel<MyReviewWrittenListButtons>, MyReviewWrittenListButtonsModelBuilder {
  /**
   * Optional lifecycle and visibility listeners; each callback below checks for null first, and
   * they count toward equality only by presence.
   */
  private OnModelBoundListener<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> onModelBoundListener;
  private OnModelUnboundListener<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> onModelVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> onModelVisibilityChangedListener;
  /**
   * Both handlers start null, and bind passes each one through to the view even when it is null.
   */
  private View.OnClickListener onUpdateButtonClick = null;
  private View.OnClickListener onDeleteButtonClick = null;

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view is always built in buildView, so any request for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * A fixed 0 is returned instead of a layout resource, because this model has none and
   * getDefaultLayout throws.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(MyReviewWrittenListButtons object, int position) {
    // The bound listener, when set, runs before validateStateHasNotChangedSinceAdded and receives the adapter position.
    OnModelBoundListener<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> listener = onModelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Fails if the model changed during bind or inside the bound listener, compared with the state
    // that addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, MyReviewWrittenListButtons object, int position) {
    // Fails if a setter ran after addTo but before binding began.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Each id overload returns this as the model type, so chaining continues straight into the
   * setters.
   */
  @Override
  public MyReviewWrittenListButtonsModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MyReviewWrittenListButtonsModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MyReviewWrittenListButtonsModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public MyReviewWrittenListButtonsModel onUpdateButtonClick(
      View.OnClickListener onUpdateButtonClick) {
    // The mutation check runs before the field changes, so a rejected call leaves the model as it
    // was.
    onMutation();
    this.onUpdateButtonClick = onUpdateButtonClick;
    return this;
  }

  @Override
  public MyReviewWrittenListButtonsModel onDeleteButtonClick(
      View.OnClickListener onDeleteButtonClick) {
    onMutation();
    this.onDeleteButtonClick = onDeleteButtonClick;
    return this;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returns the full span count, e.g. 2 of 2, so the buttons always take a whole grid row.
    return spanCount;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyReviewWrittenListButtons object) {
    // The model's own listener is told first, then the base class handles the change.
    OnModelVisibilityChangedListener<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> listener = onModelVisibilityChangedListener;
    if (listener != null) {
      listener
          .onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int state, MyReviewWrittenListButtons object) {
    OnModelVisibilityStateChangedListener<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> listener = onModelVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public void unbind(MyReviewWrittenListButtons object) {
    // After the unbound listener sees the view, both handlers are set to null so a recycled view
    // cannot fire this model's handlers.
    super.unbind(object);
    OnModelUnboundListener<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> listener = onModelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnUpdateButtonClick(null);
    object.setOnDeleteButtonClick(null);
  }

  @Override
  public MyReviewWrittenListButtons buildView(ViewGroup parent) {
    // A new view is made per call, with full width and wrap-content height.
    MyReviewWrittenListButtons my_review_written_list_buttons = new MyReviewWrittenListButtons(parent.getContext());
    my_review_written_list_buttons.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return my_review_written_list_buttons;
  }

  @Override
  public void bind(MyReviewWrittenListButtons object) {
    // Both handlers are set unconditionally, null included, so nothing carries over from an
    // earlier binding of the view.
    super.bind(object);
    object.setOnUpdateButtonClick(onUpdateButtonClick);
    object.setOnDeleteButtonClick(onDeleteButtonClick);
  }

  @Override
  public void bind(MyReviewWrittenListButtons object, EpoxyModel previousModel) {
    // With no previous model of the same type there is nothing to diff, so all attributes are set.
    if (!(previousModel instanceof MyReviewWrittenListButtonsModel)) {
      bind(object);
      return;
    }

    MyReviewWrittenListButtonsModel that = (MyReviewWrittenListButtonsModel) previousModel;
    // Calls the base bind rather than bind, so a listener is only set below when its presence
    // changed.
    super.bind(object);
    // Example: if the previous model had no update handler and this one has one, presence differs
    // and the handler is set; if both are null or both are set, it is skipped.
    if ((onUpdateButtonClick == null) != (that.onUpdateButtonClick == null)) {
      object.setOnUpdateButtonClick(onUpdateButtonClick);
    }
    if ((onDeleteButtonClick == null) != (that.onDeleteButtonClick == null)) {
      object.setOnDeleteButtonClick(onDeleteButtonClick);
    }
  }

  @Override
  public void addTo(EpoxyController models) {
    // super.addTo first puts the model in the controller, then addWithDebugValidation records its
    // state for the bind-time checks.
    super.addTo(models);
    addWithDebugValidation(models);
  }

  @Override
  public boolean equals(Object o) {
    // After the identity, type and base-class checks, every listener and handler is compared only
    // as null or not null.
    if (this == o) return true;
    if (!(o instanceof MyReviewWrittenListButtonsModel)) return false;
    if (!super.equals(o)) return false;

    MyReviewWrittenListButtonsModel that = (MyReviewWrittenListButtonsModel) o;

    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onUpdateButtonClick == null) != (that.onUpdateButtonClick == null)) {
      return false;
    }
    if ((onDeleteButtonClick == null) != (that.onDeleteButtonClick == null)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener and handler adds 1 when set and 0 when not, multiplied through by 31; with
    // base hash h and nothing set, the result is h times 31 to the sixth power, wrapped to int.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onUpdateButtonClick != null ? 1 : 0);
    result = 31 * result + (onDeleteButtonClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows both handlers, then the base class's own toString.
    return "MyReviewWrittenListButtonsModel_{" +
        "onUpdateButtonClick_OnClickListener=" + onUpdateButtonClick +
        ", onDeleteButtonClick_OnClickListener=" + onDeleteButtonClick +
        "}" + super.toString();
  }
}
