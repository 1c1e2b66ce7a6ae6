/*
 * Builds a bottom-sheet dialog fragment that places a shared header (title, subtitle, reset,
 * close, progress) and a content container inside a DrawerDialog. onCreate sets the drawer style,
 * and onCreateDialog passes the resulting theme, the isFullScreen flag and the subclass content
 * hooks to DrawerDialog. onCreateView then inflates the binding and copies its views into public
 * fields. Subscriptions registered with disposeOnDestroyView live until onDestroyView clears them.
 */
package com.tortefen.android.ui.component

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tortefen.android.R
import com.tortefen.android.binding.BaseDrawerBinding
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

/**
 * 서비스에 [Drawer]가 공통적으로 사용하는 부분들.
 * 종류에 따른 [Drawer]들의 base class.
 */
open class BaseDrawer : BottomSheetDialogFragment() {

    /**
     * These view fields, like the five below, are assigned only in bindViews during onCreateView.
     * Reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var title: AppCompatTextView
    lateinit var subTitle: AppCompatTextView
    lateinit var resetButton: AppCompatImageView
    lateinit var closeButton: AppCompatImageView
    lateinit var contentContainer: FrameLayout
    lateinit var progressBar: ProgressBar

    private lateinit var binding: BaseDrawerBinding

    /**
     * Set when onCreateDialog runs. It is null before then, and subclasses can read it but not
     * replace it.
     */
    protected var sheetDialog: DrawerDialog? = null
        private set

    /**
     * This and setupContent are handed to DrawerDialog as function references. An override
     * therefore takes effect without being called here directly.
     */
    open fun createContent(inflater: LayoutInflater, parent: ViewGroup): View? = null

    open fun setupContent(container: FrameLayout) {
    }

    /**
     * Read in both onCreateDialog and onViewCreated, so an override has to return the same value
     * each time.
     */
    protected open val isFullScreen: Boolean = false

    /**
     * Subclasses that override this must call super, because only the super call dismisses the
     * drawer.
     */
    @CallSuper
    protected open fun onCloseRequested() {
        dismiss()
    }

    private val disposables = CompositeDisposable()

    /**
     * Returns the same Disposable, so the call can be chained after subscribe. The subscription is
     * then disposed when the view is destroyed.
     */
    fun Disposable.disposeOnDestroyView(): Disposable = also {
        disposables += it
    }

    /**
     * Null until onCreateDialog has created the DrawerDialog.
     */
    val bottomSheetBehavior
        get() = sheetDialog?.getBehavior()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which reads the resulting theme when it builds the
        // DrawerDialog.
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
        binding = BaseDrawerBinding.inflate(inflater, container, false)
        bindViews()
        return binding.root
    }

    private fun bindViews() = binding.run {
        // The qualifier is needed because the binding has properties with the same names, and a
        // bare name would refer to the binding's view.
        this@BaseDrawer.title = title
        this@BaseDrawer.subTitle = subTitle
        closeButton = closeIcon.apply { setOnClickListener { onCloseRequested() } }
        resetButton = resetIcon
        contentContainer = drawerContentContainer
        progressBar = loadingIndicator
    }

    override fun onDestroyView() {
        // clear rather than dispose keeps the composite usable, so subscriptions added for a later
        // view are still tracked.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Full screen edits the root's existing layout params in place, or creates them if the root has none.
        if (isFullScreen) view.layoutParams = (view.layoutParams ?: ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )).apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }
}
