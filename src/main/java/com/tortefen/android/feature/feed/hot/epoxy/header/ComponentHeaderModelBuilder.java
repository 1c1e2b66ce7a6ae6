/*
 * Chainable id setter, implemented by ComponentHeaderModel, which returns itself.
 */
package com.tortefen.android.feature.feed.hot.epoxy.header;

import androidx.annotation.Nullable;

public interface ComponentHeaderModelBuilder {

	ComponentHeaderModelBuilder id(
			@Nullable CharSequence id);
}
