/*
 * Holds one optional title for a GoodsDetailPolicyTitle row in an Epoxy list and pushes it onto
 * the view as text resolved with the view's Context. title calls onMutation before storing. bind
 * sets the title, and bind with a previous model sets it only when the text holder differs.
 * handlePreBind and handlePostBind each check that the model has not changed since it was added,
 * and the bound listener is called before the second check. equals and hashCode feed Epoxy's
 * diffing and treat the four listener fields only as present or absent.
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
import com.airbnb.epoxy.StringAttributeData;

/**
 * Model for {@link GoodsDetailPolicyTitle}.
 */
public class GoodsDetailPolicyTitleModel extends EpoxyModel<GoodsDetailPolicyTitle> implements
    GeneratedModel<GoodsDetailPolicyTitle>, GoodsDetailPolicyTitleModelBuilder {
  /**
   * The holder is never replaced, and setValue only changes its content, so the field is never
   * null even when title is passed null.
   */
  private StringAttributeData title = new StringAttributeData(null);

  /**
   * Nothing in this class assigns the listener fields; equals, hashCode and the callbacks only
   * check whether each is null.
   */
  private OnModelBoundListener<GoodsDetailPolicyTitleModel, GoodsDetailPolicyTitle> boundListener;

  private OnModelUnboundListener<GoodsDetailPolicyTitleModel, GoodsDetailPolicyTitle> unboundListener;

  private OnModelVisibilityStateChangedListener<GoodsDetailPolicyTitleModel, GoodsDetailPolicyTitle> visibilityStateListener;

  private OnModelVisibilityChangedListener<GoodsDetailPolicyTitleModel, GoodsDetailPolicyTitle> visibilityListener;

  /**
   * Optional CharSequence (for styled text) attribute.
   *
   * @param title Model prop
   */
  @Override
  public GoodsDetailPolicyTitleModel title(@Nullable CharSequence title) {
    // Must come before the write so Epoxy can reject a change to a model already added to a
    // controller.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  @Override
  public void bind(GoodsDetailPolicyTitle object) {
    super.bind(object);
    object.setTitle(title.toString(object.getContext()));
  }

  @Override
  public void bind(final GoodsDetailPolicyTitle object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so the full bind runs.
    if (!(previousModel instanceof GoodsDetailPolicyTitleModel)) {
      bind(object);
      return;
    }
    GoodsDetailPolicyTitleModel that = (GoodsDetailPolicyTitleModel) previousModel;
    super.bind(object);
    // title is never null here, so this test comes down to StringAttributeData.equals; an equal
    // title skips setTitle.
    if (title != null ? !title.equals(that.title) : that.title != null) {
      object.setTitle(title.toString(object.getContext()));
    }
  }

  @Override
  public GoodsDetailPolicyTitle buildView(ViewGroup parent) {
    // The view is built in code at full width and content height, which is why getDefaultLayout
    // throws.
    GoodsDetailPolicyTitle view =  new GoodsDetailPolicyTitle(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsDetailPolicyTitle view, int position) {
    // Throws with this message if the model's state differs from its state when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailPolicyTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailPolicyTitleModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailPolicyTitleModelBuilder idString(@Nullable CharSequence idString) {
    // Goes through id(CharSequence), so both ways of setting the id agree.
    return id(idString);
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since there is no layout resource.
    return 0;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalItemCount) {
    // Returning spanCount makes the row fill every column of a grid.
    return spanCount;
  }

  @Override
  public int hashCode() {
    // Each listener adds 1 if set and 0 if null; with super.hashCode() = h and no listener set,
    // the four steps give 923521*h (31^4*h, wrapping on overflow) before the title's hash is mixed
    // in.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug checks that its props are not changed after it is
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final GoodsDetailPolicyTitle object, int position) {
    // The bound listener runs before the check, so a change it makes to the model is caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GoodsDetailPolicyTitle object) {
    // The listener is notified first, then the base handling runs.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoodsDetailPolicyTitle object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(GoodsDetailPolicyTitle object) {
    // Only the base unbind and the unbound listener run here, because this row holds no click
    // listeners to clear.
    super.unbind(object);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The instanceof test also rejects null; super.equals compares base state such as the id.
    if (!(o instanceof GoodsDetailPolicyTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailPolicyTitleModel that = (GoodsDetailPolicyTitleModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Prints the title holder, then the base model's own string.
    return "GoodsDetailPolicyTitleModel{"
        + "title_StringAttributeData=" + title
        + "}"
        + super.toString();
  }
}
