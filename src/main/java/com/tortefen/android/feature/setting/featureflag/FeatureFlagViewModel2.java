/*
 * Epoxy model for one feature-flag row. It holds the row's three texts, its activated and forced
 * states, and a change callback, and it builds a full-width FeatureFlagView in code. On bind it
 * pushes its values into that view; the two-argument bind compares against the previously bound
 * model and reapplies only what changed. equals and hashCode drive Epoxy's diffing and count
 * listeners only by presence. Setters call onMutation, and the pre- and post-bind checks fail if
 * the model changed after it was added to a controller.
 */
package com.tortefen.android.feature.setting.featureflag;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements FeatureFlagViewModelBuilder; the setters return this concrete type, so calls chain
 * without casts.
 */
public class FeatureFlagViewModel2 extends EpoxyModel<FeatureFlagView> implements GeneratedModel<FeatureFlagView>, FeatureFlagViewModelBuilder {
    /**
     * Boxed Booleans: null reaches the view unchanged in bind and counts as a distinct value in
     * equals.
     */
    private Boolean activated = null;
    private Boolean forceActivationState = null;
    /**
     * Text attributes start with a null value and are resolved to strings only in bind, using the
     * view's Context.
     */
    private StringAttributeData featureVerbose = new StringAttributeData(null);
    private StringAttributeData featureKey = new StringAttributeData(null);
    private StringAttributeData featureStage = new StringAttributeData(null);
    /**
     * Compared only as null versus non-null in equals, hashCode and the diffing bind.
     */
    private Function1<? super Boolean, Unit> forceActivationStateChangeListener = null;
    /**
     * Optional lifecycle callbacks, called only when non-null from handlePostBind, unbind and the
     * visibility methods; equals and hashCode count them only by presence.
     */
    private OnModelBoundListener<FeatureFlagViewModel2, FeatureFlagView> onBindListener;
    private OnModelUnboundListener<FeatureFlagViewModel2, FeatureFlagView> onUnbindListener;
    private OnModelVisibilityStateChangedListener<FeatureFlagViewModel2, FeatureFlagView> onVisibilityStateChangedListener;
    private OnModelVisibilityChangedListener<FeatureFlagViewModel2, FeatureFlagView> onVisibilityChangedListener;

    public FeatureFlagViewModel2() {
        super();
    }

    @Override
    public void bind(FeatureFlagView object) {
        super.bind(object);
        object.setActivated(activated);
        object.setForceActivationState(forceActivationState);
        object.setFeatureKey(featureKey.toString(object.getContext()));
        object.setForceActivationStateChangeListener(forceActivationStateChangeListener);
        object.setFeatureVerbose(featureVerbose.toString(object.getContext()));
        object.setFeatureStage(featureStage.toString(object.getContext()));
    }

    @Override
    public void bind(FeatureFlagView object, EpoxyModel previousModel) {
        if (!(previousModel instanceof FeatureFlagViewModel2)) {
            bind(object);
            return;
        }
        FeatureFlagViewModel2 that = (FeatureFlagViewModel2) previousModel;
        /* call super class bind */
        super.bind(object);

        if (activated != null ? !activated.equals(that.activated) : that.activated != null) {
            object.setActivated(activated);
        }
        if (forceActivationState != null ? !forceActivationState.equals(that.forceActivationState) : that.forceActivationState != null) {
            object.setForceActivationState(forceActivationState);
        }
        if (featureKey != null ? !featureKey.equals(that.featureKey) : that.featureKey != null) {
            object.setFeatureKey(featureKey.toString(object.getContext()));
        }
        // Reapplied only when the listener switches between null and non-null, so replacing one
        // non-null lambda with another leaves the older lambda on the view.
        if ((forceActivationStateChangeListener == null) != (that.forceActivationStateChangeListener == null)) {
            object.setForceActivationStateChangeListener(forceActivationStateChangeListener);
        }
        if (featureVerbose != null ? !featureVerbose.equals(that.featureVerbose) : that.featureVerbose != null) {
            object.setFeatureVerbose(featureVerbose.toString(object.getContext()));
        }
        if (featureStage != null ? !featureStage.equals(that.featureStage) : that.featureStage != null) {
            object.setFeatureStage(featureStage.toString(object.getContext()));
        }
    }

