/*
 * Declares only an empty final class, with no fields or methods.
 */
package com.tortefen.android.feature.sharer;

public final class ShareTargetSwitchMap {
}
