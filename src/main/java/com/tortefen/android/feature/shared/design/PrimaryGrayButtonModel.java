/*
 * Describes one full-width PrimaryGrayButton row in an Epoxy list: setters store padding, a title
 * style, the title text and a Kotlin click action, and bind copies them onto a button view built
 * in code. Each setter calls onMutation, and the bind hooks check the model against its state when
 * added, so equals and hashCode cover what bind uses. The click action, like the four callback
 * listeners, counts only by whether it is set, so diffing cannot tell two non-null actions apart.
 * No attribute is required, and the title may stay null.
 */
package com.tortefen.android.feature.shared.design;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class PrimaryGrayButtonModel extends EpoxyModel<PrimaryGrayButton> implements GeneratedModel<PrimaryGrayButton>, PrimaryGrayButtonModelBuilder {
    private OnModelBoundListener<PrimaryGrayButtonModel, PrimaryGrayButton> boundListener;
    private OnModelUnboundListener<PrimaryGrayButtonModel, PrimaryGrayButton> unboundListener;
    /**
     * This field holds the visibility-state listener type and is read by onVisibilityStateChanged,
     * while the next field is read by onVisibilityChanged.
     */
    private OnModelVisibilityStateChangedListener<PrimaryGrayButtonModel, PrimaryGrayButton> visibilityChangedListener;
    private OnModelVisibilityChangedListener<PrimaryGrayButtonModel, PrimaryGrayButton> visibilityStateChangedListener;
    /**
     * Starts with a null CharSequence and is resolved against the view's Context only at bind
     * time.
     */
    private StringAttributeData titleData;
    @StyleRes
    private int titleStyle_Int;
    private Rect padding;
    /**
     * Zero-argument Kotlin action; equals, hashCode and the partial bind look only at whether it
     * is null.
     */
    private Function0<Unit> onClickAction;


    /**
     * Defaults are no padding, style 0, a null title and no action, so a model with no setters
     * called can still be added and bound.
     */
    public PrimaryGrayButtonModel() {
        super();
        this.titleStyle_Int = 0;
        this.padding = null;
        this.titleData = new StringAttributeData((CharSequence) null);
        this.onClickAction = null;
    }

    /**
     * Full bind for a fresh view or a previous model of another type; the title is resolved with
     * the view's Context here.
     */
    @Override
    public void bind(@NonNull PrimaryGrayButton object) {
        super.bind(object);
        object.setPadding(this.padding);
        object.setTitleStyle(this.titleStyle_Int);
        object.setTitle(this.titleData.toString(object.getContext()));
        object.setOnClick(this.onClickAction);
    }

    /**
     * Only applies the properties that differ from the previously bound model.
     */
    @Override
    public void bind(@NonNull PrimaryGrayButton object, @NonNull EpoxyModel previousModel) {
        // No comparable previous state, so fall back to the full bind.
        if (!(previousModel instanceof PrimaryGrayButtonModel)) {
            bind(object);
            return;
        }
        PrimaryGrayButtonModel that = (PrimaryGrayButtonModel) previousModel;
        super.bind(object);
        // Null-safe equality per property, e.g. Rect(0, 0, 0, 0) against a previous null padding
        // still calls setPadding.
        if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
            object.setPadding(this.padding);
        }
        if (this.titleStyle_Int != that.titleStyle_Int) {
            object.setTitleStyle(this.titleStyle_Int);
        }
        if (this.titleData != null ? !this.titleData.equals(that.titleData) : that.titleData != null) {
            object.setTitle(this.titleData.toString(object.getContext()));
        }
        // The action is re-applied only when it changes between set and unset; a different
        // non-null action leaves the one already on the view, consistent with equals treating the
        // two as alike.
        if ((this.onClickAction == null) != (that.onClickAction == null)) {
            object.setOnClick(this.onClickAction);
        }
    }

    @Override
    public @NonNull PrimaryGrayButton buildView(@NonNull ViewGroup parent) {
        PrimaryGrayButton v = new PrimaryGrayButton(parent.getContext());
        // Full width and wrapped height; MarginLayoutParams lets a parent apply margins to the
        // row.
        v.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT));
        return v;
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void handlePostBind(@NonNull PrimaryGrayButton object, int position) {
        // The bound listener runs before the state check, so a listener that changes the model
        // makes the check that follows throw.
        OnModelBoundListener<PrimaryGrayButtonModel, PrimaryGrayButton> var = this.boundListener;
        if (var != null) {
            var.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.",
            position);
    }

    @Override
    @SuppressWarnings({"unchecked"})
    public void handlePreBind(@NonNull EpoxyViewHolder allModels, @NonNull PrimaryGrayButton object, int position) {
        // Throws when a setter ran after the model was added to the controller and before this
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Returns this concrete type so builder calls can keep chaining.
     */
    @Override
    public PrimaryGrayButtonModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public PrimaryGrayButtonModel id(@Nullable CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Listener
     */
    @Override
    public PrimaryGrayButtonModel setOnClick(Function0<Unit> onClickAction) {
        // Null is stored as is; only the change between null and non-null matters to diffing.
        this.onMutation();
        this.onClickAction = onClickAction;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalViewVisibleHeight, int totalViewVisibleWidth, PrimaryGrayButton view) {
        // Forwards to the listener held in visibilityStateChangedListener before the base class
        // handles the event.
        OnModelVisibilityChangedListener<PrimaryGrayButtonModel, PrimaryGrayButton> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight, totalViewVisibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalViewVisibleHeight,
            totalViewVisibleWidth, view);
    }

    /**
     * Style, padding and title compare by value, while the action and the four callback listeners
     * count only by presence, so models with different non-null actions are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof PrimaryGrayButtonModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PrimaryGrayButtonModel that = (PrimaryGrayButtonModel) o;
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if (this.titleStyle_Int != that.titleStyle_Int) {
            return false;
        }
        if (this.padding != null ? !this.padding.equals(that.padding) : that.padding != null) {
            return false;
        }
        if (this.titleData != null ? !this.titleData.equals(that.titleData) : that.titleData != null) {
            return false;
        }
        if ((this.onClickAction == null) != (that.onClickAction == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityStateChanged(int position, PrimaryGrayButton view) {
        // Forwards to the listener held in visibilityChangedListener, then to the base class.
        OnModelVisibilityStateChangedListener<PrimaryGrayButtonModel, PrimaryGrayButton> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    /**
     * Padding
     */
    @Override
    public PrimaryGrayButtonModel setPadding(Rect padding) {
        // Null is accepted and passed to setPadding at the next bind.
        this.onMutation();
        this.padding = padding;
        return this;
    }

    /**
     * Title
     */
    @Override
    public PrimaryGrayButtonModel setTitle(@Nullable CharSequence title) {
        // Null is allowed and kept in titleData until bind resolves it.
        this.onMutation();
        titleData.setValue(title);
        return this;
    }

    @Override
    public int hashCode() {
        // Matches equals: any non-null action adds exactly 1 in the last step, whatever the action
        // is.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + titleStyle_Int;
        result = 31 * result + (padding != null ? padding.hashCode() : 0);
        result = 31 * result + (titleData != null ? titleData.hashCode() : 0);
        result = 31 * result + (onClickAction != null ? 1 : 0);
        return result;
    }

    /**
     * Title style
     */
    @Override
    public PrimaryGrayButtonModel setTitleStyle(@StyleRes int titleStyle) {
        // Zero, the default, is passed through unchanged.
        this.onMutation();
        titleStyle_Int = titleStyle;
        return this;
    }

    @Override
    public void unbind(@NonNull PrimaryGrayButton object) {
        // After the unbound listener runs, the action is cleared so a recycled button does not
        // keep this model's action.
        super.unbind(object);
        OnModelUnboundListener<PrimaryGrayButtonModel, PrimaryGrayButton> var = this.unboundListener;
        if (var != null) {
            var.onModelUnbound(this, object);
        }
        object.setOnClick(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // Unlike a model with a required attribute, nothing is checked after adding.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Leaves out the click action and all four callback listeners.
        return "PrimaryGrayButtonModel_{"
            + "titleStyle_Int=" + titleStyle_Int
            + ", padding_Rect=" + padding
            + ", title_StringAttributeData=" + titleData
            + "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // Views come only from buildView, so asking for a layout resource throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed 0, the same for every PrimaryGrayButtonModel instance.
        return 0;
    }

    /**
     * Always takes the full span.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int itemCount) {
        // Returns spanCount whatever the position, e.g. 2 in a two-column grid.
        return spanCount;
    }

}
