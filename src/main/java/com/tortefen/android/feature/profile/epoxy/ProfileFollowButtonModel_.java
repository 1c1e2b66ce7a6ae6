/*
 * Adapts a ProfileFollowButton view to Epoxy's model lifecycle. A controller fills the model
 * through chained setters and then adds it with addTo; Epoxy then creates the view with buildView
 * and pushes the stored values into it with bind. Each setter goes through onMutation, and
 * handlePreBind and handlePostBind check the state recorded at addTo, so changes made after adding
 * are reported. equals and hashCode cover every stored attribute plus whether each lifecycle
 * listener is set, which is what Epoxy's diffing compares. unbind clears the click listener before
 * the view is reused.
 */
package com.tortefen.android.feature.profile.epoxy;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class ProfileFollowButtonModel_ extends EpoxyModel<ProfileFollowButton>
    implements GeneratedModel<ProfileFollowButton>, ProfileFollowButtonModelBuilder {
  /**
   * The four lifecycle listeners count in equals and hashCode only by whether they are set, not by
   * identity.
   */
  private OnModelBoundListener<ProfileFollowButtonModel_, ProfileFollowButton> onModelBoundListener;
  private OnModelUnboundListener<ProfileFollowButtonModel_, ProfileFollowButton> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<ProfileFollowButtonModel_, ProfileFollowButton> onVisibilityChangedListener;
  private OnModelVisibilityChangedListener<ProfileFollowButtonModel_, ProfileFollowButton> onVisibilityStateChangedListener;
  /**
   * Stays 0 when setStyle is never called, and bind still passes that 0 to the view.
   */
  @StyleRes
  private int labelStyle_Int= 0;
  @DrawableRes
  private int backgroundResourceId_Int= 0;
  /**
   * Null until setPadding is called; bind passes the null straight to the view.
   */
  private Rect padding_Rect= null;
  private View.OnClickListener onClick_OnClickListener= null;
  /**
   * Holds either text or a string resource id and is resolved with the view's Context at bind
   * time, so the model needs no Context of its own.
   */
  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);


  @Override
  public void bind(ProfileFollowButton object) {
    super.bind(object);
    object.setPadding(padding_Rect);
    object.setLabelStyle(labelStyle_Int);
    // A resource id stored by setTextRes is turned into its string here, using the view's Context.
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
    object.setBackgroundResourceId(backgroundResourceId_Int);
    // A listener set here is removed again in unbind.
    object.setOnClick(onClick_OnClickListener);
  }

  @Override
  public void bind(ProfileFollowButton object, EpoxyModel previousModel) {
    // A previous model of another class gives nothing to diff against, so every attribute is
    // written through the full bind.
    if (!(previousModel instanceof ProfileFollowButtonModel_)) {
      bind(object);
      return;
    }
    ProfileFollowButtonModel_ that = (ProfileFollowButtonModel_) previousModel;
    // The parent's version is called, not this class's bind, so below only attributes that differ
    // from the previous model reach the view.
    super.bind(object);
    // Null-safe comparison: padding is pushed when one side is null and the other is not, or when
    // both are set and Rect.equals differs. For example, previous null and current (8,0,8,0)
    // pushes it.
    if ((padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null)) {
      object.setPadding(padding_Rect);
    }
    if (labelStyle_Int != that.labelStyle_Int) {
      object.setLabelStyle(labelStyle_Int);
    }
    // The initializer creates this field and no code here reassigns it, so
    // StringAttributeData.equals decides.
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
    if (backgroundResourceId_Int != that.backgroundResourceId_Int) {
      object.setBackgroundResourceId(backgroundResourceId_Int);
    }
    // Unlike the lifecycle listeners, onClick is compared with equals. A new listener instance,
    // such as a fresh lambda on each build, therefore counts as a change and is set on the view
    // again.
    if ((onClick_OnClickListener != null ? !onClick_OnClickListener.equals(that.onClick_OnClickListener) : that.onClick_OnClickListener != null)) {
      object.setOnClick(onClick_OnClickListener);
    }
  }

  @Override
  public ProfileFollowButton buildView(ViewGroup parent) {
    // Built in code from the parent's Context, which is why getDefaultLayout has no layout to
    // return.
    ProfileFollowButton v = new ProfileFollowButton(parent.getContext());
    // Full parent width, with the height taken from the button's own content.
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(ProfileFollowButton object, int position) {
    // Runs after bind and before the check, so a bound listener that changes the model is caught
    // by the validation that follows.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProfileFollowButton object,
      int position) {
    // Compares the current state with the one recorded when the model was added in addTo. Changes
    // made between addTo and binding are reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanCount, int position, int itemCount) {
    // Returning the full span count makes the button occupy a whole row in a grid. For example,
    // with spanCount 3 it takes all 3 columns.
    return spanCount;
  }

  /**
   * Every setter calls onMutation before writing its field and returns this for chaining; new setters
   * should keep that order.
   */
  @Override
  public ProfileFollowButtonModel_ setStyle(@StyleRes int labelStyle) {
    onMutation();
    this.labelStyle_Int = labelStyle;
    return this;
  }

  @Override
  public ProfileFollowButtonModel_ setIconRes(@DrawableRes int backgroundResourceId) {
    onMutation();
    this.backgroundResourceId_Int = backgroundResourceId;
    return this;
  }

  /**
   * The Rect is kept by reference, so changing it after this call changes what equals and bind
   * compare.
   */
  @Override
  public ProfileFollowButtonModel_ setPadding(Rect padding) {
    onMutation();
    this.padding_Rect = padding;
    return this;
  }

  @Override
  public ProfileFollowButtonModel_ setOnClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick_OnClickListener = onClick;
    return this;
  }

  @Override
  public ProfileFollowButtonModel_ setTextRes(@StringRes int labelRes) {
    onMutation();
    // Stores a resource id rather than text; it becomes a string only when bind has a Context.
    label_StringAttributeData.setValue(labelRes);
    return this;
  }

  /**
   * There is no layout resource because buildView builds the view in code; calling this always throws.
   */
  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ProfileFollowButtonModel_ id(long id) {
    // Delegates the id to EpoxyModel and returns this typed as this class, so chained calls keep
    // access to this model's setters.
    super.id(id);
    return this;
  }

  @Override
  public ProfileFollowButtonModel_ id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  protected int getViewType() {
    // Fixed at 0 so the view type is not taken from getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof ProfileFollowButtonModel_)) return false;
    // The base class compares its own state, such as the id, before this class's attributes.
    if (!super.equals(o)) return false;
    ProfileFollowButtonModel_ that = (ProfileFollowButtonModel_) o;
    // Listener fields count only by presence, so two models with different non-null bound
    // listeners are still equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (labelStyle_Int != that.labelStyle_Int) {
      return false;
    }
    if (backgroundResourceId_Int != that.backgroundResourceId_Int) {
      return false;
    }
    if ((padding_Rect != null ? !padding_Rect.equals(that.padding_Rect) : that.padding_Rect != null)) {
      return false;
    }
    if ((onClick_OnClickListener != null ? !onClick_OnClickListener.equals(that.onClick_OnClickListener) : that.onClick_OnClickListener != null)) {
      return false;
    }
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one field's hash. Listeners add 1 when set and 0 when
    // not: with base hash 7 and onModelBoundListener set, this line gives 31*7+1 = 218.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    // Resource ids are added as raw ints; overflow simply wraps, which hashCode allows.
    result = 31 * result + labelStyle_Int;
    result = 31 * result + backgroundResourceId_Int;
    result = 31 * result + (padding_Rect != null ? padding_Rect.hashCode() : 0);
    result = 31 * result + (onClick_OnClickListener != null ? onClick_OnClickListener.hashCode() : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lifecycle listeners are left out of the text, and the base-class text is appended after the
    // closing brace.
    return "ProfileFollowButtonModel_{" +
        "labelStyle_Int=" + labelStyle_Int +
        ", backgroundResourceId_Int=" + backgroundResourceId_Int +
        ", padding_Rect=" + padding_Rect +
        ", onClick_OnClickListener=" + onClick_OnClickListener +
        ", label_StringAttributeData=" + label_StringAttributeData +
        "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ProfileFollowButton view) {
    // The field named onVisibilityChangedListener holds the state-change listener; it is called
    // before the base class.
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ProfileFollowButton view) {
    // The field named onVisibilityStateChangedListener holds the percentage-visibility listener.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
  }

  @Override
  public void unbind(ProfileFollowButton object) {
    super.unbind(object);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, object);
    }
    // Clearing the click listener stops a recycled view from calling this model's handler once it
    // shows another item.
    object.setOnClick(null);
  }

  @Override
  public ProfileFollowButtonModel_ setOnVisibilityChangedListener(
      OnModelVisibilityStateChangedListener<ProfileFollowButtonModel_, ProfileFollowButton> onVisibilityChangedListener) {
    // Goes through onMutation like the attribute setters, because this listener's presence takes
    // part in equals and hashCode.
    onMutation();
    this.onVisibilityChangedListener = onVisibilityChangedListener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model first. addWithDebugValidation then records its state for the
    // checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
