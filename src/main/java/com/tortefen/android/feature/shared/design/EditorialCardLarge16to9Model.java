/*
 * An Epoxy model for an EditorialCardLarge16to9 view that is built in code rather than from a
 * layout. Setters record the cover, title, badge label and listeners, each calling onMutation
 * first, and bind copies these onto the view. The diffing bind pushes only the fields that differ
 * from the previous model. equals and hashCode compare values, but they compare listeners only by
 * whether they are set. addTo requires a badge label, and the pre-bind and post-bind hooks check
 * that the model was not changed after it was added.
 */
package com.tortefen.android.feature.shared.design;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.BitSet;

public class EditorialCardLarge16to9Model extends EpoxyModel<EditorialCardLarge16to9> implements GeneratedModel<EditorialCardLarge16to9>, EditorialCardBuilder {

    /**
     * Called from handlePostBind with the model, the view and the adapter position, before the
     * post-bind validation.
     */
    private OnModelBoundListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> boundListener;
    /**
     * Called from unbind after super.unbind and before the view's click listener is cleared.
     */
    private OnModelUnboundListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> unboundListener;
    /**
     * Called from onVisibilityStateChanged before the superclass handler runs.
     */
    private OnModelVisibilityStateChangedListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> visibilityChangedListener;
    /**
     * Called from onVisibilityChanged with the two float and two int values as received.
     */
    private OnModelVisibilityChangedListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> scrollStateListener;
    // Tracks which attributes have been set; bit 1 is the required badge label.
    private final BitSet assignedFields = new BitSet(4);
    // region EditorialCard
    private String cover = null;

    @Override
    public EditorialCardLarge16to9Model setBadgeLabelRes(@StringRes int labelRes) {
        // Every setter calls onMutation before touching state, so Epoxy's mutation check runs
        // before the change is made.
        onMutation();
        // Both badge setters mark bit 1, so addTo accepts a resource ID as well as text.
        assignedFields.set(1);
        // Stores only the resource ID. bind resolves it to text later through the view's Context.
        badgeLabel.setValue(labelRes);
        return this;
    }

    @Override
    public EditorialCardLarge16to9Model setBadgeLabel(@NonNull CharSequence labelString) {
        onMutation();
        assignedFields.set(1);
        if (labelString == null) {
            throw new IllegalArgumentException("badgeLabel cannot be null");
        } else {
            this.badgeLabel.setValue(labelString);
            return this;
        }
    }

    /**
     * Starts empty. addTo throws unless setBadgeLabel or setBadgeLabelRes has run.
     */
    private StringAttributeData badgeLabel = new StringAttributeData();
    // endregion

    // region others...
    private StringAttributeData title = new StringAttributeData(null);

    /**
     * Holds either a plain listener or a wrapped model click listener. equals, hashCode and the
     * diffing bind look only at whether it is null.
     */
    private View.OnClickListener clickListener = null;

    @Override
    public void bind(EditorialCardLarge16to9 object) {
        // A full bind pushes every attribute, turning the title and badge label into strings with
        // the view's Context.
        super.bind(object);
        object.setClickListener(clickListener);
        object.setCover(cover);
        object.setTitle(title.toString(object.getContext()));
        object.setBadgeLabel(badgeLabel.toString(object.getContext()));
    }

    @Override
    public void bind(EditorialCardLarge16to9 object, EpoxyModel previousModel) {
        // Falls back to a full bind when the previous model is null or of another type, since
        // there is nothing to diff against.
        if (!(previousModel instanceof EditorialCardLarge16to9Model)) {
            bind(object);
            return;
        }
        EditorialCardLarge16to9Model that = (EditorialCardLarge16to9Model) previousModel;
        super.bind(object);
        // The listener is reapplied only when one model has it and the other doesn't. If both have
        // one, the view keeps the listener it already holds.
        if ((clickListener == null) != (that.clickListener == null)) object.setClickListener(clickListener);
        // Null-aware check: the cover is set again when exactly one side is null, or when both are
        // set and unequal.
        if (cover != null ? !cover.equals(that.cover) : that.cover != null) object.setCover(cover);
        // Title and badge label are compared as StringAttributeData, so a resource ID and plain
        // text count as different values.
        if (title != null ? !title.equals(that.title) : that.title != null)
            object.setTitle(title.toString(object.getContext()));
        if (badgeLabel != null ? !badgeLabel.equals(that.badgeLabel) : that.badgeLabel != null)
            object.setBadgeLabel(badgeLabel.toString(object.getContext()));
    }

    @Override
    public EditorialCardBuilder setKey(@Nullable CharSequence key) {
        // Uses the key as the Epoxy id and returns this model typed as the builder.
        return id(key);
    }

    @Override
    public EditorialCardLarge16to9 buildView(ViewGroup parent) {
        // Creates the view in code with the parent's Context. Its width fills the parent and its
        // height wraps the content.
        EditorialCardLarge16to9 object = new EditorialCardLarge16to9(parent.getContext());
        object.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return object;
    }

