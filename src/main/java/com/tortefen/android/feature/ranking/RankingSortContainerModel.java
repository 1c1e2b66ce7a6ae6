/*
 * Builds a full-width RankingSortContainer in code and pushes four properties into it: sort button
 * text, a sort button visibility flag, a sort button click listener and a period-type callback.
 * The setters title, selected, onClick and onPeriodSelected call onMutation and then store a
 * value. bind copies every stored value to the view, while the two-argument bind copies only what
 * differs from the previous model. equals and hashCode compare text and the Boolean by value but
 * listeners and callbacks only by presence. handlePreBind and handlePostBind check that the model
 * was not altered after addTo.
 */
package com.tortefen.android.feature.ranking;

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
import com.tortefen.network.model.shop.PeriodicalType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * RankingSortContainer 뷰를 코드로 생성하고 속성을 바인딩하는 Epoxy 모델입니다.
 */
public class RankingSortContainerModel extends EpoxyModel<RankingSortContainer>
    implements GeneratedModel<RankingSortContainer>, RankingPeriodicalModelBuilder {

  /**
   * Optional Epoxy lifecycle listeners; each is null-checked before its callback fires and counts
   * in equals and hashCode only by being set or not.
   */
  private OnModelBoundListener<RankingSortContainerModel, RankingSortContainer> modelBindListener;
  private OnModelUnboundListener<RankingSortContainerModel, RankingSortContainer> modelUnbindListener;
  private OnModelVisibilityStateChangedListener<RankingSortContainerModel, RankingSortContainer> modelVisibilityStateListener;
  private OnModelVisibilityChangedListener<RankingSortContainerModel, RankingSortContainer> modelVisibilityChangedListener;
  /**
   * Null means no value; bind passes the Boolean, null included, straight to setSortButtonVisible.
   */
  private Boolean sortButtonVisible_Boolean = null;
  /**
   * Created holding a null CharSequence and changed in place by title, so the field itself is
   * never null; toString(context) turns it into text at bind time.
   */
  private StringAttributeData sortButtonText_StringAttributeData = new StringAttributeData((CharSequence) null);
  /**
   * Receives the PeriodicalType the user picks; set through onPeriodSelected.
   */
  private Function1<? super PeriodicalType, Unit> periodicalTypeButtonClick_Function1 = null;
  private View.OnClickListener onSortButtonClick_OnClickListener = null;

  @Override
  public void bind(RankingSortContainer object) {
    super.bind(object);
    object.setSortButtonText(sortButtonText_StringAttributeData.toString(object.getContext()));
    object.setSortButtonVisible(sortButtonVisible_Boolean);
    object.setOnSortButtonClick(onSortButtonClick_OnClickListener);
    object.setOnPeriodicalTypeButtonClick(periodicalTypeButtonClick_Function1);
  }

  @Override
  public void bind(RankingSortContainer object, EpoxyModel previousModel) {
    // A model of another class gives nothing to compare against, so the full bind runs instead.
    if (!(previousModel instanceof RankingSortContainerModel)) {
      bind(object);
      return;
    }
    RankingSortContainerModel that = (RankingSortContainerModel) previousModel;
    super.bind(object);
    if (sortButtonText_StringAttributeData != null ? !sortButtonText_StringAttributeData.equals(that.sortButtonText_StringAttributeData) : that.sortButtonText_StringAttributeData != null) {
      object.setSortButtonText(sortButtonText_StringAttributeData.toString(object.getContext()));
    }
    if (sortButtonVisible_Boolean != null ? !sortButtonVisible_Boolean.equals(that.sortButtonVisible_Boolean) : that.sortButtonVisible_Boolean != null) {
      object.setSortButtonVisible(sortButtonVisible_Boolean);
    }
    if ((onSortButtonClick_OnClickListener == null) != (that.onSortButtonClick_OnClickListener == null)) {
      object.setOnSortButtonClick(onSortButtonClick_OnClickListener);
    }
    if ((periodicalTypeButtonClick_Function1 == null) != (that.periodicalTypeButtonClick_Function1 == null)) {
      object.setOnPeriodicalTypeButtonClick(periodicalTypeButtonClick_Function1);
    }
  }

  @Override
  public RankingSortContainer buildView(ViewGroup parent) {
    // The view is created in code with MATCH_PARENT width and WRAP_CONTENT height;
    // MarginLayoutParams lets the parent apply margins.
    RankingSortContainer view = new RankingSortContainer(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(RankingSortContainer object, int position) {
    if (modelBindListener != null) {
      modelBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RankingSortContainer object, int position) {
    // Fails before binding if a setter changed the model after it was added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RankingSortContainerModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Calls the superclass id and returns this model, which is also the builder, so calls can be chained.
   */
  @Override
  public RankingSortContainerModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RankingSortContainerModel onPeriodSelected(Function1<? super PeriodicalType, Unit> periodicalTypeButtonClick) {
    onMutation();
    this.periodicalTypeButtonClick_Function1 = periodicalTypeButtonClick;
    return this;
  }

  @Override
  public RankingSortContainerModel onClick(View.OnClickListener onSortButtonClick) {
    onMutation();
    this.onSortButtonClick_OnClickListener = onSortButtonClick;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RankingSortContainerModel)) return false;
    if (!super.equals(o)) return false;
    RankingSortContainerModel that = (RankingSortContainerModel) o;
    if ((modelBindListener == null) != (that.modelBindListener == null)) {
      return false;
    }
    if ((modelUnbindListener == null) != (that.modelUnbindListener == null)) {
      return false;
    }
    if ((modelVisibilityStateListener == null) != (that.modelVisibilityStateListener == null)) {
      return false;
    }
    if ((modelVisibilityChangedListener == null) != (that.modelVisibilityChangedListener == null)) {
      return false;
    }
    if (sortButtonVisible_Boolean != null ? !sortButtonVisible_Boolean.equals(that.sortButtonVisible_Boolean) : that.sortButtonVisible_Boolean != null) {
      return false;
    }
    if (sortButtonText_StringAttributeData != null ? !sortButtonText_StringAttributeData.equals(that.sortButtonText_StringAttributeData) : that.sortButtonText_StringAttributeData != null) {
      return false;
    }
    if ((periodicalTypeButtonClick_Function1 == null) != (that.periodicalTypeButtonClick_Function1 == null)) {
      return false;
    }
    return (onSortButtonClick_OnClickListener == null) == (that.onSortButtonClick_OnClickListener == null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RankingSortContainer object) {
    if (modelVisibilityChangedListener != null) {
      modelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RankingSortContainer object) {
    if (modelVisibilityStateListener != null) {
      modelVisibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RankingSortContainerModel title(@Nullable CharSequence title) {
    onMutation();
    this.sortButtonText_StringAttributeData.setValue(title);
    return this;
  }



  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBindListener != null ? 1 : 0);
    result = 31 * result + (modelUnbindListener != null ? 1 : 0);
    result = 31 * result + (modelVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (modelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (sortButtonVisible_Boolean != null ? sortButtonVisible_Boolean.hashCode() : 0);
    result = 31 * result + (sortButtonText_StringAttributeData != null ? sortButtonText_StringAttributeData.hashCode() : 0);
    result = 31 * result + (periodicalTypeButtonClick_Function1 != null ? 1 : 0);
    result = 31 * result + (onSortButtonClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public RankingSortContainerModel selected(Boolean selected) {
    onMutation();
    this.sortButtonVisible_Boolean = selected;
    return this;
  }



  @Override
  public void unbind(RankingSortContainer object) {
    super.unbind(object);
    if (modelUnbindListener != null) {
      modelUnbindListener.onModelUnbound(this, object);
    }
    object.setOnPeriodicalTypeButtonClick(null);
    object.setOnSortButtonClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation follows super.addTo so that later edits to the model can be detected
    // by handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public String toString() {
    return "RankingSortContainerModel"
    + "{"
        + "sortButtonVisible_Boolean=" + sortButtonVisible_Boolean
        + ", sortButtonText_StringAttributeData=" + sortButtonText_StringAttributeData
        + ", onSortButtonClick_OnClickListener=" + onSortButtonClick_OnClickListener
            + "}" + super.toString();
  }

  @Override @LayoutRes protected int getDefaultLayout() {
    // Views come from buildView, so no layout resource exists and asking for one throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override protected int getViewType() {
    // Returns 0 instead of a layout id, since getDefaultLayout throws.
    return 0;
  }
}
