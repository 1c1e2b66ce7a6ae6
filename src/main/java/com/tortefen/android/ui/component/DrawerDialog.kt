/*
 * Shows content as a bottom sheet inside a full-screen dialog. Each setContentView call wraps the
 * given view or layout in the inflated drawer layout and takes the LockableBottomSheetBehavior
 * from its contents container. It also fills the bottom and floating containers from the two
 * hooks. The cancelable flag drives several paths: whether the sheet can be hidden, and whether an
 * outside tap or the accessibility dismiss action cancels. A sheet that becomes hidden also
 * cancels the dialog. The hooks are invoked only inside setContentView, so they must be assigned
 * before it.
 */
package com.tortefen.android.ui.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.annotation.StyleRes
import androidx.appcompat.app.AppCompatDialog
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.tortefen.android.R
import com.tortefen.android.binding.DrawerDialogBinding as DialogDrawerBinding

/**
 * The theme passes through resolveBottomSheetTheme, so 0 picks the context's bottom sheet dialog
 * theme; fullHeight makes the sheet container fill the height instead of wrapping its content.
 */
class DrawerDialog(context: Context, @StyleRes theme: Int, private val fullHeight: Boolean) : AppCompatDialog(context, resolveBottomSheetTheme(context, theme)) {
    init {
        // Window features have to be requested before any content is set, so this runs in init,
        // ahead of every setContentView.
        supportRequestWindowFeature(1)
    }

    /**
     * Invoked once per setContentView; a non-null result is added to the bottom container, and the
     * default adds nothing.
     */
    var bottomContentFactory: (LayoutInflater, ViewGroup) -> View? = NullContentFactory
    var bottomFloatingInitializer: (FrameLayout) -> Unit = NoOpFloatingCallback
    /**
     * Null until the first setContentView, then replaced by the behavior of each newly inflated
     * layout.
     */
    private var bottomSheetBehavior: LockableBottomSheetBehavior<FrameLayout>? = null
    private var cancelable = true
    private var canceledOnTouchOutside = true
    /**
     * Once true, the theme attribute is not read again, whether the value came from the theme or
     * from setCanceledOnTouchOutside.
     */
    private var windowCloseChecked = false

    private val bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

