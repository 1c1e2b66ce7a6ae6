/*
 * Wraps a collection of child models in the group model HotFeedHeaderModelGroup, which binds
 * through a ModelGroupHolder. Around the base group it adds four lifecycle listeners, each called
 * only when set. equals and hashCode count each listener only by whether it is set. id and layout
 * are overridden to return this type for chaining. addTo captures the hashCode, and handlePreBind
 * and handlePostBind check against it.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.ModelGroupHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.Collection;

/**
 * The id(CharSequence) override below, with its covariant return, satisfies
 * ComponentHeaderModelBuilder.
 */
public class ComponentHeaderModel extends HotFeedHeaderModelGroup implements GeneratedModel<ModelGroupHolder>, ComponentHeaderModelBuilder
{

	private OnModelBoundListener<ComponentHeaderModel, ModelGroupHolder> onModelBoundListener;

	private OnModelUnboundListener<ComponentHeaderModel, ModelGroupHolder> onModelUnboundListener;

	private OnModelVisibilityStateChangedListener<ComponentHeaderModel, ModelGroupHolder> onModelVisibilityStateChangedListener;

	private OnModelVisibilityChangedListener<ComponentHeaderModel, ModelGroupHolder> onModelVisibilityChangedListener;


	/**
	 * The children go straight to the base constructor, and this class keeps no reference to them.
	 */
	public ComponentHeaderModel(Collection<? extends EpoxyModel<?>> models) {
		super(models);
	}



	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ComponentHeaderModel)) return false;
		// super.equals runs before the listener checks, so any difference the base group finds
		// ends the comparison first.
		if (!super.equals(o)) return false;
		ComponentHeaderModel that = (ComponentHeaderModel) o;
		// Listeners are compared only by being set or not, so two models with different non-null
		// bound listeners are equal.
		if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
			return false;
		}

		if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
			return false;
		}

		if ((onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
			return false;
		}

		if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
			return false;
		}

		return true;
	}

	@Override
	public int hashCode() {
		// With base hash h and only the unbound listener set, the steps give 31h, then 961h+1,
		// then 29791h+31, and finally h*923521 + 961, wrapping on overflow.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		return result;
	}



	@Override
	public void addTo(EpoxyController group) {
		super.addTo(group);
		// Captures the hashCode that handlePreBind and handlePostBind later compare against.
		addWithDebugValidation(group);
	}

	@Override
	public void unbind(ModelGroupHolder view) {
		// super.unbind runs before the unbound listener. In onVisibilityChanged and onVisibilityStateChanged the order is reversed and the
		// listener comes first.
		super.unbind(view);
		OnModelUnboundListener<ComponentHeaderModel, ModelGroupHolder> listener = onModelUnboundListener;
		if (listener != null) {
			listener.onModelUnbound(this, view);
		}
	}

	@Override
	public void handlePostBind(ModelGroupHolder view,
								 int position) {
		OnModelBoundListener<ComponentHeaderModel, ModelGroupHolder> listener = onModelBoundListener;
		if (listener != null) {
			listener.onModelBound(this, view, position);
		}

		// Runs after the bound listener, so a change the listener makes to this model is caught
		// here.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}



	@Override
	public void handlePreBind(EpoxyViewHolder controller, ModelGroupHolder view, int position) {
		// Fails when a setter changed the hashCode between addTo and this bind.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public String toString() {
		// Adds no fields of its own to the text, only the base description.
		return "ComponentHeader_{" +
				"}" + super.toString();
	}

	@Override
	public ComponentHeaderModel id(long id) {
		// The covariant return keeps chained calls typed as ComponentHeaderModel.
		super.id(id);
		return this;
	}

	@Override
	public ComponentHeaderModel id(@Nullable CharSequence id) {
		super.id(id);
		return this;
	}

	@Override
	public ComponentHeaderModel layout(@LayoutRes int layoutRes) {
		// Forwards the layout to the base group and returns this type so calls can keep chaining.
		super.layout(layoutRes);
		return this;
	}

	@Override
	public void onVisibilityChanged(float visibilityPercentage,
										   float visibilityForOnScreenOneThirdPercentage, int visibleTop, int visibleBottom,
										   ModelGroupHolder view) {
		OnModelVisibilityChangedListener<ComponentHeaderModel, ModelGroupHolder> listener = onModelVisibilityChangedListener;
		if (listener != null) {
			listener.onVisibilityChanged(this, view, visibilityPercentage, visibilityForOnScreenOneThirdPercentage,
					visibleTop, visibleBottom);
		}

		super.onVisibilityChanged(visibilityPercentage,
				visibilityForOnScreenOneThirdPercentage, visibleTop, visibleBottom, view);
	}

	@Override
	public void onVisibilityStateChanged(int visibility,
										   ModelGroupHolder view) {
		OnModelVisibilityStateChangedListener<ComponentHeaderModel, ModelGroupHolder> listener = onModelVisibilityStateChangedListener;
		if (listener != null) {
			listener.onVisibilityStateChanged(this, view, visibility);
		}
		super.onVisibilityStateChanged(visibility, view);
	}
}
