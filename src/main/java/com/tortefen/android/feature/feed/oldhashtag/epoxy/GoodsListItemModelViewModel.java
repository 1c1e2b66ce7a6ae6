/*
 * Holds the data for one goods card and pushes it onto a GoodsListItemModelView inside an Epoxy
 * list. Setters call onMutation and store values, and addTo registers the model and then demands
 * that a price was set. On bind, either every field is applied or, when the previous model is of
 * this class, only the fields whose values differ; handlePostBind then runs the bound listener,
 * the change check and updateTitle. equals and hashCode cover the same fields and compare
 * listeners by presence only, and Epoxy's diffing relies on them to decide whether a card must be
 * rebound.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy;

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

import java.util.BitSet;

public class GoodsListItemModelViewModel extends EpoxyModel<GoodsListItemModelView>
    implements GeneratedModel<GoodsListItemModelView>, GoodsListItemModelViewBuilder {
  /**
   * setPrice sets bit 1 and addTo throws while that bit is clear; no other bit is set here.
   */
  private final BitSet assignedFlags = new BitSet(7);
  /**
   * Optional callbacks, each invoked only when non-null; equals and hashCode look only at whether
   * each one is present.
   */
  private OnModelBoundListener<GoodsListItemModelViewModel, GoodsListItemModelView> onBoundListener;
  private OnModelUnboundListener<GoodsListItemModelViewModel, GoodsListItemModelView> onUnboundListener;
  private OnModelVisibilityStateChangedListener<GoodsListItemModelViewModel, GoodsListItemModelView> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GoodsListItemModelViewModel, GoodsListItemModelView> onVisibilityListener;

  private String loadGoodsUrl_String = null;
  private GoodsListItemModelView.PriceValue price_PriceValue;
  private Rect padding_Rect = null;
  /**
   * Text is kept as StringAttributeData so it is resolved against the view's Context at bind time;
   * each starts with a null value.
   */
  private StringAttributeData brandName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData goodsName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData soldOutMessage_StringAttributeData = new StringAttributeData(null);
  private View.OnClickListener clickCard_OnClickListener = null;

  @Override
  public void bind(GoodsListItemModelView object) {
    super.bind(object);
    // Full bind applies every field, nulls included, rather than skipping values that were never
    // set.
    object.setPadding(padding_Rect);
    object.setBrandName(brandName_StringAttributeData.toString(object.getContext()));
    object.setGoodsName(goodsName_StringAttributeData.toString(object.getContext()));
    object.setPrice(price_PriceValue);
    object.setSoldOutMessage(soldOutMessage_StringAttributeData.toString(object.getContext()));
    // The URL is passed as stored, so it is null when setLoadGoodsUrl was never called.
    object.loadImage(loadGoodsUrl_String);
    object.setClickCard(clickCard_OnClickListener);
  }

  @Override
  public void bind(GoodsListItemModelView object, EpoxyModel previousModel) {
    // A previous model of another class carries no comparable state, so the full bind is used
    // instead.
    if (!(previousModel instanceof GoodsListItemModelViewModel)) {
      bind(object);
      return;
    }
    GoodsListItemModelViewModel that = (GoodsListItemModelViewModel) previousModel;
    super.bind(object);
    // Each field is applied only when it differs from the previous model's value under null-safe
    // equals; e.g. previous brand "A" and new brand "B" with the same price and URL calls
    // setBrandName but skips setPrice and loadImage.
    if ((padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null)) {
      object.setPadding(padding_Rect);
    }
    if ((brandName_StringAttributeData != null ? !brandName_StringAttributeData.equals(that.brandName_StringAttributeData) : that.brandName_StringAttributeData != null)) {
      object.setBrandName(brandName_StringAttributeData.toString(object.getContext()));
    }
    if ((goodsName_StringAttributeData != null ? !goodsName_StringAttributeData.equals(that.goodsName_StringAttributeData) : that.goodsName_StringAttributeData != null)) {
      object.setGoodsName(goodsName_StringAttributeData.toString(object.getContext()));
    }
    if ((price_PriceValue != null ? !price_PriceValue.equals(that.price_PriceValue) : that.price_PriceValue != null)) {
      object.setPrice(price_PriceValue);
    }
    if ((soldOutMessage_StringAttributeData != null ? !soldOutMessage_StringAttributeData.equals(that.soldOutMessage_StringAttributeData) : that.soldOutMessage_StringAttributeData != null)) {
      object.setSoldOutMessage(soldOutMessage_StringAttributeData.toString(object.getContext()));
    }
    if ((loadGoodsUrl_String != null ? !loadGoodsUrl_String.equals(that.loadGoodsUrl_String) : that.loadGoodsUrl_String != null)) {
      object.loadImage(loadGoodsUrl_String);
    }
    // Only a change between set and unset listener triggers a rebind
    if ((clickCard_OnClickListener == null) != (that.clickCard_OnClickListener == null)) {
      object.setClickCard(clickCard_OnClickListener);
    }
  }

  @Override
  public GoodsListItemModelView buildView(ViewGroup parent) {
    // The view is built in code from the parent's Context, full width and wrap-content height,
    // with MarginLayoutParams so margins can be applied to it.
    GoodsListItemModelView view = new GoodsListItemModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(GoodsListItemModelView object, int position) {
    // Runs after either bind path: the bound listener first, then the check that nothing changed
    // during bind, then updateTitle, which therefore sees every value already set.
    OnModelBoundListener<GoodsListItemModelViewModel, GoodsListItemModelView> listener = onBoundListener;
    if (listener != null)  {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.updateTitle();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller,
      GoodsListItemModelView object, int position) {
    // With debug validation on, Epoxy compares the current hashCode with the one stored when the
    // model was added and throws if a setter changed it since.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // No layout resource exists because buildView creates the view, so asking for one is an error.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returning 0 rather than a layout id lets Epoxy assign a view type per model class, since
    // getDefaultLayout cannot supply one.
    return 0;
  }

  @Override
  public int getSpanSize(int width, int height, int position) {
    // Returns the first argument unchanged; Epoxy passes the total span count there, so each card
    // fills a whole grid row, e.g. 2 spans gives 2, unless a callback from setSpanSizeOverride is
    // used instead.
    return width;
  }

  @Override
  public GoodsListItemModelViewModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsListItemModelViewModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setIds(@Nullable CharSequence ids, @Nullable CharSequence... extraIds) {
    // The id is built from the first key plus any extra keys, so the same combination yields the
    // same id on every rebuild.
    super.id(ids, extraIds);
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setLoadGoodsUrl(String loadGoodsUrl) {
    // onMutation runs before the field changes so Epoxy can reject a change to a model that was
    // already added.
    onMutation();
    this.loadGoodsUrl_String = loadGoodsUrl;
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setPrice(GoodsListItemModelView.PriceValue price) {
    // Null is rejected before bit 1 is set, so once the flag is set price_PriceValue is non-null.
    if (price == null) {
      throw new IllegalArgumentException("price cannot be null");
    }
    assignedFlags.set(1);
    onMutation();
    this.price_PriceValue = price;
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setBrandName(@Nullable CharSequence brandName) {
    onMutation();
    brandName_StringAttributeData.setValue(brandName);
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setGoodsName(@Nullable CharSequence goodsName) {
    onMutation();
    goodsName_StringAttributeData.setValue(goodsName);
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setSoldOutMessage(@Nullable CharSequence soldOutMessage) {
    onMutation();
    soldOutMessage_StringAttributeData.setValue(soldOutMessage);
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setClickCard(View.OnClickListener clickCard) {
    onMutation();
    this.clickCard_OnClickListener = clickCard;
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setOnModelClickListener(OnModelVisibilityStateChangedListener<GoodsListItemModelViewModel, GoodsListItemModelView> listener) {
    // Stored as the visibility-state listener that onVisibilityStateChanged calls.
    onMutation();
    onVisibilityStateChangedListener = listener;
    return this;
  }

  @Override
  public GoodsListItemModelViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    // When set, Epoxy uses this callback in place of getSpanSize.
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GoodsListItemModelViewModel)) return false;
    // The base model's own state, such as the id, must match before any field here is compared.
    if (!super.equals(o)) return false;
    GoodsListItemModelViewModel that = (GoodsListItemModelViewModel) o;
    // Listeners count only by presence: two models with different non-null click handlers are
    // equal, so replacing the handler alone gives Epoxy no change to rebind.
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
      return false;
    }
    if ((loadGoodsUrl_String != null ? !loadGoodsUrl_String.equals(that.loadGoodsUrl_String) : that.loadGoodsUrl_String != null)) {
      return false;
    }
    if ((price_PriceValue != null ? !price_PriceValue.equals(that.price_PriceValue) : that.price_PriceValue != null)) {
      return false;
    }
    if ((padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null)) {
      return false;
    }
    if ((brandName_StringAttributeData != null ? !brandName_StringAttributeData.equals(that.brandName_StringAttributeData) : that.brandName_StringAttributeData != null)) {
      return false;
    }
    if ((goodsName_StringAttributeData != null ? !goodsName_StringAttributeData.equals(that.goodsName_StringAttributeData) : that.goodsName_StringAttributeData != null)) {
      return false;
    }
    if ((soldOutMessage_StringAttributeData != null ? !soldOutMessage_StringAttributeData.equals(that.soldOutMessage_StringAttributeData) : that.soldOutMessage_StringAttributeData != null)) {
      return false;
    }
    if ((clickCard_OnClickListener == null) != (that.clickCard_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the same fields as equals, in the same order, with factor 31; a listener adds 1 if
    // present and 0 if not, e.g. a running result r with clickCard set ends as 31*r+1.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    result = 31 * result + (onUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityListener != null ? 1 : 0);
    result = 31 * result + (loadGoodsUrl_String != null ? loadGoodsUrl_String.hashCode() : 0);
    result = 31 * result + (price_PriceValue != null ? price_PriceValue.hashCode() : 0);
    result = 31 * result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
    result = 31 * result + (brandName_StringAttributeData != null ? brandName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (goodsName_StringAttributeData != null ? goodsName_StringAttributeData.hashCode() : 0);
    result = 31 * result + (soldOutMessage_StringAttributeData != null ? soldOutMessage_StringAttributeData.hashCode() : 0);
    result = 31 * result + (clickCard_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the data fields but not the listeners, then appends the base model's description.
    return "GoodsListItemModelViewModel_{"
        + "loadGoodsUrl_String=" + loadGoodsUrl_String
        + ", price_PriceValue=" + price_PriceValue
        + ", padding_Rect=" + padding_Rect
        + ", brandName_StringAttributeData=" + brandName_StringAttributeData
        + ", goodsName_StringAttributeData=" + goodsName_StringAttributeData
        + ", soldOutMessage_StringAttributeData=" + soldOutMessage_StringAttributeData
        + ", clickCard_OnClickListener=" + clickCard_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int position, GoodsListItemModelView object) {
    // The listener is read into a local once and runs before the base class handles the same
    // change.
    OnModelVisibilityStateChangedListener<GoodsListItemModelViewModel, GoodsListItemModelView> listener = onVisibilityStateChangedListener;
    if (listener != null)  {
      listener.onVisibilityStateChanged(this, object, position);
    }
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void onVisibilityChanged(float x, float y, int visibleWidth, int visibleHeight, GoodsListItemModelView object) {
    OnModelVisibilityChangedListener<GoodsListItemModelViewModel, GoodsListItemModelView> listener = onVisibilityListener;
    if (listener != null)  {
      listener.onVisibilityChanged(this, object, x, y, visibleWidth, visibleHeight);
    }
    super.onVisibilityChanged(x, y, visibleWidth, visibleHeight, object);
  }

  @Override
  public void unbind(GoodsListItemModelView object) {
    super.unbind(object);
    // After the base unbind and the optional listener, the click handler is removed so the
    // recycled view no longer calls it.
    OnModelUnboundListener<GoodsListItemModelViewModel, GoodsListItemModelView> listener = onUnboundListener;
    if (listener != null)  {
      listener.onModelUnbound(this, object);
    }
    object.setClickCard(null);
  }

  @Override
  public void addTo(EpoxyController modelGroup) {
    // The model is registered before the price check, so a missing setPrice surfaces as an
    // IllegalStateException from addTo.
    super.addTo(modelGroup);
    addWithDebugValidation(modelGroup);
    if (!assignedFlags.get(1)) {
      throw new IllegalStateException("A value is required for setPrice");
    }

  }
}
