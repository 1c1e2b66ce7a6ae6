package com.tortefen.android.sharer.instagram

import android.os.Parcel
import android.os.Parcelable

/**
 * 인스타그램 공유를 위한 템플릿 데이터입니다.
 *
 * [InstagramSharer.toCompletable] 함수의 세번째 아규먼트로 들어갑니다.
 *
 * @param stickerAssetLocalUrl - 이미지 에셋의 로컬 파일 위치
 *
 * @param attributionLinkUrl - 연결 URL
 *
 * @param topBackgroundColor - 상단 배경 색상값, 기본값은 #000000
 *
 * @param bottomBackgroundColor - 하단 배경 색상값, 기본값은 #000000
 *
 * */
data class InstagramTemplate(
    val stickerAssetLocalUrl: String,
    val attributionLinkUrl: String,
    val topBackgroundColor: String = "#000000",
    val bottomBackgroundColor: String = "#000000"
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Strings are written in constructor order and createFromParcel reads them back by position,
     * so both sides must change together or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.stickerAssetLocalUrl)
        parcel.writeString(this.attributionLinkUrl)
        parcel.writeString(this.topBackgroundColor)
        parcel.writeString(this.bottomBackgroundColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstagramTemplate> = InstagramTemplateCreator()
    }

    class InstagramTemplateCreator : Parcelable.Creator<InstagramTemplate> {
        override fun createFromParcel(parcel: Parcel): InstagramTemplate {
            return InstagramTemplate(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<InstagramTemplate?> {
            return arrayOfNulls(size)
        }
    }
}
