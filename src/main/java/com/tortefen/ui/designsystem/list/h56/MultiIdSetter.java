/*
 * Declares idGroup, which takes a first id and optional extra parts.
 */
package com.tortefen.ui.designsystem.list.h56;

import androidx.annotation.Nullable;

public interface MultiIdSetter {

  MultiIdSetter idGroup(@Nullable CharSequence id, @Nullable CharSequence... idGroups);
}
