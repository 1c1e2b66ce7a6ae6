/*
 * Empty abstract fragment base in the search package, adding nothing to AbstractFragment.
 */
package com.tortefen.android.search;

import com.tortefen.android.uicommon.AbstractFragment;

public abstract class SearchBaseFragment extends AbstractFragment {
    
}
