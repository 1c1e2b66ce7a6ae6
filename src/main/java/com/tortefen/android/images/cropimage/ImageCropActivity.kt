package com.tortefen.android.images.cropimage

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.canhub.cropper.CropImageView
import com.tortefen.android.binding.PhotoPickerCropViewBinding
import com.tortefen.common.util.setGone
import java.io.File

/**
 * Crops one picture at the ratio aspectX:aspectY and returns the cropped JPEG's path as the
 * "image-path" extra. Back or a failed crop returns RESULT_CANCELED.
 */
class ImageCropActivity : AppCompatActivity() {

    private val binding by lazy { PhotoPickerCropViewBinding.inflate(layoutInflater, null, false) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val path = intent.getStringExtra(EXTRA_PATH) ?: return finish()
        // A picked photo comes as a content:// or file:// URI, a taken one as a plain file path.
        val source = if (Uri.parse(path).scheme == null) Uri.fromFile(File(path)) else Uri.parse(path)
        with(binding.cropImage) {
            setAspectRatio(intent.getIntExtra(EXTRA_ASPECT_X, 1), intent.getIntExtra(EXTRA_ASPECT_Y, 1))
            setImageUriAsync(source)
        }
        binding.ratioButton.setGone()
        binding.backButton.setOnClickListener { finish() }
        binding.rotateButton.setOnClickListener { binding.cropImage.rotateImage(90) }
        binding.doneButton.setOnClickListener {
            val output = File(cacheDir, "crop_${System.currentTimeMillis()}.jpg")
            binding.cropImage.setOnCropImageCompleteListener { _, result ->
                if (result.isSuccessful) {
                    setResult(Activity.RESULT_OK, Intent().putExtra(EXTRA_IMAGE_PATH, output.absolutePath))
                }
                finish()
            }
            binding.cropImage.croppedImageAsync(
                Bitmap.CompressFormat.JPEG, 90, 0, 0, CropImageView.RequestSizeOptions.NONE, Uri.fromFile(output)
            )
        }
    }

    companion object {
        private const val EXTRA_PATH = "path"
        private const val EXTRA_ASPECT_X = "aspect_x"
        private const val EXTRA_ASPECT_Y = "aspect_y"
        const val EXTRA_IMAGE_PATH = "image-path"

        fun startForResult(fragment: Fragment, path: String, aspectX: Int, aspectY: Int, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), ImageCropActivity::class.java)
                .putExtra(EXTRA_PATH, path)
                .putExtra(EXTRA_ASPECT_X, aspectX)
                .putExtra(EXTRA_ASPECT_Y, aspectY)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
