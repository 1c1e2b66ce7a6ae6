/*
 * An empty final class; it declares no fields or methods.
 */
package com.tortefen.android.feature.shared.video;

public final class VideoActionSwitchMap {
}
