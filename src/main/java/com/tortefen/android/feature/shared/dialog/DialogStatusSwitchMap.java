/*
 * Declares an empty final class with no members of its own.
 */
package com.tortefen.android.feature.shared.dialog;

public final class DialogStatusSwitchMap {
}
