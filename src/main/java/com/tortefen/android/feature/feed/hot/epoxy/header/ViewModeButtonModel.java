/*
 * Builds a full-width ViewModeButton in code and binds a required ThumbnailType view mode and an
 * optional change callback to it. viewMode(...) rejects null and sets bit 0 of viewModeSet, and
 * addTo throws IllegalStateException while that bit is clear. bind pushes both values. The diff
 * bind re-sets the mode when it differs, but the callback only when it switches between null and
 * set. unbind clears the callback but leaves the mode. equals and hashCode use the mode by value,
 * but count the callback and the listeners only by whether they are set.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.tortefen.android.feature.shared.ThumbnailType;

import java.util.BitSet;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class ViewModeButtonModel extends EpoxyModel<ViewModeButton> implements GeneratedModel<ViewModeButton>
{
	/**
	 * Callback handed to the view. It receives a ThumbnailType and returns Unit. Null is allowed
	 * and is what unbind leaves on the view.
	 */
	private Function1<? super ThumbnailType, Unit> onViewModeChanged = null;
    /**
     * Bit 0 records that viewMode was set, and addTo throws while it is clear. No other bit is used.
     */
    private final BitSet viewModeSet = new BitSet(2);
	/**
	 * Null until viewMode(...) is called. The setter refuses null, so once set the mode stays
	 * non-null.
	 */
	private ThumbnailType viewMode;

	private OnModelBoundListener<ViewModeButtonModel, ViewModeButton> onModelBoundListener;

	private OnModelUnboundListener<ViewModeButtonModel, ViewModeButton> onModelUnboundListener;

	private OnModelVisibilityStateChangedListener<ViewModeButtonModel, ViewModeButton> onModelVisibilityStateChangedListener;

	private OnModelVisibilityChangedListener<ViewModeButtonModel, ViewModeButton> onModelVisibilityChangedListener;


	@Override
	public void bind(
			ViewModeButton viewToBind) {
		super.bind(viewToBind);
		viewToBind.setOnViewModeChanged(onViewModeChanged);
		// For any model that passed addTo, the mode is non-null here.
		viewToBind.setViewMode(viewMode);
	}

	@Override
	public void bind(ViewModeButton viewToBind,
								   EpoxyModel<?> previousModel) {
		if (!(previousModel instanceof ViewModeButtonModel)) {
			bind(viewToBind);
			return;
		}

		ViewModeButtonModel that = (ViewModeButtonModel) previousModel;

		super.bind(viewToBind);
		// Only a switch between null and set re-applies the callback, so a different non-null
		// callback is not pushed on a diff bind.
		if ((onViewModeChanged == null) != (that.onViewModeChanged == null)) {
			viewToBind.setOnViewModeChanged(onViewModeChanged);
		}

		// The mode is compared with equals. For example, a previous BLOG and a current THUMBNAIL
		// re-set the view, while two BLOGs skip the call.
		if ((viewMode != null ? !viewMode.equals(that.viewMode) : that.viewMode != null)) {
			viewToBind.setViewMode(viewMode);
		}
	}

	@Override
	public ViewModeButton buildView(
			ViewGroup parent) {
		// A new view each call from the parent's context, given MATCH_PARENT width and
		// WRAP_CONTENT height.
		ViewModeButton view = new ViewModeButton(parent.getContext());
		ViewGroup.MarginLayoutParams layoutParams;
		layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
		return view;
	}

	@Override
	public void handlePostBind(ViewModeButton view,
								 int position) {
		OnModelBoundListener<ViewModeButtonModel, ViewModeButton> listener = onModelBoundListener;
		if (listener != null) {
			listener.onModelBound(this, view, position);
		}

		// Runs after the bound listener, so a mode or callback change the listener makes is caught
		// here.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}



	@Override
	public void handlePreBind(EpoxyViewHolder controller, ViewModeButton view, int position) {
		// Fails when viewMode(...) or onViewModeChanged(...) changed the hashCode after addTo.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public ViewModeButtonModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public ViewModeButtonModel id(@Nullable CharSequence id) {
		super.id(id);
		return this;
	}

	public ViewModeButtonModel viewMode(com.tortefen.android.feature.shared.ThumbnailType viewMode) {
		// Null is refused before any state changes, so the required bit and the stored mode stay
		// as they were.
		if (viewMode == null) {
			throw new IllegalArgumentException("viewMode cannot be null");
		}
		// The bit is set before onMutation and the field write.
		this.viewModeSet.set(0);
		onMutation();
		this.viewMode = viewMode;
		return this;
	}

	public ViewModeButtonModel onViewModeChanged(Function1<? super ThumbnailType, Unit> onViewModeChanged) {
		// Unlike viewMode(...), this setter accepts null and records nothing in viewModeSet.
		onMutation();
		this.onViewModeChanged = onViewModeChanged;
		return this;
	}

	@Override
	public void onVisibilityChanged(float visibilityPercentage,
										   float visibilityForOnScreenOneThirdPercentage, int visibleTop, int visibleBottom,
										   ViewModeButton view) {
		OnModelVisibilityChangedListener<ViewModeButtonModel, ViewModeButton> listener = onModelVisibilityChangedListener;
		if (listener != null) {
			listener.onVisibilityChanged(this, view, visibilityPercentage, visibilityForOnScreenOneThirdPercentage,
					visibleTop, visibleBottom);
		}

		super.onVisibilityChanged(visibilityPercentage,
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

		// The mode is compared by value, while the callback below is compared only by whether it
		// is set.
		if (viewMode != null ? !viewMode.equals(that.viewMode) : that.viewMode != null) {
			return false;
		}

		if ((onViewModeChanged == null) != (that.onViewModeChanged == null)) {
			return false;
		}

		return true;
	}

	@Override
	public void onVisibilityStateChanged(int visibility,
										   ViewModeButton view) {
		OnModelVisibilityStateChangedListener<ViewModeButtonModel, ViewModeButton> listener = onModelVisibilityStateChangedListener;
		if (listener != null) {
			listener.onVisibilityStateChanged(this, view, visibility);
		}
		super.onVisibilityStateChanged(visibility, view);
	}

	@Override
	public void unbind(ViewModeButton view) {
		super.unbind(view);
		OnModelUnboundListener<ViewModeButtonModel, ViewModeButton> listener = onModelUnboundListener;
		if (listener != null) {
			listener.onModelUnbound(this, view);
		}
		// Only the callback is cleared, so a recycled view keeps showing the last mode until it is
		// bound again.
		view.setOnViewModeChanged(null);
	}

	@Override
	public int hashCode() {
		// With base hash h, no listeners, mode hash m and a callback set, the result is
		// h*887503681 + m*31 + 1, wrapping on int overflow.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (viewMode != null ? viewMode.hashCode() : 0);
		result = 31 * result + (onViewModeChanged != null ? 1 : 0);
		return result;
	}



	@Override
	public void addTo(EpoxyController group) {
		super.addTo(group);
		addWithDebugValidation(group);
		// The check runs after super.addTo and addWithDebugValidation, so a missing viewMode fails only once those calls
		// have finished.
		if (!viewModeSet.get(0)) {
			throw new IllegalStateException("A value is required for setViewMode");
		}
	}

	@Override
	public String toString() {
		// Prints only the mode, not the callback.
		return "ViewModeButtonModel_{" +
				"viewMode_FeedViewMode=" + viewMode +
				"}" + super.toString();
	}

	@Override
	public int getSpanSize(
			int defaultWidth,
												  int defaultHeight,
												  int widthPx) {
		// Returns the first argument, the total span count in Epoxy's grid support, so the button
		// fills a whole row.
		return defaultWidth;
	}

	@Override
	protected int getViewType() {
		// A view type of 0 lets Epoxy pick the view type itself, since this model has no layout
		// id.
		return 0;
	}

	@Override
	@LayoutRes
	protected int getDefaultLayout() {
		// The view always comes from buildView, so asking for a layout resource is an error.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}
}
