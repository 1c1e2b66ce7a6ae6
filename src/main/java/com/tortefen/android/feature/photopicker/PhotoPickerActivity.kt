/*
 * Hosts the photo picker screen and adds a PhotoPickerFragment to the container on first creation.
 * The fragment is built from an optional crop spec and caller name read from the launching intent.
 * The injected PhotoPickerViewModel is subscribed on every onCreate, so its LIMIT_SELECTED_PHOTO
 * state shows as a centered toast. The Launcher companion builds the intents: startForActivity and
 * startForFragment write the same extras that onCreate reads, then start this activity for a
 * result.
 */
package com.tortefen.android.feature.photopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import app.tracking.TrackerHolder
import com.tortefen.android.R
import com.tortefen.android.analytics2.VisitPhotoPicker
import com.tortefen.android.binding.ActivityPhotoPickerBinding
import com.tortefen.android.di.BaseDiActivity
import com.tortefen.android.imagecrop.ImageCropSpec
import com.tortefen.common.util.showToast
import javax.inject.Inject

class PhotoPickerActivity : BaseDiActivity() {

    @Inject
    lateinit var photoPickerKore: PhotoPickerViewModel

    /**
     * Lazy, so inflation first happens in onCreate when setContentView reads the root.
     */
    private val binding: ActivityPhotoPickerBinding by lazy {
        ActivityPhotoPickerBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        TrackerHolder.eventTracker.track(VisitPhotoPicker())

        // Subscribed before the saved-state return so the limit toast still appears after the
        // activity is recreated.
        photoPickerKore.subscribeViewData {
            when (it.state) {
                PhotoPickerViewModel.State.LIMIT_SELECTED_PHOTO -> showToast(
                    getString(R.string.cant_add_more_photo, 10),
                    Gravity.CENTER
                )
                else -> Unit
            }
        }

        // On recreation the fragment manager restores the fragment added earlier, so adding it
        // again would put a second copy in the container.
        if (savedInstanceState != null) return

        // A missing extra, or one that is not an ImageCropSpec, becomes null through the safe
        // cast; a missing caller name is also null.
        val fragment = PhotoPickerFragment.newInstance(
            cropSpec = intent.getSerializableExtra(EXTRA_CROP_SPEC) as? ImageCropSpec,
            callerName = intent.getStringExtra(EXTRA_CALLER_NAME)
        )

        supportFragmentManager.beginTransaction()
            .add(R.id.container, fragment, PhotoPickerFragment::class.java.simpleName)
            .commit()
    }

    companion object Launcher {
        private const val EXTRA_CROP_SPEC = "EXTRA_CROP_SPEC"
        private const val EXTRA_CALLER_NAME = "EXTRA_CALLER_NAME"

        /**
         * Adds no extras, so onCreate passes a null crop spec and a null caller name to the
         * fragment.
         */
        fun createIntent(context: Context) =
            Intent(context, PhotoPickerActivity::class.java)

        /**
         * @param cropSpec: 특정 사이즈/비율 기반으로 image crop을 하고 싶은 경우 정의
         */
        fun startForActivity(activity: Activity, requestCode: Int, callerName: String? = null, cropSpec: ImageCropSpec? = null) {
            val intent = Intent(activity, PhotoPickerActivity::class.java).apply {
                putExtra(EXTRA_CROP_SPEC, cropSpec)
                putExtra(EXTRA_CALLER_NAME, callerName)
            }
            ActivityCompat.startActivityForResult(activity, intent, requestCode, null)
        }

        fun startForFragment(fragment: Fragment, requestCode: Int, callerName: String? = null, cropSpec: ImageCropSpec? = null) {
            // When the fragment is not attached to an activity, nothing is started.
            fragment.activity?.let {
                val intent = Intent(fragment.activity, PhotoPickerActivity::class.java).apply {
                    putExtra(EXTRA_CROP_SPEC, cropSpec)
                    putExtra(EXTRA_CALLER_NAME, callerName)
                }
                fragment.startActivityForResult(intent, requestCode, null)
            }
        }
    }
}
