/*
 * Declares the chainable setters for a SimpleTextModel, which implements each one by running
 * onMutation and storing the value.
 */
package com.tortefen.ui.epoxy;

import androidx.annotation.Nullable;

public interface SimpleTextModelBuilder {
    SimpleTextModelBuilder textAppearance(Integer textAppearance);

    SimpleTextModelBuilder verticalPadding(Integer verticalPadding);

    SimpleTextModelBuilder withDescription(@Nullable CharSequence description);

    SimpleTextModelBuilder withId(@Nullable CharSequence id);
}
