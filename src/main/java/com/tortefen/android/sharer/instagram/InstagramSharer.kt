package com.tortefen.android.sharer.instagram

import androidx.fragment.app.Fragment
import io.reactivex.Completable
import java.io.File

/**
 * 인스타그램 스토리에 컨텐츠를 공유가능하게 만드는 Sharer 클래스입니다.
 *
 * 사용 예시 Fragment 에서의 코드
 * val instagramTemplate = InstagramTemplate( ... 아규먼트 기입 )
 * InstagramSharer().toCompletable(this, stickerAssetLocalFile, instagramTemplate, REQUEST_INSTAGRAM_SHARER)
 */
class InstagramSharer {

    /**
     * 인스타그램의 스토리 목록이 있는 페이지가 나오게 만듭니다.
     *
     * 1. 성공 시 onActivityResult 가 실행된다.
     *
     * @param [stickerAssetLocalFile] - 컨텐츠 이미지의 로컬 파일
     *
     * @param [template] - [InstagramTemplate] 참고
     *
     * @param [requestCode] - startActivityForResult 에 넘기는 요청 코드.
     *
     * 결과는 Fragment 의 onActivityResult 로 받는다.
     *
     */
    fun toCompletable(
        /** Sharer 호출 Fragment */
        fragment: Fragment,
        /** Sticker 이미지 로컬 파일 */
        stickerAssetLocalFile: File,
        /** 스티커 컨텐츠에 들어갈 데이터 */
        template: InstagramTemplate,
        /** Activity 에 들어갈 RequestCode Int 값 */
        requestCode: Int
    ): Completable {
        // fromCallable defers the share until subscription, runs it again on every subscription,
        // and turns any exception from ShareTask into onError. Completion means the activity was
        // started, not that sharing finished.
        return Completable.fromCallable(ShareTask(fragment, stickerAssetLocalFile, template, requestCode))
    }

    companion object
}
