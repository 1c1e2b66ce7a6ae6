package com.tortefen.android.feature.shared

/**
 * Defines the method to be used for providing previous screens.
 */
interface PreviousScreenProvider {

  /**
   * Returns the previous screen defined by the subclass to be implemented.
   *
   * @return The previous screen.
   */
  val previousScreen: String?
}
