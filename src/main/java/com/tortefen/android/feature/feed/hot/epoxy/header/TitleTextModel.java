/*
 * Builds a full-width, content-height TitleText view in code and binds a title to it. The title
 * lives in a StringAttributeData: title(...) fills it, and bind turns it into text using the
 * view's context. The diff bind sets the title again only when it differs from the previous
 * model's. equals and hashCode use the title's value, but count each lifecycle listener only by
 * whether it is set. The pre- and post-bind checks compare the hashCode with the one captured in
 * addTo.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.StringAttributeData;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.OnModelUnboundListener;

public class TitleTextModel extends EpoxyModel<TitleText> implements GeneratedModel<TitleText>
{
	/**
	 * Starts with a null default value. title(...) changes only the value inside this holder,
	 * never the holder itself.
	 */
	private StringAttributeData title = new StringAttributeData(null);
	private OnModelBoundListener<TitleTextModel, TitleText> onModelBoundListener;

	private OnModelUnboundListener<TitleTextModel, TitleText> onModelUnboundListener;

	private OnModelVisibilityStateChangedListener<TitleTextModel, TitleText> onModelVisibilityStateChangedListener;

	private OnModelVisibilityChangedListener<TitleTextModel, TitleText> onModelVisibilityChangedListener;


	@Override
	public void bind(
			TitleText viewToBind) {
		super.bind(viewToBind);
		// The text is resolved against the view's context at bind time, not when the title is set.
		viewToBind.setTitle(title.toString(viewToBind.getContext()));
	}

	@Override
	public void bind(TitleText viewToBind,
								   EpoxyModel<?> previousModel) {
		if (!(previousModel instanceof TitleTextModel)) {
			bind(viewToBind);
			return;
		}

		TitleTextModel that = (TitleTextModel) previousModel;

		super.bind(viewToBind);
		// setTitle is skipped when both models hold equal titles, so an unchanged title is not
		// applied to the view again.
		if ((title != null ? !title.equals(that.title) : that.title != null)) {
			viewToBind.setTitle(title.toString(viewToBind.getContext()));
		}
	}

	@Override
	public TitleText buildView(
			ViewGroup parent) {
		// A new view each call, with MATCH_PARENT width and WRAP_CONTENT height set here in code.
		TitleText view = new TitleText(parent.getContext());
		ViewGroup.MarginLayoutParams layoutParams;
		layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
		return view;
	}

	@Override
	public void handlePostBind(TitleText view,
								 int position) {
		OnModelBoundListener<TitleTextModel, TitleText> listener = onModelBoundListener;
		if (listener != null) {
			listener.onModelBound(this, view, position);
		}

		// Placed after the bound listener, so a title or other change the listener makes during
		// the callback is caught.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}



	@Override
	public void handlePreBind(EpoxyViewHolder controller, TitleText view, int position) {
		// Fails when title(...) or another setter changed the hashCode after addTo.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public TitleTextModel id(long id) {
		super.id(id);
		return this;
	}

	@Override
	public TitleTextModel id(@Nullable CharSequence id) {
		super.id(id);
		return this;
	}

	public TitleTextModel title(@Nullable CharSequence title) {
		// onMutation comes before setValue, so a rejected mutation leaves the title as it was. A
		// null title is accepted.
		onMutation();
		this.title.setValue(title);
		return this;
	}

	@Override
	public void onVisibilityChanged(float visibilityPercentage,
										   float visibilityForOnScreenOneThirdPercentage, int visibleTop, int visibleBottom,
										   TitleText view) {
		OnModelVisibilityChangedListener<TitleTextModel, TitleText> listener = onModelVisibilityChangedListener;
		if (listener != null) {
			listener.onVisibilityChanged(this, view, visibilityPercentage, visibilityForOnScreenOneThirdPercentage,
					visibleTop, visibleBottom);
		}

		super.onVisibilityChanged(visibilityPercentage,
				visibilityForOnScreenOneThirdPercentage, visibleTop, visibleBottom, view);
	}

	@Override
	public void onVisibilityStateChanged(int visibility,
										   TitleText view) {
		OnModelVisibilityStateChangedListener<TitleTextModel, TitleText> listener = onModelVisibilityStateChangedListener;
		if (listener != null) {
			listener.onVisibilityStateChanged(this, view, visibility);
		}
		super.onVisibilityStateChanged(visibility, view);
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		if (!(o instanceof TitleTextModel)) return false;
		if (!super.equals(o)) return false;
		TitleTextModel that = (TitleTextModel) o;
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

		// Unlike the listeners, the title is compared by value, so two models with different
		// titles are not equal.
		if (title != null ? !title.equals(that.title) : that.title != null) {
			return false;
		}

		return true;
	}

	@Override
	public void unbind(TitleText view) {
		// Unlike the click models, unbind resets nothing on the view, and the title stays until
		// the next bind.
		super.unbind(view);
		OnModelUnboundListener<TitleTextModel, TitleText> listener = onModelUnboundListener;
		if (listener != null) {
			listener.onModelUnbound(this, view);
		}
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		// With base hash h, no listeners set and title hash t, the result is h*28629151 + t, since
		// each unset listener only multiplies by 31.
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (title != null ? title.hashCode() : 0);
		return result;
	}



	@Override
	public void addTo(EpoxyController group) {
		super.addTo(group);
		// Captures the hashCode that the pre- and post-bind checks compare against.
		addWithDebugValidation(group);
	}

	@Override
	public String toString() {
		return "TitleTextModel_{" +
				"title_StringAttributeData=" + title +
				"}" + super.toString();
	}

	@Override
	public int getSpanSize(
			int defaultWidth,
												  int defaultHeight,
												  int widthPx) {
		// Returns the first argument unchanged, which in Epoxy's grid support is the total span
		// count, so the title fills a whole row.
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
