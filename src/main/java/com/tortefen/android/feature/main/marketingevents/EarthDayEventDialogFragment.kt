/*
 * Shows a promotional dialog for one picture, and its share button turns that picture into an
 * Instagram sticker. Tapping share loads the picture as a bitmap through Glide and draws it with a
 * logo and a green caption box onto a canvas 1280 pixels wide. It then saves the result as a PNG
 * in the cache folder and hands that file to the injected sharer. While this chain runs, the
 * button is disabled and a progress bar replaces its label. Views, share taps and cancel taps are
 * all reported to the event tracker under the same campaign label.
 */
package com.tortefen.android.feature.main.marketingevents

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.os.Bundle
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.event.EventTracker
import com.bumptech.glide.Glide
import com.tortefen.android.R
import com.tortefen.android.analytics2.ClickMarketingPopupNegativeEvent
import com.tortefen.android.analytics2.ClickMarketingPopupPositiveEvent
import com.tortefen.android.analytics2.ViewMarketingPopupEvent
import com.tortefen.android.binding.DialogEarthDayEventBinding
import com.tortefen.android.sharer.instagram.InstagramSharer
import com.tortefen.android.sharer.instagram.InstagramTemplate
import com.tortefen.common.empty
import com.tortefen.common.util.underline
import com.tortefen.network.model.media.Picture
import dagger.android.support.DaggerDialogFragment
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.UUID
import javax.inject.Inject
import kotlin.math.roundToInt

class EarthDayEventDialogFragment : DaggerDialogFragment() {

