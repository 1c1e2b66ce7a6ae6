/*
 * Builds a slimmer bottom-sheet dialog fragment than BaseDrawer. It creates the same DrawerDialog
 * with the same theme, full-screen flag and content hooks, but binds only a content container. In
 * full-screen mode, onViewCreated stretches both the root view and that container to fill the
 * parent.
 */
package com.tortefen.android.ui.component

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortefen.android.R
import com.tortefen.android.binding.BaseSheetDrawerBinding

open class BaseSheetDrawer : BottomSheetDialogFragment() {
    private var sheetDialog: DrawerDialog? = null

    /**
     * Passed to DrawerDialog as a function reference, so subclasses customise the content by
     * overriding this and setupContent.
     */
    open fun createContent(inflater: LayoutInflater, parent: ViewGroup): View? = null

    open fun setupContent(container: FrameLayout) {
    }

    protected open val isFullScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DesignSystem_Drawer)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = DrawerDialog(
            requireContext(),
            theme,
            isFullScreen
        )
        .apply {
            bottomContentFactory = ::createContent
            bottomFloatingInitializer = ::setupContent
        }
        .also { sheetDialog = it }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // bindViews must run after this assignment, because it reads from the binding.
        binding = BaseSheetDrawerBinding.inflate(layoutInflater, container, false)
        bindViews()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isFullScreen) {
            // Unlike BaseDrawer, this replaces the root's layout params with plain
            // ViewGroup.LayoutParams instead of editing the existing ones.
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Changes the container's existing layout params in place. This depends on bindViews
            // having already assigned contentContainer in onCreateView.
            contentContainer.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * Assigned only in bindViews, and it is not available before onCreateView.
     */
    lateinit var contentContainer: FrameLayout

    private fun bindViews() = binding.run {
        // The qualifier sets the fragment's field from the binding property of the same name.
        this@BaseSheetDrawer.contentContainer = contentContainer
    }

    private lateinit var binding: BaseSheetDrawerBinding
}
