/*
 * Carries the title, view-all and information values for a HorizontalListModelView in an Epoxy
 * list. Setters call onMutation before storing, except setInformation, which only assigns the
 * model id, and addTo registers the model and then requires a title. Binding applies all fields
 * or, given a previous model of this class, only those that differ, and unbind resets view-all and
 * information on the view.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import java.util.BitSet;

public class HorizontalListModelViewModel extends EpoxyModel<HorizontalListModelView>
    implements GeneratedModel<HorizontalListModelView>, HorizontalListModelViewBuilder {
  /**
   * setTitle sets bit 2 and addTo throws while it is clear; no other bit is set here.
   */
  private final BitSet assignedFlags = new BitSet(3);
  private OnModelBoundListener<HorizontalListModelViewModel, HorizontalListModelView> onBoundListener;
  private OnModelUnboundListener<HorizontalListModelViewModel, HorizontalListModelView> onUnboundListener;
  /**
   * Visibility-state listener, invoked from onVisibilityStateChanged when non-null.
   */
  private OnModelVisibilityStateChangedListener<HorizontalListModelViewModel, HorizontalListModelView> onModelClickListener;
  private OnModelVisibilityChangedListener<HorizontalListModelViewModel, HorizontalListModelView> onVisibilityListener;

  private String viewAll_String = null;
  private String information_String = null;
  /**
   * Created empty; setTitle must fill it before addTo succeeds.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData();

  @Override
  public void bind(HorizontalListModelView object) {
    super.bind(object);
    // Full bind pushes information, then the title resolved with the view's Context, then the
    // view-all text.
    object.setInformation(information_String);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setViewAll(viewAll_String);
  }

  @Override
  public void bind(HorizontalListModelView object, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed against, so the full bind runs.
    if (!(previousModel instanceof HorizontalListModelViewModel)) {
      bind(object);
      return;
    }
    HorizontalListModelViewModel that = (HorizontalListModelViewModel) previousModel;
    super.bind(object);
    // Only differing fields are applied; e.g. a title changed from "Sale" to "New" with equal
    // other fields calls setTitle alone.
    if ((information_String != null ? !information_String.equals(that.information_String) : that.information_String != null)) {
      object.setInformation(information_String);
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if ((viewAll_String != null ? !viewAll_String.equals(that.viewAll_String) : that.viewAll_String != null)) {
      object.setViewAll(viewAll_String);
    }
  }

  @Override
  public HorizontalListModelView buildView(ViewGroup parent) {
    // Built in code from the parent's Context, full width and wrap-content height.
    HorizontalListModelView view = new HorizontalListModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(HorizontalListModelView object, int position) {
    // The bound listener runs first, then the check that the model was not changed during bind.
    OnModelBoundListener<HorizontalListModelViewModel, HorizontalListModelView> listener = onBoundListener;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      HorizontalListModelView object, int position) {
    // With debug validation on, the current hashCode must still match the one recorded when the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // buildView creates the view in code, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // 0 lets Epoxy pick a view type per model class instead of a layout id.
    return 0;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the first argument, which Epoxy passes as the total span count, so the list takes a
    // full grid row.
    return width;
  }

  @Override
  public HorizontalListModelViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HorizontalListModelViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public HorizontalListModelViewModel setIds(@Nullable CharSequence ids, @Nullable CharSequence... extraIds) {
    // Key and extra keys together form the id, so an equal combination gives an equal id.
    super.id(ids, extraIds);
    return this;
  }

  @Override
  public HorizontalListModelViewModel setViewAll(String viewAll) {
    onMutation();
    this.viewAll_String = viewAll;
    return this;
  }

  // Uses the given text as the model id
  @Override
  public HorizontalListModelViewBuilder setInformation(@Nullable CharSequence information) {
    // The returned builder is this model; two headers given the same text therefore end up with
    // the same id.
    return id(information);
  }

  @Override
  public HorizontalListModelViewModel setTitle(@NonNull CharSequence title) {
    // onMutation and bit 2 come before the null check, so a null title still sets the flag before
    // the exception is thrown.
    onMutation();
    assignedFlags.set(2);
    if (title == null) {
      throw new IllegalArgumentException("title cannot be null");
    }
    title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof HorizontalListModelViewModel)) return false;
    if (!super.equals(o)) return false;
    HorizontalListModelViewModel that = (HorizontalListModelViewModel) o;
    // Listeners compare by presence only, so two different non-null listeners do not make the
    // models unequal.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onModelClickListener == null) != (that.onModelClickListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    if ((viewAll_String != null ? !viewAll_String.equals(that.viewAll_String) : that.viewAll_String != null)) {
      return false;
    }
    if ((information_String != null ? !information_String.equals(that.information_String) : that.information_String != null)) {
      return false;
    }
    if ((title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Same fields and order as equals with factor 31; each listener adds 1 when present and 0 when
    // absent.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelClickListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (viewAll_String != null ? viewAll_String.hashCode() : 0);
    result = 31 * result + (information_String != null ? information_String.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data fields only, followed by the base model's description.
    return "HorizontalListModelViewModel_{"
        + "viewAll_String=" + viewAll_String
        + ", information_String=" + information_String
        + ", title_StringAttributeData=" + title_StringAttributeData
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int position, HorizontalListModelView object) {
    // The listener runs before the base class handles the visibility state change.
    OnModelVisibilityStateChangedListener<HorizontalListModelViewModel, HorizontalListModelView> listener = onModelClickListener;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void onVisibilityChanged(float x, float y, int visibleWidth, int visibleHeight, HorizontalListModelView object) {
    OnModelVisibilityChangedListener<HorizontalListModelViewModel, HorizontalListModelView> listener = onVisibilityListener;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, x, y, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(x, y, visibleWidth, visibleHeight, object);
  }

  @Override
  public void unbind(HorizontalListModelView object) {
    // After the base unbind and the optional listener, view-all and information are reset to null
    // on the view while the title stays as bound.
    super.unbind(object);
    OnModelUnboundListener<HorizontalListModelViewModel, HorizontalListModelView> listener = onUnboundListener;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
    object.setViewAll(null);
    object.setInformation(null);
  }

  @Override
  public void addTo(EpoxyController modelGroup) {
    // The model is added first; a missing setTitle then surfaces as an IllegalStateException from
    // addTo.
    super.addTo(modelGroup);
    addWithDebugValidation(modelGroup);
    if (!assignedFlags.get(2)) {
      throw new IllegalStateException("A value is required for setTitle");
    }

  }
}
