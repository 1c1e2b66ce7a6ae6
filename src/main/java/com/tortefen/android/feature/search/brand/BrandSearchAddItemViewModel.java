/*
 * Epoxy model for one BrandSearchAddItemView row that spans the full list width and is built in
 * code instead of from a layout. Setters record the brand text and click listener after onMutation
 * checks. bind copies them into the view, and the two-argument bind copies only what differs from
 * the previous model. equals and hashCode cover the brand text but only whether each listener is
 * null, and unbind clears the view's click listener so a recycled view keeps no old handler.
 */
package com.tortefen.android.feature.search.brand;

import android.view.View;
import android.view.ViewGroup;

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

/**
 * A Brand Search result item of adding brand.
 */
public class BrandSearchAddItemViewModel extends EpoxyModel<BrandSearchAddItemView>
                      implements GeneratedModel<BrandSearchAddItemView>, BrandSearchAddItemModelBuilder {
  private OnModelBoundListener<BrandSearchAddItemViewModel, BrandSearchAddItemView> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BrandSearchAddItemViewModel, BrandSearchAddItemView> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BrandSearchAddItemViewModel, BrandSearchAddItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BrandSearchAddItemViewModel, BrandSearchAddItemView> onVisibilityListener_epoxyGeneratedModel;
  /**
   * Holds the brand text; it is created once with a null default and never reassigned, so setBrand
   * only changes the value inside it.
   */
  private StringAttributeData brand_StringAttributeData = new StringAttributeData(null);
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void bind(BrandSearchAddItemView object) {
    super.bind(object);
	// The text is resolved against the view's Context, because StringAttributeData may hold a
	// string resource rather than plain text.
	object.setBrand(brand_StringAttributeData.toString(object.getContext()));
    object.setClickListener(clickListener_OnClickListener);
  }

  @Override
  public void bind(BrandSearchAddItemView object, EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so every field is
    // bound in full.
    if (!(previousModel instanceof BrandSearchAddItemViewModel)) {
      bind(object);
      return;
    }
    BrandSearchAddItemViewModel that = (BrandSearchAddItemViewModel) previousModel;
    super.bind(object);
	// The brand is re-sent only when its data differs from the previous model's, which avoids a
	// redundant setBrand on rebinds.
	if (brand_StringAttributeData != null ? !brand_StringAttributeData.equals(that.brand_StringAttributeData) : that.brand_StringAttributeData != null) {
		object.setBrand(brand_StringAttributeData.toString(object.getContext()));
	}
    // Listeners are compared only by whether they are null: going from null to set, or back,
    // rebinds, while swapping one non-null listener for another sends nothing to the view.
    if ((clickListener_OnClickListener== null) != (that.clickListener_OnClickListener == null)) {
    	object.setClickListener(clickListener_OnClickListener);
    }
  }

  /**
   * Brand, in data.
   */
  @Override
  public BrandSearchAddItemViewModel setBrand(@Nullable CharSequence brand) {
    // onMutation lets Epoxy reject the change if the model has already been added to a controller,
    // so set values before adding it.
    onMutation();
    brand_StringAttributeData.setValue(brand);
    return this;
  }

  @Override
  public BrandSearchAddItemModelBuilder setBrandText(@Nullable CharSequence brandText) {
    // No displayed text is set here: brandText becomes the model id through id(CharSequence), from
    // which Epoxy derives the row's stable id.
    return id(brandText);
  }

  /**
   * Click listener passed to the view.
   */
  @Override
  public BrandSearchAddItemViewModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public BrandSearchAddItemView buildView(ViewGroup parent) {
    BrandSearchAddItemView v = new BrandSearchAddItemView(parent.getContext());
    // Margin layout params leave room for margins set on the row by its parent.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(BrandSearchAddItemView object, int position) {
    // The bound listener runs before the check, so a listener that mutates this model trips the
    // validation.
    OnModelBoundListener<BrandSearchAddItemViewModel, BrandSearchAddItemView> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, BrandSearchAddItemView object, int position) {
    // Fails if a setter ran after the model was added but before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BrandSearchAddItemViewModel id(long id) {
     super.id(id);
    return this;
  }

  @Override
  public BrandSearchAddItemViewModel id(@Nullable CharSequence brandText) {
     super.id(brandText);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view always comes from buildView, so asking for a layout id is an error rather than a
    // silent fallback.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanSize, int position, int itemCount) {
    // Takes every span, e.g. 3 of 3 in a three-column grid, so the row stands alone on its line.
    return totalSpanSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BrandSearchAddItemViewModel)) return false;
    if (!super.equals(o)) return false;
    BrandSearchAddItemViewModel that = (BrandSearchAddItemViewModel) o;
    // Listeners count only by presence, matching the 1-or-0 terms in hashCode, so two models that
    // differ only in which listener object they hold are equal, and Epoxy's diff sees no change.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityListener_epoxyGeneratedModel == null) != (that.onVisibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (brand_StringAttributeData != null ? !brand_StringAttributeData.equals(that.brand_StringAttributeData) : that.brand_StringAttributeData != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each term is folded in as 31 * result + term; the listener terms add 1 when set and 0 when
    // null, so models that are equal under equals always hash alike.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (brand_StringAttributeData != null ? brand_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandSearchAddItemViewModel{"
        + "brand_StringAttributeData=" + brand_StringAttributeData
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrandSearchAddItemView object) {
    OnModelVisibilityChangedListener<BrandSearchAddItemViewModel, BrandSearchAddItemView> listener = onVisibilityListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int position, BrandSearchAddItemView object) {
    OnModelVisibilityStateChangedListener<BrandSearchAddItemViewModel, BrandSearchAddItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void unbind(BrandSearchAddItemView object) {
    super.unbind(object);
    OnModelUnboundListener<BrandSearchAddItemViewModel, BrandSearchAddItemView> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Cleared after the unbound listener has run, so that listener still sees the view as it was
    // bound.
    object.setClickListener(null);
  }

  @Override
  public void addTo(EpoxyController eg) {
    super.addTo(eg);
    // Records the model's hash at add time; validateStateHasNotChangedSinceAdded later compares
    // against it.
    addWithDebugValidation(eg);
  }
}