    companion object {
        /**
         * The picture travels in the arguments bundle, so onCreate can read it back even after the
         * fragment is recreated.
         */
        fun newInstance(picture: Picture): EarthDayEventDialogFragment =
            EarthDayEventDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PARCELABLE_PICTURE, picture)
                }
            }

        private const val KEY_PARCELABLE_PICTURE = "KEY_PARCELABLE_PICTURE"
    }

    lateinit var binding: DialogEarthDayEventBinding

    private lateinit var targetPicture: Picture

    @Inject
    lateinit var instagramSharer: InstagramSharer

    @Inject
    lateinit var eventTracker: EventTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parcelable = arguments?.getParcelable<Picture>(KEY_PARCELABLE_PICTURE)
        if (parcelable == null) {
            dismissAllowingStateLoss()
        }
        targetPicture = parcelable!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            // A transparent window background lets the inflated layout define the dialog's visible
            // shape.
            window?.setBackgroundDrawableResource(R.color.transparent)
            // This is set on the fragment rather than the dialog, so back presses and outside
            // touches leave the dialog open; only the cancel button dismisses it.
            this@EarthDayEventDialogFragment.isCancelable = false
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogEarthDayEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.shareButton.setOnClickListener {
            // The steps run in order: load, compose, save and share. doFinally restores the button
            // on both success and error, and errors are only printed.
            loadStyleImage()
                .doOnSubscribe {
                    binding.shareButton.isEnabled = false
                    binding.shareButtonLabel.visibility = View.INVISIBLE
                    binding.progressBar.visibility = View.VISIBLE
                }
                .map { composeSticker(it) }
                .flatMapCompletable { sticker ->
                    // the sticker file is written before the bitmap is recycled
                    shareToInstagram(sticker).also { sticker.recycle() }
                }
                .doFinally {
                    binding.shareButton.isEnabled = true
                    binding.shareButtonLabel.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                }
                .subscribeBy(onError = { it.printStackTrace() })

            // This is tracked as soon as the chain is started, before the share succeeds or fails.
            eventTracker.track(ClickMarketingPopupPositiveEvent("hug_the_earth_instagram"))
        }

        binding.cancelButton.underline()
        binding.cancelButton.setOnClickListener {
            dismissAllowingStateLoss()

            eventTracker.track(ClickMarketingPopupNegativeEvent("hug_the_earth_instagram"))
        }

        eventTracker.track(ViewMarketingPopupEvent("hug_the_earth_instagram"))
    }

    private fun loadStyleImage(): Single<Bitmap> {
        // The Glide request starts only when the Single is subscribed, and BitmapTarget completes
        // or fails the emitter. Glide.with(this) ties the request to this fragment's lifecycle.
        return Single.create<Bitmap> { emitter ->
            Glide.with(this)
                .asBitmap()
                .load(targetPicture.getResizedRatioUrl(1280))
                .into(BitmapTarget(emitter))
        }
    }

    private fun composeSticker(original: Bitmap): Bitmap {
        val w = 1280 // fixed
        // Layout units are scaled by sf = 1280 / 300 ≈ 4.267, so one unit is about 4.27 pixels.
        val sf = w.toFloat() / 300 // sticker layout is designed 300 wide.

        // The height is the photo scaled to 1280 − 30·sf = 1152 px wide, the same width drawPhoto
        // uses, plus 85 units for the top band and the space below the photo. For a 1280×960 photo
        // this gives 864 + 363 = 1227 px.
        val h = ((w - 30 * sf) / original.width * original.height).roundToInt() + (85 * sf).roundToInt()

        val sticker = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // The caption is drawn last so that its box paints over the photo's lower edge: the box is
        // 90 units tall, but only 60 units lie below the photo.
        Canvas(sticker).apply {
            drawLogo(this, sf)
            drawPhoto(this, original, sf)
            drawCaption(this, sf)
        }

        return sticker
    }

    private fun drawLogo(canvas: Canvas, sf: Float) {
        val src = BitmapFactory.decodeResource(resources, R.drawable.img_logo_typo)

        val srcRect = Rect(0, 0, src.width, src.height)

        // The logo is scaled to 16 units tall (68 px), keeping its aspect ratio, and placed at x =
        // 15 units (64 px) with its top at y = 0.
        val dw = (16F / src.height * src.width * sf).roundToInt()
        val dh = (16F * sf).roundToInt()

        val destRect = Rect(0, 0, dw, dh)
        destRect.offset((15 * sf).roundToInt(), 0)

        canvas.drawBitmap(src, srcRect, destRect, Paint(Paint.ANTI_ALIAS_FLAG))
    }

    private fun drawPhoto(canvas: Canvas, photo: Bitmap, sf: Float) {
        val srcRect = Rect(0, 0, photo.width, photo.height)

        // The photo is drawn 270 units wide (1152 px) at (64, 107), and its height follows its
        // aspect ratio, matching the space composeSticker reserved.
        val dw = (270F * sf).roundToInt()
        val dh = (270F / photo.width * photo.height * sf).roundToInt()

        val destRect = Rect(0, 0, dw, dh)
        destRect.offset((15 * sf).roundToInt(), (25 * sf).roundToInt())

        canvas.drawBitmap(photo, srcRect, destRect, Paint(Paint.ANTI_ALIAS_FLAG))
    }

    private fun drawCaption(canvas: Canvas, sf: Float) {
        val dw = 185
        val dh = 90

        // The box is anchored at the bottom-left and measures 185×90 units (about 790×384 px). On
        // the 1227 px example canvas its top sits at 843, which is above the photo's bottom edge
        // at 971.
        val rect = RectF(
            0F,
            canvas.height - dh * sf,
            dw * sf,
            canvas.height.toFloat()
        )
        val paint = Paint().apply {
            style = Paint.Style.FILL
            color = Color.parseColor("#41915F")
        }
        canvas.drawRect(rect, paint)

        TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 15 * sf
            typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_kr_bold_1_004)
            // The headline baseline sits 27 units below the box top, and its 15-unit left inset
            // lines it up with the logo and photo.
            canvas.drawText("#HugTheEarth", 15 * sf, rect.top + 27 * sf, this)
        }

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 12 * sf
            typeface = ResourcesCompat.getFont(requireContext(), R.font.noto_sans_kr_regular_1_004)
        }

        // A multiplier below 1 pulls the lines closer together, and both branches apply it so the
        // caption looks the same on every API level.
        val layoutSpacingMultiplier = 0.82F

        // StaticLayout.Builder exists only from API 23, so older devices use the constructor. A
        // width of Int.MAX_VALUE stops wrapping, so lines break only at the explicit newlines.
        val staticLayout = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(
                "4월 22일은 지구의 날\n지구에 500단추를 선물했어요!\n함께 지구를 보듬어주세요.",
                0,
                46,
                textPaint,
                Int.MAX_VALUE
            ).setLineSpacing(0F, layoutSpacingMultiplier).build()
        } else {
            StaticLayout(
                "4월 22일은 지구의 날\n지구에 500단추를 선물했어요!\n함께 지구를 보듬어주세요.",
                textPaint,
                Int.MAX_VALUE,
                Layout.Alignment.ALIGN_NORMAL,
                layoutSpacingMultiplier,
                0F,
                false
            )
        }

        canvas.save()
        // StaticLayout draws from the canvas origin, so the canvas is moved to the text position
        // first, and save/restore undoes that move afterwards.
        canvas.translate(15 * sf, rect.top + 34 * sf)
        staticLayout.draw(canvas)
        canvas.restore()
    }

    private fun saveStickerFile(sticker: Bitmap): File {
        val context = requireContext()
        val cacheFolder = File(context.cacheDir, "image")
        // The folder is created only when it is missing, and failing to create it aborts the share
        // with an exception.
        if (cacheFolder.exists().not() && cacheFolder.mkdir().not()) {
            throw Exception("Failed mkdir")
        }

        // A random UUID plus a timestamp gives each share its own file instead of overwriting the
        // previous one.
        val fileName = "appsticker_" + UUID.randomUUID() + "_" + System.currentTimeMillis() + ".png"
        val stickerFile = File(cacheFolder, fileName)
        stickerFile.apply {
            deleteOnExit()
            createNewFile()
        }

        var outputStream: OutputStream? = null
        try {
            outputStream = FileOutputStream(stickerFile)
            // The quality value of 100 is ignored for PNG, which is lossless.
            sticker.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        } catch (e: Exception) {
            e.printStackTrace()
            stickerFile.delete()
            throw e
        } finally {
            // This runs on both the success and failure paths, so the stream is closed either way.
            outputStream?.close()
        }

        return stickerFile
    }

    @SuppressLint("CheckResult")
    private fun shareToInstagram(sticker: Bitmap): Completable {
        val instagramTemplate = InstagramTemplate(
            stickerAssetLocalUrl = empty(),
            attributionLinkUrl = empty(),
            topBackgroundColor = "#FF7E6145",
            bottomBackgroundColor = "#FF7E6145"
        )

        // saveStickerFile runs right away, when this method is called from flatMapCompletable, not
        // later when the returned Completable is subscribed.
        return instagramSharer.toCompletable(
            this,
            saveStickerFile(sticker),
            instagramTemplate,
            0
        )
    }
}
