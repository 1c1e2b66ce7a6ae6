/*
 * Holds the props for one GoodsDetailDescription row in an Epoxy list (expanded flag, goods
 * contents, footer text and two click listeners) and pushes them onto the view. Each setter calls
 * onMutation before storing, so Epoxy can catch a change made after the model joined a controller.
 * bind copies every prop to the view, while bind with a previous model copies only the props that
 * differ. After binding, handlePostBind runs the bound listener, rechecks that nothing changed,
 * then calls afterPropsSet; unbind clears the click listeners and calls onViewRecycled. equals and
 * hashCode feed Epoxy's diffing and compare listeners only by whether they are set.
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
import com.tortefen.network.model.goods.Goods;

/**
 * Model for {@link GoodsDetailDescription}.
 *
 * <p>The {@link GoodsDetailDescriptionModel} prop methods
 * are set in {@link GoodsDetailDescription}.
 */
public class GoodsDetailDescriptionModel extends EpoxyModel<GoodsDetailDescription> implements
    GeneratedModel<GoodsDetailDescription>, GoodsDetailDescriptionModelBuilder {
  /**
   * Stays null until set; bind passes it to setDescriptionExpand as is, null included.
   */
  private Boolean descriptionExpand = null;

  private Goods.Contents contents = null;

  /**
   * The holder is created here and never replaced, only updated through setValue, so the field is
   * never null; toString with a Context turns it into the text given to setFooter.
   */
  private StringAttributeData footer = new StringAttributeData(null);

  private View.OnClickListener onClickDescriptionMoreView = null;

  private View.OnClickListener onClickContentWebView = null;

  /**
   * Nothing in this class assigns the four listener fields; equals, hashCode and the callbacks
   * below only check whether each is null.
   */
  private OnModelBoundListener<GoodsDetailDescriptionModel, GoodsDetailDescription> boundListener;

  private OnModelUnboundListener<GoodsDetailDescriptionModel, GoodsDetailDescription> unboundListener;

  private OnModelVisibilityStateChangedListener<GoodsDetailDescriptionModel, GoodsDetailDescription> visibilityStateListener;

  private OnModelVisibilityChangedListener<GoodsDetailDescriptionModel, GoodsDetailDescription> visibilityListener;

  /**
   * Boolean attribute.
   *
   * @param descriptionExpand Model prop
   */
  @Override
  public GoodsDetailDescriptionModel descriptionExpand(Boolean descriptionExpand) {
    // onMutation runs before the write so Epoxy can reject a change to a model already added to a
    // controller; every setter here follows the same order.
    onMutation();
    this.descriptionExpand = descriptionExpand;
    return this;
  }

  /**
   * Goods.Contents attribute.
   *
   * @param contents Model prop
   */
  @Override
  public GoodsDetailDescriptionModel contents(Goods.Contents contents) {
    onMutation();
    this.contents = contents;
    return this;
  }

  /**
   * Optional CharSequence (for styled text) attribute.
   *
   * @param footer Model prop
   */
  @Override
  public GoodsDetailDescriptionModel footer(@Nullable CharSequence footer) {
    onMutation();
    // Updates the existing holder instead of replacing it, so passing null keeps the field
    // non-null and only clears its text.
    this.footer.setValue(footer);
    return this;
  }

  @Override
  public GoodsDetailDescriptionModel onClickDescriptionMoreView(
      View.OnClickListener onClickDescriptionMoreView) {
    onMutation();
    this.onClickDescriptionMoreView = onClickDescriptionMoreView;
    return this;
  }

  @Override
  public GoodsDetailDescriptionModel onClickContentWebView(
      View.OnClickListener onClickContentWebView) {
    onMutation();
    this.onClickContentWebView = onClickContentWebView;
    return this;
  }

  /**
   * Full bind: every prop is pushed onto a fresh or recycled view, with the footer resolved
   * against the view's Context.
   */
  @Override
  public void bind(GoodsDetailDescription object) {
    super.bind(object);
    object.setDescriptionExpand(descriptionExpand);
    object.setFooter(footer.toString(object.getContext()));
    object.setOnClickDescriptionMoreView(onClickDescriptionMoreView);
    object.setContents(contents);
    object.setOnClickContentWebView(onClickContentWebView);
  }

  @Override
  public void bind(final GoodsDetailDescription object,
      EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so all props are set.
    if (!(previousModel instanceof GoodsDetailDescriptionModel)) {
      bind(object);
      return;
    }
    GoodsDetailDescriptionModel that = (GoodsDetailDescriptionModel) previousModel;
    super.bind(object);
    // Each prop is set only when it differs from the previous model's value, using the same
    // null-aware test as equals; for example, true before and true now skips setDescriptionExpand.
    if (descriptionExpand != null ? !descriptionExpand.equals(that.descriptionExpand) : that.descriptionExpand != null) {
      object.setDescriptionExpand(descriptionExpand);
    }
    if (footer != null ? !footer.equals(that.footer) : that.footer != null) {
      object.setFooter(footer.toString(object.getContext()));
    }
    // Listeners count only as set or not set, as in equals, so the view is updated only when one
    // side is null and the other is not.
    if ((onClickDescriptionMoreView == null) != (that.onClickDescriptionMoreView == null)) {
      object.setOnClickDescriptionMoreView(onClickDescriptionMoreView);
    }
    if (contents != null ? !contents.equals(that.contents) : that.contents != null) {
      object.setContents(contents);
    }
    if ((onClickContentWebView == null) != (that.onClickContentWebView == null)) {
      object.setOnClickContentWebView(onClickContentWebView);
    }
  }

  @Override
  public GoodsDetailDescription buildView(ViewGroup parent) {
    // The view is built in code at full width and content height, which is why getDefaultLayout
    // throws.
    GoodsDetailDescription view =  new GoodsDetailDescription(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, GoodsDetailDescription view, int position) {
    // Throws with this message if the model's state differs from its state when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public GoodsDetailDescriptionModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailDescriptionModel id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public GoodsDetailDescriptionModelBuilder idString(@Nullable CharSequence idString) {
    // Delegates to id(CharSequence), so the string id and the plain id take one path.
    return id(idString);
  }

  @LayoutRes
  @Override
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // Returns 0 rather than a layout id, since this model has no layout resource.
    return 0;
  }

  @Override
  public int getSpanSize(int spanCount, int position, int totalItemCount) {
    // Taking all spanCount columns makes the row fill a grid's width; for example, 2 of 2.
    return spanCount;
  }

  @Override
  public int hashCode() {
    // Listeners add 1 when set and 0 when null, so which listener object is set never changes the
    // hash; with super.hashCode() = h and only boundListener set, the first listener step gives
    // 31*h+1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (descriptionExpand != null ? descriptionExpand.hashCode() : 0);
    result = 31 * result + (contents != null ? contents.hashCode() : 0);
    result = 31 * result + (footer != null ? footer.hashCode() : 0);
    result = 31 * result + (onClickDescriptionMoreView != null ? 1 : 0);
    result = 31 * result + (onClickContentWebView != null ? 1 : 0);
    return result;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for Epoxy's debug checks that its props are not changed after it is
    // added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePostBind(final GoodsDetailDescription object, int position) {
    // The bound listener runs once the props are on the view, and the check after it catches any
    // change made inside the listener.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // Runs last so the view has every prop before it acts on them.
    object.afterPropsSet();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      GoodsDetailDescription object) {
    // The listener is notified first, then the base handling runs.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, GoodsDetailDescription object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void unbind(GoodsDetailDescription object) {
    super.unbind(object);
    // Clearing the click listeners after the unbound callback keeps a recycled view from invoking
    // this model's handlers.
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, object);
    }
    object.setOnClickDescriptionMoreView(null);
    object.setOnClickContentWebView(null);
    object.onViewRecycled();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // The instanceof test also rejects null; super.equals compares the base state, such as the id,
    // before the props are compared.
    if (!(o instanceof GoodsDetailDescriptionModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GoodsDetailDescriptionModel that = (GoodsDetailDescriptionModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (descriptionExpand != null ? !descriptionExpand.equals(that.descriptionExpand) : that.descriptionExpand != null) {
      return false;
    }
    if (contents != null ? !contents.equals(that.contents) : that.contents != null) {
      return false;
    }
    if (footer != null ? !footer.equals(that.footer) : that.footer != null) {
      return false;
    }
    if ((onClickDescriptionMoreView == null) != (that.onClickDescriptionMoreView == null)) {
      return false;
    }
    if ((onClickContentWebView == null) != (that.onClickContentWebView == null)) {
      return false;
    }
    return true;
  }

  @Override
  public String toString() {
    // Lists the props, then appends the base model's own string.
    return "GoodsDetailDescriptionModel{"
        + "descriptionExpand_Boolean=" + descriptionExpand
        + ", contents_Contents=" + contents
        + ", footer_StringAttributeData=" + footer
        + ", onClickDescriptionMoreView_OnClickListener=" + onClickDescriptionMoreView
        + ", onClickContentWebView_OnClickListener=" + onClickContentWebView
        + "}"
        + super.toString();
  }
}