    @Override
    public EditorialCardLarge16to9Model setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public EditorialCardLarge16to9Model setClickModelListener(OnModelClickListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> clickListener) {
        onMutation();
        // Wraps the model-aware listener into a View.OnClickListener that shares the clickListener
        // field with setClickListener, so whichever setter runs last wins, and null clears it.
        if (clickListener == null) {
            this.clickListener = null;
        } else {
            this.clickListener = new WrappedEpoxyModelClickListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9>(clickListener);
        }
        return this;
    }

    @Override
    public EditorialCardLarge16to9Model setCover(String cover) {
        onMutation();
        this.cover = cover;
        return this;
    }

    @Override
    public void handlePostBind(EditorialCardLarge16to9 object, int position) {
        // The bound listener runs first, and the validation after it checks that neither the
        // listener nor bind changed the model, using the position in its error message.
        OnModelBoundListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> listener = boundListener;
        if (listener != null) {
            listener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EditorialCardLarge16to9Model)) return false;
        // super.equals compares the base model's state, such as the id, before this class's fields
        // are checked.
        if (!super.equals(o)) return false;
        EditorialCardLarge16to9Model that = (EditorialCardLarge16to9Model) o;
        // Listeners count only by presence: two models that differ only in which listener object
        // they hold are equal, so the diff skips them.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((scrollStateListener == null) != (that.scrollStateListener == null)) {
            return false;
        }
        if (cover != null ? !cover.equals(that.cover) : that.cover != null) {
            return false;
        }
        if (badgeLabel != null ? !badgeLabel.equals(that.badgeLabel) : that.badgeLabel != null) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder parent, EditorialCardLarge16to9 object, int position) {
        // Checks that no setter ran between addTo and this bind, naming the position in the error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public EditorialCardLarge16to9Model id(long id) {
        // Both id overloads narrow the return type to this class, so chained calls keep this
        // model's setters.
        super.id(id);
        return this;
    }

    @Override
    public EditorialCardLarge16to9Model id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 or 0, each value field adds its hash, and the parts
        // are combined with the multiplier 31, so models that are equal hash alike.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (scrollStateListener != null ? 1 : 0);
        result = 31 * result + (cover != null ? cover.hashCode() : 0);
        result = 31 * result + (badgeLabel != null ? badgeLabel.hashCode() : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public EditorialCardLarge16to9Model setKeyArgs(@Nullable CharSequence key, @Nullable CharSequence... args) {
        // Builds the id from the key together with the extra parts.
        super.id(key, args);
        return this;
    }

    @Override
    public void onVisibilityChanged(float xvel, float yvel, int totalWidth, int totalHeight, EditorialCardLarge16to9 object) {
        // The listener runs before the superclass handler and gets the model and the view first,
        // then the four values in the same order.
        OnModelVisibilityChangedListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> listener = scrollStateListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, object, xvel, yvel, totalWidth, totalHeight);
        }
        super.onVisibilityChanged(xvel, yvel, totalWidth, totalHeight, object);
    }

    @Override
    public EditorialCardLarge16to9Model setVisibilityChangedListener(OnModelVisibilityStateChangedListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> visibilityChangedListener) {
        onMutation();
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, EditorialCardLarge16to9 object) {
        // Passes the model, the view and the state to the listener, then lets the superclass
        // handle the state.
        OnModelVisibilityStateChangedListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> listener = visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public EditorialCardLarge16to9Model setTitle(@Nullable CharSequence title) {
        onMutation();
        // Null is accepted and stored as the title value.
        this.title.setValue(title);
        return this;
    }

    @Override
    public void unbind(EditorialCardLarge16to9 object) {
        super.unbind(object);
        OnModelUnboundListener<EditorialCardLarge16to9Model, EditorialCardLarge16to9> listener = unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, object);
        }
        // The click listener is cleared last, so a recycled view no longer runs this model's click
        // action.
        object.setClickListener(null);
    }

    @Override
    public int getSpanSize(int width, int height, int position) {
        // Returns the first argument, which Epoxy passes as the total span count, so the card
        // fills a whole grid row.
        return width;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The required-field check comes after registration: a model with only a title set reaches
        // super.addTo and the debug validation, then throws IllegalStateException.
        super.addTo(controller);
        addWithDebugValidation(controller);
        if (!assignedFields.get(1)) {
            throw new IllegalStateException("A value is required for setBadgeLabel");
        }
    }

    @Override
    public String toString() {
        // Lists the value fields and the click listener, then appends the base model's string.
        return "EditorialCardLarge16to9Model_{" +
                "cover_String=" + cover +
                ", badgeLabel_StringAttributeData=" + badgeLabel +
                ", title_StringAttributeData=" + title +
                ", clickListener_OnClickListener=" + clickListener +
                "}" + super.toString();
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view comes from buildView, so there is no layout resource, and any path that asks
        // for one fails here.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    protected int getViewType() {
        // A fixed 0, because there is no layout ID to derive a type from.
        return 0;
    }
    // endregion
}
