/*
 * Exception whose message names the given fragment as not yet attached.
 */
package com.tortefen.common.exceptions

import androidx.fragment.app.Fragment

class FragmentNotAttachedException(fragment: Fragment) : Exception("Fragment $fragment has not been attached yet.")
