// Stand-in for the Kakao SDK, which is not served: sign-in and KakaoLink sharing are not rebuilt.
package com.kakao.message.template

/**
 * Unlike the SDK's TemplateParams, which each template implements to turn itself into JSON for
 * KakaoLink, this one has no members, so the templates below only hold the values given to their
 * builders.
 */
open class TemplateParams

class LinkObject(
    val webUrl: String?,
    val mobileWebUrl: String?,
    val androidExecutionParams: String?,
    val iosExecutionParams: String?
) {
    class Builder {
        private var webUrl: String? = null
        private var mobileWebUrl: String? = null
        private var androidExecutionParams: String? = null
        private var iosExecutionParams: String? = null

        fun setWebUrl(url: String?) = apply { webUrl = url }
        fun setMobileWebUrl(url: String?) = apply { mobileWebUrl = url }
        fun setAndroidExecutionParams(params: String?) = apply { androidExecutionParams = params }
        fun setIosExecutionParams(params: String?) = apply { iosExecutionParams = params }
        fun build() = LinkObject(webUrl, mobileWebUrl, androidExecutionParams, iosExecutionParams)
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class ButtonObject(val title: String, val link: LinkObject)

class ContentObject(
    val title: String,
    val imageUrl: String,
    val link: LinkObject,
    val description: String?,
    val imageWidth: Int?,
    val imageHeight: Int?
) {
    class Builder(private val title: String, private val imageUrl: String, private val link: LinkObject) {
        private var description: String? = null
        private var imageWidth: Int? = null
        private var imageHeight: Int? = null

        fun setDescription(text: String?) = apply { description = text }
        fun setImageWidth(width: Int) = apply { imageWidth = width }
        fun setImageHeight(height: Int) = apply { imageHeight = height }
        fun build() = ContentObject(title, imageUrl, link, description, imageWidth, imageHeight)
    }

    companion object {
        @JvmStatic
        fun newBuilder(title: String, imageUrl: String, link: LinkObject) = Builder(title, imageUrl, link)
    }
}

class SocialObject(val counts: Map<String, Int>) {
    class Builder {
        private val counts = mutableMapOf<String, Int>()

        fun setLikeCount(count: Int) = apply { counts["like"] = count }
        fun setCommentCount(count: Int) = apply { counts["comment"] = count }
        fun setSharedCount(count: Int) = apply { counts["shared"] = count }
        fun setViewCount(count: Int) = apply { counts["view"] = count }
        fun setSubscriberCount(count: Int) = apply { counts["subscriber"] = count }
        fun build() = SocialObject(counts.toMap())
    }

    companion object {
        @JvmStatic
        fun newBuilder() = Builder()
    }
}

class CommerceDetailObject(
    val regularPrice: Int,
    val discountPrice: Int?,
    val discountRate: Int?,
    val fixedDiscountPrice: Int?
) {
    class Builder(private val regularPrice: Int) {
        private var discountPrice: Int? = null
        private var discountRate: Int? = null
        private var fixedDiscountPrice: Int? = null

        fun setDiscountPrice(price: Int?) = apply { discountPrice = price }
        fun setDiscountRate(rate: Int?) = apply { discountRate = rate }
        fun setFixedDiscountPrice(price: Int?) = apply { fixedDiscountPrice = price }
        fun build() = CommerceDetailObject(regularPrice, discountPrice, discountRate, fixedDiscountPrice)
    }

    companion object {
        @JvmStatic
        fun newBuilder(regularPrice: Int) = Builder(regularPrice)
    }
}

class FeedTemplate(val content: ContentObject, val social: SocialObject?, val buttons: List<ButtonObject>) : TemplateParams() {
    class Builder(private val content: ContentObject) {
        private var social: SocialObject? = null
        private val buttons = mutableListOf<ButtonObject>()

        fun setSocial(social: SocialObject?) = apply { this.social = social }
        fun addButton(button: ButtonObject) = apply { buttons.add(button) }
        fun build() = FeedTemplate(content, social, buttons.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder(content: ContentObject) = Builder(content)
    }
}

class CommerceTemplate(
    val content: ContentObject,
    val commerce: CommerceDetailObject,
    val buttons: List<ButtonObject>
) : TemplateParams() {
    class Builder(private val content: ContentObject, private val commerce: CommerceDetailObject) {
        private val buttons = mutableListOf<ButtonObject>()

        fun addButton(button: ButtonObject) = apply { buttons.add(button) }
        fun build() = CommerceTemplate(content, commerce, buttons.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder(content: ContentObject, commerce: CommerceDetailObject) = Builder(content, commerce)
    }
}

class ListTemplate(
    val headerTitle: String,
    val headerLink: LinkObject,
    val contents: List<ContentObject>,
    val buttons: List<ButtonObject>
) : TemplateParams() {
    class Builder(private val headerTitle: String, private val headerLink: LinkObject) {
        private val contents = mutableListOf<ContentObject>()
        private val buttons = mutableListOf<ButtonObject>()

        fun addContent(content: ContentObject) = apply { contents.add(content) }
        fun addButton(button: ButtonObject) = apply { buttons.add(button) }
        fun build() = ListTemplate(headerTitle, headerLink, contents.toList(), buttons.toList())
    }

    companion object {
        @JvmStatic
        fun newBuilder(headerTitle: String, headerLink: LinkObject) = Builder(headerTitle, headerLink)
    }
}
