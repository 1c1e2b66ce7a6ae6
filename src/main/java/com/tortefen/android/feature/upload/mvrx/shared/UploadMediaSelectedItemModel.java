/*
 * Describes one UploadMediaSelectedItem row for an Epoxy list: an image string, a label, a
 * delete-button visibility flag and two click listeners. buildView makes a wrap-content view in
 * code, and bind writes all five values. The two-argument bind writes only the values that differ
 * from the previous model, comparing the image and label by value and the listeners by whether
 * they are set. equals and hashCode use the same rules, so two models that differ only in which
 * non-null listener they hold count as equal. unbind clears just the click listeners.
 */
package com.tortefen.android.feature.upload.mvrx.shared;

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

public class UploadMediaSelectedItemModel extends EpoxyModel<UploadMediaSelectedItem> implements
        GeneratedModel<UploadMediaSelectedItem> {
    /**
     * Optional callbacks: handlePostBind calls the bound one, unbind calls the unbound one,
     * onVisibilityChanged calls the OnModelVisibilityChangedListener-typed one and
     * onVisibilityStateChanged calls the OnModelVisibilityStateChangedListener-typed one.
     */
    @Nullable
    private OnModelBoundListener<UploadMediaSelectedItemModel, UploadMediaSelectedItem> onModelBoundListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelUnboundListener<UploadMediaSelectedItemModel, UploadMediaSelectedItem> onModelUnboundListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelVisibilityChangedListener<UploadMediaSelectedItemModel, UploadMediaSelectedItem> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private OnModelVisibilityStateChangedListener<UploadMediaSelectedItemModel, UploadMediaSelectedItem> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
    /**
     * Passed to setImage as is; null is a valid value and is compared with null-aware equals.
     */
    @Nullable
    private String image_String = null;
    /**
     * False until deleteButtonVisible(true) is called, so bind passes false unless that setter
     * ran.
     */
    private boolean deleteButtonVisible_Boolean = false;
    /**
     * The label is held as StringAttributeData data and resolved against the view's Context in bind. label(...)
     * updates this one instance through d and never replaces it.
     */
    private com.airbnb.epoxy.StringAttributeData label_StringAttributeData = new com.airbnb.epoxy.StringAttributeData(null);
    /**
     * Listener for the delete button; like onClick, it takes part in equals, hashCode and the diff
     * bind only through whether it is null.
     */
    @Nullable
    private View.OnClickListener onDeleteButtonClick_OnClickListener = null;
    @Nullable
    private View.OnClickListener onClick_OnClickListener = null;

    public UploadMediaSelectedItemModel() {
        super();
    }

    @Override
    public void bind(UploadMediaSelectedItem object) {
        super.bind(object);

        // The label is resolved to text with the view's own Context on each bind.
        object.setLabel(label_StringAttributeData.toString(object.getContext()));

        object.setOnDeleteButtonClick(onDeleteButtonClick_OnClickListener);

        object.setOnClick(onClick_OnClickListener);

        object.setImage(image_String);

        object.setDeleteButtonVisible(deleteButtonVisible_Boolean);
    }

    @Override
    public void bind(UploadMediaSelectedItem object, EpoxyModel previousModel) {
        if (!(previousModel instanceof UploadMediaSelectedItemModel)) {
            // A previous model of another type has nothing comparable, so every value is written.
            bind(object);
            return;
        }
        UploadMediaSelectedItemModel that = (UploadMediaSelectedItemModel) previousModel;

        // Calls super.bind, not this.bind, so only the attributes that differ from the previous model
        // are pushed below.
        super.bind(object);

        // The label is compared by StringAttributeData.equals, so setting the same text again does
        // not call setLabel.
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            object.setLabel(label_StringAttributeData.toString(object.getContext()));
        }

        // Example: the previous delete listener was set and the current one is null, so true !=
        // false holds and setOnDeleteButtonClick(null) runs.
        if ((onDeleteButtonClick_OnClickListener == null) != (that.onDeleteButtonClick_OnClickListener == null)) {
            object.setOnDeleteButtonClick(onDeleteButtonClick_OnClickListener);
        }
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
        // Example: with previous image "x" and current null, the null branch tests
        // that.image_String != null, which is true, so setImage(null) runs; "x" against "x" calls
        // nothing.
        if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
            object.setImage(image_String);
        }

        // Plain boolean compare: false after true calls setDeleteButtonVisible(false).
        if (deleteButtonVisible_Boolean != that.deleteButtonVisible_Boolean) {
            object.setDeleteButtonVisible(deleteButtonVisible_Boolean);
        }
    }

    @Override
    public UploadMediaSelectedItem buildView(ViewGroup parent) {
        // A new view per call, created in code from the parent's Context.
        UploadMediaSelectedItem view = new UploadMediaSelectedItem(parent.getContext());
        // Both dimensions wrap content, yet getSpanSize still claims the whole span count.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public UploadMediaSelectedItemModel deleteButtonVisible(boolean deleteButtonVisible) {
        // Every setter calls onMutation before changing its field, and new setters should keep that order.
        onMutation();
        this.deleteButtonVisible_Boolean = deleteButtonVisible;
        return this;
    }

    @Override
    public void handlePostBind(UploadMediaSelectedItem object, int position) {
        // The bound listener runs first, then validateStateHasNotChangedSinceAdded is called with the same position.
        OnModelBoundListener<UploadMediaSelectedItemModel, UploadMediaSelectedItem> boundListener = onModelBoundListener_epoxyGeneratedModelCallback;
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // A model altered inside bind or inside the bound listener is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, UploadMediaSelectedItem object, int position) {
        // Checked before any value reaches the view, which catches changes made after addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UploadMediaSelectedItemModel id(long id) {
        // Narrows the return type for chaining.
        super.id(id);
        return this;
    }

    @Override
    public UploadMediaSelectedItemModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    public UploadMediaSelectedItemModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        // Builds the id from one or more keys through id and returns this for chaining.
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UploadMediaSelectedItemModel)) return false;
        // Base fields come first, then the callbacks by null-ness, then image, flag and label by
        // value, and last the two listeners by null-ness.
        if (!super.equals(o)) return false;
        UploadMediaSelectedItemModel that = (UploadMediaSelectedItemModel) o;
        if ((onModelBoundListener_epoxyGeneratedModelCallback == null) != (that.onModelBoundListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelUnboundListener_epoxyGeneratedModelCallback == null) != (that.onModelUnboundListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModelCallback == null))
            return false;
        if ((onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback == null))
            return false;
        // Example: images "a" and "a" pass, "a" against null returns false, and null against null
        // passes.
        if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null)
            return false;
        if (deleteButtonVisible_Boolean != that.deleteButtonVisible_Boolean) return false;
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null)
            return false;
        if ((onDeleteButtonClick_OnClickListener == null) != (that.onDeleteButtonClick_OnClickListener == null))
            return false;
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null))
            return false;
        return true;
    }

    public UploadMediaSelectedItemModel image(@Nullable String image) {
        onMutation();
        // Null clears the image value, and bind then calls setImage(null).
        this.image_String = image;
        return this;
    }

    public UploadMediaSelectedItemModel label(@Nullable CharSequence label) {
        onMutation();
        label_StringAttributeData.setValue(label);
        return this;
    }

    /**
     * Row click listener, kept separate from the delete button's listener.
     */
    public UploadMediaSelectedItemModel onClick(@Nullable View.OnClickListener onClick) {
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    public int hashCode() {
        // Example: with base hash h and the four callbacks unset, the image step gives 31^5*h + 97
        // for image "a", whose String hash is 97; a false flag then makes it 31^6*h + 3007.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback != null ? 1 : 0);
        result = 31 * result + (image_String != null ? image_String.hashCode() : 0);
        result = 31 * result + (deleteButtonVisible_Boolean ? 1 : 0);
        result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onDeleteButtonClick_OnClickListener != null ? 1 : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    /**
     * Null is accepted; unbind resets the view's delete listener to null whatever this value is.
     */
    public UploadMediaSelectedItemModel onDeleteButtonClick(@Nullable View.OnClickListener onDeleteButtonClick) {
        onMutation();
        this.onDeleteButtonClick_OnClickListener = onDeleteButtonClick;
        return this;
    }


    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UploadMediaSelectedItem object) {
        // This model's own listener is notified before the superclass onVisibilityChanged runs.
        OnModelVisibilityChangedListener<UploadMediaSelectedItemModel, UploadMediaSelectedItem> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
        // The listener gets the visibility percentages and pixel sizes unchanged from the
        // OnModelVisibilityChangedListener-typed field.
        if (listener != null) {
            listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, UploadMediaSelectedItem object) {
        // Uses the OnModelVisibilityStateChangedListener-typed field; the listener goes first,
        // then the base handler.
        OnModelVisibilityStateChangedListener<UploadMediaSelectedItemModel, UploadMediaSelectedItem> listener = onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }


    @Override
    public void unbind(UploadMediaSelectedItem object) {
        // Base unbind runs first, then the unbound callback, then the view's listeners are
        // cleared.
        super.unbind(object);
        OnModelUnboundListener<UploadMediaSelectedItemModel, UploadMediaSelectedItem> listener = onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }

        // Only the two listeners are reset; the label, image and delete-button visibility stay on
        // the view until the next bind writes them.
        object.setOnDeleteButtonClick(null);

        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo puts the model in the controller, and addWithDebugValidation then ties the
        // later state checks to that addition.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Shows the five row values; the four callbacks are left out.
        return "UploadMediaSelectedItemModel_{" +
                "image_String=" + image_String +
                ", deleteButtonVisible_Boolean=" + deleteButtonVisible_Boolean +
                ", label_StringAttributeData=" + label_StringAttributeData +
                ", onDeleteButtonClick_OnClickListener=" + onDeleteButtonClick_OnClickListener +
                ", onClick_OnClickListener=" + onClick_OnClickListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // buildView creates the view in code, so there is no layout id to give, and any caller
        // gets this exception.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    // Takes the full span count.
    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Example: with 2 spans in the grid this returns 2, so the item gets a row to itself even
        // though its view wraps its content.
        return totalSpanCount;
    }
}
