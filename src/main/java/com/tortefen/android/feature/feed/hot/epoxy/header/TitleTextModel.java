package com.tortefen.android.feature.feed.hot.epoxy.header;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.a0;
import com.airbnb.epoxy.a1;
import com.airbnb.epoxy.b1;
import com.airbnb.epoxy.c1;
import com.airbnb.epoxy.p;
import com.airbnb.epoxy.u;
import com.airbnb.epoxy.v0;
import com.airbnb.epoxy.x;
import com.airbnb.epoxy.z0;

/**
 * Model for a TitleText built in code. The title is its only bound property.
 */
public class TitleTextModel extends u<TitleText> implements a0<TitleText>
{
	/**
	 * Assigned only here and never replaced, so the null checks on title below always go on to
	 * equals or hashCode.
	 */
	private c1 title = new c1(null);
	private v0<TitleTextModel, TitleText> onModelBoundListener;

	private z0<TitleTextModel, TitleText> onModelUnboundListener;

	private b1<TitleTextModel, TitleText> onModelVisibilityStateChangedListener;

	private a1<TitleTextModel, TitleText> onModelVisibilityChangedListener;


	@Override
	public void s7(
			TitleText viewToBind) {
		super.s7(viewToBind);
		// The title is resolved with the view's own context at bind time.
		viewToBind.setTitle(title.e(viewToBind.getContext()));
	}

	@Override
	public void t7(TitleText viewToBind,
								   u<?> previousModel) {
		if (!(previousModel instanceof TitleTextModel)) {
			s7(viewToBind);
			return;
		}

		TitleTextModel that = (TitleTextModel) previousModel;

		super.s7(viewToBind);
		// The title is re-set only when it differs by value from the previous model's.
		if ((title != null ? !title.equals(that.title) : that.title != null)) {
			viewToBind.setTitle(title.e(viewToBind.getContext()));
		}
	}

	@Override
	protected TitleText v7(
			ViewGroup parent) {
		TitleText view = new TitleText(parent.getContext());
		ViewGroup.MarginLayoutParams layoutParams;
		// The view takes the full parent width and its height from its content, in place of a
		// layout resource.
		layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		view.setLayoutParams(layoutParams);
		return view;
	}

	@Override
	public void q1(TitleText view,
								 int position) {
		v0<TitleTextModel, TitleText> listener = onModelBoundListener;
		if (listener != null) {
			listener.a(this, view, position);
		}

		V7("The model was changed during the bind call.", position);
	}



	@Override
	public void d7(x controller, TitleText view, int position) {
		V7("The model was changed between being added to the controller and being bound.", position);
	}

	@Override
	public TitleTextModel D7(long id) {
		super.D7(id);
		return this;
	}

	@Override
	public TitleTextModel E7(@Nullable CharSequence id) {
		super.E7(id);
		return this;
	}

	public TitleTextModel title(@Nullable CharSequence title) {
		// The holder object stays the same and is given the new value. The field itself is never
		// reassigned.
		M7();
		this.title.d(title);
		return this;
	}

	@Override
	public void P7(float visibilityPercentage,
										   float visibilityForOnScreenOneThirdPercentage, int visibleTop, int visibleBottom,
										   TitleText view) {
		a1<TitleTextModel, TitleText> listener = onModelVisibilityChangedListener;
		if (listener != null) {
			listener.a(this, view, visibilityPercentage, visibilityForOnScreenOneThirdPercentage,
					visibleTop, visibleBottom);
		}

		super.P7(visibilityPercentage,
				visibilityForOnScreenOneThirdPercentage, visibleTop, visibleBottom, view);
	}

	@Override
	public void Q7(int visibility,
										   TitleText view) {
		b1<TitleTextModel, TitleText> listener = onModelVisibilityStateChangedListener;
		if (listener != null) {
			listener.a(this, view, visibility);
		}
		super.Q7(visibility, view);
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

		// Unlike the listeners, the title is compared by value.
		if (title != null ? !title.equals(that.title) : that.title != null) {
			return false;
		}

		return true;
	}

	@Override
	public void U7(TitleText view) {
		super.U7(view);
		z0<TitleTextModel, TitleText> listener = onModelUnboundListener;
		if (listener != null) {
			listener.a(this, view);
		}
	}

	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		// With no listeners set, the result is 31^5 × super.hashCode() + title.hashCode().
		result = 31 * result + (title != null ? title.hashCode() : 0);
		return result;
	}



	@Override
	public void q7(p group) {
		super.q7(group);
		r7(group);
	}

	@Override
	public String toString() {
		return "TitleTextModel_{" +
				"title_StringAttributeData=" + title +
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
