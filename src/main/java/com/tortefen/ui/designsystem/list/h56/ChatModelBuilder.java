package com.tortefen.ui.designsystem.list.h56;

import androidx.annotation.Nullable;

public interface ChatModelBuilder {
  ChatModelBuilder thumbnail(String thumbnail);

  ChatModelBuilder label(@Nullable CharSequence label);

  ChatModelBuilder subLabel(@Nullable CharSequence subLabel);

  ChatModelBuilder subText(@Nullable CharSequence subText);

  /**
   * Sets the id from a text value. EtcChatModel sends it to id(CharSequence).
   */
  ChatModelBuilder textId(@Nullable CharSequence id);
}
