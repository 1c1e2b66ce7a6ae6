/*
 * Hosts one fragment whose class and Parcelable arguments travel in the launching Intent as the
 * extras "fragment" and "args". onCreate sets a FrameLayout with id R.id.content as the content
 * view. It then reuses a fragment the FragmentManager already holds under tag "fragment", or
 * creates the class and wraps the arguments as Mavericks args. Back presses reach a BaseFragment
 * first.
 */
package com.tortefen.android.base

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.airbnb.mvrx.asMavericksArgs
import com.tortefen.android.R
import com.tortefen.android.mavericks.BaseMvRxActivity

/**
 * Placed at com.tortefen.android.base package
 *
 */
abstract class SingleFragmentActivity : BaseMvRxActivity() {
    companion object {
        /**
         * Stores the Class object itself as a Serializable extra, which getFragmentClass reads
         * back.
         */
        fun Intent.putSingleFragmentArgs(fragment: Class<out Fragment>, args: Parcelable?): Intent =
            also { it.putExtra("fragment", fragment).putExtra("args", args) }

        @JvmName("putSingleFragmentArgsTo")
        fun putSingleFragmentArgs(intent: Intent, fragment: Class<out Fragment>, args: Parcelable?) = intent.putSingleFragmentArgs(fragment, args)
    }

    /**
     * Returns null when the extra is absent or is not a Class, and onCreate then finishes.
     */
    private fun getFragmentClass() = intent.getSerializableExtra("fragment") as? Class<Fragment>

    protected lateinit var fragment: Fragment

    /** The hosted fragment renders its own state; the host holds the view model factory for its activity-scoped view models. */
    override fun invalidate() = Unit

    override fun onBackPressed() {
        // Ignores back presses until onCreate has assigned the fragment, for example after
        // finishing early.
        if (!::fragment.isInitialized) return
        val fragment = fragment
        if (fragment !is BaseFragment<*> || !fragment.interceptsBackPress()) super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val fragmentClass = getFragmentClass()
        if (fragmentClass == null) {
            finish()
            return
        }

        val frame = FrameLayout(this)
        frame.id = R.id.content
        setContentView(frame)

        val tag = "fragment"
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment == null) {
            val arguments = intent.getParcelableExtra<Parcelable>("args")
            // newInstance needs a public no-argument constructor on the fragment class.
            this.fragment = fragmentClass.newInstance()
            this.fragment.arguments = arguments?.let { it.asMavericksArgs() }
            supportFragmentManager.beginTransaction().replace(R.id.content, this.fragment, tag).commitAllowingStateLoss()
        } else {
            this.fragment = fragment
        }
    }
}
