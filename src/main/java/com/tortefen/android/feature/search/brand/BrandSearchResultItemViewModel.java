/*
 * Epoxy model for one BrandSearchResultItemView row holding a keyword to bold, a label and a click
 * listener. It builds its view in code at full width. On bind it copies all fields into the view,
 * or only the changed ones when given a previous model of this class. After binding and validation
 * it calls the view's bindText, so the view acts on keyword and label together. equals and
 * hashCode use both strings but only the null-ness of listeners, and unbind clears the click
 * listener.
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

/**
 * A searched brand representation.
 */
public class BrandSearchResultItemViewModel extends EpoxyModel<BrandSearchResultItemView>
                      implements GeneratedModel<BrandSearchResultItemView>, BrandSearchResultItemModelBuilder {
  private OnModelBoundListener<BrandSearchResultItemViewModel, BrandSearchResultItemView> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<BrandSearchResultItemViewModel, BrandSearchResultItemView> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<BrandSearchResultItemViewModel, BrandSearchResultItemView> onModelBoundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<BrandSearchResultItemViewModel, BrandSearchResultItemView> onVisibilityListener_epoxyGeneratedModel;
  /**
   * All three fields start null, so bind passes null to the view for any field that was never set.
   */
  private String keywordForBold_String = null;
  private String label_String = null;
  private View.OnClickListener clickListener_OnClickListener = null;

  @Override
  public void bind(BrandSearchResultItemView object) {
    super.bind(object);
    // The full bind always pushes all three fields; bindText is called only later, in
    // handlePostBind, after all of them are set.
    object.setKeywordForBold(keywordForBold_String);
    object.setClickListener(clickListener_OnClickListener);
	object.setLabel(label_String);
  }

  @Override
  public void bind(BrandSearchResultItemView object, EpoxyModel previousModel) {
    if (!(previousModel instanceof BrandSearchResultItemViewModel)) {
      bind(object);
      return;
    }
    BrandSearchResultItemViewModel that = (BrandSearchResultItemViewModel) previousModel;
    super.bind(object);
    // Null-safe string comparison: the keyword is re-sent when the values differ, e.g. a previous
    // "ni" against the current "nik", while two nulls count as equal and skip the call.
    if (keywordForBold_String != null ? !keywordForBold_String.equals(that.keywordForBold_String) : that.keywordForBold_String != null) {
    	object.setKeywordForBold(keywordForBold_String);
    }
    // Only a change between null and non-null reaches the view; one non-null listener replacing
    // another is not re-sent.
    if ((clickListener_OnClickListener== null) != (that.clickListener_OnClickListener == null)) {
    	object.setClickListener(clickListener_OnClickListener);
    }
	if (label_String != null ? !label_String.equals(that.label_String) : that.label_String != null) {
		object.setLabel(label_String);
	}
  }

  /**
   * Bold keyword.
   */
  @Override
  public BrandSearchResultItemViewModel setKeywordForBold(String keywordForBold) {
    // onMutation lets Epoxy reject the change once the model has been added to a controller, so
    // set all values before adding.
    onMutation();
    this.keywordForBold_String = keywordForBold;
    return this;
  }

  /**
   * Label text.
   */
  @Override
  public BrandSearchResultItemViewModel setLabel(String label) {
    onMutation();
    this.label_String = label;
    return this;
  }

  /**
   * Click listener passed to the view.
   */
  @Override
  public BrandSearchResultItemViewModel setClickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener_OnClickListener = clickListener;
    return this;
  }

  @Override
  public BrandSearchResultItemView buildView(ViewGroup parent) {
    BrandSearchResultItemView v = new BrandSearchResultItemView(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(BrandSearchResultItemView object, int position) {
    OnModelBoundListener<BrandSearchResultItemViewModel, BrandSearchResultItemView> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // Validation comes after the bound listener, so a listener that changes this model fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last, after either bind path and the listener, so the view sees the final keyword and
    // label; the two-argument bind may skip setters, yet bindText still runs on every bind.
    object.bindText();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, BrandSearchResultItemView object, int position) {
    // Fails if a setter changed the model between being added and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BrandSearchResultItemViewModel id(long id) {
     super.id(id);
    return this;
  }

  @Override
  public BrandSearchResultItemViewModel id(@Nullable CharSequence id) {
     super.id(id);
    return this;
  }

  @Override
  public BrandSearchResultItemViewModel setIds(@Nullable Number... ids) {
     // Epoxy folds all the given numbers into one long id, e.g. setIds(12, 3) keys the row on both
     // values, and that id replaces any id set earlier.
     super.id(ids);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view is always created by buildView, so there is no layout id to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanSize, int position, int itemCount) {
    // Takes every span, e.g. 2 of 2 in a two-column grid, so the row has its line to itself.
    return totalSpanSize;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof BrandSearchResultItemViewModel)) return false;
    if (!super.equals(o)) return false;
    BrandSearchResultItemViewModel that = (BrandSearchResultItemViewModel) o;
    // Listeners are compared by presence only, in step with the 1-or-0 hash terms, so swapping one
    // non-null listener for another leaves the models equal and Epoxy's diff will not rebind for
    // it.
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
    if (keywordForBold_String != null ? !keywordForBold_String.equals(that.keywordForBold_String) : that.keywordForBold_String != null) {
      return false;
    }
    if (label_String != null ? !label_String.equals(that.label_String) : that.label_String != null) {
      return false;
    }
    if ((clickListener_OnClickListener == null) != (that.clickListener_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, each folded in as 31 * result + term; a set listener adds 1
    // and a null one adds 0, so models that are equal under equals hash alike.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (keywordForBold_String != null ? keywordForBold_String.hashCode() : 0);
    result = 31 * result + (label_String != null ? label_String.hashCode() : 0);
    result = 31 * result + (clickListener_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BrandSearchResultItemViewModel{"
        + "keywordForBold_String=" + keywordForBold_String
        + ", label_String=" + label_String
        + ", clickListener_OnClickListener=" + clickListener_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, BrandSearchResultItemView object) {
    OnModelVisibilityChangedListener<BrandSearchResultItemViewModel, BrandSearchResultItemView> listener = onVisibilityListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int position, BrandSearchResultItemView object) {
    OnModelVisibilityStateChangedListener<BrandSearchResultItemViewModel, BrandSearchResultItemView> listener = onModelBoundListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void unbind(BrandSearchResultItemView object) {
    super.unbind(object);
    OnModelUnboundListener<BrandSearchResultItemViewModel, BrandSearchResultItemView> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    // Cleared after the unbound listener runs, so a recycled view does not keep firing this row's
    // handler.
    object.setClickListener(null);
  }

  @Override
  public void addTo(EpoxyController eg) {
    super.addTo(eg);
    // Records the model's hash at add time; later validation compares against it, which is why
    // setters must not run after adding.
    addWithDebugValidation(eg);
  }
}
