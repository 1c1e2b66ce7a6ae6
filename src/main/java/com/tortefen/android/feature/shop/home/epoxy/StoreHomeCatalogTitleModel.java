/*
 * Epoxy model that configures a StoreHomeCatalogTitle built in code with title, coupon-info and
 * end-time text, a padding rectangle and a click listener. The text attributes are kept in
 * StringAttributeData and resolved against the view's Context only at bind time. The one-argument
 * bind sets every attribute, and the two-argument bind sets only those that differ from the
 * previous model. handlePostBind then calls the view's own bind() after all setters have run.
 * addTo records the state checked around binding, and unbind detaches the click listener.
 */
package com.tortefen.android.feature.shop.home.epoxy;

import android.graphics.Rect;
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
 * Model for {@link StoreHomeCatalogTitle}.
 */
public class StoreHomeCatalogTitleModel extends EpoxyModel<StoreHomeCatalogTitle> implements GeneratedModel<StoreHomeCatalogTitle>, StoreHomeCatalogTitleModelBuilder {
  /**
   * Optional lifecycle callbacks; only whether each is null enters equals and hashCode.
   */
  private OnModelBoundListener<StoreHomeCatalogTitleModel, StoreHomeCatalogTitle> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<StoreHomeCatalogTitleModel, StoreHomeCatalogTitle> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<StoreHomeCatalogTitleModel, StoreHomeCatalogTitle> onVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<StoreHomeCatalogTitleModel, StoreHomeCatalogTitle> onVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Padding and the click listener start as null. The three text holders start with a null value
   * and, in this class, are only updated through setValue and never replaced.
   */
  private Rect padding_Rect = null;
  private StringAttributeData couponInfo_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData endedAt_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
  private View.OnClickListener onClick_OnClickListener = null;

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records this model's state for the pre-bind and post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(StoreHomeCatalogTitle object) {
    // StringAttributeData.toString(Context) turns each held value into the text passed to the
    // view. Every attribute is set here, so nothing from a recycled view remains.
    super.bind(object);
    object.setCouponInfo(couponInfo_StringAttributeData.toString(object.getContext()));

    object.setPaddingRect(padding_Rect);

    object.setEndedAt(endedAt_StringAttributeData.toString(object.getContext()));

    object.setItemClickListener(onClick_OnClickListener);

