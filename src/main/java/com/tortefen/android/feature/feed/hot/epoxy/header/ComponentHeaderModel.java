package com.tortefen.android.feature.feed.hot.epoxy.header;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.r0;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

import java.util.Collection;

/**
 * Header group over the child models it is given. It adds only listener fields and the
 * builder-style id.
 */
public class ComponentHeaderModel extends HotFeedHeaderModelGroup implements a0<r0>, ComponentHeaderModelBuilder
{

	private v0<ComponentHeaderModel, r0> onModelBoundListener;

	private z0<ComponentHeaderModel, r0> onModelUnboundListener;

	private b1<ComponentHeaderModel, r0> onModelVisibilityStateChangedListener;

	private a1<ComponentHeaderModel, r0> onModelVisibilityChangedListener;


	public ComponentHeaderModel(Collection<? extends u<?>> models) {
		// The child models go straight to HotFeedHeaderModelGroup.
		super(models);
	}


	@Override
	public ComponentHeaderModelBuilder id(
			@Nullable CharSequence id) {
		// E7 returns this same instance, so the builder and the model are one object.
		return E7(id);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof ComponentHeaderModel)) return false;
		if (!super.equals(o)) return false;
		ComponentHeaderModel that = (ComponentHeaderModel) o;
		// Equality adds only listener presence to super.equals. Which listener instance is set
		// does not matter.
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
		int result = super.hashCode();
		// Each listener adds 1 when present. With none set, the result is 31^4 × super.hashCode().
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		return result;
	}



	@Override
	public void q7(p group) {
		super.q7(group);
		r7(group);
	}

	@Override
	public void U7(r0 view) {
		// super.U7 runs before the unbound listener. In P7 and Q7 the order is reversed and the
		// listener comes first.
		super.U7(view);
		z0<ComponentHeaderModel, r0> listener = onModelUnboundListener;
		if (listener != null) {
			listener.a(this, view);
		}
	}

	@Override
	public void q1(r0 view,
								 int position) {
		v0<ComponentHeaderModel, r0> listener = onModelBoundListener;
		if (listener != null) {
			listener.a(this, view, position);
		}

		V7("The model was changed during the bind call.", position);
	}



	@Override
	public void d7(x controller, r0 view, int position) {
		V7("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public String toString() {
		return "ComponentHeader_{" +
				"}" + super.toString();
	}

	@Override
	public ComponentHeaderModel D7(long id) {
		super.D7(id);
		return this;
	}

	@Override
	public ComponentHeaderModel E7(@Nullable CharSequence id) {
		super.E7(id);
		return this;
	}

	@Override
	public ComponentHeaderModel K7(@LayoutRes int layoutRes) {
		super.K7(layoutRes);
		return this;
	}

	@Override
	public void P7(float visibilityPercentage,
										   float visibilityForOnScreenOneThirdPercentage, int visibleTop, int visibleBottom,
										   r0 view) {
		a1<ComponentHeaderModel, r0> listener = onModelVisibilityChangedListener;
		if (listener != null) {
			listener.a(this, view, visibilityPercentage, visibilityForOnScreenOneThirdPercentage,
					visibleTop, visibleBottom);
		}

		super.P7(visibilityPercentage,
				visibilityForOnScreenOneThirdPercentage, visibleTop, visibleBottom, view);
	}

	@Override
	public void Q7(int visibility,
										   r0 view) {
		b1<ComponentHeaderModel, r0> listener = onModelVisibilityStateChangedListener;
		if (listener != null) {
			listener.a(this, view, visibility);
		}
		super.Q7(visibility, view);
	}
}
