/*
 * Holds the data for one CardCarouselBrand card in an Epoxy list and copies it onto the view when
 * Epoxy binds it. Chained setters fill the fields, and addTo hands the model to an EpoxyController
 * and records its state. equals and hashCode cover every field, comparing listeners only by
 * whether they are set. They drive both the controller's diffing and the bind-time checks against
 * that recorded state. Epoxy builds the view in buildView and fills it in bind. When it has the
 * previous model, only changed fields are re-applied, and unbind clears the click listeners.
 */
package com.tortefen.ui.designsystem.card;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class CardCarouselBrandModel extends EpoxyModel<CardCarouselBrand> implements GeneratedModel<CardCarouselBrand> {
  /**
   * Invoked from handlePostBind after each bind. Like the other three callback fields, it affects
   * equals and hashCode only by whether it is set.
   */
  private OnModelBoundListener<CardCarouselBrandModel, CardCarouselBrand> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<CardCarouselBrandModel, CardCarouselBrand> onModelUnboundListener_epoxyGeneratedModel;
  private OnModelVisibilityChangedListener<CardCarouselBrandModel, CardCarouselBrand> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<CardCarouselBrandModel, CardCarouselBrand> onModelVisibilityChangedListener_epoxyGeneratedModel;
  /**
   * Passed to setBrandLogo unchanged, null included, and compared with String.equals when diffing.
   */
  private String brandLogo = null;
  private boolean followState = false;
  /**
   * The holder is created here with a null value. Setters change its value, and bind turns it into
   * a String with the view's Context.
   */
  private StringAttributeData brandName = new StringAttributeData(null);
  private StringAttributeData brandFollower = new StringAttributeData(null);
  /**
   * Both click listeners count only as set or unset in equals, hashCode and the diff bind.
   */
  private View.OnClickListener onItemClickListener = null;
  private View.OnClickListener onFollowClickListener = null;

  /**
   * Always throws, because buildView constructs the view directly and no layout resource exists to
   * return.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 in place of a layout id because this model has no layout resource, as
    // getDefaultLayout shows.
    return 0;
  }

  @Override
  public CardCarouselBrand buildView(ViewGroup parent) {
    // The card is built in code from the parent's Context and wraps its content in both width and
    // height.
    CardCarouselBrand view = new CardCarouselBrand(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  /**
   * The bound listener, if any, runs before the validateStateHasNotChangedSinceAdded call and
   * receives this model, the view and the adapter position.
   */
  @Override
  public void handlePostBind(CardCarouselBrand object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Compares the model against the state recorded in addTo, so a setter called from the bound
    // listener or during bind is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CardCarouselBrand object, int position) {
    // The same check runs before binding starts, so a change made between addTo and binding gets
    // this message instead.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The card always spans the whole row: with totalSpanCount 3 it takes all 3 spans at any
    // position.
    return totalSpanCount;
  }

  @Override
  public void addTo(EpoxyController models) {
    // super.addTo puts the model into the controller, and addWithDebugValidation records the state
    // that handlePreBind and handlePostBind later check. All setters must therefore run before
    // addTo.
    super.addTo(models);
    addWithDebugValidation(models);
  }

  @Override
  public void bind(CardCarouselBrand object) {
    super.bind(object);
    // A full bind applies every field, including null values and null listeners, so a recycled
    // view keeps nothing from the model it showed before.
    object.setBrandLogo(brandLogo);
    object.setBrandFollower(brandFollower.toString(object.getContext()));
    object.setBrandName(brandName.toString(object.getContext()));
    object.setFollowState(followState);
    object.setOnFollowClick(onFollowClickListener);
    object.setOnItemClick(onItemClickListener);
  }

  /**
   * Re-applies only the fields that differ from previousModel. A previous model of another class
   * takes the full bind path instead, and super.bind runs in both cases.
   */
  @Override
  public void bind(CardCarouselBrand object, EpoxyModel previousModel) {
    if (!(previousModel instanceof CardCarouselBrandModel)) {
      bind(object);
      return;
    }
    CardCarouselBrandModel that = (CardCarouselBrandModel) previousModel;
    super.bind(object);
    // Null-safe comparison: a change from a logo string to null, or from null to one, also
    // re-applies.
    if ((brandLogo != null ? !brandLogo.equals(that.brandLogo) : that.brandLogo != null)) {
      object.setBrandLogo(brandLogo);
    }
    // StringAttributeData.equals compares the held values, so a new value set on the holder
    // re-applies the text.
    if ((brandFollower != null ? !brandFollower.equals(that.brandFollower) : that.brandFollower != null)) {
      object.setBrandFollower(brandFollower.toString(object.getContext()));
    }
    if ((brandName != null ? !brandName.equals(that.brandName) : that.brandName != null)) {
      object.setBrandName(brandName.toString(object.getContext()));
    }
    if (followState != that.followState) {
      object.setFollowState(followState);
    }
    // Only a switch between set and unset re-applies a listener, matching how equals treats
    // listeners.
    if ((onFollowClickListener == null) != (that.onFollowClickListener == null)) {
      object.setOnFollowClick(onFollowClickListener);
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      object.setOnItemClick(onItemClickListener);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof CardCarouselBrandModel)) return false;
    if (!super.equals(o)) return false;
    CardCarouselBrandModel that = (CardCarouselBrandModel) o;
    // Callbacks count only by whether they are set, so two models holding different non-null
    // listeners of the same kind are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((brandLogo != null ? !brandLogo.equals(that.brandLogo) : that.brandLogo != null)) {
      return false;
    }
    if (followState != that.followState) {
      return false;
    }
    if ((brandName != null ? !brandName.equals(that.brandName) : that.brandName != null)) {
      return false;
    }
    if ((brandFollower != null ? !brandFollower.equals(that.brandFollower) : that.brandFollower != null)) {
      return false;
    }
    if ((onItemClickListener == null) != (that.onItemClickListener == null)) {
      return false;
    }
    if ((onFollowClickListener == null) != (that.onFollowClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same fields equals compares, in a 31-based chain, so equal models get equal
    // hashes. Listeners add 1 when set and 0 when not. From a base value h with only the bound
    // listener set, the first step gives 31*h+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (brandLogo != null ? brandLogo.hashCode() : 0);
    result = 31 * result + (followState ? 1 : 0);
    result = 31 * result + (brandName != null ? brandName.hashCode() : 0);
    result = 31 * result + (brandFollower != null ? brandFollower.hashCode() : 0);
    result = 31 * result + (onItemClickListener != null ? 1 : 0);
    result = 31 * result + (onFollowClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the six data and click-listener fields but not the four callback fields, then appends
    // the base-class text.
    return "CardCarouselBrandModel_{" +
        "brandLogo_String=" + brandLogo +
        ", followState_Boolean=" + followState +
        ", brandName_StringAttributeData=" + brandName +
        ", brandFollower_StringAttributeData=" + brandFollower +
        ", onItemClick_OnClickListener=" + onItemClickListener +
        ", onFollowClick_OnClickListener=" + onFollowClickListener +
        "}" + super.toString();
  }

  @Override
  public void unbind(CardCarouselBrand object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
    // Clearing the click listeners removes this model's callbacks from a view that may be
    // recycled. The other fields stay until the next bind overwrites them.
    object.setOnItemClick(null);
    object.setOnFollowClick(null);
  }

  /**
   * Each setter calls onMutation() before it writes its field, then returns this so calls can be
   * chained.
   */
  public CardCarouselBrandModel brandLogo(String brandLogo) {
    onMutation();
    this.brandLogo = brandLogo;
    return this;
  }

  /**
   * The text goes into the existing StringAttributeData holder. The holder is never replaced, so brandName itself
   * is never null.
   */
  public CardCarouselBrandModel brandName(@Nullable CharSequence brandName) {
    onMutation();
    this.brandName.setValue(brandName);
    return this;
  }

  /**
   * Like brandName, writes into the existing holder, so brandFollower is never null either.
   */
  public CardCarouselBrandModel brandFollower(@Nullable CharSequence brandFollower) {
    onMutation();
    this.brandFollower.setValue(brandFollower);
    return this;
  }

  public CardCarouselBrandModel followState(boolean followState) {
    onMutation();
    this.followState = followState;
    return this;
  }

  /**
   * A null listener is stored as given, and bind then passes null to setOnItemClick.
   */
  public CardCarouselBrandModel onItemClick(View.OnClickListener onItemClickListener) {
    onMutation();
    this.onItemClickListener = onItemClickListener;
    return this;
  }

  public CardCarouselBrandModel onFollowClick(View.OnClickListener onFollowClickListener) {
    onMutation();
    this.onFollowClickListener = onFollowClickListener;
    return this;
  }

  @Override
  public CardCarouselBrandModel id(long id) {
    // Returns this typed as CardCarouselBrandModel so an id call can sit inside a setter chain.
    super.id(id);
    return this;
  }

  @Override
  public CardCarouselBrandModel id(@Nullable CharSequence viewTypeInfo) {
    super.id(viewTypeInfo);
    return this;
  }

  @Override
  public void onVisibilityChanged(float visibleHeightPercentage, float visibleWidthPercentage,
      int visibleTop, int visibleBottom, CardCarouselBrand view) {
    // The OnModelVisibilityChangedListener, if set, runs before the base class handles the same
    // event.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, view, visibleHeightPercentage, visibleWidthPercentage, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(visibleHeightPercentage, visibleWidthPercentage, visibleTop, visibleBottom, view);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CardCarouselBrand view) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  /**
   * Stores the OnModelVisibilityStateChangedListener that onVisibilityStateChanged calls. Like the
   * other callbacks, it counts in equals and hashCode only by whether it is set.
   */
  public CardCarouselBrandModel onModelVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<CardCarouselBrandModel, CardCarouselBrand> onModelVisibilityChangedListener) {
    onMutation();
    this.onModelVisibilityChangedListener_epoxyGeneratedModel = onModelVisibilityChangedListener;
    return this;
  }
}