        // The sheet can only reach STATE_HIDDEN while isHideable, which follows cancelable.
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                cancel()
            }
        }
    }

    private object NullContentFactory : (LayoutInflater, ViewGroup) -> View? {
        override fun invoke(inflater: LayoutInflater, parent: ViewGroup): View? = null
    }

    private object NoOpFloatingCallback : (FrameLayout) -> Unit {
        override fun invoke(container: FrameLayout) = Unit
    }

    // Keeps touches on the sheet from reaching the outside touch area.
    private object ConsumeTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean = true
    }

    @SuppressLint("PrivateResource", "ClickableViewAccessibility")
    private fun createContentView(@LayoutRes layoutRes: Int, view: View?, layoutParams: ViewGroup.LayoutParams?): View {
        val bottomSheetDialogBinding: DialogDrawerBinding = DialogDrawerBinding.inflate(layoutInflater, null, false)
        val view: View? = view ?: when {
            layoutRes != 0 -> layoutInflater.inflate(layoutRes, bottomSheetDialogBinding.clCoordinator, false)
            else -> null
        }
        bottomSheetDialogBinding.flContentsContainer.apply {
            this.layoutParams.height = when (fullHeight) {
                true -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> ViewGroup.LayoutParams.WRAP_CONTENT
            }

            if (layoutParams != null) {
                addView(view, layoutParams)
            } else {
                addView(view)
            }

            // from throws IllegalArgumentException unless this container carries a
            // LockableBottomSheetBehavior; removing before adding keeps the callback registered at
            // most once.
            bottomSheetBehavior = LockableBottomSheetBehavior.from(this).apply {
                removeBottomSheetCallback(bottomSheetCallback)
                addBottomSheetCallback(bottomSheetCallback)
                isHideable = cancelable
            }
        }

        bottomContentFactory(layoutInflater, bottomSheetDialogBinding.flBottomContentsContainer)?.let(bottomSheetDialogBinding.flBottomContentsContainer::addView)
        bottomFloatingInitializer(bottomSheetDialogBinding.flBottomFloatingContainer)

        // An outside tap cancels only when the dialog is cancelable, still showing and allowed to
        // close on outside touch.
        bottomSheetDialogBinding.outsideTouchArea.setOnClickListener {
            if (cancelable && isShowing && shouldWindowCloseOnTouchOutside()) {
                cancel()
            }
        }

        // Screen readers get a dismiss action only while cancelable, and performing it cancels
        // like an outside tap.
        ViewCompat.setAccessibilityDelegate(bottomSheetDialogBinding.flContentsContainer, object : androidx.core.view.AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                when {
                    cancelable -> {
                        info.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
                        info.isDismissable = true
                    }
                    else -> info.isDismissable = false
                }
            }

            override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
                if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && cancelable) {
                    cancel()
                    return true
                }

                return super.performAccessibilityAction(host, action, args)
            }
        })

        bottomSheetDialogBinding.flContentsContainer.setOnTouchListener(DrawerDialog.ConsumeTouchListener)
        return bottomSheetDialogBinding.root
    }

    /**
     * Reads windowCloseOnTouchOutside from the theme on first use, defaulting to true, then caches
     * it; an earlier setCanceledOnTouchOutside call skips the read.
     */
    private fun shouldWindowCloseOnTouchOutside(): Boolean {
        if (!windowCloseChecked) {
            TypedArray::class.java.cast(
                context.obtainStyledAttributes(
                    intArrayOf(android.R.attr.windowCloseOnTouchOutside)
                )
            ).run {
                canceledOnTouchOutside = getBoolean(0, true)
                recycle()
            }
            windowCloseChecked = true
        }
        return canceledOnTouchOutside
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Full-screen layout lets the drawer layout and its outside area cover the display; on
        // Lollipop and later the window draws its own system bar backgrounds.
        window?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                it.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onStart() {
        super.onStart()
        bottomSheetBehavior?.let {
            // A sheet left hidden by the gesture that canceled the dialog would stay invisible on
            // the next show, so it returns to collapsed.
            if (it.state == BottomSheetBehavior.STATE_HIDDEN) {
                bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }
    }

    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)

        if (this.cancelable != cancelable) {
            this.cancelable = cancelable
            bottomSheetBehavior?.isHideable = cancelable
        }
    }

    override fun setCanceledOnTouchOutside(cancel: Boolean) {
        super.setCanceledOnTouchOutside(cancel)
        // Allowing outside cancel also makes the dialog cancelable, and marks the value as checked
        // so the theme no longer overrides it.
        if (cancel && !cancelable) {
            cancelable = true
        }
        canceledOnTouchOutside = cancel
        windowCloseChecked = true
    }

    override fun setContentView(@LayoutRes layoutResId: Int) {
        super.setContentView(createContentView(layoutResId, null, null))
    }

    override fun setContentView(view: View) {
        super.setContentView(createContentView(0, view, null))
    }

    override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        super.setContentView(createContentView(0, view, params))
    }

    companion object {
        @SuppressLint("PrivateResource")
        private fun resolveBottomSheetTheme(context: Context, @StyleRes theme: Int): Int {
            if (theme == 0) {
                val outValue = TypedValue()
                when (context.theme.resolveAttribute(R.attr.bottomSheetDialogTheme, outValue, true)) {
                    true -> return outValue.resourceId
                    else -> return R.style.Theme_Design_Light_BottomSheetDialog
                }
            }

            return theme
        }
    }

    /**
     * Null until setContentView has been called.
     */
    fun getBehavior(): LockableBottomSheetBehavior<FrameLayout>? = bottomSheetBehavior
    fun getCancelable(): Boolean = cancelable
}
