/*
 * Describes one full-width banner row for an Epoxy list. The model holds the banner data list and
 * two callbacks that take an Integer, builds a GoodsBundleBanner view in code and copies its state
 * onto that view. A caller must set banners, may set the click and page-selected callbacks, and
 * then adds the model to a controller; addTo rejects a model that has no banners. On rebind, bind
 * with a previous model pushes only the fields that differ, and unbind detaches the callbacks.
 * equals and hashCode compare the banner list by value but each callback only by whether it is
 * set, and that drives both Epoxy's diffing and the partial bind.
 */
package com.tortefen.android.feature.shop.goodsbundle.detail;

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
import com.tortefen.network.model.shop.goodsbundle.GoodsBundleBanners;

import java.util.BitSet;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GoodsBundleBannerModel extends EpoxyModel<GoodsBundleBanner> implements GeneratedModel<GoodsBundleBanner>, GoodsBundleBannersModelBuilder {
  /**
   * Bit 0 records that banners() was called, and addTo reads it to enforce the required value.
   */
  private final BitSet assignedFlags = new BitSet(3);
  private List<GoodsBundleBanners.Data> banners;
  /**
   * Set through setOnBannerClick, null by default, and handed to the view's setOnItemClick.
   */
  private Function1<? super Integer, Unit> onItemClickListener;
  /**
   * Set through setOnPageSelected, null by default, and handed to the view's setOnSnap.
   */
  private Function1<? super Integer, Unit> onSnapListener;
  /**
   * These four listeners are called from handlePostBind, unbind, onVisibilityChanged and
   * onVisibilityStateChanged, and only when non-null.
   */
  private OnModelBoundListener<GoodsBundleBannerModel, GoodsBundleBanner> onModelBoundListener_epoxyGeneratedModelCallback;
  private OnModelUnboundListener<GoodsBundleBannerModel, GoodsBundleBanner> onModelUnboundListener_epoxyGeneratedModelCallback;
  private OnModelVisibilityStateChangedListener<GoodsBundleBannerModel, GoodsBundleBanner> onVisibilityStateChangedListener_epoxyGeneratedModelCallback;
  private OnModelVisibilityChangedListener<GoodsBundleBannerModel, GoodsBundleBanner> onVisibilityChangedListener_epoxyGeneratedModelCallback;

  public GoodsBundleBannerModel() {
    this.onItemClickListener = null;
    this.onSnapListener = null;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The banners check below runs after the model is added, so a missing value fails when the
    // model is added rather than when it is bound.
    addWithDebugValidation(controller);

    if (!assignedFlags.get(0)) {
      throw new IllegalStateException("A value is required for setBanners");
    }
  }

  @Override
  public GoodsBundleBannerModel banners(List<GoodsBundleBanners.Data> banners) {
    // Null is refused here, so banners can be null only on a model whose banners() was never
    // called, and addTo rejects that model.
    if (banners == null) {
      throw new IllegalArgumentException("banners cannot be null");
    }
    assignedFlags.set(0);
    // onMutation lets Epoxy reject this change if the model has already been added to a
    // controller.
    onMutation();
    this.banners = banners;
    return this;
  }

  @Override
  public GoodsBundleBanner buildView(ViewGroup parent) {
    GoodsBundleBanner v = new GoodsBundleBanner(parent.getContext());
    // The view takes the full parent width and the height of its content. Because getSpanSize also
    // returns every span, the banner fills its row.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsBundleBanner object, int position) {
    // Epoxy checks that the model's hashCode still matches the value it recorded when the model
    // was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void bind(com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleBanner object) {
    super.bind(object);
    object.setOnSnap(onSnapListener);
    object.setOnItemClick(onItemClickListener);
    object.setBanners(banners);
  }

  @Override
  public void bind(com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleBanner object,
      EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every field is pushed.
    if (!(previousModel instanceof GoodsBundleBannerModel)) {
      bind(object);
      return;
    }
    GoodsBundleBannerModel that = (GoodsBundleBannerModel) previousModel;
    super.bind(object);
    // Callbacks are compared only by presence. Going from null to a listener, or back, re-sets it,
    // but replacing one non-null listener with another leaves the earlier one on the view.
    if ((onSnapListener == null) != (that.onSnapListener == null)) {
      object.setOnSnap(onSnapListener);
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClick(onItemClickListener);
    }
    // Lists are compared with equals. For example, previous [a, b] and current [a, b] skip
    // setBanners, while [a, b] changing to [b, a] calls it.
    if (banners != null ? !banners.equals(that.banners) : that.banners != null) {
      object.setBanners(banners);
    }
  }

  @Override
  public void handlePostBind(GoodsBundleBanner object, int position) {
    if (onModelBoundListener_epoxyGeneratedModelCallback != null) {
      onModelBoundListener_epoxyGeneratedModelCallback.onModelBound(this, object, position);
    }
    // This check runs after the bound listener, so changes made inside that listener also fail
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(com.tortefen.android.feature.shop.goodsbundle.detail.GoodsBundleBanner object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModelCallback != null) {
      onModelUnboundListener_epoxyGeneratedModelCallback.onModelUnbound(this, object);
    }
    // Only the callbacks are cleared. The banner list stays on the view until the next bind
    // replaces it.
    object.setOnItemClick(null);
    object.setOnSnap(null);
  }

  @Override
  public GoodsBundleBannerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsBundleBannerModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // The view always comes from buildView, so there is no layout resource to return.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public GoodsBundleBannerModel setOnBannerClick(
      Function1<? super Integer, Unit> onClick) {
    onMutation();
    this.onItemClickListener = onClick;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof GoodsBundleBannerModel)) return false;
    // The base class's own state, such as the id, must match before the fields are compared.
    if (!super.equals(o)) return false;
    GoodsBundleBannerModel that = (GoodsBundleBannerModel) o;
    // Listeners count only by whether they are set, which matches hashCode. Two models that differ
    // only in which non-null callback they hold are therefore equal.
    if ((onModelBoundListener_epoxyGeneratedModelCallback == null) != (that.onModelBoundListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModelCallback == null) != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onVisibilityStateChangedListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onVisibilityChangedListener_epoxyGeneratedModelCallback == null)) {
      return false;
    }
    if (banners != null ? !banners.equals(that.banners) : that.banners != null) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    if ((onSnapListener == null) != (that.onSnapListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public GoodsBundleBannerModel setOnPageSelected(
      Function1<? super Integer, Unit> onSnap) {
    onMutation();
    this.onSnapListener = onSnap;
    return this;
  }

  @Override
  public int hashCode() {
    // Each field is folded in as 31 * result plus its term, in the same order as equals. When
    // neither callback is set, the last two steps only multiply by 31, so the result is 961 × (31R
    // + B), where R is the value before the banners step and B is the list hash.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
    result = 31 * result + (banners != null ? banners.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    result = 31 * result + (onSnapListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // This always returns the whole span count, for example 2 in a two-span grid, so the banner
    // takes a full row.
    return totalSpanCount;
  }

  @Override
  public GoodsBundleBannerModel setOnVisibilityChanged(
      OnModelVisibilityStateChangedListener<GoodsBundleBannerModel, GoodsBundleBanner> onVisibilityChanged) {
    onMutation();
    // Despite its name, this setter fills the visibility-state listener that
    // onVisibilityStateChanged calls, not the one onVisibilityChanged reads.
    this.onVisibilityStateChangedListener_epoxyGeneratedModelCallback = onVisibilityChanged;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoodsBundleBanner object) {
    if (onVisibilityChangedListener_epoxyGeneratedModelCallback != null) {
      // The listener runs before the base class's own handling.
      onVisibilityChangedListener_epoxyGeneratedModelCallback.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsBundleBanner object) {
    if (onVisibilityStateChangedListener_epoxyGeneratedModelCallback != null) {
      onVisibilityStateChangedListener_epoxyGeneratedModelCallback.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public String toString() {
    // Only banners is printed; the callbacks are left out.
    return "GoodsBundleBannerModel{"
        + "banners_List=" + banners
        + "}"
        + super.toString();
  }
}
