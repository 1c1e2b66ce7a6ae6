/*
 * Describes one full-width Container3GridGoods row to an Epoxy controller. Callers fill it through
 * chainable setters, and addTo rejects the model unless a display type and a goods list were set.
 * bind copies the values onto a view built in code. On a rebind, the two-argument bind pushes only
 * the values that differ from the previous model. handlePostBind then calls bindGoods once the
 * setters have run. equals and hashCode decide whether Epoxy treats the row as changed.
 */
package com.tortefen.ui.designsystem.container;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.network.model.shop.content.GoodsOverviewContent;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Model for {@link Container3GridGoods}.
 */
public class Container3GridGoodsModel extends EpoxyModel<Container3GridGoods>
    implements com.airbnb.epoxy.GeneratedModel<Container3GridGoods>, Container3GridGoodsModelBuilder {
  /**
   * Each of the four listener fields is called only when non-null: the bound one in
   * handlePostBind, the unbound one in unbind, and the two visibility ones in the visibility
   * callbacks. equals and hashCode look only at whether each is null.
   */
  private OnModelBoundListener<Container3GridGoodsModel, Container3GridGoods> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<Container3GridGoodsModel, Container3GridGoods> onModelUnboundListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<Container3GridGoodsModel, Container3GridGoods> onModelVisibilityChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<Container3GridGoodsModel, Container3GridGoods> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  /**
   * Bit 0 records that setDisplayType succeeded and bit 1 that setGoodsList succeeded, and addTo
   * reads both. This class only ever sets bits here and never clears them.
   */
  private final BitSet _epoxyGeneratedModel_requiredFlags = new BitSet(4);

  /**
   * Optional and null by default; bind passes it to setPadding even when it is null.
   */
  private Rect padding = null;

  /**
   * The callback takes a String. It is compared only by whether it is null, so replacing one
   * non-null callback with another leaves equals unchanged.
   */
  private Function1<? super String, Unit> onClickGoods = null;

  /**
   * Required, with no default; only setDisplayType writes it, and that setter rejects null.
   */
  private Container3GridGoods.DisplayType displayType;

  /**
   * Required, with no default; only setGoodsList writes it, and that setter rejects null.
   */
  private List<GoodsOverviewContent> goodsList;

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first, and the required-value checks run after it.
    super.addTo(controller);
    addWithDebugValidation(controller);
    // Example: a model given only setGoodsList has bit 0 clear, so it throws here with the display
    // type message and bit 1 is never checked.
    if (!_epoxyGeneratedModel_requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setDisplayType");
    }
    if (!_epoxyGeneratedModel_requiredFlags.get(1)) {
      throw new IllegalStateException("A value is required for setGoodsList");
    }
  }

  @Override
  public void bind(Container3GridGoods object) {
    // This full bind is used for a fresh view or for a previous model of another class. It pushes
    // all four values, displayType first, including padding and onClickGoods when they are null.
    super.bind(object);
    object.setDisplayType(displayType);
    object.setPadding(padding);
    object.setOnClickGoods(onClickGoods);
    object.setGoodsList(goodsList);
  }

  @Override
  public void bind(Container3GridGoods object, EpoxyModel previousModel) {
    // A previous model of a different type has no fields to compare, so the full bind runs
    // instead.
    if (!(previousModel instanceof Container3GridGoodsModel)) {
      bind(object);
      return;
    }
    Container3GridGoodsModel that = (Container3GridGoodsModel) previousModel;
    super.bind(object);
    // Each field is pushed only when it differs from the previous model, and a field that is null
    // in both or equal in both is skipped. Example: an old goodsList [a, b] and a new [a, b] are
    // equal by List.equals, so setGoodsList is not called for them.
    if ((displayType == null) != (that.displayType == null) || (displayType != null && !displayType.equals(that.displayType))) {
      object.setDisplayType(displayType);
    }
    if ((padding == null) != (that.padding == null) || (padding != null && !padding.equals(that.padding))) {
      object.setPadding(padding);
    }
    // The callback is compared only by whether it is null, so switching between two non-null
    // lambdas does not call setOnClickGoods.
    if ((onClickGoods == null) != (that.onClickGoods == null)) {
      object.setOnClickGoods(onClickGoods);
    }
    if ((goodsList == null) != (that.goodsList == null) || (goodsList != null && !goodsList.equals(that.goodsList))) {
      object.setGoodsList(goodsList);
    }
  }

  @Override
  public Container3GridGoods buildView(ViewGroup parent) {
    // The view is created in code with match-parent width and wrap-content height, and
    // MarginLayoutParams lets a parent apply margins to it.
    Container3GridGoods view = new Container3GridGoods(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(final Container3GridGoods object, int position) {
    // The bound listener sees the view first. The model is then checked for changes made during
    // binding, and only after that does bindGoods run.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // bindGoods runs last so that it works from every value the setters have already applied.
    object.bindGoods();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final Container3GridGoods object, final int position) {
    // Throws if the model was mutated after it was added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public Container3GridGoodsModel id(long id) {
    // The id overloads return this class rather than EpoxyModel, so calls can keep chaining typed
    // setters.
    super.id(id);
    return this;
  }

  @Override
  public Container3GridGoodsModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public Container3GridGoodsModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public void unbind(Container3GridGoods object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the click callback stops a recycled view from calling this model's callback after
    // unbind. The other values stay on the view until the next bind.
    object.setOnClickGoods(null);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole width: in a grid of 3 spans this returns 3, so no other model
    // shares its line.
    return totalSpanCount;
  }

  @Override
  public Container3GridGoodsModel setPadding(Rect padding) {
    // onMutation runs before the field changes, so Epoxy's validation can reject a change to a
    // model that was already added.
    onMutation();
    this.padding = padding;
    return this;
  }

  @Override
  public Container3GridGoodsModel setOnClickGoods(Function1<? super String, Unit> onClickGoods) {
    onMutation();
    this.onClickGoods = onClickGoods;
    return this;
  }

  @Override
  public Container3GridGoodsModel setDisplayType(Container3GridGoods.DisplayType displayType) {
    // Null is rejected before bit 0 is set, so a failed call leaves addTo still reporting a
    // missing display type.
    if (displayType == null) {
      throw new IllegalArgumentException("displayType cannot be null");
    }
    _epoxyGeneratedModel_requiredFlags.set(0);
    onMutation();
    this.displayType = displayType;
    return this;
  }

  /**
   * Set the goods list to show.
   */
  @Override
  public Container3GridGoodsModel setGoodsList(List<GoodsOverviewContent> goodsList) {
    // As with displayType, a null list throws before bit 1 is set.
    if (goodsList == null) {
      throw new IllegalArgumentException("goodsList cannot be null");
    }
    _epoxyGeneratedModel_requiredFlags.set(1);
    onMutation();
    this.goodsList = goodsList;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Container3GridGoods object) {
    // The listener is told about the new state before the superclass handles it.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, Container3GridGoods object) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // buildView constructs the view directly, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof Container3GridGoodsModel)) return false;
    // The superclass fields are compared first, then each field here. The listeners and
    // onClickGoods count only as null or non-null.
    if (!super.equals(o)) return false;
    Container3GridGoodsModel that = (Container3GridGoodsModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (padding != null ? !padding.equals(that.padding) : that.padding != null) {
      return false;
    }
    if ((onClickGoods == null) != (that.onClickGoods == null)) {
      return false;
    }
    if (displayType != null ? !displayType.equals(that.displayType) : that.displayType != null) {
      return false;
    }
    if (goodsList != null ? !goodsList.equals(that.goodsList) : that.goodsList != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds the next value. Listeners add 1 or 0 depending on
    // nullness, which matches equals. Example: with a super hash of h and all four listeners null,
    // the result after the fourth listener line is h·31⁴, wrapping on int overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (displayType != null ? displayType.hashCode() : 0);
    result = 31 * result + (goodsList != null ? goodsList.hashCode() : 0);
    result = 31 * result + (padding != null ? padding.hashCode() : 0);
    result = 31 * result + (onClickGoods != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // onClickGoods is left out of the text, which shows displayType, goodsList and padding
    // followed by the superclass text.
    return "Container3GridGoodsModel_{" +
        "displayType_DisplayType=" + displayType +
        ", goodsList_List=" + goodsList +
        ", padding_Rect=" + padding +
        "}" + super.toString();
  }
}
