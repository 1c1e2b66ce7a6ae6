/*
 * Epoxy model for the catalog hashtag row, inflated from view_store_home_catalog_hashtag and bound
 * through a StoreHomeCatalogsHashtagHolder. It adds builder setters, debug state checks and
 * optional lifecycle callbacks on top of StoreHomeCatalogsHashtagModel, which holds the hashtag
 * list, selected hashtag, padding and selection callback. Each setter calls onMutation and then
 * the superclass setter. addTo records state that handlePreBind and handlePostBind compare through
 * hashCode, so equals and hashCode both read those four superclass values.
 */
package com.tortefen.android.feature.shop.home.epoxy;

import android.graphics.Rect;
import android.view.ViewParent;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.tortefen.android.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StoreHomeCatalogHashtagModel extends StoreHomeCatalogsHashtagModel implements GeneratedModel<StoreHomeCatalogsHashtagHolder>, HashtagModelBuilder {
  /**
   * Optional lifecycle callbacks; only their null-ness enters equals and hashCode.
   */
  private OnModelBoundListener<StoreHomeCatalogHashtagModel, StoreHomeCatalogsHashtagHolder> onBindListener_epoxyGeneratedModel;

  private OnModelUnboundListener<StoreHomeCatalogHashtagModel, StoreHomeCatalogsHashtagHolder> onUnbindListener_epoxyGeneratedModel;

  private OnModelVisibilityStateChangedListener<StoreHomeCatalogHashtagModel, StoreHomeCatalogsHashtagHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

  private OnModelVisibilityChangedListener<StoreHomeCatalogHashtagModel, StoreHomeCatalogsHashtagHolder> onVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  protected StoreHomeCatalogsHashtagHolder createNewHolder(ViewParent viewParent) {
    // Each view Epoxy creates from this model gets a new, empty holder.
    return new StoreHomeCatalogsHashtagHolder();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, StoreHomeCatalogsHashtagHolder object, int position) {
    String epoxyAttributeErrorMessage = "The model was changed between being added to the controller and being bound.";
    validateStateHasNotChangedSinceAdded(epoxyAttributeErrorMessage, position);
  }

  @Override
  public void unbind(StoreHomeCatalogsHashtagHolder holder) {
    // The base unbind runs before the unbind callback. Unlike the view-built models, this class
    // clears nothing from the holder itself.
    super.unbind(holder);
    OnModelUnboundListener<StoreHomeCatalogHashtagModel, StoreHomeCatalogsHashtagHolder> listener = onUnbindListener_epoxyGeneratedModel;
    if(listener != null) {
      listener.onModelUnbound(this, holder);
    }
  }

  /**
   * @param id a key that uniquely identifies the item.
   * @return this for chaining config.
   */
  @Override
  public HashtagModelBuilder withId(@Nullable CharSequence id) {
    // Goes through the overridden id(CharSequence), so the key reaches the base id the same way as
    // a direct call.
    return id(id);
  }

  @Override
  protected int getDefaultLayout() {
    // Unlike the view-built models, this one is inflated from a layout resource.
    return R.layout.view_store_home_catalog_hashtag;
  }

  @Override
  public void handlePostBind(final StoreHomeCatalogsHashtagHolder holder, int position) {
    // Runs after bind: the bound callback fires first, then the check confirms the model was not
    // changed during binding.
    OnModelBoundListener<StoreHomeCatalogHashtagModel, StoreHomeCatalogsHashtagHolder> listener = onBindListener_epoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, holder, position);
    }
    String epoxyAttributeErrorMessage = "The model was changed during the bind call.";
    validateStateHasNotChangedSinceAdded(epoxyAttributeErrorMessage, position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation records the state that both bind-time checks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * The id overrides return this concrete type, so a chain keeps this model's setters.
   */
  @Override
  public StoreHomeCatalogHashtagModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoreHomeCatalogHashtagModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreHomeCatalogHashtagModel)) return false;
    if (!super.equals(o)) return false;
    StoreHomeCatalogHashtagModel that = (StoreHomeCatalogHashtagModel) o;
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
    if (getHashtags() != null ? !getHashtags().equals(that.getHashtags()) : that.getHashtags() != null) {
      return false;
    }
    if (getSelectedHashtag() != null ? !getSelectedHashtag().equals(that.getSelectedHashtag()) : that.getSelectedHashtag() != null) {
      return false;
    }
    if (getItemPadding() != null ? !getItemPadding().equals(that.getItemPadding()) : that.getItemPadding() != null) {
      return false;
    }
    if (getOnHashtagSelected() != null ? !getOnHashtagSelected().equals(that.getOnHashtagSelected()) : that.getOnHashtagSelected() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Must stay in step with equals and the debug checks. For example, if the hashtag list [a, b]
    // is changed in place to [a, b, c] after addTo, this hash changes and handlePreBind fails.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getHashtags() != null ? getHashtags().hashCode() : 0);
    result = 31 * result + (getSelectedHashtag() != null ? getSelectedHashtag().hashCode() : 0);
    result = 31 * result + (getItemPadding() != null ? getItemPadding().hashCode() : 0);
    result = 31 * result + (getOnHashtagSelected() != null ? getOnHashtagSelected().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The selection callback is left out of the printed text, although equals and hashCode both
    // use it.
    return "StoreHomeCatalogHashtag_{"
        + "hashtags=" + getHashtags()

        + ", selectedCatalogsHashtag=" + getSelectedHashtag()

        + ", padding=" + getItemPadding()

        + "}" + super.toString();
  }

  @Override
  public StoreHomeCatalogHashtagModel selectionListener(Function1<? super Integer, Unit> onHashtagSelected) {
    // onMutation must come before the superclass write, so an already added model is refused
    // before its state changes.
    onMutation();
    super.setOnHashtagSelected(onHashtagSelected);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, StoreHomeCatalogsHashtagHolder holder) {
    OnModelVisibilityChangedListener<StoreHomeCatalogHashtagModel, StoreHomeCatalogsHashtagHolder> l = onVisibilityChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, StoreHomeCatalogsHashtagHolder holder) {
    OnModelVisibilityStateChangedListener<StoreHomeCatalogHashtagModel, StoreHomeCatalogsHashtagHolder> l = onVisibilityStateChangedListener_epoxyGeneratedModel;
    if (l != null) {
      l.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public StoreHomeCatalogHashtagModel padding(Rect padding) {
    // Rect hashes by content, so later edits to this same Rect change hashCode.
    onMutation();
    super.setItemPadding(padding);
    return this;
  }

  @Override
  public StoreHomeCatalogHashtagModel selectedCatalog(String selectedCatalogsHashtag) {
    // The builder's selectedCatalog value is stored as the superclass's selected hashtag.
    onMutation();
    super.setSelectedHashtag(selectedCatalogsHashtag);
    return this;
  }

  @Override
  public StoreHomeCatalogHashtagModel hashtags(List<String> hashtags) {
    // If the same list object is edited after this call, this model's equals and hashCode change
    // with it.
    onMutation();
    super.setHashtags(hashtags);
    return this;
  }
}
