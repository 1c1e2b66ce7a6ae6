/*
 * Holds the display state for a TextFieldBodyStyle14 row in an Epoxy list and copies it onto the
 * view. Setters store a value, calling onMutation first, and return the model so calls can be
 * chained. bind pushes the fold flag, both callbacks and three strings, resolving the strings
 * against the view's Context. When the view last showed another model of this type, the
 * two-argument bind writes only the values that changed. After binding, handlePostBind notifies
 * the bound listener, checks that the model was not changed in the meantime, and then calls
 * appendSeeMore; unbind removes the callbacks from the view.
 */
package com.tortefen.ui.designsystem.textfield;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Epoxy model that binds a TextFieldBodyStyle14. equals, hashCode and the two-argument bind compare
 * the two callbacks only by whether they are set. Two models that differ only in which non-null
 * callback they hold are therefore equal.
 */
public class TextFieldBodyStyle14Model extends EpoxyModel<TextFieldBodyStyle14> implements GeneratedModel<TextFieldBodyStyle14> {
  /**
   * equals and hashCode count each listener only by whether it is null. When a listener is set,
   * the matching lifecycle hook calls it with this model and the view.
   */
  private OnModelBoundListener<TextFieldBodyStyle14Model, TextFieldBodyStyle14> onBindListener;
  private OnModelUnboundListener<TextFieldBodyStyle14Model, TextFieldBodyStyle14> onUnbindListener;
  /**
   * onVisibilityChangedListener has the state-change listener type and is read by
   * onVisibilityStateChanged. The next field has the opposite pairing and is read by
   * onVisibilityChanged.
   */
  private OnModelVisibilityStateChangedListener<TextFieldBodyStyle14Model, TextFieldBodyStyle14> onVisibilityChangedListener;
  private OnModelVisibilityChangedListener<TextFieldBodyStyle14Model, TextFieldBodyStyle14> onVisibilityStateChangedListener;
  /**
   * The defaults are not folded, string data holding null, and no callbacks. bind writes defaults
   * as well, so a recycled view does not keep values from the model it showed before.
   */
  private boolean textFolded = false;
  /**
   * A StringAttributeData holds either a CharSequence or a string resource. bind turns it into
   * text with the view's Context, while equals compares the stored data.
   */
  private StringAttributeData seeMoreLabel = new StringAttributeData(null);
  private StringAttributeData currentScreen = new StringAttributeData(null);
  private StringAttributeData fieldText = new StringAttributeData(null);
  private kotlin.jvm.functions.Function0<Unit> onTruncateClicked = null;
  private Function1<? super String, Unit> onHashtagClicked = null;

  @Override
  public void bind(TextFieldBodyStyle14 object) {
    // Every attribute is written whether or not it changed, so this overload suits a view with no
    // known previous state.
    super.bind(object);
    object.setTextFolded(textFolded);
    object.setOnHashtagClicked(onHashtagClicked);
    object.setOnTruncateClicked(onTruncateClicked);
    // seeMoreLabel is set only through setSeeMoreLabelRes, so here a resource id becomes text.
    // currentScreen and fieldText come from CharSequence setters.
    object.setSeeMoreLabel(seeMoreLabel.toString(object.getContext()));
    object.setCurrentScreen(currentScreen.toString(object.getContext()));
    object.setFieldText(fieldText.toString(object.getContext()));
  }

  @Override
  public void bind(TextFieldBodyStyle14 object, EpoxyModel previousModel) {
    // A previous model of another type gives nothing to diff against, so every field is pushed
    // through bind.
    if (!(previousModel instanceof TextFieldBodyStyle14Model)) {
      bind(object);
      return;
    }
    TextFieldBodyStyle14Model that = (TextFieldBodyStyle14Model) previousModel;
    // The superclass step is called directly instead of this.bind, so only fields that differ from
    // the previous model are written below.
    super.bind(object);
    // For example, if the previous model was folded and this one is not, setTextFolded(false)
    // runs. If both are unfolded, the view keeps what it already has.
    if (textFolded != that.textFolded) {
      object.setTextFolded(textFolded);
    }
    if ((onHashtagClicked == null) != (that.onHashtagClicked == null)) {
      object.setOnHashtagClicked(onHashtagClicked);
    }
    if ((onTruncateClicked == null) != (that.onTruncateClicked == null)) {
      object.setOnTruncateClicked(onTruncateClicked);
    }
    // The three StringAttributeData fields are created at construction and only changed through
    // setValue. The test therefore comes down to seeMoreLabel.equals(that.seeMoreLabel), and the
    // same holds for the two blocks below.
    if (seeMoreLabel != null ? !seeMoreLabel.equals(that.seeMoreLabel) : that.seeMoreLabel != null) {
      object.setSeeMoreLabel(seeMoreLabel.toString(object.getContext()));
    }
    if (currentScreen != null
        ? !currentScreen.equals(that.currentScreen)
        : that.currentScreen != null) {
      object.setCurrentScreen(currentScreen.toString(object.getContext()));
    }
    if (fieldText != null ? !fieldText.equals(that.fieldText) : that.fieldText != null) {
      object.setFieldText(fieldText.toString(object.getContext()));
    }
  }

