/*
 * Binds a title, a total-count label and a "see more" click listener onto a
 * GoodsDetailRelatedContentTitle view that it builds in code for an Epoxy list. The setters store
 * values behind an onMutation check, and the model is then added to a controller. bind pushes
 * every value to the view, or, when given the previous model, only the values that differ. equals
 * and hashCode compare the texts by value but the listeners only by whether they are set, and the
 * partial bind uses the same rule to decide what to update. unbind drops the click listener and
 * clears the view before it is reused.
 */
package com.tortefen.android.feature.shop.goods.detail;

import android.view.View;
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
import com.airbnb.epoxy.OnModelUnboundListener;

public class GoodsDetailRelatedContentTitleModel extends EpoxyModel<GoodsDetailRelatedContentTitle> implements GeneratedModel<GoodsDetailRelatedContentTitle> {
  /**
   * Called from handlePostBind after each bind with this model, the view and the adapter position;
   * equals and hashCode look only at whether it is set.
   */
  private OnModelBoundListener<GoodsDetailRelatedContentTitleModel, GoodsDetailRelatedContentTitle> onModelBoundListener;

  private OnModelUnboundListener<GoodsDetailRelatedContentTitleModel, GoodsDetailRelatedContentTitle> onModelUnboundListener;

  private OnModelVisibilityStateChangedListener<GoodsDetailRelatedContentTitleModel, GoodsDetailRelatedContentTitle> onModelVisibilityStateChangedListener;

  private OnModelVisibilityChangedListener<GoodsDetailRelatedContentTitleModel, GoodsDetailRelatedContentTitle> onModelVisibilityChangedListener;

  /**
   * Holds a null value until setTitle writes into this same object; bind resolves it with the
   * view's context into the CharSequence handed to the view.
   */
  private StringAttributeData title = new StringAttributeData(null);

  private StringAttributeData totalCountLabel = new StringAttributeData(null);

  /**
   * Null means no listener, and bind passes that null to the view unchanged.
   */
  private View.OnClickListener onClickSeeMoreListener = null;

  @Override
  public GoodsDetailRelatedContentTitle buildView(ViewGroup parent) {
    // The view is constructed from the parent's context rather than inflated, which is why
    // getDefaultLayout has no layout to give.
    GoodsDetailRelatedContentTitle v = new GoodsDetailRelatedContentTitle(parent.getContext());
    // Fills the parent's width and takes its height from its content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void bind(GoodsDetailRelatedContentTitle object) {
    super.bind(object);
    object.setTotalCountLabel(totalCountLabel.toString(object.getContext()));
    object.setTitle(title.toString(object.getContext()));
    object.setOnClickSeeMoreListener(onClickSeeMoreListener);
  }

  @Override
  public void bind(GoodsDetailRelatedContentTitle object, EpoxyModel previousModel) {
    // A previous model of another class has no fields to compare against, so every attribute is
    // applied as in the plain bind.
    if (!(previousModel instanceof GoodsDetailRelatedContentTitleModel)) {
      bind(object);
      return;
    }
    GoodsDetailRelatedContentTitleModel that = (GoodsDetailRelatedContentTitleModel) previousModel;
    super.bind(object);
    // Text is pushed only when it differs by value from the previous model's. For example, if both
    // labels hold "3 items", setTotalCountLabel is not called.
    if ((totalCountLabel != null ? !totalCountLabel.equals(that.totalCountLabel) : that.totalCountLabel != null)) {
      object.setTotalCountLabel(totalCountLabel.toString(object.getContext()));
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      object.setTitle(title.toString(object.getContext()));
    }
    // Listeners are compared only by whether they are set. The listener is reapplied when it goes
    // from set to unset or back, and not when one non-null listener follows another.
    if ((onClickSeeMoreListener == null) != (that.onClickSeeMoreListener == null)) {
      object.setOnClickSeeMoreListener(onClickSeeMoreListener);
    }
  }

  @Override
  public void handlePostBind(GoodsDetailRelatedContentTitle object, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the bound listener, so a change that listener makes to this model is caught
    // against the state recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, GoodsDetailRelatedContentTitle object,
      int position) {
    // Checks before binding that no setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailRelatedContentTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailRelatedContentTitleModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  /**
   * Combines key and otherKeys into one id through the base class, and returns this so setter
   * calls can follow.
   */
  public GoodsDetailRelatedContentTitleModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  public GoodsDetailRelatedContentTitleModel setTitle(@Nullable CharSequence title) {
    // onMutation runs before the write, so Epoxy can flag a change to a model already added to a
    // controller before the value changes.
    onMutation();
    this.title.setValue(title);
    return this;
  }

  public GoodsDetailRelatedContentTitleModel setTotalCountLabel(@Nullable CharSequence totalCountLabel) {
    onMutation();
    this.totalCountLabel.setValue(totalCountLabel);
    return this;
  }

  public GoodsDetailRelatedContentTitleModel setOnClickSeeMoreListener(View.OnClickListener onClickSeeMoreListener) {
    onMutation();
    this.onClickSeeMoreListener = onClickSeeMoreListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model; addWithDebugValidation then records its current state,
    // which handlePreBind and handlePostBind later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void unbind(GoodsDetailRelatedContentTitle object) {
    super.unbind(object);
    // The unbound listener sees the view while it still holds this model's listener and content;
    // both are cleared only afterward.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the listener keeps a recycled view from calling back into this model's handler.
    object.setOnClickSeeMoreListener(null);
    object.clear();
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleTop, int visibleBottom, GoodsDetailRelatedContentTitle object) {
    if (onModelVisibilityChangedListener != null) {
      // The model's own listener hears the change before the base class handles it.
      onModelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsDetailRelatedContentTitle object) {
    if (onModelVisibilityStateChangedListener != null) {
      onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Takes the whole row. With spanCount 3 the result is 3, so the title sits alone on its row.
    return spanCount;
  }

  /**
   * The view comes from the constructor in buildView, so there is no layout resource id to return.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // A zero view type leaves Epoxy to assign one per model class instead of using a layout id.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GoodsDetailRelatedContentTitleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailRelatedContentTitleModel that = (GoodsDetailRelatedContentTitleModel) o;
    // Each listener counts only as set or unset, so two models holding different non-null
    // listeners still compare equal here.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
      return false;
    }
    // Texts compare by value through StringAttributeData.equals.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    if ((totalCountLabel != null ? !totalCountLabel.equals(that.totalCountLabel) : that.totalCountLabel != null)) {
      return false;
    }
    if ((onClickSeeMoreListener == null) != (that.onClickSeeMoreListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals. Each listener step is result = 31 * previous + 1 if set, or + 0 if not, so
    // models that differ only in which listener object they hold get the same hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (totalCountLabel != null ? totalCountLabel.hashCode() : 0);
    result = 31 * result + (onClickSeeMoreListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the three attributes, followed by the base class's own description.
    return "GoodsDetailRelatedContentTitleModel{"
        + "title_StringAttributeData=" + title
        + ", totalCountLabel_StringAttributeData=" + totalCountLabel
        + ", onClickSeeMoreListener_OnClickListener=" + onClickSeeMoreListener
        + "}"
        + super.toString();
  }
}
