/*
 * Connects OneGridRankingGoodsData and three callbacks to a OneGridRankingGoodsComponent shown in
 * an Epoxy list. The chainable setters store values on the model, and each calls onMutation first.
 * Epoxy builds the view in code through buildView and pushes values to it in bind. It then calls
 * handlePostBind, which calls render once every setter has run. When a previous model is supplied,
 * only the values that differ are pushed. equals and hashCode compare the data by value but
 * compare the callbacks only by whether they are set, and this drives Epoxy's diffing. unbind
 * clears the callbacks when the view is recycled.
 */
package com.tortefen.ui.designsystem.component.onegridgoods;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class OneGridRankingGoodsComponentModel extends EpoxyModel<OneGridRankingGoodsComponent>
    implements GeneratedModel<OneGridRankingGoodsComponent>,
        OneGridRankingGoodsModelBuilder {
  /**
   * These optional lifecycle and visibility listeners are invoked only when non-null. In equals
   * and hashCode they count only by whether they are set.
   */
  private OnModelBoundListener<OneGridRankingGoodsComponentModel, OneGridRankingGoodsComponent> onBindCallback_epoxyGeneratedModel;
  private OnModelUnboundListener<OneGridRankingGoodsComponentModel, OneGridRankingGoodsComponent> onUnbindCallback_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<OneGridRankingGoodsComponentModel, OneGridRankingGoodsComponent> onVisibilityStateChangedCallback_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<OneGridRankingGoodsComponentModel, OneGridRankingGoodsComponent> onVisibilityChangedCallback_epoxyGeneratedModel;
  /**
   * The section data is the only field compared by value in equals, hashCode and the diffing bind,
   * and the only field that toString prints.
   */
  private OneGridRankingGoodsData oneGridRankingGoodsData = null;
  /**
   * Click and snap callbacks count toward equality only by presence, so replacing one non-null
   * lambda with another leaves the model equal to the old one.
   */
  private Function1<? super String, Unit> onGoodsClick = null;
  private Function1<? super OneGridRankingGoodsData.Section, Unit> onSeeMoreButtonClick = null;
  private Function1<? super Integer, Unit> onSnap = null;

  @Override
  public void bind(final OneGridRankingGoodsComponent object) {
    super.bind(object);
    object.setOnGoodsClick(onGoodsClick);
    object.setOnSnap(onSnap);
    object.setOneGridRankingGoodsData(oneGridRankingGoodsData);
    object.setOnSeeMoreButtonClick(onSeeMoreButtonClick);
  }

  @Override
  @SuppressWarnings({"unchecked", "NullableProblems"})
  public void bind(final OneGridRankingGoodsComponent object, EpoxyModel previousModel) {
    // If there is no previous model, or it is of another type, there is nothing to diff against,
    // so this falls back to the full bind.
    if (!(previousModel instanceof OneGridRankingGoodsComponentModel)) {
      bind(object);
      return;
    }
    OneGridRankingGoodsComponentModel that = (OneGridRankingGoodsComponentModel) previousModel;
    super.bind(object);
    // A callback is re-set only when one side is null and the other is not. When both models hold
    // non-null callbacks, the view keeps the one set earlier.
    if ((onGoodsClick == null) != (that.onGoodsClick == null)) {
      object.setOnGoodsClick(onGoodsClick);
    }
    if ((onSnap == null) != (that.onSnap == null)) {
      object.setOnSnap(onSnap);
    }
    // The data comparison is null-safe on both sides. For example, old null and new null skips the
    // setter, while old null and new non-null pushes the new data.
    if (oneGridRankingGoodsData != null ? !oneGridRankingGoodsData.equals(that.oneGridRankingGoodsData) : that.oneGridRankingGoodsData != null) {
      object.setOneGridRankingGoodsData(oneGridRankingGoodsData);
    }
    if ((onSeeMoreButtonClick == null) != (that.onSeeMoreButtonClick == null)) {
      object.setOnSeeMoreButtonClick(onSeeMoreButtonClick);
    }
  }

  @Override
  public OneGridRankingGoodsComponent buildView(ViewGroup parent) {
    // The view is created with the parent's context and is never inflated from a layout resource.
    OneGridRankingGoodsComponent view = new OneGridRankingGoodsComponent(parent.getContext());
    // Margin-capable params let the view fill the parent's width while its height wraps its
    // content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(final OneGridRankingGoodsComponent object, int position) {
    if (onBindCallback_epoxyGeneratedModel != null) {
      onBindCallback_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.render();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, OneGridRankingGoodsComponent object,
      int position) {
    // Before binding, this checks that no setter changed the model after it was added to the
    // controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public OneGridRankingGoodsComponentModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public OneGridRankingGoodsComponentModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public OneGridRankingGoodsModelBuilder withId(@Nullable CharSequence key) {
    return id(key);
  }

  @Override
  public OneGridRankingGoodsComponentModel oneGridRankingGoodsData(
      OneGridRankingGoodsData oneGridRankingGoodsData) {
    // onMutation runs before the assignment so that Epoxy can reject a change made after the model
    // is already in a controller.
    onMutation();
    this.oneGridRankingGoodsData = oneGridRankingGoodsData;
    return this;
  }

  @Override
  public OneGridRankingGoodsComponentModel onGoodsClick(Function1<? super String, Unit> onGoodsClick) {
    onMutation();
    this.onGoodsClick = onGoodsClick;
    return this;
  }

  @Override
  public OneGridRankingGoodsComponentModel onSeeMoreButtonClick(
      Function1<? super OneGridRankingGoodsData.Section, Unit> onSeeMoreButtonClick) {
    onMutation();
    this.onSeeMoreButtonClick = onSeeMoreButtonClick;
    return this;
  }

  /**
   * Unlike the other setters, onSnap is not declared in OneGridRankingGoodsModelBuilder, so it can
   * be reached only through the concrete model type.
   */
  public OneGridRankingGoodsComponentModel onSnap(Function1<? super Integer, Unit> onSnap) {
    onMutation();
    this.onSnap = onSnap;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof OneGridRankingGoodsComponentModel)) {
      return false;
    }
    // super.equals covers the base model state before the fields below are compared.
    if (!super.equals(o)) {
      return false;
    }
    OneGridRankingGoodsComponentModel that = (OneGridRankingGoodsComponentModel) o;
    if ((onBindCallback_epoxyGeneratedModel == null) != (that.onBindCallback_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindCallback_epoxyGeneratedModel == null) != (that.onUnbindCallback_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedCallback_epoxyGeneratedModel == null) != (that.onVisibilityStateChangedCallback_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedCallback_epoxyGeneratedModel == null) != (that.onVisibilityChangedCallback_epoxyGeneratedModel == null)) {
      return false;
    }
    if (oneGridRankingGoodsData != null ? !oneGridRankingGoodsData.equals(that.oneGridRankingGoodsData) : that.oneGridRankingGoodsData != null) {
      return false;
    }
    if ((onGoodsClick == null) != (that.onGoodsClick == null)) {
      return false;
    }
    if ((onSeeMoreButtonClick == null) != (that.onSeeMoreButtonClick == null)) {
      return false;
    }
    return (onSnap == null) == (that.onSnap == null);
  }

  @Override
  public int hashCode() {
    // This mirrors equals: each listener or callback adds 1 if set and 0 if not, and the data adds
    // its own hash. For example, with every optional field null and super.hashCode() equal to h,
    // the result is h times 31 to the eighth power, wrapped on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBindCallback_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindCallback_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedCallback_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedCallback_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (oneGridRankingGoodsData != null ? oneGridRankingGoodsData.hashCode() : 0);
    result = 31 * result + (onGoodsClick != null ? 1 : 0);
    result = 31 * result + (onSeeMoreButtonClick != null ? 1 : 0);
    result = 31 * result + (onSnap != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      OneGridRankingGoodsComponent object) {
    // The registered listener hears about the visibility state before the base model handles it.
    if (onVisibilityStateChangedCallback_epoxyGeneratedModel != null) {
      onVisibilityStateChangedCallback_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, OneGridRankingGoodsComponent object) {
    // The listener receives the visible fractions and pixel sizes before the base model does.
    if (onVisibilityChangedCallback_epoxyGeneratedModel != null) {
      onVisibilityChangedCallback_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(OneGridRankingGoodsComponent object) {
    // After the base unbind and the unbound listener, the three callbacks are cleared so that a
    // recycled view does not keep or invoke this model's callbacks. The data stays on the view.
    super.unbind(object);
    if (onUnbindCallback_epoxyGeneratedModel != null) {
      onUnbindCallback_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnGoodsClick(null);
    object.setOnSeeMoreButtonClick(null);
    object.setOnSnap(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added through the base class, and Epoxy's debug validation then runs on it.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The model always takes the full row. For example, a grid of 2 spans returns 2, so this
    // component never shares a row.
    return totalSpanCount;
  }

  @Override
  public String toString() {
    // Callbacks are left out of the string. Only the data appears, followed by the base model's
    // string.
    return "OneGridRankingGoodsComponentModel_{" + "oneGridRankingGoodsData_OneGridRankingGoodsData=" + oneGridRankingGoodsData + "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // buildView creates the view in code, so a layout resource is never used and asking for one
    // throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returning 0 lets Epoxy assign a view type for each model class instead of taking it from a
    // layout resource.
    return 0;
  }
}
