/*
 * Describes one full-width replay card for a list run by the Epoxy library. Callers set cover and
 * avatar image URLs, title, nickname and a click listener through chainable setters, then add the
 * model to an EpoxyController. When the row is shown, buildView creates a SquareReplayContentView
 * in code. bind then copies every attribute onto it, or, when a previous model of this class is
 * supplied, only the attributes whose values differ. equals and hashCode cover the same
 * attributes, which drives that diffing and lets the pre- and post-bind checks catch changes made
 * after the model was added; unbind detaches the click listener and hides the view's mask before
 * the view is reused.
 */
package com.tortefen.android.feature.feed.hot.epoxy.featuredcontents;

import android.view.View;
import android.view.ViewGroup;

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

/**
 * Every setter here calls onMutation, and the bind hooks re-check hashCode against the state
 * recorded at addTo, so all configuration has to happen before the model is added to a controller.
 */
public class SquareReplayContentModel extends EpoxyModel<SquareReplayContentView> implements GeneratedModel<SquareReplayContentView> {
    /**
     * The four lifecycle listeners are invoked only when non-null, and equals and hashCode see
     * only whether each one is set, never which instance it is.
     */
    private OnModelBoundListener<SquareReplayContentModel, SquareReplayContentView> onBindListener;
    private OnModelUnboundListener<SquareReplayContentModel, SquareReplayContentView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<SquareReplayContentModel, SquareReplayContentView> visibilityStateChangedListener;
    private OnModelVisibilityChangedListener<SquareReplayContentModel, SquareReplayContentView> visibilityChangedListener;
    /**
     * Both image URLs default to null and reach the view exactly as stored, null included.
     */
    private String coverImageUrl_String = null;
    private String avatarImageUrl_String = null;
    /**
     * Text is kept as StringAttributeData so a CharSequence is held until bind resolves it with
     * toString(context); each model gets its own instance, so setValue on one model never touches
     * another.
     */
    private StringAttributeData title_StringAttributeData = new StringAttributeData(null);
    private StringAttributeData nickname_StringAttributeData = new StringAttributeData(null);
    /**
     * Null means no click handler, and bind then passes null to the view.
     */
    private View.OnClickListener onClick_OnClickListener = null;

    /**
     * onMutation runs before the field is written, so Epoxy sees the change first; every setter in
     * this class follows the same order.
     */
    public SquareReplayContentModel setAvatarImageUrl(String avatarImageUrl) {
        onMutation();
        this.avatarImageUrl_String = avatarImageUrl;
        return this;
    }

    /**
     * Full bind that pushes all five attributes; it is used for a fresh view or when the previous
     * model is of another class.
     */
    @Override
    public void bind(SquareReplayContentView object) {
        super.bind(object);
        object.setAvatarImageUrl(this.avatarImageUrl_String);
        object.setTitle(this.title_StringAttributeData.toString(object.getContext()));
        object.setNickname(this.nickname_StringAttributeData.toString(object.getContext()));
        object.setCoverImageUrl(this.coverImageUrl_String);
        object.setOnClick(this.onClick_OnClickListener);
    }

