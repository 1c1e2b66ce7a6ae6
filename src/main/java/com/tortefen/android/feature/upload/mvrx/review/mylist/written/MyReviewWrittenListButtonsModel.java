package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Binds a MyReviewWrittenListButtons that v7 builds in code rather than inflating from a layout.
 * Its only attributes are two click listeners.
 */
public class MyReviewWrittenListButtonsModel extends u<MyReviewWrittenListButtons>
    implements a0<MyReviewWrittenListButtons>, MyReviewWrittenListButtonsModelBuilder {
  private v0<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> onModelBoundListener;
  private z0<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> onModelUnboundListener;
  private b1<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> onModelVisibilityStateChangedListener;
  private a1<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> onModelVisibilityChangedListener;
  private View.OnClickListener onUpdateButtonClick = null;
  private View.OnClickListener onDeleteButtonClick = null;

  @Override
  @LayoutRes
  protected int w7() {
    // The view is always built in v7, so any request for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int A7() {
    return 0;
  }

  @Override
  public void q1(MyReviewWrittenListButtons object, int position) {
    // The bound listener, when set, runs before V7 and receives the adapter position.
    v0<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> listener = onModelBoundListener;
    if (listener != null) {
      listener.a(this, object, position);
    }
    V7("The model was changed during the bind call.", position);
  }

  @Override
  public void d7(x controller, MyReviewWrittenListButtons object, int position) {
    V7("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public MyReviewWrittenListButtonsModel D7(long id) {
    super.D7(id);
    return this;
  }

  @Override
  public MyReviewWrittenListButtonsModel E7(@Nullable CharSequence key) {
    super.E7(key);
    return this;
  }

  @Override
  public MyReviewWrittenListButtonsModel id(@Nullable CharSequence key1,
      @Nullable CharSequence... key2) {
    super.G7(key1, key2);
    return this;
  }

  @Override
  public MyReviewWrittenListButtonsModel onUpdateButtonClick(
      View.OnClickListener onUpdateButtonClick) {
    M7();
    this.onUpdateButtonClick = onUpdateButtonClick;
    return this;
  }

  @Override
  public MyReviewWrittenListButtonsModel onDeleteButtonClick(
      View.OnClickListener onDeleteButtonClick) {
    M7();
    this.onDeleteButtonClick = onDeleteButtonClick;
    return this;
  }

  @Override
  public int z7(int spanCount, int position, int itemCount) {
    // Returns spanCount unchanged for every position and item count.
    return spanCount;
  }

  @Override
  public void P7(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, MyReviewWrittenListButtons object) {
    // The listener sees the visibility values before the base handler does.
    a1<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> listener = onModelVisibilityChangedListener;
    if (listener != null) {
      listener
          .a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void Q7(int state, MyReviewWrittenListButtons object) {
    b1<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> listener = onModelVisibilityStateChangedListener;
    if (listener != null) {
      listener.a(this, object, state);
    }
    super.Q7(state, object);
  }

  @Override
  public void U7(MyReviewWrittenListButtons object) {
    // The base unbind runs first and the unbound listener second. Only then are both button
    // listeners cleared.
    super.U7(object);
    z0<MyReviewWrittenListButtonsModel, MyReviewWrittenListButtons> listener = onModelUnboundListener;
    if (listener != null) {
      listener.a(this, object);
    }
    // Clearing both listeners means a reused view keeps no handler from the model it was last
    // bound to.
    object.setOnUpdateButtonClick(null);
    object.setOnDeleteButtonClick(null);
  }

  @Override
  protected MyReviewWrittenListButtons v7(ViewGroup parent) {
    MyReviewWrittenListButtons my_review_written_list_buttons = new MyReviewWrittenListButtons(parent.getContext());
    // The view takes the full parent width and a height that wraps its content.
    my_review_written_list_buttons.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return my_review_written_list_buttons;
  }

  @Override
  public void s7(MyReviewWrittenListButtons object) {
    super.s7(object);
    object.setOnUpdateButtonClick(onUpdateButtonClick);
    object.setOnDeleteButtonClick(onDeleteButtonClick);
  }

  @Override
  public void t7(MyReviewWrittenListButtons object, u previousModel) {
    // A previous model of another type has no fields to compare, so both listeners are bound in
    // full.
    if (!(previousModel instanceof MyReviewWrittenListButtonsModel)) {
      s7(object);
      return;
    }

    MyReviewWrittenListButtonsModel that = (MyReviewWrittenListButtonsModel) previousModel;
    // Calls the base bind rather than s7, so a listener is only set below when its presence
    // changed.
    super.s7(object);
    // Listeners are compared only by whether they are set. Replacing one non-null listener with
    // another therefore does not call the setter here.
    if ((onUpdateButtonClick == null) != (that.onUpdateButtonClick == null)) {
      object.setOnUpdateButtonClick(onUpdateButtonClick);
    }
    if ((onDeleteButtonClick == null) != (that.onDeleteButtonClick == null)) {
      object.setOnDeleteButtonClick(onDeleteButtonClick);
    }
  }

  @Override
  public void q7(p models) {
    super.q7(models);
    r7(models);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof MyReviewWrittenListButtonsModel)) return false;
    if (!super.equals(o)) return false;

    MyReviewWrittenListButtonsModel that = (MyReviewWrittenListButtonsModel) o;

    // Every field here is a listener, so two models are equal whenever the same listeners are set,
    // whatever those listeners are.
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
    // Terms are folded with int arithmetic that wraps on overflow. With a base hash of 0 and no
    // model listeners, setting only onUpdateButtonClick gives 31, only onDeleteButtonClick gives
    // 1, and both give 32.
    int result = super.hashCode();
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
    // The model listeners are left out, while the click listeners print through their own
    // toString.
    return "MyReviewWrittenListButtonsModel_{" +
        "onUpdateButtonClick_OnClickListener=" + onUpdateButtonClick +
        ", onDeleteButtonClick_OnClickListener=" + onDeleteButtonClick +
        "}" + super.toString();
  }
}