  /**
   * The view is built in code, full width and wrapping its content in height. There is no layout
   * resource, so getDefaultLayout throws instead.
   */
  @Override
  public TextFieldBodyStyle14 buildView(ViewGroup parent) {
    TextFieldBodyStyle14 v = new TextFieldBodyStyle14(parent.getContext());
    v.setLayoutParams(
        new ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  /**
   * @param currentScreen Current screen text
   * @return This model, to support chained calls
   */
  public TextFieldBodyStyle14Model setCurrentScreen(
      @Nullable CharSequence currentScreen) {
    // onMutation runs before the value changes, so Epoxy can act on a change to a model that was
    // already added to a controller.
    this.onMutation();
    // The new value replaces whatever the existing StringAttributeData held, and null is accepted.
    this.currentScreen.setValue(currentScreen);
    return this;
  }

  /**
   * @param fieldText Text shown in the field
   * @return This model, to support chained calls
   */
  public TextFieldBodyStyle14Model setFieldText(
      @Nullable CharSequence fieldText) {
    this.onMutation();
    this.fieldText.setValue(fieldText);
    return this;
  }

  @Override
  public void handlePostBind(TextFieldBodyStyle14 object, int position) {
    OnModelBoundListener<TextFieldBodyStyle14Model, TextFieldBodyStyle14> listener = onBindListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    // The check runs after the bound listener, so a listener that changes the model is caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    // This runs last, after bind has written fieldText and seeMoreLabel, so appendSeeMore works on
    // the current values.
    object.appendSeeMore();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TextFieldBodyStyle14 object, int position) {
    // Compares the model's state now with its state when it was added, which catches changes made
    // between add and bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TextFieldBodyStyle14Model id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TextFieldBodyStyle14Model id(@Nullable CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TextFieldBodyStyle14Model)) return false;
    if (!super.equals(o)) return false;
    TextFieldBodyStyle14Model that = (TextFieldBodyStyle14Model) o;
    // Listeners and callbacks compare by nullness and the string data by
    // StringAttributeData.equals. Each test matches a term of hashCode, so equal models always
    // hash the same.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null)
        != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if (textFolded != that.textFolded) {
      return false;
    }
    if (seeMoreLabel != null ? !seeMoreLabel.equals(that.seeMoreLabel) : that.seeMoreLabel != null) {
      return false;
    }
    if (currentScreen != null
        ? !currentScreen.equals(that.currentScreen)
        : that.currentScreen != null) {
      return false;
    }
    if (fieldText != null ? !fieldText.equals(that.fieldText) : that.fieldText != null) {
      return false;
    }
    if ((onTruncateClicked == null) != (that.onTruncateClicked == null)) {
      return false;
    }
    return (onHashtagClicked == null) == (that.onHashtagClicked == null);
  }

  /**
   * Default: null
   * @param onHashtagClicked Click listener for hashtags
   * @return This model, to support chained calls
   */
  public TextFieldBodyStyle14Model setOnHashtagClicked(
      Function1<? super String, Unit> onHashtagClicked) {
    this.onMutation();
    this.onHashtagClicked = onHashtagClicked;
    return this;
  }

  /**
   * Default: null
   * @param onTruncateClicked Click listener for the truncated text
   * @return This model, to support chained calls
   */
  public TextFieldBodyStyle14Model setOnTruncateClicked(
      kotlin.jvm.functions.Function0<Unit> onTruncateClicked) {
    this.onMutation();
    this.onTruncateClicked = onTruncateClicked;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleTop,
      int visibleBottom, TextFieldBodyStyle14 object) {
    // The listener is notified before the superclass handles the event.
    OnModelVisibilityChangedListener<TextFieldBodyStyle14Model, TextFieldBodyStyle14> listener = onVisibilityStateChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, object);
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one term, in the same order as equals. Listeners,
    // callbacks and textFolded add 1 or 0. For example, two models that differ only in whether
    // onHashtagClicked is set get hashes exactly 1 apart, because that term is added last with no
    // further multiply.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (textFolded ? 1 : 0);
    result = 31 * result + (seeMoreLabel != null ? seeMoreLabel.hashCode() : 0);
    result = 31 * result + (currentScreen != null ? currentScreen.hashCode() : 0);
    result = 31 * result + (fieldText != null ? fieldText.hashCode() : 0);
    result = 31 * result + (onTruncateClicked != null ? 1 : 0);
    result = 31 * result + (onHashtagClicked != null ? 1 : 0);
    return result;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TextFieldBodyStyle14 object) {
    OnModelVisibilityStateChangedListener<TextFieldBodyStyle14Model, TextFieldBodyStyle14> listener = onVisibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * @param seeMoreLabelRes String resource for the see-more label
   * @return This model, to support chained calls
   */
  public TextFieldBodyStyle14Model setSeeMoreLabelRes(
      @StringRes int seeMoreLabelRes) {
    this.onMutation();
    // Only the resource id is stored here. It is turned into text at bind, using the view's
    // Context.
    this.seeMoreLabel.setValue(seeMoreLabelRes);
    return this;
  }

  /**
   * Default: false
   *
   * @param textFolded true if the text is folded
   * @return This model, to support chained calls
   */
  public TextFieldBodyStyle14Model setTextFolded(boolean textFolded) {
    this.onMutation();
    this.textFolded = textFolded;
    return this;
  }

  @Override
  public void unbind(TextFieldBodyStyle14 object) {
    // The callbacks are cleared after the unbind listener runs. The listener still sees them on
    // the view, and the recycled view keeps no callbacks from this model.
    super.unbind(object);
    OnModelUnboundListener<TextFieldBodyStyle14Model, TextFieldBodyStyle14> listener = onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnTruncateClicked(null);
    object.setOnHashtagClicked(null);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No attribute is required, so adding this model never fails for a missing value.
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "TextFieldBodyStyle14Model_{"
        + "textFolded_Boolean=" + textFolded
        + ", seeMoreLabel_StringAttributeData=" + seeMoreLabel
        + ", currentScreen_StringAttributeData=" + currentScreen
        + ", fieldText_StringAttributeData=" + fieldText
        + "}"
        + super.toString();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    // There is no layout id to serve as the view type, so 0 is returned.
    return 0;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // Returning the full span count makes the row fill every span of a grid; with 4 spans, it
    // takes all 4.
    return totalSpanCount;
  }
}
