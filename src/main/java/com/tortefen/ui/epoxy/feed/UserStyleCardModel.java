/*
 * Describes a CardCarouselUserStyle card for an Epoxy list: it holds an optional thumbnail string
 * and an optional click listener, builds the view in code and writes both values into it on bind.
 * No property is required, so the model can be added without any setter being called. Each setter
 * calls onMutation before writing, so the base class can check for changes made after the model
 * was added. Rebinding against an earlier UserStyleCardModel pushes the thumbnail when it differs
 * by value and the click listener only when it changes between null and non-null. unbind removes
 * the click listener from the view.
 */
package com.tortefen.ui.epoxy.feed;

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
 * Model for {@link CardCarouselUserStyle} views that are built programmatically.
 */
public class UserStyleCardModel extends EpoxyModel<CardCarouselUserStyle> implements GeneratedModel<CardCarouselUserStyle> {
  /**
   * The four listeners are called, when non-null, from handlePostBind, unbind and the visibility
   * callbacks; equals and hashCode only see whether each one is set.
   */
  private OnModelBoundListener<UserStyleCardModel, CardCarouselUserStyle> onBindListener;
  private OnModelUnboundListener<UserStyleCardModel, CardCarouselUserStyle> onUnbindListener;
  private OnModelVisibilityStateChangedListener<UserStyleCardModel, CardCarouselUserStyle> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<UserStyleCardModel, CardCarouselUserStyle> onVisibilityChangedListener;
  /**
   * This may be null. No property is required, so addTo adds no check.
   */
  private String userStyleThumbnail = null;
  /**
   * Compared only by presence, so replacing one non-null listener with another changes neither
   * equals nor hashCode, and the two-argument bind does not push it.
   */
  private View.OnClickListener onItemClick_OnClickListener = null;

  @Override
  protected int getViewType() {
    // Returning a constant here means the base class never has to ask for a layout, which
    // getDefaultLayout refuses.
    return 0;
  }

  @Override
  public void bind(CardCarouselUserStyle object) {
    super.bind(object);
    // Both values are written without any check, nulls included, so a recycled view does not keep
    // the previous card's thumbnail or listener.
    object.setUserStyleThumbnail(userStyleThumbnail);
    object.setOnItemClick(onItemClick_OnClickListener);
  }

  @Override
  public void bind(CardCarouselUserStyle object, EpoxyModel previousModel) {
    // A previous model of another class, or a null one, gives nothing to compare against, so the
    // full bind runs.
    if (!(previousModel instanceof UserStyleCardModel)) {
      bind(object);
      return;
    }

    UserStyleCardModel that = (UserStyleCardModel) previousModel;
    super.bind(object);
    // A null-safe String comparison: two equal thumbnail strings skip the setter, and a change
    // from a string to null still calls it with null.
    if ((userStyleThumbnail != null ? !userStyleThumbnail.equals(that.userStyleThumbnail) : that.userStyleThumbnail != null)) {
      object.setUserStyleThumbnail(userStyleThumbnail);
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      object.setOnItemClick(onItemClick_OnClickListener);
    }
  }

  /**
   * @return the given span count, so the view takes the full span.
   */
  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  public CardCarouselUserStyle buildView(ViewGroup parent) {
    CardCarouselUserStyle view = new CardCarouselUserStyle(parent.getContext());
    // Unlike the other models, this one wraps its content in both directions, yet getSpanSize still returns
    // the full span count.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(CardCarouselUserStyle object, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }

    // This check runs after the bound listener, so it also covers any change the listener makes to
    // the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CardCarouselUserStyle object, int position) {
    // Checks, before the view is bound, that the model still matches the state it had when it was
    // added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public UserStyleCardModel id(long id) {
    // Both id overloads narrow the return type so that calls on a UserStyleCardModel can be
    // chained.
    super.id(id);
    return this;
  }

  @Override
  public UserStyleCardModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  public UserStyleCardModel setOnItemClick(View.OnClickListener onItemClick) {
    // onMutation runs before the field is written, which lets the base class refuse a change to a
    // model that has already been added.
    onMutation();
    this.onItemClick_OnClickListener = onItemClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CardCarouselUserStyle object) {
    if (onVisibilityChangedListener != null) {
      // The listener sees each visibility change before the base implementation does.
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof UserStyleCardModel)) return false;
    // The base model's state is compared first, then the listeners by presence and the thumbnail
    // by value.
    if (!super.equals(o)) return false;
    UserStyleCardModel that = (UserStyleCardModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((userStyleThumbnail != null ? !userStyleThumbnail.equals(that.userStyleThumbnail) : that.userStyleThumbnail != null)) {
      return false;
    }
    if ((onItemClick_OnClickListener == null) != (that.onItemClick_OnClickListener == null)) {
      return false;
    }

    return true;
  }

  /**
   * The view is created in code, so there is no layout resource.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  public UserStyleCardModel setOnVisibilityChangedListener(OnModelVisibilityStateChangedListener<UserStyleCardModel, CardCarouselUserStyle> onVisibilityStateChangedListener) {
    // Stores the listener that onVisibilityStateChanged calls; onVisibilityChangedListener is left
    // as it was.
    onMutation();
    this.onVisibilityStateChangedListener = onVisibilityStateChangedListener;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselUserStyle object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void unbind(CardCarouselUserStyle object) {
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
    // Only the click listener is removed; the thumbnail stays on the view until the next bind
    // writes a new one.
    object.setOnItemClick(null);
  }

  @Override
  public int hashCode() {
    // Each term folds in with a factor of 31 and wraps on int overflow. With a base hash h, no
    // listeners, a null thumbnail and a click listener set, the result is (h*31^5 + 0)*31 + 1.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (userStyleThumbnail != null ? userStyleThumbnail.hashCode() : 0);
    result = 31 * result + (onItemClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  public UserStyleCardModel setUserStyleThumbnail(String userStyleThumbnail) {
    // There is no null check; null is stored, and bind passes it straight to the view.
    onMutation();
    this.userStyleThumbnail = userStyleThumbnail;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // There is no required-value check after the base add, because every property here is
    // optional.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    // Lists the thumbnail and the click listener, but none of the four model listeners.
    return "CardCarouselUserStyleModel_{" +
        "userStyleThumbnail_String=" + userStyleThumbnail +
        ", onItemClick_OnClickListener=" + onItemClick_OnClickListener +
        "}" + super.toString();
  }
}
