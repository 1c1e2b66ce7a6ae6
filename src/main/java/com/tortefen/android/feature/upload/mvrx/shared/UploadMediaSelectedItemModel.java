package com.tortefen.android.feature.upload.mvrx.shared;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Epoxy model for an UploadMediaSelectedItem built in code. It carries an image string, a label,
 * the delete-button flag and two click listeners.
 */
public class UploadMediaSelectedItemModel extends u<UploadMediaSelectedItem> implements
        a0<UploadMediaSelectedItem> {
    @Nullable
    private v0<UploadMediaSelectedItemModel, UploadMediaSelectedItem> onModelBoundListener_epoxyGeneratedModelCallback;
    @Nullable
    private z0<UploadMediaSelectedItemModel, UploadMediaSelectedItem> onModelUnboundListener_epoxyGeneratedModelCallback;
    @Nullable
    private a1<UploadMediaSelectedItemModel, UploadMediaSelectedItem> onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private b1<UploadMediaSelectedItemModel, UploadMediaSelectedItem> onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
    @Nullable
    private String image_String = null;
    private boolean deleteButtonVisible_Boolean = false;
    /**
     * The label is held as c1 data and resolved against the view's Context in s7. label(...)
     * updates this one instance through d and never replaces it.
     */
    private com.airbnb.epoxy.c1 label_StringAttributeData = new com.airbnb.epoxy.c1(null);
    @Nullable
    private View.OnClickListener onDeleteButtonClick_OnClickListener = null;
    @Nullable
    private View.OnClickListener onClick_OnClickListener = null;

    public UploadMediaSelectedItemModel() {
        super();
    }

    @Override
    public void s7(UploadMediaSelectedItem object) {
        super.s7(object);

        // Resolved with the bound view's own Context.
        object.setLabel(label_StringAttributeData.e(object.getContext()));

        object.setOnDeleteButtonClick(onDeleteButtonClick_OnClickListener);

        object.setOnClick(onClick_OnClickListener);

        object.setImage(image_String);

        object.setDeleteButtonVisible(deleteButtonVisible_Boolean);
    }

    @Override
    public void t7(UploadMediaSelectedItem object, u previousModel) {
        if (!(previousModel instanceof UploadMediaSelectedItemModel)) {
            s7(object);
            return;
        }
        UploadMediaSelectedItemModel that = (UploadMediaSelectedItemModel) previousModel;

        // Calls super.s7, not this.s7, so only the attributes that differ from the previous model
        // are pushed below.
        super.s7(object);

        // label_StringAttributeData is never reassigned after construction, so in practice only
        // the equals branch decides here.
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            object.setLabel(label_StringAttributeData.e(object.getContext()));
        }

        // Listeners are reapplied only on a null-ness change. A different non-null listener leaves
        // the view's current one in place.
        if ((onDeleteButtonClick_OnClickListener == null) != (that.onDeleteButtonClick_OnClickListener == null)) {
            object.setOnDeleteButtonClick(onDeleteButtonClick_OnClickListener);
        }
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
        // Null-safe content comparison: null to null skips the call, while null to "a.jpg", or
        // back, reapplies it.
        if (image_String != null ? !image_String.equals(that.image_String) : that.image_String != null) {
            object.setImage(image_String);
        }

        if (deleteButtonVisible_Boolean != that.deleteButtonVisible_Boolean) {
            object.setDeleteButtonVisible(deleteButtonVisible_Boolean);
        }
    }

    @Override
    protected UploadMediaSelectedItem v7(ViewGroup parent) {
        UploadMediaSelectedItem view = new UploadMediaSelectedItem(parent.getContext());
        // Both dimensions wrap content, yet z7 still claims the whole span count.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public UploadMediaSelectedItemModel deleteButtonVisible(boolean deleteButtonVisible) {
        // Every setter calls M7 before changing its field, and new setters should keep that order.
        M7();
        this.deleteButtonVisible_Boolean = deleteButtonVisible;
        return this;
    }

    @Override
    public void q1(UploadMediaSelectedItem object, int position) {
        // The bound listener runs first, then V7 is called with the same position.
        v0<UploadMediaSelectedItemModel, UploadMediaSelectedItem> boundListener = onModelBoundListener_epoxyGeneratedModelCallback;
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        V7("The model was changed during the bind call.", position);
    }

    @Override
    public void d7(x holder, UploadMediaSelectedItem object, int position) {
        V7("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public UploadMediaSelectedItemModel D7(long id) {
        super.D7(id);
        return this;
    }

    @Override
    public UploadMediaSelectedItemModel E7(@Nullable CharSequence key) {
        super.E7(key);
        return this;
    }

    public UploadMediaSelectedItemModel id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        // Builds the id from one or more keys through G7 and returns this for chaining.
        super.G7(key, otherKeys);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof UploadMediaSelectedItemModel)) return false;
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
        M7();
        this.image_String = image;
        return this;
    }

    public UploadMediaSelectedItemModel label(@Nullable CharSequence label) {
        M7();
        label_StringAttributeData.d(label);
        return this;
    }

    public UploadMediaSelectedItemModel onClick(@Nullable View.OnClickListener onClick) {
        M7();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals. The image and label add their own hashes and the flag adds 1 or 0, but
        // each listener adds only 1 or 0, so swapping a non-null listener keeps the hash
        // unchanged.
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

    public UploadMediaSelectedItemModel onDeleteButtonClick(@Nullable View.OnClickListener onDeleteButtonClick) {
        M7();
        this.onDeleteButtonClick_OnClickListener = onDeleteButtonClick;
        return this;
    }


    @Override
    public void P7(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, UploadMediaSelectedItem object) {
        // This model's own listener is notified before the superclass P7 runs.
        a1<UploadMediaSelectedItemModel, UploadMediaSelectedItem> listener = onModelVisibilityStateChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.P7(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void Q7(int visibilityState, UploadMediaSelectedItem object) {
        b1<UploadMediaSelectedItemModel, UploadMediaSelectedItem> listener = onModelVisibilityChangedListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object, visibilityState);
        }
        super.Q7(visibilityState, object);
    }


    @Override
    public void U7(UploadMediaSelectedItem object) {
        super.U7(object);
        z0<UploadMediaSelectedItemModel, UploadMediaSelectedItem> listener = onModelUnboundListener_epoxyGeneratedModelCallback;
        if (listener != null) {
            listener.a(this, object);
        }

        // After the unbound listener runs, both click listeners are cleared so the view stops
        // holding this model's handlers. The image and label stay as they were.
        object.setOnDeleteButtonClick(null);

        object.setOnClick(null);
    }

    @Override
    public void q7(p controller) {
        super.q7(controller);
        r7(controller);
    }

    @Override
    public String toString() {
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
    protected int w7() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int A7() {
        return 0;
    }

    // Takes the full span count.
    @Override
    public int z7(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }
}