    /**
     * Diff bind: Epoxy passes the model last bound to this view, and only attributes that differ
     * from it are pushed, which spares the view's setters when a row is updated in place.
     */
    @Override
    public void bind(SquareReplayContentView object, EpoxyModel previousModel) {
        // A previous model of another class says nothing about the view's current values, so
        // everything is bound.
        if (!(previousModel instanceof SquareReplayContentModel)) {
            bind(object);
            return;
        }
        SquareReplayContentModel that = (SquareReplayContentModel) previousModel;
        super.bind(object);
        // Null-safe inequality that fires when exactly one side is null, or when both are set but
        // unequal; e.g. old "a" and new null rebinds with null, while null and null skips the
        // call.
        if (this.avatarImageUrl_String != null ? !this.avatarImageUrl_String.equals(that.avatarImageUrl_String) : that.avatarImageUrl_String != null) {
            object.setAvatarImageUrl(this.avatarImageUrl_String);
        }
        // StringAttributeData is compared with equals, so an unchanged title skips both
        // toString(context) and setTitle.
        if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            object.setTitle(this.title_StringAttributeData.toString(object.getContext()));
        }
        if (this.nickname_StringAttributeData != null ? !this.nickname_StringAttributeData.equals(that.nickname_StringAttributeData) : that.nickname_StringAttributeData != null) {
            object.setNickname(this.nickname_StringAttributeData.toString(object.getContext()));
        }
        if (this.coverImageUrl_String != null ? !this.coverImageUrl_String.equals(that.coverImageUrl_String) : that.coverImageUrl_String != null) {
            object.setCoverImageUrl(this.coverImageUrl_String);
        }
        // The click listener is only rebound when its presence changes.
        if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            object.setOnClick(this.onClick_OnClickListener);
        }
    }

    /**
     * The view is constructed in code from the parent's context instead of being inflated, which
     * is why no layout resource is needed.
     */
    @Override
    public SquareReplayContentView buildView(ViewGroup parent) {
        SquareReplayContentView view = new SquareReplayContentView(parent.getContext());
        // The row fills the parent's width and sizes its height to content.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    public SquareReplayContentModel setCoverImageUrl(String coverImageUrl) {
        onMutation();
        this.coverImageUrl_String = coverImageUrl;
        return this;
    }

    /**
     * Runs after bind: the bound listener is notified first, and then the hash check confirms that
     * neither bind nor the listener changed the model.
     */
    @Override
    public void handlePostBind(SquareReplayContentView object, int position) {
        if (this.onBindListener != null) {
            this.onBindListener.onModelBound(this, object, position);
        }
        // Fails through Epoxy when hashCode no longer matches the value recorded at addTo, e.g. if
        // the listener called a setter.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before bind, so a setter called between addTo and binding is caught before its values
     * reach the view.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder holder, SquareReplayContentView object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The id overloads narrow the return type so calls can be chained on this class; the id itself
     * is stored by EpoxyModel.
     */
    @Override
    public SquareReplayContentModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SquareReplayContentModel id(@Nullable CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * Equality is by content: same class, equal EpoxyModel state, same listener presence, equal
     * URLs and text, and the same click-listener presence.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SquareReplayContentModel)) {
            return false;
        }
        // The base model's state, such as its id, is compared before any attribute here.
        if (!super.equals(o)) {
            return false;
        }
        SquareReplayContentModel that = (SquareReplayContentModel) o;
        // Listeners are compared only by whether they are set.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if (this.coverImageUrl_String != null ? !this.coverImageUrl_String.equals(that.coverImageUrl_String) : that.coverImageUrl_String != null) {
            return false;
        }
        if (this.avatarImageUrl_String != null ? !this.avatarImageUrl_String.equals(that.avatarImageUrl_String) : that.avatarImageUrl_String != null) {
            return false;
        }
        if (this.title_StringAttributeData != null ? !this.title_StringAttributeData.equals(that.title_StringAttributeData) : that.title_StringAttributeData != null) {
            return false;
        }
        if (this.nickname_StringAttributeData != null ? !this.nickname_StringAttributeData.equals(that.nickname_StringAttributeData) : that.nickname_StringAttributeData != null) {
            return false;
        }
        if ((this.onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Builds one id from several keys through EpoxyModel's id(key, otherKeys), for rows that are
     * identified by more than one value.
     */
    public SquareReplayContentModel ids(@Nullable CharSequence key, @Nullable CharSequence... otherKeys) {
        super.id(key, otherKeys);
        return this;
    }

    /**
     * Writes into the existing StringAttributeData instead of replacing it; a null CharSequence is
     * accepted.
     */
    public SquareReplayContentModel setNickname(@Nullable CharSequence nickname) {
        onMutation();
        this.nickname_StringAttributeData.setValue(nickname);
        return this;
    }

    /**
     * Only the presence of this listener reaches equals and hashCode, so replacing one non-null
     * listener with another leaves the model equal to before.
     */
    public SquareReplayContentModel setOnClick(View.OnClickListener onClick) {
        onMutation();
        this.onClick_OnClickListener = onClick;
        return this;
    }

    /**
     * Folds in the values that equals compares, in the same order, with the multiply-by-31 scheme;
     * a set listener adds 1, an unset one adds 0, and a null attribute adds 0.
     */
    @Override
    public int hashCode() {
        int i;
        // Worked example: with super.hashCode() of 1 and no listeners set, result is 1 × 31⁵ =
        // 28629151 before the cover URL is added; int overflow simply wraps.
        int result = ((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
        if (this.coverImageUrl_String != null) {
            i = this.coverImageUrl_String.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 31;
        if (this.avatarImageUrl_String != null) {
            i = this.avatarImageUrl_String.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 31;
        if (this.title_StringAttributeData != null) {
            i = this.title_StringAttributeData.hashCode();
        } else {
            i = 0;
        }
        result = (result + i) * 31;
        if (this.nickname_StringAttributeData != null) {
            i = this.nickname_StringAttributeData.hashCode();
        } else {
            i = 0;
        }
        // The click listener is folded in last, as 1 or 0, matching the final check in equals.
        return ((result + i) * 31) + (this.onClick_OnClickListener != null ? 1 : 0);
    }

    /**
     * The model's own listener hears of the change before EpoxyModel's default handling runs.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, SquareReplayContentView object) {
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SquareReplayContentView object) {
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    public SquareReplayContentModel setTitle(@Nullable CharSequence title) {
        onMutation();
        this.title_StringAttributeData.setValue(title);
        return this;
    }

    /**
     * Base unbind runs first and the unbound listener is told next; after that the view is reset
     * for reuse.
     */
    @Override
    public void unbind(SquareReplayContentView object) {
        super.unbind(object);
        if (this.onUnbindListener != null) {
            this.onUnbindListener.onModelUnbound(this, object);
        }
        // Clearing the handler stops a recycled view from firing this row's click listener for a
        // different row.
        object.setOnClick(null);
        // Leaves the mask hidden, so the next model bound to this view starts from that state.
        object.hideMask();
    }

    /**
     * Adds to the controller and then registers debug validation, which records the state that
     * handlePreBind and handlePostBind later compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Lists each attribute and then appends EpoxyModel's own description.
     */
    @Override
    public String toString() {
        return "SquareReplayContentViewModel_{coverImageUrl_String=" + this.coverImageUrl_String + ", avatarImageUrl_String=" + this.avatarImageUrl_String + ", title_StringAttributeData=" + this.title_StringAttributeData + ", nickname_StringAttributeData=" + this.nickname_StringAttributeData + ", onClick_OnClickListener=" + this.onClick_OnClickListener + "}" + super.toString();
    }

    /**
     * Always throws: the view comes from buildView, so this model has no layout resource.
     */
    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * A zero view type leaves Epoxy to assign one per model class instead of deriving it from a
     * layout.
     */
    @Override
    protected int getViewType() {
        return 0;
    }

    /**
     * Returning the full span count makes the row fill a whole grid row; with 2 columns, for
     * example, it spans both.
     */
    @Override
    public int getSpanSize(int spanCount, int position, int totalSpanCount) {
        return spanCount;
    }
}
