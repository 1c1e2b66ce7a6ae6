/*
 * Epoxy model that holds the attributes for one NewStyleCardModelView card and pushes them onto
 * the view when the RecyclerView binds it. Each setter stores a value and calls onMutation, and
 * the two required setters plus setRanking also mark a bit in setFlags. addTo then refuses to add
 * a model that lacks either required value. bind(view) applies every attribute, while bind(view,
 * previous) compares against the model bound before and re-applies only what differs. equals and
 * hashCode cover the same fields that Epoxy diffs, and unbind resets the view for reuse.
 */
package com.tortefen.android.feature.feed.oldhashtag.epoxy;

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

import java.util.BitSet;

/**
 * Implements the builder interface, so callers can chain setters and get this concrete type back.
 */
public class NewStyleCardModelViewModel extends EpoxyModel<NewStyleCardModelView>
    implements GeneratedModel<NewStyleCardModelView>, NewStyleCardModelViewModelBuilder {
  // Set attributes: bit 0 imageViewSize, bit 2 indicatorWithCardType, bit 4 ranking.
  private final BitSet setFlags = new BitSet(7);

  private NewStyleCardModelView.GridInformation imageViewSize;

  /**
   * Optional and without a set flag, so bind passes null to the view when it was never set.
   */
  private String loadStyleImage;

  private NewStyleCardModelView.CardType indicatorWithCardType;

  /**
   * Optional like loadStyleImage, so an unset value reaches the view as null.
   */
  private NewStyleCardModelView.CardType qnaStyle;

  /**
   * Read by bind only when bit 4 is set, and a null stored through setRanking still counts as set.
   */
  private Integer ranking;

  /**
   * Starts with a null default, and the text is resolved against the view's context at bind time.
   */
  private StringAttributeData qnaTitleStringAttributeData = new StringAttributeData(null);

  private View.OnClickListener onClickCardOnClickListener;

  /**
   * Called from handlePostBind through onModelBound after each bind.
   */
  private OnModelBoundListener<NewStyleCardModelViewModel, NewStyleCardModelView> visibilityChangedListener;

  private OnModelUnboundListener<NewStyleCardModelViewModel, NewStyleCardModelView> unbindListener;

  /**
   * Called from onVisibilityStateChanged before the superclass hook.
   */
  private OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> visibilityStateChangedListener;

  /**
   * Called from onVisibilityChanged with the visible percentages and pixel sizes.
   */
  private OnModelVisibilityChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> bindListener;

  @Override
  public void bind(NewStyleCardModelView object) {
    super.bind(object);
    object.setIndicatorWithCardType(indicatorWithCardType);
    object.setImageViewSize(imageViewSize);
    object.loadStyleImage(loadStyleImage);
    object.onClickCard(onClickCardOnClickListener);
    object.setQnaTitle(qnaTitleStringAttributeData.toString(object.getContext()));
    object.setQnaStyle(qnaStyle);
    // Ranking is the only attribute bound on a condition. When it is unset, clearRanking runs so a
    // reused view shows no old rank, while setRanking(null) passes null to the view instead.
    if (setFlags.get(4)) {
      object.setRanking(ranking);
    } else {
      object.clearRanking();
    }
  }

  @Override
  public void bind(NewStyleCardModelView object, EpoxyModel model) {
    // Epoxy passes the model that was bound to this view before. When that model is another type
    // nothing can be compared, so every attribute is applied.
    if (!(model instanceof NewStyleCardModelViewModel)) {
      bind(object);
      return;
    }
    NewStyleCardModelViewModel that = (NewStyleCardModelViewModel) model;
    super.bind(object);
    // Each attribute is pushed only when it differs from the previous model, because the view
    // already shows the old values.
    if (indicatorWithCardType != null ? !indicatorWithCardType.equals(that.indicatorWithCardType) : that.indicatorWithCardType != null) {
      object.setIndicatorWithCardType(indicatorWithCardType);
    }
    if (imageViewSize != null ? !imageViewSize.equals(that.imageViewSize) : that.imageViewSize != null) {
      object.setImageViewSize(imageViewSize);
    }
    if (loadStyleImage != null ? !loadStyleImage.equals(that.loadStyleImage) : that.loadStyleImage != null) {
      object.loadStyleImage(loadStyleImage);
    }
    // Only a change between null and non-null calls onClickCard here, which matches equals, where
    // listeners are also compared by presence.
    if ((onClickCardOnClickListener == null) != (that.onClickCardOnClickListener == null)) {
      object.onClickCard(onClickCardOnClickListener);
    }
    if (qnaTitleStringAttributeData != null ? !qnaTitleStringAttributeData.equals(that.qnaTitleStringAttributeData) : that.qnaTitleStringAttributeData != null) {
      object.setQnaTitle(qnaTitleStringAttributeData.toString(object.getContext()));
    }
    if (qnaStyle != null ? !qnaStyle.equals(that.qnaStyle) : that.qnaStyle != null) {
      object.setQnaStyle(qnaStyle);
    }
    // If ranking is set here and was unset before, or both are set with different values,
    // setRanking runs. If it is unset here but was set before, clearRanking runs, and if both are
    // unset nothing happens. For example, a previous ranking of 3 and a current ranking of 5 call
    // setRanking(5).
    if (setFlags.get(4)) {
      if (!that.setFlags.get(4) || (ranking == null ? that.ranking != null : !ranking.equals(that.ranking))) {
        object.setRanking(ranking);
      }
    } else if (that.setFlags.get(4)) {
      object.clearRanking();
    }
  }

  @Override
  public NewStyleCardModelView buildView(ViewGroup parent) {
    // The view is built in code as full width and wrap-content height. This is why getDefaultLayout has no
    // layout resource to return.
    NewStyleCardModelView view = new NewStyleCardModelView(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(NewStyleCardModelView object, int index) {
    // Runs after bind. It notifies the bound listener with the position, then checks that the bind
    // call did not change the model.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }


  @Override
  public void handlePreBind(EpoxyViewHolder epoxyController,
      NewStyleCardModelView object, int index) {
    // Runs the same state check before binding, with a message that points at changes made after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public NewStyleCardModelViewModel id(long id) {
    // Each id overload delegates to EpoxyModel and returns this as the concrete type, so chaining
    // keeps working.
    super.id(id);
    return this;
  }

  @Override
  public NewStyleCardModelViewModel id(
      @Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public NewStyleCardModelViewModel id(
      @Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  /**
   * Null is rejected. The set flag marks this as given for the check in addTo.
   */
  @Override
  public NewStyleCardModelViewModel setImageViewSize(
      NewStyleCardModelView.GridInformation imageViewSize) {
    if (imageViewSize == null) {
      throw new IllegalArgumentException("imageViewSize cannot be null");
    }
    setFlags.set(0);
    onMutation();
    this.imageViewSize = imageViewSize;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Listeners count only by presence and attributes by value. Ranking is compared without its
    // set flag, so an unset ranking and setRanking(null) are equal.
    if (o == this) return true;
    if (!(o instanceof NewStyleCardModelViewModel)) return false;
    if (!super.equals(o)) return false;
    NewStyleCardModelViewModel that = (NewStyleCardModelViewModel) o;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if (imageViewSize != null ? !imageViewSize.equals(that.imageViewSize) : that.imageViewSize != null) {
      return false;
    }
    if (loadStyleImage != null ? !loadStyleImage.equals(that.loadStyleImage) : that.loadStyleImage != null) {
      return false;
    }
    if (indicatorWithCardType != null ? !indicatorWithCardType.equals(that.indicatorWithCardType) : that.indicatorWithCardType != null) {
      return false;
    }
    if (qnaStyle != null ? !qnaStyle.equals(that.qnaStyle) : that.qnaStyle != null) {
      return false;
    }
    if (ranking != null ? !ranking.equals(that.ranking) : that.ranking != null) {
      return false;
    }
    if (qnaTitleStringAttributeData != null ? !qnaTitleStringAttributeData.equals(that.qnaTitleStringAttributeData) : that.qnaTitleStringAttributeData != null) {
      return false;
    }
    if ((onClickCardOnClickListener == null) != (that.onClickCardOnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public NewStyleCardModelViewModel setIndicatorWithCardType(
      NewStyleCardModelView.CardType indicatorWithCardType) {
    // Null is rejected because this value is required, and bit 2 is what addTo checks.
    if (indicatorWithCardType == null) {
      throw new IllegalArgumentException("indicatorWithCardType cannot be null");
    }
    setFlags.set(2);
    onMutation();
    this.indicatorWithCardType = indicatorWithCardType;
    return this;
  }

  @Override
  public NewStyleCardModelViewModel loadStyleImage(String loadStyleImage) {
    // Null is allowed. There is no set flag, so bind always hands this value to the view.
    onMutation();
    this.loadStyleImage = loadStyleImage;
    return this;
  }

  @Override
  public NewStyleCardModelViewModel setOnClickListener(View.OnClickListener onClickCardOnClickListener) {
    onMutation();
    // bind passes this listener to onClickCard, and unbind clears it again.
    this.onClickCardOnClickListener = onClickCardOnClickListener;    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 or 0 and each other field adds its own hash, folded
    // with 31. When a field is added, keep both methods in step.
    int result = super.hashCode();
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (imageViewSize != null ? imageViewSize.hashCode() : 0);
    result = 31 * result + (loadStyleImage != null ? loadStyleImage.hashCode() : 0);
    result = 31 * result + (indicatorWithCardType != null ? indicatorWithCardType.hashCode() : 0);
    result = 31 * result + (qnaStyle != null ? qnaStyle.hashCode() : 0);
    result = 31 * result + (ranking != null ? ranking.hashCode() : 0);
    result = 31 * result + (qnaTitleStringAttributeData != null ? qnaTitleStringAttributeData.hashCode() : 0);
    result = 31 * result + (onClickCardOnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth,
      NewStyleCardModelView object) {
    // The listener is called first and the superclass hook after it, which is the same order used
    // in onVisibilityStateChanged.
    if (bindListener != null) {
      bindListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public NewStyleCardModelViewModel setOnVisibilityStateChangedListener(
      OnModelVisibilityStateChangedListener<NewStyleCardModelViewModel, NewStyleCardModelView> onVisibilityStateChanged) {
    onMutation();
    this.visibilityStateChangedListener = onVisibilityStateChanged;
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, NewStyleCardModelView object) {
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public NewStyleCardModelViewModel setQnaStyle(NewStyleCardModelView.CardType qnaStyle) {
    onMutation();
    this.qnaStyle = qnaStyle;
    return this;
  }

  @Override
  public NewStyleCardModelViewModel setQnaTitle(
      @Nullable CharSequence qnaTitleStringAttributeData) {
    onMutation();
    // Updates the existing StringAttributeData in place rather than replacing it, and a null title
    // is accepted.
    this.qnaTitleStringAttributeData.setValue(qnaTitleStringAttributeData);
    return this;
  }

  @Override
  public NewStyleCardModelViewModel setRanking(Integer ranking) {
    // The flag is set even for null, so bind then calls setRanking(null) rather than clearRanking.
    setFlags.set(4);
    onMutation();
    this.ranking = ranking;
    return this;
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The card always fills the whole row, so with 3 spans it takes all 3.
    return totalSpanCount;
  }

  @Override
  public NewStyleCardModelViewModel setSpanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public void unbind(NewStyleCardModelView object) {
    super.unbind(object);
    // The unbind listener is notified while the view still holds this model's state. The click
    // listener is then dropped and the view is cleared, so nothing carries into its next bind.
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
    object.onClickCard(null);
    object.clear();
  }

  /**
   * Both required attributes are checked after the superclass and addWithDebugValidation calls. Missing either one
   * throws here.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // The indicator is checked first, so when both values are missing the message names
    // setIndicatorWithCardType.
    if (!setFlags.get(2)) {
      throw new IllegalStateException("A value is required for setIndicatorWithCardType");
    }
    if (!setFlags.get(0)) {
      throw new IllegalStateException("A value is required for setImageViewSize");
    }
  }

  @Override
  public String toString() {
    // Lists every attribute, then appends the superclass description.
    return "NewStyleCardModelViewModel_{imageViewSize_GridInformation=" + imageViewSize + ", loadStyleImage_String=" + loadStyleImage + ", indicatorWithCardType_CardType=" + indicatorWithCardType + ", qnaStyle_CardType=" + qnaStyle + ", ranking_Integer=" + ranking + ", qnaTitle_StringAttributeData=" + qnaTitleStringAttributeData + ", onClickCard_OnClickListener=" + onClickCardOnClickListener + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // buildView creates the view in code, so any path that asks for a layout resource fails here.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }
}
