/*
 * Connects TwoGridGoodsData, a badge flag, a see-more label suffix and four callbacks to a
 * TwoGridGoodsComponent in an Epoxy list. The chainable setters store values after onMutation
 * runs. buildView creates the view in code, and bind pushes the values to it. handlePostBind then
 * calls refresh once all setters have applied. A diffing bind pushes only what differs from the
 * previous model. In equals and hashCode, data, badge flag and suffix are compared by value, while
 * callbacks are compared only by presence. unbind clears the callbacks when the view is recycled.
 */
package com.tortefen.ui.designsystem.component.twogridgoods;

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

public class TwoGridGoodsComponentModel extends EpoxyModel<TwoGridGoodsComponent> implements GeneratedModel<TwoGridGoodsComponent>,
        TwoGridGoodsModelBuilder {
  /**
   * These optional listeners are invoked only when set, and they count toward equality only by
   * whether they are non-null.
   */
  private OnModelBoundListener<TwoGridGoodsComponentModel, TwoGridGoodsComponent> onBindCallback_epoxyGeneratedModel;
  private OnModelUnboundListener<TwoGridGoodsComponentModel, TwoGridGoodsComponent> onUnbindCallback_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<TwoGridGoodsComponentModel, TwoGridGoodsComponent> onVisibilityStateChangedCallback_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<TwoGridGoodsComponentModel, TwoGridGoodsComponent> onVisibilityChangedCallback_epoxyGeneratedModel;
  private TwoGridGoodsData twoGridGoodsData = null;
  /**
   * Boolean is a wrapper type, so null is a valid value. It is the default, and the full bind
   * passes it to setBadgeVisible unchanged.
   */
  private Boolean badgeVisible = null;

  @Nullable
  private String seeMoreLabelSuffix = null;
  /**
   * Each of the four callbacks affects equality only by whether it is set, not by which lambda it
   * holds.
   */
  private Function1<? super String, Unit> onGoodsLikeClick = null;
  private Function1<? super String, Unit> onGoodsClick = null;
  private Function1<? super TwoGridGoodsData.TwoGridGoodsTab, Unit> onSeeMoreButtonClick = null;
  private Function1<? super Integer, Unit> onSnap = null;

  @Override
  public void bind(final TwoGridGoodsComponent object) {
    super.bind(object);
    object.setTwoGridGoodsData(twoGridGoodsData);
    object.setOnGoodsLikeClick(onGoodsLikeClick);
    object.setOnGoodsClick(onGoodsClick);
    object.setOnSnap(onSnap);
    object.setOnSeeMoreButtonClick(onSeeMoreButtonClick);
    object.setBadgeVisible(badgeVisible);
    object.setSeeMoreLabelSuffix(seeMoreLabelSuffix);
  }

  @Override
  @SuppressWarnings({"unchecked", "NullableProblems"})
  public void bind(final TwoGridGoodsComponent object, EpoxyModel previousModel) {
    // If there is no previous model, or it is of another type, the code falls back to the full
    // bind.
    if (!(previousModel instanceof TwoGridGoodsComponentModel)) {
      bind(object);
      return;
    }
    TwoGridGoodsComponentModel that = (TwoGridGoodsComponentModel) previousModel;
    super.bind(object);
    // Value fields are compared with null-safe equals. For example, old badgeVisible true and new
    // true skips the setter, while old null and new false pushes false.
    if (twoGridGoodsData != null ? !twoGridGoodsData.equals(that.twoGridGoodsData) : that.twoGridGoodsData != null) {
      object.setTwoGridGoodsData(twoGridGoodsData);
    }
    // Callbacks are pushed only when their presence changes. If both sides are non-null, the view
    // keeps the earlier lambda.
    if ((onGoodsLikeClick == null) != (that.onGoodsLikeClick == null)) {
      object.setOnGoodsLikeClick(onGoodsLikeClick);
    }
    if ((onGoodsClick == null) != (that.onGoodsClick == null)) {
      object.setOnGoodsClick(onGoodsClick);
    }
    if ((onSnap == null) != (that.onSnap == null)) {
      object.setOnSnap(onSnap);
    }
    if ((onSeeMoreButtonClick == null) != (that.onSeeMoreButtonClick == null)) {
      object.setOnSeeMoreButtonClick(onSeeMoreButtonClick);
    }
    if (badgeVisible != null ? !badgeVisible.equals(that.badgeVisible) : that.badgeVisible != null) {
      object.setBadgeVisible(badgeVisible);
    }
    if (seeMoreLabelSuffix != null ? !seeMoreLabelSuffix.equals(that.seeMoreLabelSuffix) : that.seeMoreLabelSuffix != null) {
      object.setSeeMoreLabelSuffix(seeMoreLabelSuffix);
    }
  }

  @Override
  public TwoGridGoodsComponent buildView(ViewGroup parent) {
    TwoGridGoodsComponent view = new TwoGridGoodsComponent(parent.getContext());
    // The view fills the parent's width and wraps its content height, and no layout resource is
    // inflated.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(final TwoGridGoodsComponent object, int position) {
    if (onBindCallback_epoxyGeneratedModel != null) {
      onBindCallback_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.refresh();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TwoGridGoodsComponent object,
      int position) {
    // This checks that no setter changed the model between adding it to the controller and binding
    // it.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TwoGridGoodsComponentModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TwoGridGoodsComponentModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TwoGridGoodsModelBuilder withId(@Nullable CharSequence key) {
    return id(key);
  }

  @Override
  public TwoGridGoodsComponentModel twoGridGoodsData(TwoGridGoodsData twoGridGoodsData) {
    // onMutation runs before the field changes so that Epoxy can reject a change made after the
    // model joins a controller.
    onMutation();
    this.twoGridGoodsData = twoGridGoodsData;
    return this;
  }

  @Override
  public TwoGridGoodsComponentModel onGoodsClick(Function1<? super String, Unit> onGoodsClick) {
    onMutation();
    this.onGoodsClick = onGoodsClick;
    return this;
  }

  @Override
  public TwoGridGoodsComponentModel onGoodsLikeClick(Function1<? super String, Unit> onGoodsLikeClick) {
    onMutation();
    this.onGoodsLikeClick = onGoodsLikeClick;
    return this;
  }

  @Override
  public TwoGridGoodsComponentModel onSeeMoreButtonClick(
      Function1<? super TwoGridGoodsData.TwoGridGoodsTab, Unit> onSeeMoreButtonClick) {
    onMutation();
    this.onSeeMoreButtonClick = onSeeMoreButtonClick;
    return this;
  }

  @Override
  public TwoGridGoodsComponentModel onSnap(Function1<? super Integer, Unit> onSnap) {
    onMutation();
    this.onSnap = onSnap;
    return this;
  }

  @Override
  public TwoGridGoodsComponentModel badgeVisible(Boolean badgeVisible) {
    onMutation();
    this.badgeVisible = badgeVisible;
    return this;
  }

  /**
   * This setter has no counterpart in TwoGridGoodsModelBuilder, so it can be reached only through
   * the concrete model type.
   */
  public TwoGridGoodsComponentModel seeMoreLabelSuffix(@Nullable String seeMoreLabelSuffix) {
    onMutation();
    this.seeMoreLabelSuffix = seeMoreLabelSuffix;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TwoGridGoodsComponentModel)) {
      return false;
    }
    // super.equals covers the base model state before the listeners, values and callbacks below
    // are compared.
    if (!super.equals(o)) {
      return false;
    }
    TwoGridGoodsComponentModel that = (TwoGridGoodsComponentModel) o;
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
    if (twoGridGoodsData != null ? !twoGridGoodsData.equals(that.twoGridGoodsData) : that.twoGridGoodsData != null) {
      return false;
    }
    if (badgeVisible != null ? !badgeVisible.equals(that.badgeVisible) : that.badgeVisible != null) {
      return false;
    }
    if (seeMoreLabelSuffix != null ? !seeMoreLabelSuffix.equals(that.seeMoreLabelSuffix) : that.seeMoreLabelSuffix != null) {
      return false;
    }
    if ((onGoodsLikeClick == null) != (that.onGoodsLikeClick == null)) {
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
    // Value fields add their own hash, and each listener or callback adds 1 if set and 0 if not.
    // For example, with super.hashCode() equal to h and every optional field null, the result is h
    // times 31 to the eleventh power, wrapped on int overflow.
    int result = super.hashCode();
    result = 31 * result + (onBindCallback_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindCallback_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedCallback_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedCallback_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (twoGridGoodsData != null ? twoGridGoodsData.hashCode() : 0);
    result = 31 * result + (badgeVisible != null ? badgeVisible.hashCode() : 0);
    result = 31 * result + (seeMoreLabelSuffix != null ? seeMoreLabelSuffix.hashCode() : 0);
    result = 31 * result + (onGoodsLikeClick != null ? 1 : 0);
    result = 31 * result + (onGoodsClick != null ? 1 : 0);
    result = 31 * result + (onSeeMoreButtonClick != null ? 1 : 0);
    result = 31 * result + (onSnap != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      TwoGridGoodsComponent object) {
    // The listener hears about the visibility state before the base model does.
    if (onVisibilityStateChangedCallback_epoxyGeneratedModel != null) {
      onVisibilityStateChangedCallback_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TwoGridGoodsComponent object) {
    // The listener receives the visible fractions and pixel sizes before the base model handles
    // them.
    if (onVisibilityChangedCallback_epoxyGeneratedModel != null) {
      onVisibilityChangedCallback_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(TwoGridGoodsComponent object) {
    // The four callbacks are cleared so that a recycled view does not invoke this model's
    // callbacks. Data, badge flag and suffix stay on the view.
    super.unbind(object);
    if (onUnbindCallback_epoxyGeneratedModel != null) {
      onUnbindCallback_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    object.setOnGoodsLikeClick(null);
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
    return totalSpanCount;
  }

  @Override
  public String toString() {
    return "TwoGridGoodsComponentModel_{" + "twoGridGoodsData_TwoGridGoodsData=" + twoGridGoodsData + ", " + "badgeVisible_Boolean=" + badgeVisible + ", " + "seeMoreLabelSuffix_String=" + seeMoreLabelSuffix + "}" + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