    @Override
    @LayoutRes
    protected int getDefaultLayout() {
        // The view has no layout resource; buildView creates it in code instead.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public FeatureFlagView buildView(ViewGroup parent) {
        // MATCH_PARENT width with WRAP_CONTENT height makes each row fill the parent's width and
        // take its content's height.
        FeatureFlagView androidViewFeatureFlagView = new FeatureFlagView(parent.getContext());
        androidViewFeatureFlagView.setLayoutParams(new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return androidViewFeatureFlagView;
    }

    @Override
    public FeatureFlagViewModelBuilder setIdentifier(@Nullable CharSequence identifier) {
        // Routes the builder's identifier to Epoxy's id(CharSequence), which Epoxy uses to match
        // this model across rebuilds.
        return id(identifier);
    }

    /**
     * @param text text to display
     */
    @Override
    public FeatureFlagViewModel2 setFeatureKey(@Nullable CharSequence text) {
        // onMutation runs before the write, so a change made after the model was added to a
        // controller is caught.
        onMutation();
        featureKey.setValue(text);
        return this;
    }

    /**
     * @param text text to display
     */
    @Override
    public FeatureFlagViewModel2 setFeatureStage(@Nullable CharSequence text) {
        onMutation();
        featureStage.setValue(text);
        return this;
    }

    /**
     * @param text text to display
     */
    @Override
    public FeatureFlagViewModel2 setFeatureVerbose(@Nullable CharSequence text) {
        onMutation();
        featureVerbose.setValue(text);
        return this;
    }

    @Override
    public FeatureFlagViewModel2 setForceActivationState(Boolean forceActivationState) {
        onMutation();
        this.forceActivationState = forceActivationState;
        return this;
    }

    @Override
    public FeatureFlagViewModel2 setActivated(Boolean activated) {
        onMutation();
        this.activated = activated;
        return this;
    }

    @Override
    public FeatureFlagViewModel2 setForceActivationStateChangeListener(Function1<? super Boolean, Unit> forceActivationStateChangeListener) {
        onMutation();
        this.forceActivationStateChangeListener = forceActivationStateChangeListener;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        // Epoxy compares models with this to decide whether a row needs rebinding; super.equals
        // covers the base fields, then each field is checked here.
        if (o == this) {
            return true;
        }
        if (!(o instanceof FeatureFlagViewModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        FeatureFlagViewModel2 that = (FeatureFlagViewModel2) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if (activated != null ? !activated.equals(that.activated) : that.activated != null) {
            return false;
        }
        if (forceActivationState != null ? !forceActivationState.equals(that.forceActivationState) : that.forceActivationState != null) {
            return false;
        }
        if (featureVerbose != null ? !featureVerbose.equals(that.featureVerbose) : that.featureVerbose != null) {
            return false;
        }
        if (featureKey != null ? !featureKey.equals(that.featureKey) : that.featureKey != null) {
            return false;
        }
        if (featureStage != null ? !featureStage.equals(that.featureStage) : that.featureStage != null) {
            return false;
        }
        if ((forceActivationStateChangeListener == null) != (that.forceActivationStateChangeListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public void handlePostBind(FeatureFlagView object, int position) {
        // Notifies the bound listener first, then verifies that neither bind nor that listener
        // mutated the model.
        if (onBindListener != null) {
            onBindListener.onModelBound(this, object, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    protected int getViewType() {
        return 0;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FeatureFlagView object, int position) {
        // Fails if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public int getSpanSize(int width, int spanIndex, int totalSpanCount) {
        return width;
    }

    @Override
    public FeatureFlagViewModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        // Mirrors equals so equal models hash alike: each listener adds 1 or 0 by presence, and
        // each other field adds its own hash.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (activated != null ? activated.hashCode() : 0);
        result = 31 * result + (forceActivationState != null ? forceActivationState.hashCode() : 0);
        result = 31 * result + (featureVerbose != null ? featureVerbose.hashCode() : 0);
        result = 31 * result + (featureKey != null ? featureKey.hashCode() : 0);
        result = 31 * result + (featureStage != null ? featureStage.hashCode() : 0);
        result = 31 * result + (forceActivationStateChangeListener != null ? 1 : 0);
        return result;
    }

    @Override
    public FeatureFlagViewModel2 id(@Nullable CharSequence identifier) {
        super.id(identifier);
        return this;
    }

    @Override
    public void onVisibilityChanged(float dy, float dx, int totalBottom, int offsetY, FeatureFlagView view) {
        // The optional listener runs before the base class handling.
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityChanged(this, view, dy, dx, totalBottom, offsetY);
        }
        super.onVisibilityChanged(dy, dx, totalBottom, offsetY, view);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FeatureFlagView view) {
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityStateChanged(this, view, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    public void unbind(FeatureFlagView view) {
        // Clears the view's change listener, so a reused view does not call back into the callback
        // of a row it no longer shows.
        super.unbind(view);
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, view);
        }
        view.setForceActivationStateChangeListener(null);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation runs after the base add, so the pre- and post-bind checks have a
        // recorded state to compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public String toString() {
        // Lists the data fields but not the listeners, then appends the base class's description.
        return "FeatureFlagViewModel_{"
                + "activated_Boolean=" + activated
                + ", forceActivationState_Boolean=" + forceActivationState
                + ", featureVerbose_StringAttributeData=" + featureVerbose
                + ", featureKey_StringAttributeData=" + featureKey
                + ", featureStage_StringAttributeData=" + featureStage
                + "}" + super.toString();
    }
}
