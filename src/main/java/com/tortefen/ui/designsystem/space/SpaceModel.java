/*
 * Describes one full-width spacer row for an Epoxy list. Chained setters record a background color
 * resource, a pixel height, and optional width and start/end margins. bind copies these values
 * onto a Space view that is built in code, and equals and hashCode let Epoxy's diffing tell
 * whether a row changed. Each setter calls onMutation before writing, and the pre- and post-bind
 * hooks check again at bind time that the model was not changed after being added to a controller.
 * Optional bind, unbind and visibility listeners are forwarded to when set.
 */
package com.tortefen.ui.designsystem.space;

import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.Px;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SpaceModel extends EpoxyModel<Space>
        implements GeneratedModel<Space>, SpaceModelBuilder {
    /**
     * equals and hashCode compare listeners only by whether they are set, so rebuilding the model
     * with a new lambda does not count as a change.
     */
    private OnModelBoundListener<SpaceModel, Space> onBindListener;
    private OnModelUnboundListener<SpaceModel, Space> onUnbindListener;
    private OnModelVisibilityStateChangedListener<SpaceModel, Space> onVisibilityChangedListener;
    private OnModelVisibilityChangedListener<SpaceModel, Space> onVisibilityStateChangedListener;
    /**
     * Null means no color was given, and bind passes that null to the view unchanged.
     */
    @ColorRes
    private Integer backgroundColor_Integer = null;

    /**
     * Height is primitive, so it defaults to 0 px instead of null and is compared with != rather
     * than equals.
     */
    @Px
    private int height_Int = 0;

    /**
     * Width and both margins are nullable and start as null, so a row that never sets them hands
     * nulls to the view on a full bind.
     */
    @Px
    private Integer width_Integer = null;

    @Px
    private Integer marginStart_Integer = null;

    @Px
    private Integer marginEnd_Integer = null;

    @Override
    public SpaceModel backgroundColor(@ColorRes Integer backgroundColor) {
        // onMutation runs before the write so that changing a model already added to a controller
        // is rejected instead of silently altering a model Epoxy has diffed.
        onMutation();
        this.backgroundColor_Integer = backgroundColor;
        return this;
    }

    @Override
    public void bind(Space object) {
        // A full bind applies all five attributes, null or not.
        super.bind(object);
        object.setMarginEnd(marginEnd_Integer);
        object.setBackgroundColor(backgroundColor_Integer);
        object.setHeight(height_Int);
        object.setWidth(width_Integer);
        object.setMarginStart(marginStart_Integer);
    }

    // Only re-applies the attributes that differ from the previously bound model
    @Override
    public void bind(Space object, EpoxyModel other) {
        // A previous model of another class gives nothing to compare, so this falls back to the
        // full bind.
        if (!(other instanceof SpaceModel)) {
            bind(object);
            return;
        }
        SpaceModel that = (SpaceModel) other;
        super.bind(object);
        // This null-safe check counts two nulls as equal: previous marginEnd 8 and new 8 skips the
        // call, while 8 followed by null re-applies null.
        if (marginEnd_Integer != null ? !marginEnd_Integer.equals(that.marginEnd_Integer) : that.marginEnd_Integer != null) {
            object.setMarginEnd(marginEnd_Integer);
        }
        if (backgroundColor_Integer != null ? !backgroundColor_Integer.equals(that.backgroundColor_Integer) : that.backgroundColor_Integer != null) {
            object.setBackgroundColor(backgroundColor_Integer);
        }
        // Example: previous height 8 and this height 16 means setHeight(16) runs, while equal
        // heights skip the call.
        if (height_Int != that.height_Int) {
            object.setHeight(height_Int);
        }
        if (width_Integer != null ? !width_Integer.equals(that.width_Integer) : that.width_Integer != null) {
            object.setWidth(width_Integer);
        }
        if (marginStart_Integer != null ? !marginStart_Integer.equals(that.marginStart_Integer) : that.marginStart_Integer != null) {
            object.setMarginStart(marginStart_Integer);
        }
    }

    @Override
    public Space buildView(ViewGroup parent) {
        // The view is created in code with the parent's context, filling the parent's width and
        // wrapping its height as starting layout params.
        Space view = new Space(parent.getContext());
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    @Override
    public SpaceModelBuilder idWithKey(@Nullable CharSequence id) {
        // Delegates to id(CharSequence) so that callers chaining through SpaceModelBuilder keep
        // the same id behaviour.
        return id(id);
    }

    @Override
    public void handlePostBind(Space object, int position) {
        // The bind listener runs before the state check, so a listener that changes the model
        // during bind is reported.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Space object, int position) {
        // Fails when the model's state differs from what was recorded in addTo, meaning it was
        // changed after being added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public SpaceModel height(@Px int height) {
        onMutation();
        this.height_Int = height;
        return this;
    }

    @Override
    public SpaceModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Epoxy's diffing uses this. Two models are equal only if the base EpoxyModel state matches,
     * each listener is present on both or absent on both, and all five attributes match, with null
     * equal to null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SpaceModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SpaceModel that = (SpaceModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if (backgroundColor_Integer != null ? !backgroundColor_Integer.equals(that.backgroundColor_Integer) : that.backgroundColor_Integer != null) {
            return false;
        }
        if (height_Int != that.height_Int) {
            return false;
        }
        if (width_Integer != null ? !width_Integer.equals(that.width_Integer) : that.width_Integer != null) {
            return false;
        }
        if (marginStart_Integer != null ? !marginStart_Integer.equals(that.marginStart_Integer) : that.marginStart_Integer != null) {
            return false;
        }
        if (marginEnd_Integer != null ? !marginEnd_Integer.equals(that.marginEnd_Integer) : that.marginEnd_Integer != null) {
            return false;
        }
        return true;
    }

    @Override
    public SpaceModel idWithLong(@Nullable CharSequence key, long id) {
        super.id(key, id);
        return this;
    }

    @Override
    public SpaceModel ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    @Override
    public SpaceModel marginEnd(@Px Integer marginEnd) {
        onMutation();
        this.marginEnd_Integer = marginEnd;
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field. Each step is result * 31 + part, where a set listener
        // adds 1 and a null attribute adds 0; for example, height 16 contributes 16 after the
        // running total is multiplied by 31.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (backgroundColor_Integer != null ? backgroundColor_Integer.hashCode() : 0);
        result = 31 * result + height_Int;
        result = 31 * result + (width_Integer != null ? width_Integer.hashCode() : 0);
        result = 31 * result + (marginStart_Integer != null ? marginStart_Integer.hashCode() : 0);
        result = 31 * result + (marginEnd_Integer != null ? marginEnd_Integer.hashCode() : 0);
        return result;
    }

    @Override
    public SpaceModel marginStart(@Px Integer marginStart) {
        onMutation();
        this.marginStart_Integer = marginStart;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Space view) {
        // The listener is told first, then the base class handles the visibility change.
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    public void onVisibilityStateChanged(int position, Space view) {
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    @Override
    public void unbind(Space object) {
        // The base unbind runs before the unbind listener is told the view was released.
        super.unbind(object);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Follows the same mutation rule as the other setters, but it is reachable only on SpaceModel
     * itself, since SpaceModelBuilder declares no width.
     */
    public SpaceModel width(@Px Integer width) {
        onMutation();
        this.width_Integer = width;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo adds the model, then addWithDebugValidation records its state so the pre-
        // and post-bind checks can spot later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        return "SpaceModel_{" +
                "backgroundColor_Integer=" + backgroundColor_Integer +
                ", height_Int=" + height_Int +
                ", width_Integer=" + width_Integer +
                ", marginStart_Integer=" + marginStart_Integer +
                ", marginEnd_Integer=" + marginEnd_Integer +
                "}" + super.toString();
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        // Takes every span, so in a 3-column grid the spacer gets all 3 spans and sits alone on
        // its line.
        return totalSpanCount;
    }

    @LayoutRes
    @Override
    protected int getDefaultLayout() {
        // buildView supplies the view, so asking for a layout resource always throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
