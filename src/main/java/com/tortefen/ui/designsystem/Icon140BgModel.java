/*
 * Describes one Icon140Bg item for an Epoxy list: an int drawable resource and an icon click
 * listener, set by chained setters before the model is added to an EpoxyController. Epoxy builds
 * the view in code, bind pushes both values, and a rebind against a previous Icon140BgModel pushes
 * only the ones that differ. equals and hashCode also back the checks in handlePreBind and
 * handlePostBind that the model is unchanged since addTo, and unbind clears the click listener.
 */
package com.tortefen.ui.designsystem;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

public class Icon140BgModel extends EpoxyModel<Icon140Bg> implements GeneratedModel<Icon140Bg> {
  private OnModelBoundListener<Icon140BgModel, Icon140Bg> boundListener;

  private OnModelUnboundListener<Icon140BgModel, Icon140Bg> unboundListener;

  /**
   * visibilityListener holds the state-change listener and visibilityStateListener the
   * visibility-change one; the two callbacks below read them by type.
   */
  private OnModelVisibilityStateChangedListener<Icon140BgModel, Icon140Bg> visibilityListener;

  private OnModelVisibilityChangedListener<Icon140BgModel, Icon140Bg> visibilityStateListener;


  @Override
  public void onVisibilityChanged(float percentHeight, float percentWidth, int visibleHeight, int visibleWidth, Icon140Bg icon140Bg) {
    // Reads visibilityStateListener, the field of the visibility-change type, and calls the base
    // handler afterwards.
    OnModelVisibilityChangedListener<Icon140BgModel, Icon140Bg> listener = this.visibilityStateListener;
    if (listener != null) listener.onVisibilityChanged(this, icon140Bg, percentHeight, percentWidth, visibleHeight, visibleWidth);
    super.onVisibilityChanged(percentHeight, percentWidth, visibleHeight, visibleWidth, icon140Bg);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Icon140Bg icon140Bg) {
    // Reads visibilityListener, the field of the state-change type, before the base handler.
    OnModelVisibilityStateChangedListener<Icon140BgModel, Icon140Bg> listener = this.visibilityListener;
    if (listener != null) listener.onVisibilityStateChanged(this, icon140Bg, visibilityState);
    super.onVisibilityStateChanged(visibilityState, icon140Bg);
  }

    /**
     * A primitive int defaulting to 0, so bind always passes a value and equality uses ==, unlike
     * the nullable Integer fields of the chip models.
     */
    @DrawableRes
  private int icon = 0;

  public Icon140BgModel setIcon(@DrawableRes int icon) {
    this.onMutation();
    this.icon = icon;
    return this;
  }

  private View.OnClickListener onIconClick = null;

  public Icon140BgModel setOnIconClick(View.OnClickListener onIconClick) {
    this.onMutation();
    this.onIconClick = onIconClick;
    return this;
  }

  @Override
  public Icon140BgModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public Icon140BgModel id(@Nullable CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  /**
   * Built in code with WRAP_CONTENT sizing, so getDefaultLayout always throws.
   */
  @Override
  public Icon140Bg buildView(ViewGroup viewGroup) {
    Icon140Bg view = new Icon140Bg(viewGroup.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(Icon140Bg object, int position) {
    // The bound listener runs first; the check then fails if the model changed during bind.
    OnModelBoundListener<Icon140BgModel, Icon140Bg> var = boundListener;
    if (var != null) {
      var.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Icon140Bg object, int position) {
    // Checked before binding so an edit made after addTo fails before the view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Fills every column: in a 2-span grid the item takes both.
    return totalSpanCount;
  }
    
  @Override
  protected int getViewType() {
    // Returning 0 lets Epoxy assign a view type per model class instead of using getDefaultLayout,
    // which throws.
    return 0;
  }

  @Override
  public void unbind(Icon140Bg object) {
    // The unbound listener runs while the view still has its click listener; it is cleared
    // afterwards.
    super.unbind(object);
    OnModelUnboundListener<Icon140BgModel, Icon140Bg> var = unboundListener;
    if (var != null) {
      var.onModelUnbound(this, object);
    }
    object.setOnIconClick(null);
  }

  @Override
  public void bind(Icon140Bg object) {
    super.bind(object);
    // setIcon receives 0 when no icon was ever set.
    object.setIcon(icon);
    object.setOnIconClick(onIconClick);
  }

  @Override
  public void bind(Icon140Bg object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so both values are pushed.
    if (!(previousModel instanceof Icon140BgModel)) {
      bind(object);
      return;
    }
    Icon140BgModel that = (Icon140BgModel) previousModel;
    super.bind(object);
    // Ints compare by value: 5 against 5 skips setIcon, 5 against 0 pushes it.
    if (icon!= that.icon) {
      object.setIcon(icon);
    }
    // Runs only when exactly one of the two models has a click listener set.
    if (((onIconClick == null) != (that.onIconClick == null))) {
      object.setOnIconClick(onIconClick);
    }
  }

  @Override
  public void addTo(EpoxyController parent) {
    // After the base add, the model's state is recorded for the bind-time checks.
    super.addTo(parent);
    addWithDebugValidation(parent);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof Icon140BgModel)) return false;
    if (!super.equals(o)) return false;
    Icon140BgModel that = (Icon140BgModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    // Plain int comparison, consistent with the two-argument bind.
    if (icon != that.icon) {
      return false;
    }
    if (((onIconClick == null) != (that.onIconClick == null))) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    // The expression equals icon itself: 0 adds 0, any other value adds that value.
    result = 31 * result + (icon != 0 ? icon : 0);
    result = 31 * result + (onIconClick != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the icon and listener with their types, then the base-class string.
    return "Icon140BgModel_{" +
        "icon_Int=" + icon +
        ", onIconClick_OnClickListener=" + onIconClick +
        "}" + super.toString();
  }
}
