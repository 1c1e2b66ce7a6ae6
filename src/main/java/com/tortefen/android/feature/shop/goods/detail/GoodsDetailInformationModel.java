/*
 * Describes one full-width row of a goods detail screen for an Epoxy list: it holds prices, flags,
 * texts and click handlers, and pushes them into a GoodsDetailInformation view that it builds in
 * code. Callers chain the setters, each of which calls onMutation before writing a field. They
 * then add the model to an EpoxyController through addTo, which records its state for the debug
 * checks run around binding. Binding copies every stored value to the view, or, when a previous
 * model of the same class is given, only the values that differ. equals and hashCode cover the
 * same fields and compare listeners by presence only, so the diff, the change checks and the
 * partial bind agree on what counts as a change.
 */
package com.tortefen.android.feature.shop.goods.detail;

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
 * Each GoodsDetailInfoModelBuilder setter below writes one field whose name differs from the
 * setter's own name. The comment at each setter names the field it fills and the view setter that
 * later receives it.
 */
public class GoodsDetailInformationModel extends EpoxyModel<GoodsDetailInformation>
        implements GeneratedModel<GoodsDetailInformation>, GoodsDetailInfoModelBuilder {
  /**
   * Optional lifecycle callbacks; equals and hashCode only look at whether each one is set, never
   * at which instance it is.
   */
  private OnModelBoundListener<GoodsDetailInformationModel, GoodsDetailInformation> onBindListener;
  private OnModelUnboundListener<GoodsDetailInformationModel, GoodsDetailInformation> onUnbindListener;
  private OnModelVisibilityStateChangedListener<GoodsDetailInformationModel, GoodsDetailInformation> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<GoodsDetailInformationModel, GoodsDetailInformation> onVisibilityChangedListener;
  /**
   * Numeric values default to null, and bind passes null through to the view unchanged; null and a
   * set value count as different in equals, hashCode and the partial bind.
   */
  private Integer idealDiscountRate_Integer = null;
  private Integer lowestPrice_Integer = null;
  private Integer priceOriginal_Integer = null;
  /**
   * The only primitive field: it starts as false and is compared with != rather than equals.
   */
  private boolean idealCouponVisible_Boolean = false;
  /**
   * A nullable Boolean, so three states (null, true, false) can reach
   * setCouponDownloadButtonEnabled.
   */
  private Boolean couponDownloadButtonEnabled_Boolean = null;
  /**
   * Each text is held as a StringAttributeData created with a null default. It is turned into a
   * CharSequence with the view's Context only at bind time. These objects are only changed through
   * setValue and never reassigned, so the null branches that check them in equals and bind are not
   * taken.
   */
  private StringAttributeData goodsName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData idealCouponDueDate_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData idealCouponName_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData idealCouponNotAppliedLabel_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData idealCouponNotApplied_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData shippingInfoCost_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData shippingPolicy_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData shippingInfoExpectedExportDate_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData shippingInfoDetailPrimary_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData rewardPoint_StringAttributeData = new StringAttributeData(null);
  private StringAttributeData rewardDetail_StringAttributeData = new StringAttributeData(null);
  /**
   * Click handlers start as null; unbind sets them to null on the view again when the row is
   * released.
   */
  private View.OnClickListener onShareButtonClick_OnClickListener = null;
  private View.OnClickListener onCouponDownloadButtonClick_OnClickListener = null;
  private View.OnClickListener onAuthenticDetailViewButtonClick_OnClickListener = null;

  @Override
  public void handlePostBind(GoodsDetailInformation view, int position) {
    // Runs after bind has written the view. The optional bound listener goes first and the state
    // check second, so a listener that mutates this model is reported with the "during the bind
    // call" message.
    OnModelBoundListener<GoodsDetailInformationModel, GoodsDetailInformation> listener = this.onBindListener;
    if (listener != null) {
      listener.onModelBound(this, view, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsDetailInformation view, int position) {
    // Runs before binding and fails if a setter ran after the model was added. Epoxy finds this,
    // when debug validation is on, by comparing hashCode with the value it recorded in
    // addWithDebugValidation.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailInformationModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailInformationModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  protected int getViewType() {
    // Zero means no layout-based view type, so Epoxy assigns one per model class and gets the view
    // from buildView instead of inflating a layout.
    return 0;
  }

  @Override
  public boolean equals(Object object) {
    // Identity, type and super.equals, which covers Epoxy's base state such as the id, are checked
    // before any field of this class.
    if (object == this) {
      return true;
    } else if (!(object instanceof GoodsDetailInformationModel)) {
      return false;
    } else if (!super.equals(object)) {
      return false;
    } else {
      GoodsDetailInformationModel other = (GoodsDetailInformationModel) object;
      // Listeners compare by presence only. Two models holding different non-null listeners are
      // equal, so replacing one listener with another does not register as a change in the diff.
      if ((this.onBindListener == null) != (other.onBindListener == null)) {
        return false;
      } else if ((this.onUnbindListener == null) != (other.onUnbindListener == null)) {
        return false;
      } else if ((this.onVisibilityStateChangedListener == null) != (other.onVisibilityStateChangedListener == null)) {
        return false;
      } else if ((this.onVisibilityChangedListener == null) != (other.onVisibilityChangedListener == null)) {
        return false;
      } else {
        // Each boxed field uses a null-safe comparison: both null matches, exactly one null
        // returns false, otherwise Integer equals decides. For example, idealDiscountRate 10
        // against 10 passes on, while 10 against null returns false.
        Object value = this.idealDiscountRate_Integer;
        if (value != null) {
          if (!value.equals(other.idealDiscountRate_Integer)) {
            return false;
          }
        } else if (other.idealDiscountRate_Integer != null) {
          return false;
        }
        value = this.lowestPrice_Integer;
        if (value != null) {
          if (!value.equals(other.lowestPrice_Integer)) {
            return false;
          }
        } else if (other.lowestPrice_Integer != null) {
          return false;
        }
        value = this.priceOriginal_Integer;
        if (value != null) {
          if (!value.equals(other.priceOriginal_Integer)) {
            return false;
          }
        } else if (other.priceOriginal_Integer != null) {
          return false;
        }
        // The primitive flag needs no null handling.
        if (idealCouponVisible_Boolean !=
                other.idealCouponVisible_Boolean) {
          return false;
        }
        value = this.couponDownloadButtonEnabled_Boolean;
        if (value != null) {
          if (!value.equals(other.couponDownloadButtonEnabled_Boolean)) {
            return false;
          }
        } else if (other.couponDownloadButtonEnabled_Boolean != null) {
          return false;
        }
        // Text fields compare their StringAttributeData objects, that is, the values as stored
        // before any resource is resolved, since no Context is available here.
        value = this.goodsName_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.goodsName_StringAttributeData)) {
            return false;
          }
        } else if (other.goodsName_StringAttributeData != null) {
          return false;
        }
        value = this.idealCouponDueDate_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.idealCouponDueDate_StringAttributeData)) {
            return false;
          }
        } else if (other.idealCouponDueDate_StringAttributeData != null) {
          return false;
        }
        value = this.idealCouponName_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.idealCouponName_StringAttributeData)) {
            return false;
          }
        } else if (other.idealCouponName_StringAttributeData != null) {
          return false;
        }
        value = this.idealCouponNotAppliedLabel_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.idealCouponNotAppliedLabel_StringAttributeData)) {
            return false;
          }
        } else if (other.idealCouponNotAppliedLabel_StringAttributeData != null) {
          return false;
        }
        value = this.idealCouponNotApplied_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.idealCouponNotApplied_StringAttributeData)) {
            return false;
          }
        } else if (other.idealCouponNotApplied_StringAttributeData != null) {
          return false;
        }
        value = this.shippingInfoCost_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.shippingInfoCost_StringAttributeData)) {
            return false;
          }
        } else if (other.shippingInfoCost_StringAttributeData != null) {
          return false;
        }
        value = this.shippingPolicy_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.shippingPolicy_StringAttributeData)) {
            return false;
          }
        } else if (other.shippingPolicy_StringAttributeData != null) {
          return false;
        }
        value = this.shippingInfoExpectedExportDate_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.shippingInfoExpectedExportDate_StringAttributeData)) {
            return false;
          }
        } else if (other.shippingInfoExpectedExportDate_StringAttributeData != null) {
          return false;
        }
        value = this.shippingInfoDetailPrimary_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.shippingInfoDetailPrimary_StringAttributeData)) {
            return false;
          }
        } else if (other.shippingInfoDetailPrimary_StringAttributeData != null) {
          return false;
        }
        value = this.rewardPoint_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.rewardPoint_StringAttributeData)) {
            return false;
          }
        } else if (other.rewardPoint_StringAttributeData != null) {
          return false;
        }
        value = this.rewardDetail_StringAttributeData;
        if (value != null) {
          if (!value.equals(other.rewardDetail_StringAttributeData)) {
            return false;
          }
        } else if (other.rewardDetail_StringAttributeData != null) {
          return false;
        }
        // Click handlers follow the same presence-only rule as the lifecycle listeners; reaching
        // the final branch means every field matched.
        if ((this.onShareButtonClick_OnClickListener == null) != (other.onShareButtonClick_OnClickListener == null)) {
          return false;
        } else if ((this.onCouponDownloadButtonClick_OnClickListener == null) != (other.onCouponDownloadButtonClick_OnClickListener == null)) {
          return false;
        } else if ((this.onAuthenticDetailViewButtonClick_OnClickListener == null) != (other.onAuthenticDetailViewButtonClick_OnClickListener == null)) {
          return false;
        } else {
          return true;
        }
      }
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, GoodsDetailInformation view) {
    // The listener is told before super.onVisibilityChanged runs.
    OnModelVisibilityChangedListener<GoodsDetailInformationModel, GoodsDetailInformation> listener = this.onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public GoodsDetailInformation buildView(ViewGroup parent) {
    // The view is created in code from the parent's Context, so no layout resource is involved;
    // getDefaultLayout throws for the same reason.
    GoodsDetailInformation view = new GoodsDetailInformation(parent.getContext());
    // The row spans the full parent width and its height follows its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo attaches the model to the controller. addWithDebugValidation then records the
    // state that handlePreBind and handlePostBind later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, GoodsDetailInformation view) {
    // The visibility state is reported to the listener first and then passed on to super.
    OnModelVisibilityStateChangedListener<GoodsDetailInformationModel, GoodsDetailInformation> listener = this.onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void bind(GoodsDetailInformation view) {
    // Full bind: every property is written, including nulls and the default false, so nothing
    // shown by an earlier model survives on a reused view.
    super.bind(view);
    // Texts are resolved against the view's own Context at this point, so a string resource is
    // looked up when the row is bound, not when the setter ran.
    view.setGoodsName(goodsName_StringAttributeData.toString(view.getContext()));
    // Integers and the Boolean are passed boxed, so a null reaches the view setter as null.
    view.setLowestPrice(lowestPrice_Integer);
    view.setRewardDetail(rewardDetail_StringAttributeData.toString(view.getContext()));
    view.setIdealDiscountRate(idealDiscountRate_Integer);
    view.setIdealCouponNotAppliedLabel(idealCouponNotAppliedLabel_StringAttributeData.toString(view.getContext()));
    view.setShippingInfoExpectedExportDate(shippingInfoExpectedExportDate_StringAttributeData.toString(view.getContext()));
    view.setRewardPoint(rewardPoint_StringAttributeData.toString(view.getContext()));
    view.setIdealCouponNotApplied(idealCouponNotApplied_StringAttributeData.toString(view.getContext()));
    view.setIdealCouponVisible(idealCouponVisible_Boolean);
    view.setCouponDownloadButtonEnabled(couponDownloadButtonEnabled_Boolean);
    // Listener instances are passed as stored, null included.
    view.setOnShareButtonClick(onShareButtonClick_OnClickListener);
    view.setOnCouponDownloadButtonClick(onCouponDownloadButtonClick_OnClickListener);
    view.setIdealCouponDueDate(idealCouponDueDate_StringAttributeData.toString(view.getContext()));
    view.setShippingInfoDetailPrimary(shippingInfoDetailPrimary_StringAttributeData.toString(view.getContext()));
    view.setOnAuthenticDetailViewButtonClick(onAuthenticDetailViewButtonClick_OnClickListener);
    view.setShippingPolicy(shippingPolicy_StringAttributeData.toString(view.getContext()));
    view.setPriceOriginal(priceOriginal_Integer);
    view.setIdealCouponName(idealCouponName_StringAttributeData.toString(view.getContext()));
    view.setShippingInfoCost(shippingInfoCost_StringAttributeData.toString(view.getContext()));
  }

  // Only pushes the properties that differ from the previously bound model.
  @Override
  public void bind(GoodsDetailInformation view, EpoxyModel<?> previousModel) {
    // A previous model that is null or of another class gives nothing to compare against, so this
    // falls back to the full bind; instanceof is false for null.
    if (!(previousModel instanceof GoodsDetailInformationModel)) {
      bind(view);
      return;
    }
    GoodsDetailInformationModel other = (GoodsDetailInformationModel) previousModel;
    // super.bind runs on this path as well, just as bind(view) runs it on the fallback path.
    super.bind(view);
    Object value = this.goodsName_StringAttributeData;
    // Each text is rewritten only when its stored value differs. For example, a goods name held as
    // the same value in both models skips setGoodsName, while null before and a value now calls
    // it.
    if (value != null ? !value.equals(other.goodsName_StringAttributeData) : other.goodsName_StringAttributeData != null) {
      view.setGoodsName(this.goodsName_StringAttributeData.toString(view.getContext()));
    }
    value = this.lowestPrice_Integer;
    // Boxed numbers use the same null-safe test: lowestPrice 1200 before and 1200 now skips the
    // view call, while 1200 then null calls setLowestPrice(null).
    if (value != null ? !value.equals(other.lowestPrice_Integer) : other.lowestPrice_Integer != null) {
      view.setLowestPrice(this.lowestPrice_Integer);
    }
    value = this.rewardDetail_StringAttributeData;
    if (value != null ? !value.equals(other.rewardDetail_StringAttributeData) : other.rewardDetail_StringAttributeData != null) {
      view.setRewardDetail(this.rewardDetail_StringAttributeData.toString(view.getContext()));
    }
    value = this.idealDiscountRate_Integer;
    if (value != null ? !value.equals(other.idealDiscountRate_Integer) : other.idealDiscountRate_Integer != null) {
      view.setIdealDiscountRate(this.idealDiscountRate_Integer);
    }
    value = this.idealCouponNotAppliedLabel_StringAttributeData;
    if (value != null ? !value.equals(other.idealCouponNotAppliedLabel_StringAttributeData) : other.idealCouponNotAppliedLabel_StringAttributeData != null) {
      view.setIdealCouponNotAppliedLabel(this.idealCouponNotAppliedLabel_StringAttributeData.toString(view.getContext()));
    }
    value = this.shippingInfoExpectedExportDate_StringAttributeData;
    if (value != null ? !value.equals(other.shippingInfoExpectedExportDate_StringAttributeData) : other.shippingInfoExpectedExportDate_StringAttributeData != null) {
      view.setShippingInfoExpectedExportDate(this.shippingInfoExpectedExportDate_StringAttributeData.toString(view.getContext()));
    }
    value = this.rewardPoint_StringAttributeData;
    if (value != null ? !value.equals(other.rewardPoint_StringAttributeData) : other.rewardPoint_StringAttributeData != null) {
      view.setRewardPoint(this.rewardPoint_StringAttributeData.toString(view.getContext()));
    }
    value = this.idealCouponNotApplied_StringAttributeData;
    if (value != null ? !value.equals(other.idealCouponNotApplied_StringAttributeData) : other.idealCouponNotApplied_StringAttributeData != null) {
      view.setIdealCouponNotApplied(this.idealCouponNotApplied_StringAttributeData.toString(view.getContext()));
    }
    boolean visible = this.idealCouponVisible_Boolean;
    // The primitive flag is compared directly; false before and true now calls
    // setIdealCouponVisible(true).
    if (visible != other.idealCouponVisible_Boolean) {
      view.setIdealCouponVisible(visible);
    }
    value = this.couponDownloadButtonEnabled_Boolean;
    if (value != null ? !value.equals(other.couponDownloadButtonEnabled_Boolean) : other.couponDownloadButtonEnabled_Boolean != null) {
      view.setCouponDownloadButtonEnabled(this.couponDownloadButtonEnabled_Boolean);
    }
    // Click handlers are re-set only when their presence changes, from null to set or from set to
    // null. If both models carry different non-null listeners, the view keeps the listener from
    // the earlier bind.
    View.OnClickListener listener = this.onShareButtonClick_OnClickListener;
    if ((listener == null) != (other.onShareButtonClick_OnClickListener == null)) {
      view.setOnShareButtonClick(listener);
    }
    listener = this.onCouponDownloadButtonClick_OnClickListener;
    if ((listener == null) != (other.onCouponDownloadButtonClick_OnClickListener == null)) {
      view.setOnCouponDownloadButtonClick(listener);
    }
    value = this.idealCouponDueDate_StringAttributeData;
    if (value != null ? !value.equals(other.idealCouponDueDate_StringAttributeData) : other.idealCouponDueDate_StringAttributeData != null) {
      view.setIdealCouponDueDate(this.idealCouponDueDate_StringAttributeData.toString(view.getContext()));
    }
    value = this.shippingInfoDetailPrimary_StringAttributeData;
    if (value != null ? !value.equals(other.shippingInfoDetailPrimary_StringAttributeData) : other.shippingInfoDetailPrimary_StringAttributeData != null) {
      view.setShippingInfoDetailPrimary(this.shippingInfoDetailPrimary_StringAttributeData.toString(view.getContext()));
    }
    listener = this.onAuthenticDetailViewButtonClick_OnClickListener;
    if ((listener == null) != (other.onAuthenticDetailViewButtonClick_OnClickListener == null)) {
      view.setOnAuthenticDetailViewButtonClick(listener);
    }
    value = this.shippingPolicy_StringAttributeData;
    if (value != null ? !value.equals(other.shippingPolicy_StringAttributeData) : other.shippingPolicy_StringAttributeData != null) {
      view.setShippingPolicy(this.shippingPolicy_StringAttributeData.toString(view.getContext()));
    }
    value = this.priceOriginal_Integer;
    if (value != null ? !value.equals(other.priceOriginal_Integer) : other.priceOriginal_Integer != null) {
      view.setPriceOriginal(this.priceOriginal_Integer);
    }
    value = this.idealCouponName_StringAttributeData;
    if (value != null ? !value.equals(other.idealCouponName_StringAttributeData) : other.idealCouponName_StringAttributeData != null) {
      view.setIdealCouponName(this.idealCouponName_StringAttributeData.toString(view.getContext()));
    }
    value = this.shippingInfoCost_StringAttributeData;
    if (value != null ? !value.equals(other.shippingInfoCost_StringAttributeData) : other.shippingInfoCost_StringAttributeData != null) {
      view.setShippingInfoCost(this.shippingInfoCost_StringAttributeData.toString(view.getContext()));
    }
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The row always takes the whole width of a grid: with 4 spans it returns 4, whatever the
    // position or item count.
    return totalSpanCount;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This model has no layout resource because buildView creates the view, so there is no id to
    // return here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public void unbind(GoodsDetailInformation view) {
    // super.unbind runs first, then the optional listener. The three click handlers are then
    // cleared on the view so that a reused view does not keep this model's handlers.
    super.unbind(view);
    OnModelUnboundListener<GoodsDetailInformationModel, GoodsDetailInformation> listener = this.onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
    view.setOnShareButtonClick(null);
    view.setOnCouponDownloadButtonClick(null);
    view.setOnAuthenticDetailViewButtonClick(null);
  }

  @Override
  public GoodsDetailInfoModelBuilder setTitle(@Nullable CharSequence key) {
    // Sets the model id from the text rather than storing it in a field. The text therefore takes
    // part in equals and hashCode only through super, via the id. The return type is the builder
    // interface, not this class.
    return id(key);
  }

  @Override
  public GoodsDetailInformationModel setImageUrl(@Nullable CharSequence text) {
    // Every setter calls onMutation before writing, so a change made after the model was added to
    // a controller is reported by Epoxy's validation. This setter stores the text as the goods
    // name, which bind passes to setGoodsName.
    onMutation();
    this.goodsName_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setStatusText(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in idealCouponDueDate, which bind passes to setIdealCouponDueDate.
    this.idealCouponDueDate_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setPriceText(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in idealCouponName, which bind passes to setIdealCouponName.
    this.idealCouponName_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setOriginalPriceText(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in idealCouponNotApplied, which bind passes to setIdealCouponNotApplied.
    this.idealCouponNotApplied_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public int hashCode() {
    // Starts from Epoxy's base hash and folds in each field with the factor 31, in the same order
    // as equals. Each listener adds 1 when set and 0 when null, matching equals' presence-only
    // rule. For example, lowestPrice changing from null to 5 adds 5 times a power of 31, so the
    // hash recorded at addTo no longer matches.
    int result = super.hashCode() * 31;
    result = ((((result + (this.onBindListener != null ? 1 : 0)) * 31
            + (this.onUnbindListener != null ? 1 : 0)) * 31
            + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31
            + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31;
    result = (result + (this.idealDiscountRate_Integer != null ? this.idealDiscountRate_Integer.hashCode() : 0)) * 31;
    result = (result + (this.lowestPrice_Integer != null ? this.lowestPrice_Integer.hashCode() : 0)) * 31;
    // The primitive flag contributes 1 for true and 0 for false.
    result = ((result + (this.priceOriginal_Integer != null ? this.priceOriginal_Integer.hashCode() : 0)) * 31
            + (this.idealCouponVisible_Boolean ? 1 : 0)) * 31;
    result = (result + (this.couponDownloadButtonEnabled_Boolean != null ? this.couponDownloadButtonEnabled_Boolean.hashCode() : 0)) * 31;
    result = (result + (this.goodsName_StringAttributeData != null ? this.goodsName_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.idealCouponDueDate_StringAttributeData != null ? this.idealCouponDueDate_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.idealCouponName_StringAttributeData != null ? this.idealCouponName_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.idealCouponNotAppliedLabel_StringAttributeData != null ? this.idealCouponNotAppliedLabel_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.idealCouponNotApplied_StringAttributeData != null ? this.idealCouponNotApplied_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.shippingInfoCost_StringAttributeData != null ? this.shippingInfoCost_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.shippingPolicy_StringAttributeData != null ? this.shippingPolicy_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.shippingInfoExpectedExportDate_StringAttributeData != null ? this.shippingInfoExpectedExportDate_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.shippingInfoDetailPrimary_StringAttributeData != null ? this.shippingInfoDetailPrimary_StringAttributeData.hashCode() : 0)) * 31;
    result = (result + (this.rewardPoint_StringAttributeData != null ? this.rewardPoint_StringAttributeData.hashCode() : 0)) * 31;
    // The last term is added without a further multiplication; int arithmetic wraps on overflow
    // throughout.
    result = (((result + (this.rewardDetail_StringAttributeData != null ? this.rewardDetail_StringAttributeData.hashCode() : 0)) * 31
            + (this.onShareButtonClick_OnClickListener != null ? 1 : 0)) * 31
            + (this.onCouponDownloadButtonClick_OnClickListener != null ? 1 : 0)) * 31
            + (this.onAuthenticDetailViewButtonClick_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public GoodsDetailInformationModel setLabelText(@Nullable CharSequence text) {
    // Stores the text in idealCouponNotAppliedLabel, which bind passes to
    // setIdealCouponNotAppliedLabel.
    onMutation();
    this.idealCouponNotAppliedLabel_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setSelected(boolean value) {
    onMutation();
    // Writes the primitive idealCouponVisible flag that setIdealCouponVisible receives.
    this.idealCouponVisible_Boolean = value;
    return this;
  }

  @Override
  public GoodsDetailInformationModel setPriceColorRes(Integer value) {
    onMutation();
    // Stores the value, null allowed, in idealDiscountRate for setIdealDiscountRate.
    this.idealDiscountRate_Integer = value;
    return this;
  }

  @Override
  public GoodsDetailInformationModel setIconResId(Integer value) {
    onMutation();
    // Stores the value, null allowed, in lowestPrice for setLowestPrice.
    this.lowestPrice_Integer = value;
    return this;
  }

  @Override
  public GoodsDetailInformationModel setOnWishClickListener(View.OnClickListener listener) {
    onMutation();
    // Stores the handler for setOnAuthenticDetailViewButtonClick. Swapping one non-null handler
    // for another changes neither equals nor hashCode.
    this.onAuthenticDetailViewButtonClick_OnClickListener = listener;
    return this;
  }

  @Override
  public GoodsDetailInformationModel setOnBuyClickListener(View.OnClickListener listener) {
    onMutation();
    // Stores the handler for setOnCouponDownloadButtonClick.
    this.onCouponDownloadButtonClick_OnClickListener = listener;
    return this;
  }

  @Override
  public GoodsDetailInformationModel setOnCartClickListener(View.OnClickListener listener) {
    onMutation();
    // Stores the handler for setOnShareButtonClick.
    this.onShareButtonClick_OnClickListener = listener;
    return this;
  }

  @Override
  public GoodsDetailInformationModel setSoldOut(Boolean value) {
    onMutation();
    // Stores the value in couponDownloadButtonEnabled; passing null keeps the third, unset state.
    this.couponDownloadButtonEnabled_Boolean = value;
    return this;
  }

  @Override
  public GoodsDetailInformationModel setDiscountColorRes(Integer value) {
    onMutation();
    // Stores the value, null allowed, in priceOriginal for setPriceOriginal.
    this.priceOriginal_Integer = value;
    return this;
  }

  @Override
  public GoodsDetailInformationModel setSubtitle(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in rewardDetail for setRewardDetail.
    this.rewardDetail_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setDeliveryText(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in rewardPoint for setRewardPoint.
    this.rewardPoint_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setBadgeText(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in shippingInfoCost for setShippingInfoCost.
    this.shippingInfoCost_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setShippingText(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in shippingInfoDetailPrimary for setShippingInfoDetailPrimary.
    this.shippingInfoDetailPrimary_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setCaption(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in shippingInfoExpectedExportDate for setShippingInfoExpectedExportDate.
    this.shippingInfoExpectedExportDate_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public GoodsDetailInformationModel setDescription(@Nullable CharSequence text) {
    onMutation();
    // Stores the text in shippingPolicy for setShippingPolicy; it is the last of the builder
    // setters.
    this.shippingPolicy_StringAttributeData.setValue(text);
    return this;
  }

  @Override
  public String toString() {
    // Lists every field except the four lifecycle listeners, in the same order as equals.
    // super.toString() is appended after the closing brace.
    StringBuilder builder = new StringBuilder();
    builder.append("GoodsDetailInformationModel{idealDiscountRate_Integer=");
    builder.append(this.idealDiscountRate_Integer);
    builder.append(", lowestPrice_Integer=");
    builder.append(this.lowestPrice_Integer);
    builder.append(", priceOriginal_Integer=");
    builder.append(this.priceOriginal_Integer);
    builder.append(", idealCouponVisible_Boolean=");
    builder.append(this.idealCouponVisible_Boolean);
    builder.append(", couponDownloadButtonEnabled_Boolean=");
    builder.append(this.couponDownloadButtonEnabled_Boolean);
    builder.append(", goodsName_StringAttributeData=");
    builder.append(this.goodsName_StringAttributeData);
    builder.append(", idealCouponDueDate_StringAttributeData=");
    builder.append(this.idealCouponDueDate_StringAttributeData);
    builder.append(", idealCouponName_StringAttributeData=");
    builder.append(this.idealCouponName_StringAttributeData);
    builder.append(", idealCouponNotAppliedLabel_StringAttributeData=");
    builder.append(this.idealCouponNotAppliedLabel_StringAttributeData);
    builder.append(", idealCouponNotApplied_StringAttributeData=");
    builder.append(this.idealCouponNotApplied_StringAttributeData);
    builder.append(", shippingInfoCost_StringAttributeData=");
    builder.append(this.shippingInfoCost_StringAttributeData);
    builder.append(", shippingPolicy_StringAttributeData=");
    builder.append(this.shippingPolicy_StringAttributeData);
    builder.append(", shippingInfoExpectedExportDate_StringAttributeData=");
    builder.append(this.shippingInfoExpectedExportDate_StringAttributeData);
    builder.append(", shippingInfoDetailPrimary_StringAttributeData=");
    builder.append(this.shippingInfoDetailPrimary_StringAttributeData);
    builder.append(", rewardPoint_StringAttributeData=");
    builder.append(this.rewardPoint_StringAttributeData);
    builder.append(", rewardDetail_StringAttributeData=");
    builder.append(this.rewardDetail_StringAttributeData);
    builder.append(", onShareButtonClick_OnClickListener=");
    builder.append(this.onShareButtonClick_OnClickListener);
    builder.append(", onCouponDownloadButtonClick_OnClickListener=");
    builder.append(this.onCouponDownloadButtonClick_OnClickListener);
    builder.append(", onAuthenticDetailViewButtonClick_OnClickListener=");
    builder.append(this.onAuthenticDetailViewButtonClick_OnClickListener);
    builder.append("}");
    // Epoxy's base description, such as the id, follows directly after the brace with no
    // separator.
    builder.append(super.toString());
    return builder.toString();
  }
}
