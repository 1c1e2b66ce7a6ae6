package com.tortefen.android.sharer.instagram

import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.fragment.app.Fragment
import com.tortefen.android.sharer.AppNotInstalledException
import com.tortefen.android.sharer.LoginInfoNotExistedException
import com.tortefen.android.sharer.SharerAppType
import com.tortefen.common.util.getUri
import com.tortefen.common.util.isApplicationInstalled
import java.io.File
import java.util.concurrent.Callable

/**
 * InstagramSharer 에서 실행하는 공유 작업입니다.
 */
internal class ShareTask(
    private val fragment: Fragment,
    private val stickerAssetLocalFile: File,
    private val template: InstagramTemplate,
    private val requestCode: Int
) : Callable<Unit> {

    override fun call() {
        share()
    }

    fun share() {
        // A detached fragment has no activity, and this surfaces as an error from the Completable.
        val activity = this.fragment.activity ?: throw RuntimeException("Activity 가 null 입니다.")
        // Checked first so that a missing app is reported as AppNotInstalledException rather than
        // failing at launch.
        if (activity.isApplicationInstalled("com.instagram.android")) {
            // 콘텐츠 URI 을 가져옵니다.
            val stickerAssetUri = stickerAssetLocalFile.getUri(activity)

            // 인텐트를 초기화합니다.
            val intent = Intent("com.instagram.share.ADD_TO_STORY").apply {
                // 공유할 데이터에 대한 MIME 타입이 있으며 이를 명시합니다
                type = "image/*"
                // 공유한 데이터가 보내졌을 때를 식별하기 위한 앱의 패키지를 이곳에 저장합니다.
                putExtra("source_application", "com.example.android")
                // 접근 가능한 URI 를 명시합니다.
                putExtra("interactive_asset_uri", stickerAssetUri)
                // 이 데이터는 상단 색상값 입니다.
                putExtra("top_background_color", template.topBackgroundColor)
                // 이 데이터는 하단 색상값 입니다.
                putExtra("bottom_background_color", template.bottomBackgroundColor)
            }
            // 인스타그램 앱에게 컨텐츠 URI 을 읽을수 있는 권한을 제공합니다.
            activity.grantUriPermission(
                "com.instagram.android",
                stickerAssetUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            )

            // Read permission on the URI is granted before launching so Instagram can open the
            // sticker file as soon as it starts.
            try {
                this.fragment.startActivityForResult(intent, requestCode)
            } catch (e: ActivityNotFoundException) {
                // 스토리 공유 인텐트를 처리할 액티비티가 없다.
                e.printStackTrace()
                // The app is installed but nothing handles the story action. Callers tell this
                // apart from a missing app only by exception type.
                throw LoginInfoNotExistedException(SharerAppType.INSTAGRAM)
            }
        } else {
            // 인스타그램 앱이 안깔렸다.
            throw AppNotInstalledException(SharerAppType.INSTAGRAM)
        }
    }
}
