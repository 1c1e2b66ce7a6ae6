/*
 * Epoxy model that holds the content, text styles, drawables and click listeners for one compact
 * list row with a thumbnail, a label and two sub-texts, and pushes them onto a view built in code.
 * Each setter calls onMutation before it stores a value, so Epoxy's debug checks, armed in addTo,
 * can catch changes made after the model was added. The thumbnail setters also flip bits 2 and 3,
 * so only one thumbnail source is live at a time. The full bind applies every attribute, while the
 * bind that takes a previous model applies only those that differ from it. equals and hashCode
 * compare data fields by value but drawables and listeners only by nullness, the same test the
 * diffing bind uses for them; handlePostBind ends by applying the label drawables, and unbind
 * detaches the click listeners.
 */
package com.tortefen.ui.designsystem.list.compact;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;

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

public class ListH48LeftThumbnailTextSubTextModel
    extends EpoxyModel<ListH48LeftThumbnailTextSubText> implements GeneratedModel<ListH48LeftThumbnailTextSubText>,
    LeftThumbnailTextBuilder {
  // Bits 2 and 3 record whether the thumbnail was last set as a URL or as a drawable resource.
  private final BitSet setAttributes = new BitSet(15);

  /**
   * Invoked from handlePostBind with the model, view and adapter position after each bind; equals
   * and hashCode look only at whether it is set.
   */
  private OnModelBoundListener<ListH48LeftThumbnailTextSubTextModel, ListH48LeftThumbnailTextSubText> onModelBoundListener;

  /**
   * Invoked from unbind after the superclass unbind and before the click listeners are cleared.
   */
  private OnModelUnboundListener<ListH48LeftThumbnailTextSubTextModel, ListH48LeftThumbnailTextSubText> onModelUnboundListener;

  /**
   * Called from onVisibilityStateChanged before the superclass handling runs.
   */
  private OnModelVisibilityStateChangedListener<ListH48LeftThumbnailTextSubTextModel, ListH48LeftThumbnailTextSubText> onVisibilityStateChangedListener;

  /**
   * Receives the visible percentages and pixel sizes passed to onVisibilityChanged, before the
   * superclass handling.
   */
  private OnModelVisibilityChangedListener<ListH48LeftThumbnailTextSubTextModel, ListH48LeftThumbnailTextSubText> onVisibilityChangedListener;

  /**
   * Both label drawables are handed to the view during bind; handlePostBind then calls
   * applyLabelDrawables once every setter has run.
   */
  private Drawable labelStartDrawable = null;

  private Drawable labelEndDrawable = null;

  /**
   * Set only through setThumbnailUrl, which nulls thumbnailResId; setThumbnailResId nulls this
   * field in turn, so at most one of the two is non-null.
   */
  private String thumbnail = null;

  @DrawableRes
  private Integer thumbnailResId = null;

  /**
   * Style resource ids for the three texts. A null value is passed to the view as is, and two
   * nulls count as equal in equals and the diffing bind.
   */
  @StyleRes
  private Integer labelTextAppearance = null;

  @StyleRes
  private Integer primarySubTextTextAppearance = null;

  @StyleRes
  private Integer secondarySubTextTextAppearance = null;

  /**
   * Kept as StringAttributeData so that bind can resolve the text against the view's Context
   * through toString(context).
   */
  private StringAttributeData label = new StringAttributeData((CharSequence) null);

  private StringAttributeData primarySubText = new StringAttributeData((CharSequence) null);

  private StringAttributeData secondarySubText = new StringAttributeData((CharSequence) null);

  /**
   * Filled by setOnItemClicked and passed to the view's setOnThumbnailClick.
   */
  private View.OnClickListener onThumbnailClick = null;

  private View.OnClickListener onLabelClick = null;

  private View.OnClickListener onPrimarySubTextClick = null;

  private View.OnClickListener onSecondarySubTextClick = null;

  /**
   * Filled by setOnIconClick and passed to the view's setOnClick.
   */
  private View.OnClickListener onClick = null;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(ListH48LeftThumbnailTextSubText object) {
    super.bind(object);
    // The bits choose the setThumbnail overload: bit 2 sends the URL string and bit 3 sends the
    // resource id. With neither bit set, thumbnailResId is still null, because only
    // setThumbnailResId makes it non-null, so the view receives a null id.
    if (setAttributes.get(2)) {
      object.setThumbnail(thumbnail);
    } else if (setAttributes.get(3)) {
      object.setThumbnail(thumbnailResId);
    } else {
      object.setThumbnail(thumbnailResId);
    }
    object.setSecondarySubTextTextAppearance(secondarySubTextTextAppearance);
    object.setOnPrimarySubTextClick(onPrimarySubTextClick);
    object.setLabelTextAppearance(labelTextAppearance);
    object.setOnLabelClick(onLabelClick);
    object.setPrimarySubText(primarySubText.toString(object.getContext()));
    object.setOnClick(onClick);
    object.setLabelStartDrawable(labelStartDrawable);
    object.setLabelEndDrawable(labelEndDrawable);
    object.setPrimarySubTextTextAppearance(primarySubTextTextAppearance);
    object.setLabel(label.toString(object.getContext()));
    object.setSecondarySubText(secondarySubText.toString(object.getContext()));
    object.setOnSecondarySubTextClick(onSecondarySubTextClick);
    object.setOnThumbnailClick(onThumbnailClick);
  }

  @Override
  public void bind(ListH48LeftThumbnailTextSubText object, EpoxyModel previousModel) {
    if (!(previousModel instanceof ListH48LeftThumbnailTextSubTextModel)) {
      bind(object);
      return;
    }
    ListH48LeftThumbnailTextSubTextModel that = (ListH48LeftThumbnailTextSubTextModel) previousModel;
    super.bind(object);
    // Example: the previous model had a URL (bit 2) and this one has a resource id (bit 3).
    // thumbnailResSame stays false because that model lacks bit 3, so the id is set. If this model
    // has neither bit but the previous one had either, the last branch sends null and clears the
    // old thumbnail.
    if (setAttributes.get(2)) {
      boolean thumbnailUrlSame = false;
      if (that.setAttributes.get(2)) {
        // Null-safe comparison: it starts from whether the old value is null and replaces that
        // with equals when the new value is non-null, so two nulls count as the same.
        thumbnailUrlSame = that.thumbnail == null;
        if (thumbnail != null) {
          thumbnailUrlSame = thumbnail.equals(that.thumbnail);
        }
      }
      if (!thumbnailUrlSame) {
        object.setThumbnail(thumbnail);
      }
    } else if (setAttributes.get(3)) {
      boolean thumbnailResSame = false;
      if (that.setAttributes.get(3)) {
        thumbnailResSame = that.thumbnailResId == null;
        if (thumbnailResId != null) {
          thumbnailResSame = thumbnailResId.equals(that.thumbnailResId);
        }
      }
      if (!thumbnailResSame) {
        object.setThumbnail(thumbnailResId);
      }
    } else if (that.setAttributes.get(2) || that.setAttributes.get(3)) {
      object.setThumbnail(thumbnailResId);
    }
    // Example: a new appearance of 5 against an old null gives false, so 5 is applied. Null
    // against null gives true, and the setter is skipped.
    boolean secondarySubTextTextAppearanceSame = that.secondarySubTextTextAppearance == null;
    if (secondarySubTextTextAppearance != null) {
      secondarySubTextTextAppearanceSame = secondarySubTextTextAppearance.equals(that.secondarySubTextTextAppearance);
    }
    if (!secondarySubTextTextAppearanceSame) {
      object.setSecondarySubTextTextAppearance(secondarySubTextTextAppearance);
    }
    // Listeners are compared only by nullness, so replacing one non-null listener with another
    // does not call the setter here.
    if (((onPrimarySubTextClick == null) != (that.onPrimarySubTextClick == null))) {
      object.setOnPrimarySubTextClick(onPrimarySubTextClick);
    }
    boolean labelTextAppearanceSame = that.labelTextAppearance == null;
    if (labelTextAppearance != null) {
      labelTextAppearanceSame = labelTextAppearance.equals(that.labelTextAppearance);
    }
    if (!labelTextAppearanceSame) {
      object.setLabelTextAppearance(labelTextAppearance);
    }
    if (((onLabelClick == null) != (that.onLabelClick == null))) {
      object.setOnLabelClick(onLabelClick);
    }
    // StringAttributeData.equals decides whether the text is resolved and pushed again.
    boolean primarySubTextSame = that.primarySubText == null;
    if (primarySubText != null) {
      primarySubTextSame = primarySubText.equals(that.primarySubText);
    }
    if (!primarySubTextSame) {
      object.setPrimarySubText(primarySubText.toString(object.getContext()));
    }
    if (((onClick == null) != (that.onClick == null))) {
      object.setOnClick(onClick);
    }
    // Drawables are also compared only by nullness, so this branch does not push a different
    // non-null drawable.
    if (((labelStartDrawable == null) != (that.labelStartDrawable == null))) {
      object.setLabelStartDrawable(labelStartDrawable);
    }
    if (((labelEndDrawable == null) != (that.labelEndDrawable == null))) {
      object.setLabelEndDrawable(labelEndDrawable);
    }
    boolean primarySubTextTextAppearanceSame = that.primarySubTextTextAppearance == null;
    if (primarySubTextTextAppearance != null) {
      primarySubTextTextAppearanceSame = primarySubTextTextAppearance.equals(that.primarySubTextTextAppearance);
    }
    if (!primarySubTextTextAppearanceSame) {
      object.setPrimarySubTextTextAppearance(primarySubTextTextAppearance);
    }
    boolean labelSame = that.label == null;
    if (label != null) {
      labelSame = label.equals(that.label);
    }
    if (!labelSame) {
      object.setLabel(label.toString(object.getContext()));
    }
    boolean secondarySubTextSame = that.secondarySubText == null;
    if (secondarySubText != null) {
      secondarySubTextSame = secondarySubText.equals(that.secondarySubText);
    }
    if (!secondarySubTextSame) {
      object.setSecondarySubText(secondarySubText.toString(object.getContext()));
    }
    if (((onSecondarySubTextClick == null) != (that.onSecondarySubTextClick == null))) {
      object.setOnSecondarySubTextClick(onSecondarySubTextClick);
    }
    if (((onThumbnailClick == null) != (that.onThumbnailClick == null))) {
      object.setOnThumbnailClick(onThumbnailClick);
    }
  }

  @Override
  public ListH48LeftThumbnailTextSubText buildView(ViewGroup parent) {
    // The view is constructed in code rather than inflated, which is why getDefaultLayout throws;
    // its width fills the parent and its height wraps the content.
    ListH48LeftThumbnailTextSubText v = new ListH48LeftThumbnailTextSubText(parent.getContext());
    v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return v;
  }

  @Override
  public void handlePostBind(ListH48LeftThumbnailTextSubText object, int position) {
    OnModelBoundListener<ListH48LeftThumbnailTextSubTextModel, ListH48LeftThumbnailTextSubText> lv = onModelBoundListener;
    if (lv != null) {
      lv.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    object.applyLabelDrawables();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final ListH48LeftThumbnailTextSubText object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Views come from buildView, so asking for a layout resource throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setLabel(@Nullable CharSequence label) {
    // onMutation runs before the value changes, as in every setter, so Epoxy can flag a change to
    // a model it has already taken.
    onMutation();
    this.label.setValue(label);
    return this;
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setLabelEndDrawable(Drawable labelEndDrawable) {
    this.onMutation();
    this.labelEndDrawable = labelEndDrawable;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Data fields are compared by value, and drawables and listeners only by nullness. Two models
    // that differ only in which non-null listener or drawable they hold are therefore equal, which
    // matches hashCode.
    if (o == this) return true;
    if (!(o instanceof ListH48LeftThumbnailTextSubTextModel)) return false;
    if (!super.equals(o)) return false;
    ListH48LeftThumbnailTextSubTextModel that = (ListH48LeftThumbnailTextSubTextModel) o;
    if (((onModelBoundListener == null) != (that.onModelBoundListener == null))) {
      return false;
    }
    if (((onModelUnboundListener == null) != (that.onModelUnboundListener == null))) {
      return false;
    }
    if (((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null))) {
      return false;
    }
    if (((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null))) {
      return false;
    }
    if (((labelStartDrawable == null) != (that.labelStartDrawable == null))) {
      return false;
    }
    if (((labelEndDrawable == null) != (that.labelEndDrawable == null))) {
      return false;
    }
    if (thumbnail != null ? !thumbnail.equals(that.thumbnail) : that.thumbnail != null) {
      return false;
    }
    if (thumbnailResId != null ? !thumbnailResId.equals(that.thumbnailResId) : that.thumbnailResId != null) {
      return false;
    }
    if (labelTextAppearance != null ? !labelTextAppearance.equals(that.labelTextAppearance) : that.labelTextAppearance != null) {
      return false;
    }
    if (primarySubTextTextAppearance != null ? !primarySubTextTextAppearance.equals(that.primarySubTextTextAppearance) : that.primarySubTextTextAppearance != null) {
      return false;
    }
    if (secondarySubTextTextAppearance != null ? !secondarySubTextTextAppearance.equals(that.secondarySubTextTextAppearance) : that.secondarySubTextTextAppearance != null) {
      return false;
    }
    if (label != null ? !label.equals(that.label) : that.label != null) {
      return false;
    }
    if (primarySubText != null ? !primarySubText.equals(that.primarySubText) : that.primarySubText != null) {
      return false;
    }
    if (secondarySubText != null ? !secondarySubText.equals(that.secondarySubText) : that.secondarySubText != null) {
      return false;
    }
    if (((onThumbnailClick == null) != (that.onThumbnailClick == null))) {
      return false;
    }
    if (((onLabelClick == null) != (that.onLabelClick == null))) {
      return false;
    }
    if (((onPrimarySubTextClick == null) != (that.onPrimarySubTextClick == null))) {
      return false;
    }
    if (((onSecondarySubTextClick == null) != (that.onSecondarySubTextClick == null))) {
      return false;
    }
    return ((onClick == null) == (that.onClick == null));
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setOnIconClick(View.OnClickListener onIconClick) {
    onMutation();
    this.onClick = onIconClick;
    return this;
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setOnLabelClick(View.OnClickListener onLabelClick) {
    onMutation();
    this.onLabelClick = onLabelClick;
    return this;
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setOnSubLabelClick(View.OnClickListener onPrimarySubTextClick) {
    onMutation();
    this.onPrimarySubTextClick = onPrimarySubTextClick;
    return this;
  }

  @Override
  public int hashCode() {
    // Folds the fields with a multiplier of 31. Listeners and drawables add 1 or 0 by nullness, so
    // models that equals calls equal also get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (labelStartDrawable != null ? 1 : 0);
    result = 31 * result + (labelEndDrawable != null ? 1 : 0);
    result = 31 * result + (thumbnail != null ? thumbnail.hashCode() : 0);
    result = 31 * result + (thumbnailResId != null ? thumbnailResId.hashCode() : 0);
    result = 31 * result + (labelTextAppearance != null ? labelTextAppearance.hashCode() : 0);
    result = 31 * result + (primarySubTextTextAppearance != null ? primarySubTextTextAppearance.hashCode() : 0);
    result = 31 * result + (secondarySubTextTextAppearance != null ? secondarySubTextTextAppearance.hashCode() : 0);
    result = 31 * result + (label != null ? label.hashCode() : 0);
    result = 31 * result + (primarySubText != null ? primarySubText.hashCode() : 0);
    result = 31 * result + (secondarySubText != null ? secondarySubText.hashCode() : 0);
    result = 31 * result + (onThumbnailClick != null ? 1 : 0);
    result = 31 * result + (onLabelClick != null ? 1 : 0);
    result = 31 * result + (onPrimarySubTextClick != null ? 1 : 0);
    result = 31 * result + (onSecondarySubTextClick != null ? 1 : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setOnItemClicked(View.OnClickListener onThumbnailClick) {
    onMutation();
    this.onThumbnailClick = onThumbnailClick;
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ListH48LeftThumbnailTextSubText object) {
    // The model's own listener is notified before the superclass handling.
    OnModelVisibilityChangedListener<ListH48LeftThumbnailTextSubTextModel, ListH48LeftThumbnailTextSubText> lv = onVisibilityChangedListener;
    if (lv != null) {
      lv.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListH48LeftThumbnailTextSubText object) {
    // The model's own listener is notified before the superclass handling.
    OnModelVisibilityStateChangedListener<ListH48LeftThumbnailTextSubTextModel, ListH48LeftThumbnailTextSubText> lv = onVisibilityStateChangedListener;
    if (lv != null) {
      lv.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setSubLabel(@Nullable CharSequence subLabel) {
    onMutation();
    primarySubText.setValue(subLabel);
    return this;
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setThumbnailResId(@DrawableRes Integer
      thumbnailResId) {
    setAttributes.set(3);
    setAttributes.clear(2);
    thumbnail = null;
    onMutation();
    this.thumbnailResId = thumbnailResId;
    return this;
  }

  @Override
  public ListH48LeftThumbnailTextSubTextModel setThumbnailUrl(String thumbnail) {
    // Selects the URL source: it sets bit 2, clears bit 3 and nulls the resource id.
    setAttributes.set(2);
    setAttributes.clear(3);
    thumbnailResId = null;
    onMutation();
    this.thumbnail = thumbnail;
    return this;
  }

  @Override
  public void unbind(ListH48LeftThumbnailTextSubText object) {
    super.unbind(object);
    OnModelUnboundListener<ListH48LeftThumbnailTextSubTextModel, ListH48LeftThumbnailTextSubText> lv = onModelUnboundListener;
    if (lv != null) {
      lv.onModelUnbound(this, object);
    }
    object.setOnThumbnailClick(null);
    object.setOnLabelClick(null);
    object.setOnPrimarySubTextClick(null);
    object.setOnSecondarySubTextClick(null);
    object.setOnClick(null);
  }

  @Override
  public String toString() {
    return "ListH48LeftThumbnailTextSubTextModel_{" +
        "labelStartDrawable_Drawable=" + labelStartDrawable +
        ", labelEndDrawable_Drawable=" + labelEndDrawable +
        ", thumbnail_String=" + thumbnail +
        ", thumbnail_Integer=" + thumbnailResId +
        ", labelTextAppearance_Integer=" + labelTextAppearance +
        ", primarySubTextTextAppearance_Integer=" + primarySubTextTextAppearance +
        ", secondarySubTextTextAppearance_Integer=" + secondarySubTextTextAppearance +
        ", label_StringAttributeData=" + label +
        ", primarySubText_StringAttributeData=" + primarySubText +
        ", secondarySubText_StringAttributeData=" + secondarySubText +
        ", onThumbnailClick_OnClickListener=" + onThumbnailClick +
        ", onLabelClick_OnClickListener=" + onLabelClick +
        ", onPrimarySubTextClick_OnClickListener=" + onPrimarySubTextClick +
        ", onSecondarySubTextClick_OnClickListener=" + onSecondarySubTextClick +
        ", onClick_OnClickListener=" + onClick +
        "}" + super.toString();
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    return 0;
  }
}
