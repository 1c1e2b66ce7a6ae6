/*
 * Epoxy model that builds a full-width GoodsDetailHeaderImage view in code and pushes a required
 * list of Picture objects into it. setPictures stores the list, sets bit 0 of a one-bit BitSet and
 * calls onMutation, and addTo throws unless that bit is set. When rebinding against a previous
 * model of this class, the view's setPictures runs only if the lists differ by equals. Optional
 * bound, unbound and visibility listeners are called at each event when present. equals and
 * hashCode compare the list and only whether each listener is set.
 */
package com.tortefen.android.feature.shop.goods.detail;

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
import com.tortefen.network.model.media.Picture;

import java.util.BitSet;
import java.util.List;

public class GoodsDetailHeaderImageModel
    extends EpoxyModel<GoodsDetailHeaderImage>
    implements GoodsDetailHeaderImageModelBuilder,
        GeneratedModel<GoodsDetailHeaderImage> {
  /**
   * Listeners count in equals and hashCode only by being null or not, so two models with different
   * non-null listeners can still be equal.
   */
  private OnModelBoundListener<GoodsDetailHeaderImageModel, GoodsDetailHeaderImage> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<GoodsDetailHeaderImageModel, GoodsDetailHeaderImage> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<GoodsDetailHeaderImageModel, GoodsDetailHeaderImage> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<GoodsDetailHeaderImageModel, GoodsDetailHeaderImage> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Bit 0 records that setPictures has run; addTo throws while it is still clear.
   */
  private final BitSet assignedAttributes_epoxyGeneratedModel = new BitSet(1);

  private List<Picture> pictures_List;

  @Override
  public GoodsDetailHeaderImageModel setPictures(List<Picture> pictures) {
    // Null is rejected, but an empty list is accepted and bound as-is.
    if (pictures == null) {
      throw new IllegalArgumentException("pictures cannot be null");
    }
    // onMutation runs before the field changes, so Epoxy can reject edits to a model already added
    // to a controller.
    this.assignedAttributes_epoxyGeneratedModel.set(0);
    onMutation();
    // Keeps the caller's list reference without copying it.
    this.pictures_List = pictures;
    return this;
  }

  @Override
  public GoodsDetailHeaderImageModelBuilder withId(@Nullable CharSequence key) {
    // Delegates to id(CharSequence), so withId and id produce the same identity.
    return id(key);
  }

  @Override
  public GoodsDetailHeaderImageModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailHeaderImageModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final GoodsDetailHeaderImage viewToBind,
      final int position) {
    // Throws if the model's state differs from the state recorded when it was added, catching
    // edits made after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(final GoodsDetailHeaderImage view) {
    super.bind(view);
    // A full bind always pushes the list, even when it equals what the view already shows.
    view.setPictures(pictures_List);
  }

  @Override
  public void bind(final GoodsDetailHeaderImage view, final EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so a full bind is done
    // instead.
    if (!(previousModel instanceof GoodsDetailHeaderImageModel)) {
      bind(view);
      return;
    }
    GoodsDetailHeaderImageModel that = (GoodsDetailHeaderImageModel) previousModel;
    super.bind(view);
    // Null-safe comparison. For example, an old list [a, b] and a new list of equal elements skip
    // setPictures, while a new list [a] calls it.
    if ((pictures_List != null ? !pictures_List.equals(that.pictures_List) : that.pictures_List != null)) {
      view.setPictures(pictures_List);
    }
  }

  @Override
  public GoodsDetailHeaderImage buildView(final ViewGroup parent) {
    // The view is created in code rather than inflated, which is why getDefaultLayout below
    // throws.
    GoodsDetailHeaderImage view = new GoodsDetailHeaderImage(parent.getContext());
    // Fills the parent's width and wraps its height; margin-capable params let the parent apply
    // margins.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void unbind(final GoodsDetailHeaderImage view) {
    super.unbind(view);
    // The listener is notified after the superclass has unbound the view.
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, view);
    }
  }

  @Override
  public void handlePostBind(final GoodsDetailHeaderImage view, final int position) {
    // The bound listener runs before the check, so a listener that changes this model causes a
    // throw.
    if (onBindListener_epoxyGeneratedModel != null) {
      onBindListener_epoxyGeneratedModel.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoodsDetailHeaderImage view) {
    // The listener sees the event before the superclass handler does.
    if (onVisibilityChangedListener_epoxyGeneratedModel != null) {
      onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GoodsDetailHeaderImage view) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsDetailHeaderImageModel)) return false;
    if (!super.equals(o)) return false;
    GoodsDetailHeaderImageModel that = (GoodsDetailHeaderImageModel) o;
    // Only the presence of each listener is compared, matching the 1 or 0 terms in hashCode.
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((pictures_List != null ? !pictures_List.equals(that.pictures_List) : that.pictures_List != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds only 0 or 1. For example, a bound listener alone raises the hash by 31^4
    // over an all-null model, because four more multiplications by 31 follow this term.
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (pictures_List != null ? pictures_List.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is handed to the controller and debug-validated first, so a missing setPictures
    // still throws from addTo, after the add.
    super.addTo(controller);
    addWithDebugValidation(controller);
    if (!assignedAttributes_epoxyGeneratedModel.get(0)) {
      throw new IllegalStateException("A value is required for setPictures");
    }
  }

  @Override
  public String toString() {
    return "GoodsDetailHeaderImageModel{"
        + "pictures_List=" + pictures_List
        + "}"
        + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Spans every column, so in a grid layout the header takes a whole row.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // There is no layout resource because buildView creates the view.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }
}
