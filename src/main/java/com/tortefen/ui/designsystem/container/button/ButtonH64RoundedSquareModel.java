/*
 * Describes a rounded square button for Epoxy with an icon resource, a label, a badge text and a
 * click listener. The setters call onMutation and store their value, putting the label and badge
 * into StringAttributeData holders that bind turns into text with the view's context. The diffing
 * bind re-sets only fields that differ from the previously bound model: listeners by presence, the
 * rest by content. The view is built in code with wrapped width and height, and getSpanSize gives
 * it the full span count. unbind detaches only the click listener.
 */
package com.tortefen.ui.designsystem.container.button;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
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

public class ButtonH64RoundedSquareModel extends EpoxyModel<ButtonH64RoundedSquare>
        implements GeneratedModel<ButtonH64RoundedSquare>, ButtonH64RoundedSquareModelBuilder {
    /**
     * Boxed so that null can mean no icon; compared with Integer.equals.
     */
    @DrawableRes
    private Integer iconRes_Integer = null;
    /**
     * The label and badge holders start with null defaults and are only updated in place by their
     * setters, so equality follows their text.
     */
    private StringAttributeData label_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData badge_StringAttributeData = new StringAttributeData(null);
    /**
     * Counted only by whether it is set, in equals, hashCode and the diffing bind.
     */
    private View.OnClickListener onClick_OnClickListener = null;
    private OnModelBoundListener<ButtonH64RoundedSquareModel, ButtonH64RoundedSquare> onModelBoundListener_OnModelBoundListener;
    private OnModelUnboundListener<ButtonH64RoundedSquareModel, ButtonH64RoundedSquare> onModelUnboundListener_OnModelUnboundListener;
    /**
     * The field of the plain visibility-change type is invoked from onVisibilityChanged(float...),
     * and the next one, of the state-change type, from onVisibilityStateChanged; the latter is
     * assigned by the onVisibilityChanged(listener) overload.
     */
    private OnModelVisibilityChangedListener<ButtonH64RoundedSquareModel, ButtonH64RoundedSquare> onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener;
    private OnModelVisibilityStateChangedListener<ButtonH64RoundedSquareModel, ButtonH64RoundedSquare> onModelVisibilityChangedListener_OnModelVisibilityChangedListener;

    @Override
    public void bind(ButtonH64RoundedSquare object) {
        super.bind(object);
        object.setIconRes(iconRes_Integer);
        object.setLabel(label_StringAttributeData.toString(object.getContext()));
        object.setOnClick(onClick_OnClickListener);
        object.setBadge(badge_StringAttributeData.toString(object.getContext()));
    }

    @Override
    public void bind(ButtonH64RoundedSquare object, EpoxyModel model) {
        if (!(model instanceof ButtonH64RoundedSquareModel)) {
            bind(object);
            return;
        }
        ButtonH64RoundedSquareModel that = (ButtonH64RoundedSquareModel) model;
        super.bind(object);
        // Null-safe: both null is unchanged, one null is changed, otherwise Integer.equals
        // decides.
        if (iconRes_Integer != null ? !iconRes_Integer.equals(that.iconRes_Integer) : that.iconRes_Integer != null) {
            object.setIconRes(iconRes_Integer);
        }
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            object.setLabel(label_StringAttributeData.toString(object.getContext()));
        }
        // Presence only: swapping one non-null listener for another leaves the old one on the
        // view.
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(onClick_OnClickListener);
        }
        // Badge changes are detected by holder content; for example an old badge "3" and a new
        // badge "4" call setBadge with the new text.
        if (badge_StringAttributeData != null ? !badge_StringAttributeData.equals(that.badge_StringAttributeData) : that.badge_StringAttributeData != null) {
            object.setBadge(badge_StringAttributeData.toString(object.getContext()));
        }
    }

    @Override
    public ButtonH64RoundedSquare buildView(ViewGroup parent) {
        ButtonH64RoundedSquare v = new ButtonH64RoundedSquare(parent.getContext());
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    public void handlePostBind(ButtonH64RoundedSquare object, int position) {
        if (onModelBoundListener_OnModelBoundListener != null) {
            onModelBoundListener_OnModelBoundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ButtonH64RoundedSquare object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public ButtonH64RoundedSquareModel iconRes(@DrawableRes Integer iconRes) {
        onMutation();
        this.iconRes_Integer = iconRes;
        return this;
    }

    @Override
    public ButtonH64RoundedSquareModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public ButtonH64RoundedSquareModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ButtonH64RoundedSquareModel label(@Nullable CharSequence label) {
        onMutation();
        this.label_StringAttributeData.setValue(label);
        return this;
    }

    @Override
    public ButtonH64RoundedSquareModel onClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    @Override
    public ButtonH64RoundedSquareModel badge(@Nullable CharSequence badge) {
        onMutation();
        this.badge_StringAttributeData.setValue(badge);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ButtonH64RoundedSquareModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ButtonH64RoundedSquareModel that = (ButtonH64RoundedSquareModel) o;
        if ((onModelBoundListener_OnModelBoundListener == null) != (that.onModelBoundListener_OnModelBoundListener == null)) {
            return false;
        }
        if ((onModelUnboundListener_OnModelUnboundListener == null) != (that.onModelUnboundListener_OnModelUnboundListener == null)) {
            return false;
        }
        if ((onModelVisibilityChangedListener_OnModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener_OnModelVisibilityChangedListener == null)) {
            return false;
        }
        if ((onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener == null)) {
            return false;
        }
        if (iconRes_Integer != null ? !iconRes_Integer.equals(that.iconRes_Integer) : that.iconRes_Integer != null) {
            return false;
        }
        if (label_StringAttributeData != null ? !label_StringAttributeData.equals(that.label_StringAttributeData) : that.label_StringAttributeData != null) {
            return false;
        }
        if (badge_StringAttributeData != null ? !badge_StringAttributeData.equals(that.badge_StringAttributeData) : that.badge_StringAttributeData != null) {
            return false;
        }
        if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public ButtonH64RoundedSquareModel ids(@Nullable Number... ids) {
        super.id(ids);
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
                   int visibleWidth, ButtonH64RoundedSquare object) {
        if (onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public ButtonH64RoundedSquareModel onVisibilityChanged(OnModelVisibilityStateChangedListener<ButtonH64RoundedSquareModel, ButtonH64RoundedSquare> onModelVisibilityChangedListener_OnModelVisibilityChangedListener) {
        onMutation();
        this.onModelVisibilityChangedListener_OnModelVisibilityChangedListener = onModelVisibilityChangedListener_OnModelVisibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ButtonH64RoundedSquare object) {
        if (onModelVisibilityChangedListener_OnModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener_OnModelVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener_OnModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener_OnModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_OnModelVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityStateChangedListener_OnModelVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (iconRes_Integer != null ? iconRes_Integer.hashCode() : 0);
        result = 31 * result + (label_StringAttributeData != null ? label_StringAttributeData.hashCode() : 0);
        result = 31 * result + (badge_StringAttributeData != null ? badge_StringAttributeData.hashCode() : 0);
        result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
        return result;
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");

    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        return width;
    }

    @Override
    public void unbind(ButtonH64RoundedSquare object) {
        super.unbind(object);
        if (onModelUnboundListener_OnModelUnboundListener != null) {
            onModelUnboundListener_OnModelUnboundListener.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    public String toString() {
        return "ButtonH64RoundedSquareModel_{" +
                "iconRes_Integer=" + iconRes_Integer +
                ", label_StringAttributeData=" + label_StringAttributeData +
                ", badge_StringAttributeData=" + badge_StringAttributeData +
                ", onClick_OnClickListener=" + onClick_OnClickListener +
                "}" + super.toString();
    }
}
