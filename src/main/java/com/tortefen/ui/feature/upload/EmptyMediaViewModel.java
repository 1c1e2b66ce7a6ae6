/*
 * Epoxy model that creates an EmptyMediaView in code and pushes an icon and a description text
 * into it. Setters call onMutation and then store a value. bind copies both values to the view,
 * and the two-argument bind copies only the values that differ from the previously bound model.
 * handlePreBind and handlePostBind detect changes made after the model was added to a controller.
 * equals and hashCode compare the same fields the partial bind compares, so Epoxy's diffing and
 * the partial bind treat the same changes as real.
 */
package com.tortefen.ui.feature.upload;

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

public class EmptyMediaViewModel
    extends EpoxyModel<EmptyMediaView>
    implements GeneratedModel<EmptyMediaView>, EmptyMediaViewBuilder {
  /**
   * This field and the three listener fields below are optional callbacks; equals and hashCode
   * look only at whether each one is set, never at which object it is.
   */
  private OnModelBoundListener<EmptyMediaViewModel, EmptyMediaView> boundListener;

  private OnModelUnboundListener<EmptyMediaViewModel, EmptyMediaView> unboundListener;

  /**
   * Holds the OnModelVisibilityStateChangedListener that onVisibilityStateChanged calls.
   */
  private OnModelVisibilityStateChangedListener<EmptyMediaViewModel, EmptyMediaView> visibilityChangedListener;

  /**
   * Holds the OnModelVisibilityChangedListener that onVisibilityChanged calls.
   */
  private OnModelVisibilityChangedListener<EmptyMediaViewModel, EmptyMediaView> visibilityStateChangedListener;

  /**
   * Passed to setIcon as it is; stays 0 until icon() is called.
   */
  private int icon_Int = 0;
  /**
   * Keeps the description as a CharSequence until bind, where it is turned into text with the
   * view's Context; it starts with a null value.
   */
  private StringAttributeData description_StringAttributeData = new StringAttributeData(null);

  /**
   * Pushes both attributes; this runs for a new view and whenever the previous model is of another
   * type.
   */
  @Override
  public void bind(EmptyMediaView object) {
    super.bind(object);
    object.setIcon(icon_Int);
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
  }

  /**
   * A previous model of another type takes the full bind path. Otherwise only values that differ
   * from the previous model reach the view.
   */
  @Override
  public void bind(EmptyMediaView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof EmptyMediaViewModel)) {
      bind(object);
      return;
    }
    EmptyMediaViewModel that = (EmptyMediaViewModel) previousModel;
    // super.bind is called here instead of this.bind, so values that have not changed are not pushed
    // to the view again.
    super.bind(object);
    // Only attributes that differ from the previous model are rebound.
    if (icon_Int != that.icon_Int) {
      object.setIcon(icon_Int);
    }
    // Example: a previous icon of 3 and a new icon of 3 skip setIcon, while a description that no
    // longer equals the previous StringAttributeData still calls setDescription.
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public EmptyMediaView buildView(ViewGroup parent) {
    EmptyMediaView view = new EmptyMediaView(parent.getContext());
    // The view fills its parent in both width and height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return view;
  }

  /**
   * Stores the raw CharSequence; turning it into text waits until bind has a Context.
   */
  @Override
  public EmptyMediaViewModel description(@Nullable CharSequence description) {
    // Every setter calls onMutation() before it writes a field.
    onMutation();
    this.description_StringAttributeData.setValue(description);
    return this;
  }

  @Override
  public void handlePostBind(EmptyMediaView viewModel, int position) {
    // Read into a local once, so the null check and the call use the same reference.
    OnModelBoundListener<EmptyMediaViewModel, EmptyMediaView> boundListener = this.boundListener;
    if (boundListener != null) {
      boundListener.onModelBound(this, viewModel, position);
    }
    // Runs after the bound listener, so a change that the listener makes to this model is also
    // caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EmptyMediaView object, int position) {
    // Catches changes made between adding the model to a controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public EmptyMediaViewModel icon(int icon) {
    onMutation();
    this.icon_Int = icon;
    return this;
  }

  /**
   * Both id overloads only narrow the return type, so chained calls keep this model's type.
   */
  @Override
  public EmptyMediaViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public EmptyMediaViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Kept in step with hashCode: listeners match by null-ness only, the icon by value and the
   * description by StringAttributeData.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof EmptyMediaViewModel)) return false;
    if (!super.equals(o)) return false;
    EmptyMediaViewModel that = (EmptyMediaViewModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (icon_Int != that.icon_Int) {
      return false;
    }
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleDx, float previouslyVisibleDy, int totalWidth,
      int totalHeight, EmptyMediaView view) {
    OnModelVisibilityChangedListener<EmptyMediaViewModel, EmptyMediaView> listener = this.visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight);
    }
    // The listener runs before super.onVisibilityChanged here and in onVisibilityStateChanged. In
    // unbind the order is reversed, and super runs first.
    super.onVisibilityChanged(previouslyVisibleDx, previouslyVisibleDy, totalWidth, totalHeight, view);
  }

  @Override
  public void onVisibilityStateChanged(int previousState, EmptyMediaView view) {
     OnModelVisibilityStateChangedListener<EmptyMediaViewModel, EmptyMediaView> listener = this.visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, previousState);
    }
    super.onVisibilityStateChanged(previousState, view);
  }

  @Override
  public void unbind(EmptyMediaView view) {
    super.unbind(view);
    OnModelUnboundListener<EmptyMediaViewModel, EmptyMediaView> listener = this.unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
  }

  @Override
  public int hashCode() {
    // Listeners add only 1 or 0. Example with all listeners null, icon 5 and description hash h,
    // starting from base hash r: r*31^4 after the listeners, then r*31^5 + 5, then 31*(r*31^5 + 5)
    // + h. Int overflow wraps silently.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + icon_Int;
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    addWithDebugValidation(holder);
  }

  @Override
  public String toString() {
    // Lists the icon and the description, then appends the base class text; the listener fields
    // are not shown.
    return "EmptyMediaViewModel_{"
        + "icon_Int=" + icon_Int
        + ", description_StringAttributeData=" + description_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Always throws, because this model has no layout resource and the view comes from buildView.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  /**
   * Returns 0 for every instance, because no layout id exists to serve as the view type.
   */
  @Override
  protected int getViewType() {
    return 0;
  }

  /**
   * Returns its first argument unchanged; since Epoxy passes the total span count there, the empty
   * view spans a whole grid row.
   */
  @Override
  public int getSpanSize(int width, int height, int position) {
    return width;
  }
}