    object.setTitle(title_StringAttributeData.toString(object.getContext()));

  }

  @Override
  public void bind(StoreHomeCatalogTitle object, EpoxyModel previousModel) {
    // Diff bind. For example, if only endedAt changed, only setEndedAt runs, and the coupon,
    // title, padding and listener stay as the previous model left them.
    if (!(previousModel instanceof StoreHomeCatalogTitleModel)) {
      bind(object);
      return;
    }
    StoreHomeCatalogTitleModel that = (StoreHomeCatalogTitleModel) previousModel;
    super.bind(object);
    if (couponInfo_StringAttributeData != null ? !couponInfo_StringAttributeData.equals(that.couponInfo_StringAttributeData) : that.couponInfo_StringAttributeData != null) {
      object.setCouponInfo(couponInfo_StringAttributeData.toString(object.getContext()));
    }
    if (padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null) {
      object.setPaddingRect(padding_Rect);
    }
    if (endedAt_StringAttributeData != null ? !endedAt_StringAttributeData.equals(that.endedAt_StringAttributeData) : that.endedAt_StringAttributeData != null) {
      object.setEndedAt(endedAt_StringAttributeData.toString(object.getContext()));
    }
    // Listeners are compared only by null-ness, so replacing one non-null listener with another is
    // not pushed here.
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setItemClickListener(onClick_OnClickListener);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
  }

  @Override
  public StoreHomeCatalogTitle buildView(ViewGroup parent) {
    // Built in code, taking the parent's full width and sizing its height to its content.
    StoreHomeCatalogTitle view = new StoreHomeCatalogTitle(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public StoreHomeCatalogTitleModel couponInfo(@Nullable CharSequence couponInfo) {
    // The held value is updated in place; onMutation first lets Epoxy refuse changes to an already
    // added model.
    onMutation();
    this.couponInfo_StringAttributeData.setValue(couponInfo);
    return this;
  }

  @Override
  public StoreHomeCatalogTitleModel endedAt(@Nullable CharSequence endedAt) {
    onMutation();
    this.endedAt_StringAttributeData.setValue(endedAt);
    return this;
  }

  @Override
  public void handlePostBind(StoreHomeCatalogTitle object, int position) {
    // Order matters: the callback runs, then the state check, then object.bind(). The view
    // therefore renders only after every setter has run and the model is confirmed unchanged, and
    // if the check throws, object.bind() does not run.
    OnModelBoundListener<StoreHomeCatalogTitleModel, StoreHomeCatalogTitle> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    String epoxyAttributeErrorMessage = "The model was changed during the bind call.";
    validateStateHasNotChangedSinceAdded(epoxyAttributeErrorMessage, position);
    
    object.bind();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StoreHomeCatalogTitle object, int position) {
    // Checks that nothing changed the model between addTo and this bind.
    String epoxyAttributeErrorMessage = "The model was changed between being added to the controller and being bound.";
    validateStateHasNotChangedSinceAdded(epoxyAttributeErrorMessage, position);
  }

  /**
   * The id overloads return this concrete type to keep the chain on this model's setters.
   */
  @Override
  public StoreHomeCatalogTitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoreHomeCatalogTitleModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreHomeCatalogTitleModel)) return false;
    if (!super.equals(o)) return false;
    StoreHomeCatalogTitleModel that = (StoreHomeCatalogTitleModel) o;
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
    if (padding_Rect == null ? that.padding_Rect != null : !padding_Rect.equals(that.padding_Rect)) {
      return false;
    }
    if (couponInfo_StringAttributeData == null ? that.couponInfo_StringAttributeData != null : !couponInfo_StringAttributeData.equals(that.couponInfo_StringAttributeData)) {
      return false;
    }
    if (endedAt_StringAttributeData == null ? that.endedAt_StringAttributeData != null : !endedAt_StringAttributeData.equals(that.endedAt_StringAttributeData)) {
      return false;
    }
    if (title_StringAttributeData == null ? that.title_StringAttributeData != null : !title_StringAttributeData.equals(that.title_StringAttributeData)) {
      return false;
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public StoreHomeCatalogTitleModel id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public StoreHomeCatalogTitleModel onClick(View.OnClickListener onClick) {
    // Only whether this listener is null affects equals, hashCode and the diff bind.
    onMutation();
    onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public void unbind(StoreHomeCatalogTitle object) {
    // After the base unbind and the unbind callback, the click listener is cleared so a recycled
    // view stops calling this model's handler.
    super.unbind(object);
    OnModelUnboundListener<StoreHomeCatalogTitleModel, StoreHomeCatalogTitle> listener = onUnbindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setItemClickListener(null);
  }

  @Override
  public StoreHomeCatalogTitleModel padding(Rect padding) {
    // Rect hashes by its coordinates, so editing this same Rect after addTo makes the pre-bind
    // check fail.
    onMutation();
    padding_Rect = padding;
    return this;
  }

  @Override
  public StoreHomeCatalogTitleModel title(@Nullable CharSequence title) {
    // Like couponInfo and endedAt, this writes into the existing holder after onMutation.
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StoreHomeCatalogTitle view) {
    // Both visibility events reach the model's own callback before the base handling.
    OnModelVisibilityChangedListener<StoreHomeCatalogTitleModel, StoreHomeCatalogTitle> l = onVisibilityChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public int hashCode() {
    // With super.hashCode() equal to 0, no callbacks, no padding and no click listener, the result
    // reduces to coupon×31³ + endedAt×31² + title×31, using each holder's hash and wrapping on int
    // overflow. A change to any text therefore changes the hash the bind checks compare.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
    result = 31 * result + (couponInfo_StringAttributeData != null ? couponInfo_StringAttributeData.hashCode() : 0);
    result = 31 * result + (endedAt_StringAttributeData != null ? endedAt_StringAttributeData.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoreHomeCatalogTitle view) {
    OnModelVisibilityStateChangedListener<StoreHomeCatalogTitleModel, StoreHomeCatalogTitle> l = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning spanCount makes the title fill a whole grid row; with a spanCount of 2 it takes
    // both columns.
    return spanCount;
  }

  @Override
  public String toString() {
    // Prints the StringAttributeData holders themselves, not the text resolved against a Context.
    return "StoreHomeCatalogTitleModel{"
        + "padding_Rect=" + (padding_Rect)
        + ", couponInfo_StringAttributeData=" + couponInfo_StringAttributeData
        + ", endedAt_StringAttributeData=" + endedAt_StringAttributeData
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", onClick_OnClickListener=" + (onClick_OnClickListener)
        + "}" + (super.toString())
        ;
  }

  @Override
  protected int getViewType() {
    // Returns a fixed 0 instead of a layout-derived type, because getDefaultLayout below throws
    // and buildView creates the view.
    return 0;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
