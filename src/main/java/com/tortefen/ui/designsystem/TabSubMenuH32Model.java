/*
 * Holds the values for one tab label and pushes them into a TabSubMenuH32 that is created in code.
 * The values are label text, two text appearance ids, a selected flag, an optional background
 * drawable, padding and a click listener. Every value may be null, and addTo requires none of
 * them. Setters return this and call onMutation. bind pushes every value, and the two-argument
 * bind pushes only those that differ from the previous model. equals and hashCode define what
 * counts as a change, and validateStateHasNotChangedSinceAdded compares the hash taken at addTo.
 */
package com.tortefen.ui.designsystem;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

public class TabSubMenuH32Model
    extends EpoxyModel<TabSubMenuH32>
    implements GeneratedModel<TabSubMenuH32> {
  /**
   * Final and created here holding null text, so the holder itself is never null; only the text
   * inside it is.
   */
  private final StringAttributeData label = new StringAttributeData((CharSequence) null);
  /**
   * These boxed fields start as null, and bind passes a null straight to the matching view setter.
   */
  private Integer selectedTextAppearance = null;
  private Integer unselectedTextAppearance = null;
  private Boolean tabSelected = null;
  private @Nullable @DrawableRes Integer background = null;
  private Rect padding = null;
  private View.OnClickListener onClick = null;
  private OnModelBoundListener<TabSubMenuH32Model, TabSubMenuH32> modelBoundListener;
  private OnModelUnboundListener<TabSubMenuH32Model, TabSubMenuH32> modelUnboundListener;
  private OnModelVisibilityStateChangedListener<TabSubMenuH32Model, TabSubMenuH32> visibilityStateChangedListener;
  private OnModelVisibilityChangedListener<TabSubMenuH32Model, TabSubMenuH32> visibilityChangedListener;

  @Override
  public void bind(TabSubMenuH32 object) {
    super.bind(object);
    object.setUnselectedTextAppearance(unselectedTextAppearance);
    object.setPadding(padding);
    object.setSelectedTextAppearance(selectedTextAppearance);
    object.setLabel(label.toString(object.getContext()));
    object.setTabSelected(tabSelected);
    object.setBackground(background);
    object.setOnClick(onClick);
  }

  @Override
  public void bind(TabSubMenuH32 object, EpoxyModel previousModel) {
    if (!(previousModel instanceof TabSubMenuH32Model)) {
      bind(object);
      return;
    }
    TabSubMenuH32Model that = (TabSubMenuH32Model) previousModel;
    super.bind(object);
    if ((unselectedTextAppearance != null ? !unselectedTextAppearance.equals(that.unselectedTextAppearance) : that.unselectedTextAppearance != null)) {
      object.setUnselectedTextAppearance(unselectedTextAppearance);
    }
    if ((padding != null ? !padding.equals(that.padding) : that.padding != null)) {
      object.setPadding(padding);
    }
    if ((selectedTextAppearance != null ? !selectedTextAppearance.equals(that.selectedTextAppearance) : that.selectedTextAppearance != null)) {
      object.setSelectedTextAppearance(selectedTextAppearance);
    }
    if ((label != null ? !label.equals(that.label) : that.label != null)) {
      object.setLabel(label.toString(object.getContext()));
    }
    if ((tabSelected != null ? !tabSelected.equals(that.tabSelected) : that.tabSelected != null)) {
      object.setTabSelected(tabSelected);
    }
    if ((background != null ? !background.equals(that.background) : that.background != null)) {
      object.setBackground(background);
    }
    // The click listener is compared only by whether it is null, so swapping one non-null listener
    // for another is not sent through this path.
    if (((onClick == null) != (that.onClick == null))) {
      object.setOnClick(onClick);
    }
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view is built by buildView, so there is no layout id.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public TabSubMenuH32 buildView(ViewGroup parent) {
    TabSubMenuH32 view = new TabSubMenuH32(parent.getContext());
    // Wraps content in both directions, so each tab is sized by its label and padding.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void handlePostBind(TabSubMenuH32 object, int position) {
    OnModelBoundListener<TabSubMenuH32Model, TabSubMenuH32> listener = modelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public int getSpanSize(int packedSpanSize, int position, int totalSpanCount) {
    return packedSpanSize;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyController, TabSubMenuH32 object, int position) {
    // Fails if any value counted in hashCode changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TabSubMenuH32Model id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TabSubMenuH32Model id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * Builds the model id from the given keys; it does not touch the label text.
   */
  public TabSubMenuH32Model setLabelIds(@androidx.annotation.Nullable CharSequence key,
                                        @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Accepts null, which leaves the holder with no text.
   */
  public TabSubMenuH32Model setLabel(@Nullable CharSequence label) {
    onMutation();
    this.label.setValue(label);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TabSubMenuH32Model)) return false;
    if (!super.equals(o)) return false;
    TabSubMenuH32Model that = (TabSubMenuH32Model) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (selectedTextAppearance != null ? !selectedTextAppearance.equals(that.selectedTextAppearance) : that.selectedTextAppearance != null) {
      return false;
    }
    if (unselectedTextAppearance != null ? !unselectedTextAppearance.equals(that.unselectedTextAppearance) : that.unselectedTextAppearance != null) {
      return false;
    }
    if (tabSelected != null ? !tabSelected.equals(that.tabSelected) : that.tabSelected != null) {
      return false;
    }
    if (background != null ? !background.equals(that.background) : that.background != null) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) {
      return false;
    }
    return true;
  }

  /**
   * Stores the listener; unbind later clears it from the view.
   */
  public TabSubMenuH32Model setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float visibleState, float visibleTop, int visibleBottom, int y2,
      TabSubMenuH32 object) {
    OnModelVisibilityChangedListener<TabSubMenuH32Model, TabSubMenuH32> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, visibleState, visibleTop, visibleBottom, y2);
    }
    super.onVisibilityChanged(visibleState, visibleTop, visibleBottom, y2, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibleState, TabSubMenuH32 object) {
    OnModelVisibilityStateChangedListener<TabSubMenuH32Model, TabSubMenuH32> listener = visibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibleState);
    }
    super.onVisibilityStateChanged(visibleState, object);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (modelUnboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (selectedTextAppearance != null ? selectedTextAppearance.hashCode() : 0);
    result = 31 * result + (unselectedTextAppearance != null ? unselectedTextAppearance.hashCode() : 0);
    result = 31 * result + (tabSelected != null ? tabSelected.hashCode() : 0);
    result = 31 * result + (background != null ? background.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  /**
   * Stores the Rect as given, so changing its fields after addTo changes the Rect's hash and trips
   * the bind-time validation.
   */
  public TabSubMenuH32Model setPadding(
          Rect padding) {
    onMutation();
    this.padding = padding;
    return this;
  }

  /**
   * A null flag is allowed and is passed to the view unchanged.
   */
  public TabSubMenuH32Model setTabSelected(Boolean tabSelected) {
    onMutation();
    this.tabSelected = tabSelected;
    return this;
  }

  @Override
  public void unbind(TabSubMenuH32 object) {
    super.unbind(object);
    OnModelUnboundListener<TabSubMenuH32Model, TabSubMenuH32> listener = modelUnboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "TabSubMenuH32Model_{"
        + "selectedTextAppearance_Integer=" + selectedTextAppearance
        + ", unselectedTextAppearance_Integer=" + unselectedTextAppearance
        + ", tabSelected_Boolean=" + tabSelected
        + ", background_Integer=" + background
        + ", padding_Rect=" + padding
        + ", label_StringAttributeData=" + label
        + ", onClick_OnClickListener=" + onClick
        + "}"
        + super.toString();
  }
}
