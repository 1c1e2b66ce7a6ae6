/*
 * Holds the attributes for a row view with a left thumbnail and a label, and pushes them onto a
 * ListH48LeftThumbnailText when it is bound. The thumbnail comes either from a URL or from a
 * drawable resource. A bit set records which of the two was last given, and both bind paths choose
 * the matching setThumbnail overload from it. A bind against a previous model of the same class
 * re-applies only the attributes that changed, and unbind removes the click listener. Setters call
 * onMutation and return this, and equals and hashCode drive change detection.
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

/**
 * Epoxy model for {@link ListH48LeftThumbnailText}: left thumbnail / text
 */
@SuppressWarnings("all")
public class LeftThumbnailTextModel extends EpoxyModel<ListH48LeftThumbnailText> implements GeneratedModel<ListH48LeftThumbnailText>, LeftThumbnailTextModelBuilder {
  /**
   * Optional lifecycle listeners. Only whether each one is set affects equals and hashCode.
   */
  private OnModelBoundListener<LeftThumbnailTextModel, ListH48LeftThumbnailText> boundListener;

  private OnModelUnboundListener<LeftThumbnailTextModel, ListH48LeftThumbnailText> unboundListener;

  private OnModelVisibilityStateChangedListener<LeftThumbnailTextModel, ListH48LeftThumbnailText> visibilityStateListener;

  private OnModelVisibilityChangedListener<LeftThumbnailTextModel, ListH48LeftThumbnailText> visibilityListener;

  // bit 0: thumbnail given as URL, bit 1: thumbnail given as drawable resource
  private final BitSet assignedAttributes_EpoxyGeneratedModel = new BitSet(7);

  /**
   * These are two forms of the one thumbnail. The setters keep at most one of them non-null and
   * keep the bits in the set above in step.
   */
  private String thumbnail_String = null;

  @DrawableRes
  private Integer thumbnail_Integer = null;

  /**
   * Only whether this drawable is set is compared, in equals and in the partial bind.
   */
  private Drawable labelEndDrawable_Drawable = null;

  @StyleRes
  private Integer labelTextAppearance_Integer = null;

  private Integer labelMaxLines_Integer = null;

  private StringAttributeData label_StringAttributeData = new StringAttributeData(null);

  private View.OnClickListener onItemClicked_OnClickListener = null;

  @Override
  public void bind(ListH48LeftThumbnailText object) {
    super.bind(object);
    object.setLabelMaxLines(labelMaxLines_Integer);
    // A URL wins when bit 0 is set, otherwise the resource when bit 1 is set.
    if (assignedAttributes_EpoxyGeneratedModel.get(0)) {
      object.setThumbnail(thumbnail_String);
    } else if (assignedAttributes_EpoxyGeneratedModel.get(1)) {
      object.setThumbnail(thumbnail_Integer);
    } else {
      // No source was assigned. Only setThumbnailResId gives thumbnail_Integer a value, so it is
      // null here and the view is given a null thumbnail.
      object.setThumbnail(thumbnail_Integer);
    }
    object.setLabelEndDrawable(labelEndDrawable_Drawable);
    object.setLabel(label_StringAttributeData.toString(object.getContext()));
    object.setLabelTextAppearance(labelTextAppearance_Integer);
    object.setOnItemClicked(onItemClicked_OnClickListener);
  }

