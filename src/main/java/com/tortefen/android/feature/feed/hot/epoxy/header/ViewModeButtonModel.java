package com.tortefen.android.feature.feed.hot.epoxy.header;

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
import com.tortefen.android.feature.shared.ThumbnailType;

import java.util.BitSet;

import kotlin.b0.c.l_2;
import kotlin.v;

/**
 * Model for a ViewModeButton. viewMode is required and non-null; the change callback is optional
 * and may be null.
 */
public class ViewModeButtonModel extends u<ViewModeButton> implements a0<ViewModeButton>
{
	private l_2<? super ThumbnailType, v> onViewModeChanged = null;
    /**
     * Bit 0 records that viewMode was set, and q7 throws while it is clear. No other bit is used.
     */
    private final BitSet viewModeSet = new BitSet(2);
	private ThumbnailType viewMode;

	private v0<ViewModeButtonModel, ViewModeButton> onModelBoundListener;

	private z0<ViewModeButtonModel, ViewModeButton> onModelUnboundListener;

	private b1<ViewModeButtonModel, ViewModeButton> onModelVisibilityStateChangedListener;

	private a1<ViewModeButtonModel, ViewModeButton> onModelVisibilityChangedListener;


	@Override
	public void s7(
			ViewModeButton viewToBind) {
		super.s7(viewToBind);
		viewToBind.setOnViewModeChanged(onViewModeChanged);
		// A full bind pushes both properties, the callback first, then the mode.
		viewToBind.setViewMode(viewMode);
	}

	@Override
	public void t7(ViewModeButton viewToBind,
								   u<?> previousModel) {
		if (!(previousModel instanceof ViewModeButtonModel)) {
			s7(viewToBind);
			return;
		}

		ViewModeButtonModel that = (ViewModeButtonModel) previousModel;

		super.s7(viewToBind);
		// The callback is re-set only when its presence changes. A different non-null callback is
		// not pushed to the view.
		if ((onViewModeChanged == null) != (that.onViewModeChanged == null)) {
			viewToBind.setOnViewModeChanged(onViewModeChanged);
		}

		// viewMode is compared with equals, so only a real mode change reaches the view.
		if ((viewMode != null ? !viewMode.equals(that.viewMode) : that.viewMode != null)) {
			viewToBind.setViewMode(viewMode);
		}
	}

	@Override
	protected ViewModeButton v7(
			ViewGroup parent) {
		ViewModeButton view = new ViewModeButton(parent.getContext());
		ViewGroup.MarginLayoutParams layoutParams;
		layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
		return view;
	}

	@Override
	public void q1(ViewModeButton view,
								 int position) {
		v0<ViewModeButtonModel, ViewModeButton> listener = onModelBoundListener;
		if (listener != null) {
			listener.a(this, view, position);
		}

		V7("The model was changed during the bind call.", position);
	}



	@Override
	public void d7(x controller, ViewModeButton view, int position) {
		V7("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public ViewModeButtonModel D7(long id) {
		super.D7(id);
		return this;
	}

	@Override
	public ViewModeButtonModel E7(@Nullable CharSequence id) {
		super.E7(id);
		return this;
	}

	public ViewModeButtonModel viewMode(com.tortefen.android.feature.shared.ThumbnailType viewMode) {
		// Null is rejected before the bit or the field changes, so a failed call leaves the model
		// as it was.
		if (viewMode == null) {
			throw new IllegalArgumentException("viewMode cannot be null");
		}
		// The bit is set before M7 and the field write.
		this.viewModeSet.set(0);
		M7();
		this.viewMode = viewMode;
		return this;
	}

	public ViewModeButtonModel onViewModeChanged(l_2<? super ThumbnailType, v> onViewModeChanged) {
		M7();
		this.onViewModeChanged = onViewModeChanged;
		return this;
	}

	@Override
	public void P7(float visibilityPercentage,
										   float visibilityForOnScreenOneThirdPercentage, int visibleTop, int visibleBottom,
										   ViewModeButton view) {
		a1<ViewModeButtonModel, ViewModeButton> listener = onModelVisibilityChangedListener;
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
		if (!(o instanceof ViewModeButtonModel)) return false;
		if (!super.equals(o)) return false;
		ViewModeButtonModel that = (ViewModeButtonModel) o;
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

		if (viewMode != null ? !viewMode.equals(that.viewMode) : that.viewMode != null) {
			return false;
		}

		if ((onViewModeChanged == null) != (that.onViewModeChanged == null)) {
			return false;
		}

		return true;
	}

	@Override
	public void Q7(int visibility,
										   ViewModeButton view) {
		b1<ViewModeButtonModel, ViewModeButton> listener = onModelVisibilityStateChangedListener;
		if (listener != null) {
			listener.a(this, view, visibility);
		}
		super.Q7(visibility, view);
	}

	@Override
	public void U7(ViewModeButton view) {
		super.U7(view);
		z0<ViewModeButtonModel, ViewModeButton> listener = onModelUnboundListener;
		if (listener != null) {
			listener.a(this, view);
		}
		// Cleared after the unbound listener has run, so the view keeps no callback from this
		// model.
		view.setOnViewModeChanged(null);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		// viewMode is hashed by value, while the callback counts only by presence, matching
		// equals.
		result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
		result = 31 * result + (onViewModeChanged != null ? 1 : 0);
		return result;
	}



	@Override
	public void q7(p group) {
		super.q7(group);
		r7(group);
		// The check runs after super.q7 and r7, so a missing viewMode fails only once those calls
		// have finished.
		if (!viewModeSet.get(0)) {
			throw new IllegalStateException("A value is required for setViewMode");
		}
	}

	@Override
	public String toString() {
		return "ViewModeButtonModel_{" +
				"viewMode_FeedViewMode=" + viewMode +
				"}" + super.toString();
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
