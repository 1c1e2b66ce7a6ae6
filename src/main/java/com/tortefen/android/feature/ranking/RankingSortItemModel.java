/*
 * Builds a full-width RankingSortItem in code and binds a selected flag, a title, a description
 * and a click listener to it. Setters call onMutation, store the value and return the model so
 * calls chain. bind writes every value, while the two-argument bind writes only values that
 * changed since the previous model. equals and hashCode weigh text and the Boolean by value but
 * listeners only by presence, which decides when Epoxy rebinds. The pre- and post-bind hooks check
 * the model was not edited after being added.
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

/**
 * RankingSortItem 뷰를 코드로 생성하고 속성을 바인딩하는 Epoxy 모델입니다.
 */
public class RankingSortItemModel extends EpoxyModel<RankingSortItem>
    implements GeneratedModel<RankingSortItem>, RankingSortItemModelBuilder {

  /**
   * Optional Epoxy lifecycle listeners, null-checked before use and compared in equals and
   * hashCode only by being set or not.
   */
  private OnModelBoundListener<RankingSortItemModel, RankingSortItem> modelBindListener;
  private OnModelUnboundListener<RankingSortItemModel, RankingSortItem> modelUnbindListener;
  private OnModelVisibilityStateChangedListener<RankingSortItemModel, RankingSortItem> modelVisibilityStateListener;
  private OnModelVisibilityChangedListener<RankingSortItemModel, RankingSortItem> modelVisibilityChangedListener;
  /**
   * Null means no value and is passed as is to setSelected.
   */
  private Boolean selected_Boolean = null;
  /**
   * Both text fields start holding a null CharSequence and are changed in place by title and
   * description, so they are never null themselves.
   */
  private StringAttributeData title_StringAttributeData = new StringAttributeData((CharSequence) null);
  private StringAttributeData description_StringAttributeData = new StringAttributeData((CharSequence) null);
  private View.OnClickListener onClick_OnClickListener = null;

  @Override
  public void bind(RankingSortItem object) {
    super.bind(object);
    object.setSelected(selected_Boolean);
    object.setTitle(title_StringAttributeData.toString(object.getContext()));
    object.setDescription(description_StringAttributeData.toString(object.getContext()));
    object.setOnClick(onClick_OnClickListener);
  }

  @Override
  public void bind(RankingSortItem object, EpoxyModel previousModel) {
    // Another model class leaves nothing to diff against, so the full bind is used.
    if (!(previousModel instanceof RankingSortItemModel)) {
      bind(object);
      return;
    }
    RankingSortItemModel that = (RankingSortItemModel) previousModel;
    super.bind(object);
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      object.setSelected(selected_Boolean);
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      object.setTitle(title_StringAttributeData.toString(object.getContext()));
    }
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      object.setDescription(description_StringAttributeData.toString(object.getContext()));
    }
    if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  @Override
  public RankingSortItem buildView(ViewGroup parent) {
    // Created in code with MATCH_PARENT width and WRAP_CONTENT height; MarginLayoutParams lets the
    // parent apply margins.
    RankingSortItem view = new RankingSortItem(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public RankingSortItemModel description(@Nullable CharSequence description) {
    onMutation();
    this.description_StringAttributeData.setValue(description);
    return this;
  }

  @Override
  public void handlePostBind(RankingSortItem object, int position) {
    if (modelBindListener != null) {
      modelBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RankingSortItem object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RankingSortItemModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Calls the superclass id and returns this model, which is also the builder, so calls can be chained.
   */
  @Override
  public RankingSortItemModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public RankingSortItemModel onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RankingSortItemModel)) return false;
    if (!super.equals(o)) return false;
    RankingSortItemModel that = (RankingSortItemModel) o;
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
    if (selected_Boolean != null ? !selected_Boolean.equals(that.selected_Boolean) : that.selected_Boolean != null) {
      return false;
    }
    if (title_StringAttributeData != null ? !title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
      return false;
    }
    if (description_StringAttributeData != null ? !description_StringAttributeData.equals(that.description_StringAttributeData) : that.description_StringAttributeData != null) {
      return false;
    }
    return (onClick_OnClickListener == null) == (that.onClick_OnClickListener == null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, RankingSortItem object) {
    if (modelVisibilityChangedListener != null) {
      modelVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, RankingSortItem object) {
    if (modelVisibilityStateListener != null) {
      modelVisibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RankingSortItemModel selected(Boolean selected) {
    onMutation();
    this.selected_Boolean = selected;
    return this;
  }



  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (modelBindListener != null ? 1 : 0);
    result = 31 * result + (modelUnbindListener != null ? 1 : 0);
    result = 31 * result + (modelVisibilityStateListener != null ? 1 : 0);
    result = 31 * result + (modelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (selected_Boolean != null ? selected_Boolean.hashCode() : 0);
    result = 31 * result + (title_StringAttributeData != null ? title_StringAttributeData.hashCode() : 0);
    result = 31 * result + (description_StringAttributeData != null ? description_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public RankingSortItemModel title(@Nullable CharSequence title) {
    onMutation();
    this.title_StringAttributeData.setValue(title);
    return this;
  }



  @Override
  public void unbind(RankingSortItem object) {
    super.unbind(object);
    if (modelUnbindListener != null) {
      modelUnbindListener.onModelUnbound(this, object);
    }
    object.setOnClick(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation follows super.addTo so later edits can be caught by the pre- and
    // post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    return spanCount;
  }

  @Override
  public String toString() {
    return "RankingSortItemModel"
    + "{"
        + "selected_Boolean=" + selected_Boolean
        + ", title_StringAttributeData=" + title_StringAttributeData
        + ", description_StringAttributeData=" + description_StringAttributeData
        + ", onClick_OnClickListener=" + onClick_OnClickListener
            + "}" + super.toString();
  }

  @Override @LayoutRes protected int getDefaultLayout() {
    // Views come only from buildView, so requesting a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override protected int getViewType() {
    return 0;
  }
}
