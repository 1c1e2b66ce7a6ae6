package com.tortefen.android.feature.feed.hot.epoxy.header;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for an AllViewButton built in code. Its only bound property is the click listener, which
 * may be null.
 */
public class AllViewButtonModel extends u<AllViewButton> implements a0<AllViewButton>
{
	private View.OnClickListener onClick_OnClickListener = null;

	private v0<AllViewButtonModel, AllViewButton> onModelBoundListener;

	private z0<AllViewButtonModel, AllViewButton> onModelUnboundListener;

	private b1<AllViewButtonModel, AllViewButton> onModelVisibilityStateChangedListener;

	private a1<AllViewButtonModel, AllViewButton> onModelVisibilityChangedListener;


	@Override
	public void s7(
			AllViewButton viewToBind) {
		super.s7(viewToBind);
		// The listener is passed even when null, so a model without one leaves the view with no
		// click handler.
		viewToBind.setOnClick(onClick_OnClickListener);
	}

	@Override
	public void t7(AllViewButton viewToBind,
								   u<?> previousModel) {
		// A previous model of any other type gets the full s7 instead of a comparison.
		if (!(previousModel instanceof AllViewButtonModel)) {
			s7(viewToBind);
			return;
		}

		AllViewButtonModel that = (AllViewButtonModel) previousModel;

		super.s7(viewToBind);
		// Only a change in whether a listener is present re-sets it. Swapping one non-null
		// listener for another leaves the earlier one on the view.
		if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
			viewToBind.setOnClick(onClick_OnClickListener);
		}
	}

	@Override
	protected AllViewButton v7(
			ViewGroup parent) {
		AllViewButton view = new AllViewButton(parent.getContext());
		ViewGroup.MarginLayoutParams layoutParams;
		// The view takes the full parent width and its height from its content. These params take
		// the place of a layout resource, which w7 refuses.
		layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
		return view;
	}

	@Override
	public void q1(AllViewButton view,
								 int position) {
		v0<AllViewButtonModel, AllViewButton> listener = onModelBoundListener;
		if (listener != null) {
			listener.a(this, view, position);
		}

		V7("The model was changed during the bind call.", position);
	}



	@Override
	public void d7(x controller, AllViewButton view, int position) {
		V7("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public AllViewButtonModel D7(long id) {
		super.D7(id);
		return this;
	}

	@Override
	public AllViewButtonModel E7(@Nullable CharSequence id) {
		super.E7(id);
		return this;
	}

	public AllViewButtonModel onClick(View.OnClickListener l) {
		// M7 is called before the field is written, as in every setter here.
		M7();
		onClick_OnClickListener = l;
		return this;
	}

	@Override
	public int z7(
			int defaultWidth,
												  int defaultHeight,
												  int widthPx) {
		// Returns defaultWidth unchanged, whatever the height and widthPx are.
		return defaultWidth;
	}

	@Override
	public void P7(float visibilityPercentage,
										   float visibilityForOnScreenOneThirdPercentage, int visibleTop, int visibleBottom,
										   AllViewButton view) {
		// The model's own listener gets the visibility values before super.P7 does.
		a1<AllViewButtonModel, AllViewButton> listener = onModelVisibilityChangedListener;
		if (listener != null) {
			listener.a(this, view, visibilityPercentage, visibilityForOnScreenOneThirdPercentage,
					visibleTop, visibleBottom);
		}

		super.P7(visibilityPercentage,
				visibilityForOnScreenOneThirdPercentage, visibleTop, visibleBottom, view);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof AllViewButtonModel)) return false;
		if (!super.equals(o)) return false;
		AllViewButtonModel that = (AllViewButtonModel) o;
		// Listeners count only by presence, so two models that differ only in which listener
		// instances they hold are equal.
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

		if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
			return false;
		}

		return true;
	}

	@Override
	public void Q7(int visibility,
										   AllViewButton view) {
		b1<AllViewButtonModel, AllViewButton> listener = onModelVisibilityStateChangedListener;
		if (listener != null) {
			listener.a(this, view, visibility);
		}
		super.Q7(visibility, view);
	}

	@Override
	public void U7(AllViewButton view) {
		super.U7(view);
		z0<AllViewButtonModel, AllViewButton> listener = onModelUnboundListener;
		if (listener != null) {
			listener.a(this, view);
		}
		// Cleared after the unbound listener has run, so the view keeps no click listener from
		// this model.
		view.setOnClick(null);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Mirrors equals: each listener adds 1 or 0. With only onClick set, the result is 31^5 ×
		// super.hashCode() + 1, wrapping on int overflow.
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
		return result;
	}



	@Override
	public void q7(p group) {
		super.q7(group);
		r7(group);
	}

	@Override
	public String toString() {
		return "AllViewButtonModel_{" +
				"onClick_OnClickListener=" + onClick_OnClickListener +
				"}" + super.toString();
	}

	@Override
	protected int A7() {
		return 0;
	}

	@Override
	@LayoutRes
	protected int w7() {
		// The view always comes from v7, so asking for a layout resource is an error.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}
}