  @Override
  public void bind(ListH48LeftThumbnailText object, EpoxyModel previousModel) {
    // A previous model of another class cannot be compared field by field, so a full bind runs
    // instead.
    if (!(previousModel instanceof LeftThumbnailTextModel)) {
      bind(object);
      return;
    }
    LeftThumbnailTextModel that = (LeftThumbnailTextModel) previousModel;
    super.bind(object);
    if ((labelMaxLines_Integer != null ? !labelMaxLines_Integer.equals(that.labelMaxLines_Integer) : that.labelMaxLines_Integer != null)) {
      object.setLabelMaxLines(labelMaxLines_Integer);
    }
    // If the source kind changed, for example a resource before and a URL now, the thumbnail is
    // re-applied without comparing values. Values are compared only when both models use the same
    // kind.
    if (assignedAttributes_EpoxyGeneratedModel.get(0)) {
      if (that.assignedAttributes_EpoxyGeneratedModel.get(0)) {
        if ((thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null)) {
          object.setThumbnail(thumbnail_String);
        }
      } else {
        object.setThumbnail(thumbnail_String);
      }
    } else if (assignedAttributes_EpoxyGeneratedModel.get(1)) {
      if (that.assignedAttributes_EpoxyGeneratedModel.get(1)) {
        if ((thumbnail_Integer != null ? !thumbnail_Integer.equals(that.thumbnail_Integer) : that.thumbnail_Integer != null)) {
          object.setThumbnail(thumbnail_Integer);
        }
      } else {
        object.setThumbnail(thumbnail_Integer);
      }
    } else if (that.assignedAttributes_EpoxyGeneratedModel.get(0) || that.assignedAttributes_EpoxyGeneratedModel.get(1)) {
      // This model has no thumbnail source but the previous one had, so passing the null resource
      // replaces the old thumbnail.
      object.setThumbnail(thumbnail_Integer);
    }
    if ((labelEndDrawable_Drawable == null) != (that.labelEndDrawable_Drawable == null)) {
      object.setLabelEndDrawable(labelEndDrawable_Drawable);
    }
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      object.setLabel(label_StringAttributeData.toString(object.getContext()));
    }
    if ((labelTextAppearance_Integer != null ? !labelTextAppearance_Integer.equals(that.labelTextAppearance_Integer) : that.labelTextAppearance_Integer != null)) {
      object.setLabelTextAppearance(labelTextAppearance_Integer);
    }
    // A swap between two non-null click listeners is not pushed, because only whether each is null
    // is compared.
    if ((onItemClicked_OnClickListener == null) != (that.onItemClicked_OnClickListener == null)) {
      object.setOnItemClicked(onItemClicked_OnClickListener);
    }
  }

  @Override
  public ListH48LeftThumbnailText buildView(ViewGroup parent) {
    // The row is built in code with MarginLayoutParams set to full width and wrap-content height.
    final ListH48LeftThumbnailText view = new ListH48LeftThumbnailText(parent.getContext());
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public void handlePostBind(ListH48LeftThumbnailText object, int position) {
    // The bound listener runs first, then a check confirms it did not change the model.
    OnModelBoundListener<LeftThumbnailTextModel, ListH48LeftThumbnailText> listener = boundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LeftThumbnailTextModelBuilder stringId(@Nullable CharSequence key) {
    return id(key);
  }

  @Override
  public LeftThumbnailTextModel setThumbnailUrl(String thumbnailUrl) {
    assignedAttributes_EpoxyGeneratedModel.set(0);
    assignedAttributes_EpoxyGeneratedModel.clear(1);
    thumbnail_Integer = null;
    onMutation();
    this.thumbnail_String = thumbnailUrl;
    return this;
  }

  @Override
  public LeftThumbnailTextModel setThumbnailResId(@DrawableRes Integer thumbnailRes) {
    assignedAttributes_EpoxyGeneratedModel.set(1);
    assignedAttributes_EpoxyGeneratedModel.clear(0);
    thumbnail_String = null;
    onMutation();
    this.thumbnail_Integer = thumbnailRes;
    return this;
  }

  @Override
  public LeftThumbnailTextModel setLabelEndDrawable(Drawable labelEndDrawable) {
    // Each setter calls onMutation before writing, so the base model can object to changes made
    // after the model was added.
    onMutation();
    this.labelEndDrawable_Drawable = labelEndDrawable;
    return this;
  }

  @Override
  public LeftThumbnailTextModel setLabel(@Nullable CharSequence label) {
    onMutation();
    // The CharSequence stays in the attribute data until bind resolves it with the view's context.
    this.label_StringAttributeData.setValue(label);
    return this;
  }

  @Override
  public LeftThumbnailTextModel setOnItemClicked(View.OnClickListener onItemClicked) {
    onMutation();
    this.onItemClicked_OnClickListener = onItemClicked;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ListH48LeftThumbnailText object, int position) {
    // Fails if the model changed between being added to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getSpanSize(int spanSize, int position, int totalSpanCount) {
    return spanSize;
  }

  @Override
  public LeftThumbnailTextModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LeftThumbnailTextModel id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LeftThumbnailTextModel stringIdWithSuffixes(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // Requires base-class equality first. The bit set is not compared, so thumbnails are compared
    // only through their two fields, and listeners and the end drawable only by whether they are
    // set.
    if (o == this) return true;
    if (!(o instanceof LeftThumbnailTextModel)) return false;
    if (!super.equals(o)) return false;
    LeftThumbnailTextModel that = (LeftThumbnailTextModel) o;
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
    if ((thumbnail_String != null ? !thumbnail_String.equals(that.thumbnail_String) : that.thumbnail_String != null)) {
      return false;
    }
    if ((thumbnail_Integer != null ? !thumbnail_Integer.equals(that.thumbnail_Integer) : that.thumbnail_Integer != null)) {
      return false;
    }
    if ((labelEndDrawable_Drawable == null) != (that.labelEndDrawable_Drawable == null)) {
      return false;
    }
    if ((labelTextAppearance_Integer != null ? !labelTextAppearance_Integer.equals(that.labelTextAppearance_Integer) : that.labelTextAppearance_Integer != null)) {
      return false;
    }
    if ((labelMaxLines_Integer != null ? !labelMaxLines_Integer.equals(that.labelMaxLines_Integer) : that.labelMaxLines_Integer != null)) {
      return false;
    }
    if ((label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)) {
      return false;
    }
    if ((onItemClicked_OnClickListener == null) != (that.onItemClicked_OnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields and null rules as equals. For example, a base hash of 5 with no bound
    // listener becomes 31*5+0 = 155 after the first step.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (thumbnail_String != null ? thumbnail_String.hashCode() : 0);
    result = 31 * result + (thumbnail_Integer != null ? thumbnail_Integer.hashCode() : 0);
    result = 31 * result + (labelEndDrawable_Drawable != null ? 1 : 0);
    result = 31 * result + (labelTextAppearance_Integer != null ? labelTextAppearance_Integer.hashCode() : 0);
    result = 31 * result + (labelMaxLines_Integer != null ? labelMaxLines_Integer.hashCode() : 0);
    result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
    result = 31 * result + (onItemClicked_OnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the value attributes and the click listener, then appends the base model's string.
    return "ListH48LeftThumbnailTextModel_{"
        + "thumbnail_String=" + thumbnail_String
        + ", thumbnail_Integer=" + thumbnail_Integer
        + ", labelEndDrawable_Drawable=" + labelEndDrawable_Drawable
        + ", labelTextAppearance_Integer=" + labelTextAppearance_Integer
        + ", labelMaxLines_Integer=" + labelMaxLines_Integer
        + ", label_StringAttributeData=" + label_StringAttributeData
        + ", onItemClicked_OnClickListener=" + onItemClicked_OnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(ListH48LeftThumbnailText object) {
    // After the base unbind and the unbound listener, only the click listener is removed from the
    // view.
    super.unbind(object);
    OnModelUnboundListener<LeftThumbnailTextModel, ListH48LeftThumbnailText> listener = unboundListener;
    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
    object.setOnItemClicked(null);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ListH48LeftThumbnailText object) {
    // The visibility listener sees the values before the base class does.
    OnModelVisibilityChangedListener<LeftThumbnailTextModel, ListH48LeftThumbnailText> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ListH48LeftThumbnailText object) {
    // The state listener runs before the base class.
    OnModelVisibilityStateChangedListener<LeftThumbnailTextModel, ListH48LeftThumbnailText> listener = visibilityStateListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // There is no layout resource because buildView creates the view, so this throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  protected int getViewType() {
    return 0;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The base class adds the model, then the debug validation step runs, which the bind-time
    // state checks depend on.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }
}
