/*
 * Builds an AllViewButton in code, binds a click listener onto it, and clears that listener again
 * on unbind. The model holds the click listener and four lifecycle listeners, each called only
 * when set. equals and hashCode see only whether each of these is set, not which object it is.
 * Every setter calls onMutation first. addTo captures the hashCode, and the pre- and post-bind
 * checks compare the current hashCode against it, so a change made after adding is reported.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header;

import android.view.View;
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

public class AllViewButtonModel extends EpoxyModel<AllViewButton> implements GeneratedModel<AllViewButton>
{
	/**
	 * The click listener handed to the view on bind. Null is allowed and means no listener, and
	 * unbind puts null back on the view.
	 */
	private View.OnClickListener onClick_OnClickListener = null;

	/**
	 * Each of these four listeners is called by its matching callback only when non-null, and
	 * equals and hashCode count each one only by whether it is set.
	 */
	private OnModelBoundListener<AllViewButtonModel, AllViewButton> onModelBoundListener;

	private OnModelUnboundListener<AllViewButtonModel, AllViewButton> onModelUnboundListener;

	private OnModelVisibilityStateChangedListener<AllViewButtonModel, AllViewButton> onModelVisibilityStateChangedListener;

	private OnModelVisibilityChangedListener<AllViewButtonModel, AllViewButton> onModelVisibilityChangedListener;


	@Override
	public void bind(
			AllViewButton viewToBind) {
		super.bind(viewToBind);
		// The full bind passes the listener through even when it is null, so the view ends up with
		// exactly this model's listener or none.
		viewToBind.setOnClick(onClick_OnClickListener);
	}

	@Override
	public void bind(AllViewButton viewToBind,
								   EpoxyModel<?> previousModel) {
		// A previous model of any other type gets the full bind instead of a comparison.
		if (!(previousModel instanceof AllViewButtonModel)) {
			bind(viewToBind);
			return;
		}

		AllViewButtonModel that = (AllViewButtonModel) previousModel;

		// The base bind still runs on the diff path, as it does in the full bind.
		super.bind(viewToBind);
		// The listener is re-applied only when one side is null and the other is not. If both
		// models hold a listener, the view keeps the one it already has, even when the two objects
		// differ.
		if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
			viewToBind.setOnClick(onClick_OnClickListener);
		}
	}

	@Override
	public AllViewButton buildView(
			ViewGroup parent) {
		// Each call makes a new view from the parent's context, with no layout inflation.
		AllViewButton view = new AllViewButton(parent.getContext());
		ViewGroup.MarginLayoutParams layoutParams;
		// The view takes the full parent width and its height from its content. These params take
		// the place of a layout resource, which getDefaultLayout refuses.
		layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
		return view;
	}

	@Override
	public void handlePostBind(AllViewButton view,
								 int position) {
		OnModelBoundListener<AllViewButtonModel, AllViewButton> listener = onModelBoundListener;
		if (listener != null) {
			listener.onModelBound(this, view, position);
		}

		// The check comes after the bound listener, so a listener that changes this model's hash
		// during onModelBound trips it with this message.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}



	@Override
	public void handlePreBind(EpoxyViewHolder controller, AllViewButton view, int position) {
		// Runs before bind and fails if a setter changed the hashCode after addTo captured it.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public AllViewButtonModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public AllViewButtonModel id(@Nullable CharSequence id) {
		super.id(id);
		return this;
	}

	/**
	 * Returns this for chaining, for example model.id(1).onClick(l). A null l is accepted and
	 * removes the click on the next full bind.
	 */
	public AllViewButtonModel onClick(View.OnClickListener l) {
		// onMutation is called before the field is written, as in every setter here.
		onMutation();
		onClick_OnClickListener = l;
		return this;
	}

	@Override
	public int getSpanSize(
			int defaultWidth,
												  int defaultHeight,
												  int widthPx) {
		// Returns its first argument unchanged. In Epoxy's grid support that argument is the total
		// span count, so the item fills a whole row.
		return defaultWidth;
	}

	@Override
	public void onVisibilityChanged(float visibilityPercentage,
										   float visibilityForOnScreenOneThirdPercentage, int visibleTop, int visibleBottom,
										   AllViewButton view) {
		// The model's own listener gets the visibility values before super.onVisibilityChanged does.
		OnModelVisibilityChangedListener<AllViewButtonModel, AllViewButton> listener = onModelVisibilityChangedListener;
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
		if (!(o instanceof AllViewButtonModel)) return false;
		if (!super.equals(o)) return false;
		AllViewButtonModel that = (AllViewButtonModel) o;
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

		// The click listener is compared only by being set or not, so two models with different
		// non-null listeners are equal.
		if ((onClick_OnClickListener == null) != (that.onClick_OnClickListener == null)) {
			return false;
		}

		return true;
	}

	@Override
	public void onVisibilityStateChanged(int visibility,
										   AllViewButton view) {
		OnModelVisibilityStateChangedListener<AllViewButtonModel, AllViewButton> listener = onModelVisibilityStateChangedListener;
		if (listener != null) {
			listener.onVisibilityStateChanged(this, view, visibility);
		}
		super.onVisibilityStateChanged(visibility, view);
	}

	@Override
	public void unbind(AllViewButton view) {
		super.unbind(view);
		OnModelUnboundListener<AllViewButtonModel, AllViewButton> listener = onModelUnboundListener;
		if (listener != null) {
			listener.onModelUnbound(this, view);
		}
		// Clearing the click listener after the unbound callback keeps a recycled view from firing
		// this model's listener.
		view.setOnClick(null);
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// Each set listener adds a 1 in its own place. With base hash h and only the click
		// listener set, the result is h*31^5 + 1 = h*28629151 + 1, wrapping on int overflow.
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (onClick_OnClickListener != null ? 1 : 0);
		return result;
	}



	@Override
	public void addTo(EpoxyController group) {
		super.addTo(group);
		// addWithDebugValidation captures the hashCode that the later
		// validateStateHasNotChangedSinceAdded calls compare against.
		addWithDebugValidation(group);
	}

	@Override
	public String toString() {
		// Only the click listener is printed, ahead of the base description.
		return "AllViewButtonModel_{" +
				"onClick_OnClickListener=" + onClick_OnClickListener +
				"}" + super.toString();
	}

	@Override
	protected int getViewType() {
		// A view type of 0 lets Epoxy pick the view type itself instead of taking it from a layout
		// id, which this model does not have.
		return 0;
	}

	@Override
	@LayoutRes
	protected int getDefaultLayout() {
		// The view always comes from buildView, so asking for a layout resource is an error.
		throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
	}
}
