package com.tortefen.android.feature.styleguide;

import androidx.annotation.Nullable;

public interface StyleGuideInformModelBuilder {

  /**
   * The text is not kept by the model. It is passed on as the id argument of id(CharSequence).
   */
  StyleGuideInformModelBuilder text(@Nullable CharSequence text);
}
