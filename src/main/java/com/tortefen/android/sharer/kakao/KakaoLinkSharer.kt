/*
 * Wraps the KakaoLink SDK's share calls as RxJava Maybe sources, so a share can be started by
 * subscribing and its outcome observed as a stream. Feed, commerce and list shares convert the
 * KakaoLinkTemplate models into SDK template params with the toX() helpers, then all go through
 * shareWithParams and sendDefault. Custom and scrap shares use their own MaybeOnSubscribe classes,
 * which call sendCustom and sendScrap instead. Every callback class maps SDK results the same way:
 * a response becomes onSuccess, a null response becomes onComplete, and a failure becomes onError.
 */
package com.tortefen.android.sharer.kakao

import android.content.Context
import com.kakao.kakaolink.v2.KakaoLinkResponse
import com.kakao.kakaolink.v2.KakaoLinkService
import com.kakao.message.template.CommerceTemplate
import com.kakao.message.template.FeedTemplate
import com.kakao.message.template.ListTemplate
import com.kakao.message.template.TemplateParams
import com.kakao.network.ErrorResult
import com.kakao.network.callback.ResponseCallback
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.MaybeOnSubscribe

/**
 * Holds no state, so one instance can serve any number of shares. Nothing is sent until a returned
 * Maybe is subscribed, and each new subscription sends again.
 */
class KakaoLinkSharer {

    /**
     * Only the template id and template args reach sendCustom; no server callback args are passed
     * on this path.
     */
    fun createCustom(context: Context, custom: KakaoLinkTemplate.Custom): Maybe<KakaoLinkResponse> = Maybe.create(
        CustomSubscriber(
            context,
            custom
        )
    )

    /**
     * Sends only the scrap URL. The serverCallbackArgs map goes to the SDK unchanged, and it
     * defaults to an empty map.
     */
    fun createScrap(
        context: Context,
        scrap: KakaoLinkTemplate.Scrap,
        serverCallbackArgs: Map<String, String> = emptyMap()
    ): Maybe<KakaoLinkResponse> = Maybe.create(
        ScrapSubscriber(
            context,
            scrap,
            serverCallbackArgs
        )
    )

    /**
     * The template is built inside the subscribe lambda, so the conversions run again on each
     * subscription. If a conversion throws there, Maybe.create delivers the exception to the
     * subscriber as onError.
     */
    fun createFeed(
        context: Context,
        feed: KakaoLinkTemplate.Feed,
        serverCallbackArgs: Map<String, String> = emptyMap()
    ): Maybe<KakaoLinkResponse> = Maybe.create(MaybeOnSubscribe<KakaoLinkResponse> { emitter ->
        val builder = FeedTemplate.newBuilder(feed.contentObject.toContentObject())
            .setSocial(feed.socialObject?.toSocialObject())
        // Buttons are added in list order. An empty list adds none, and the template is still
        // built.
        feed.buttonObjects.forEach { builder.addButton(it.toButtonObject()) }
        val params = builder.build()
        // A missing social object was passed above as null to setSocial.
        shareWithParams(context, params, serverCallbackArgs, emitter)
    })

    /**
     * Commerce needs both a content object and a commerce detail object before any buttons can be
     * added.
     */
    fun createCommerce(
        context: Context,
        commerce: KakaoLinkTemplate.Commerce,
        serverCallbackArgs: Map<String, String> = emptyMap()
    ): Maybe<KakaoLinkResponse> = Maybe.create(MaybeOnSubscribe<KakaoLinkResponse> { emitter ->
        val builder = CommerceTemplate.newBuilder(
            commerce.contentObject.toContentObject(),
            commerce.commerceDetailObject.toCommerceDetailObject()
        )
        commerce.buttonObjects.forEach { builder.addButton(it.toButtonObject()) }
        val params = builder.build()
        shareWithParams(context, params, serverCallbackArgs, emitter)
    })

    /**
     * The header title and header link go to the builder constructor, and the contents and buttons
     * are added afterwards.
     */
    fun createLists(
        context: Context,
        lists: KakaoLinkTemplate.Lists,
        serverCallbackArgs: Map<String, String> = emptyMap()
    ): Maybe<KakaoLinkResponse> = Maybe.create(MaybeOnSubscribe<KakaoLinkResponse> { emitter ->
        val builder = ListTemplate.newBuilder(
            lists.headerTitle,
            lists.headerLinkObject.toLinkObject()
        )
        // Contents are added in list order, so they appear in the template in that order.
        lists.contentObjects.forEach { contentObject ->
            builder.addContent(contentObject.toContentObject())
        }
        lists.buttonObjects.forEach { buttonObject ->
            builder.addButton(buttonObject.toButtonObject())
        }
        val params = builder.build()
        shareWithParams(context, params, serverCallbackArgs, emitter)
    })

    /**
     * Shared last step for the three default-template shares. It hands the built params to the
     * SDK's sendDefault, and ShareCallback completes the emitter.
     */
    private fun shareWithParams(
        context: Context,
        params: TemplateParams,
        serverCallbackArgs: Map<String, String>,
        emitter: MaybeEmitter<KakaoLinkResponse>
    ) {
        KakaoLinkService
            .getInstance()
            .sendDefault(context, params, serverCallbackArgs, ShareCallback(emitter))
    }

    /**
     * Disposing the Maybe does not cancel the SDK request. It only stops this callback from
     * emitting, through the isDisposed checks.
     */
    private class ShareCallback(private val emitter: MaybeEmitter<KakaoLinkResponse>) :
        ResponseCallback<KakaoLinkResponse>() {
        override fun onFailure(result: ErrorResult?) {
            if (emitter.isDisposed.not())
                // When the ErrorResult or its exception is null, a generic Exception is emitted
                // instead, so subscribers always receive a non-null error.
                emitter.onError(result?.exception ?: Exception("Failed kakaoLink share : Unknown error"))
        }

        override fun onSuccess(result: KakaoLinkResponse?) {
            // let returns Unit for a non-null response, so the elvis branch runs only when the
            // response is null and the Maybe then completes empty.
            if (emitter.isDisposed.not()) result?.let(emitter::onSuccess) ?: emitter.onComplete()
        }
    }

    /**
     * Captures the context and template when the Maybe is created, and sends them each time it is
     * subscribed.
     */
    private class CustomSubscriber(
        private val context: Context,
        private val custom: KakaoLinkTemplate.Custom
    ) : MaybeOnSubscribe<KakaoLinkResponse> {
        override fun subscribe(emitter: MaybeEmitter<KakaoLinkResponse>) {
            KakaoLinkService
                .getInstance()
                .sendCustom(context, custom.templateId, custom.templateArgs, CustomCallback(emitter))
        }

        /**
         * Maps results the same way as ShareCallback, including completing empty on a null
         * response.
         */
        private class CustomCallback(
            private val emitter: MaybeEmitter<KakaoLinkResponse>
        ) : ResponseCallback<KakaoLinkResponse>() {
            override fun onFailure(result: ErrorResult?) {
                if (emitter.isDisposed.not())
                    emitter.onError(result?.exception ?: Exception("Failed kakaoLink share : Unknown error"))
            }

            override fun onSuccess(result: KakaoLinkResponse?) {
                if (emitter.isDisposed.not()) result?.let(emitter::onSuccess) ?: emitter.onComplete()
            }
        }
    }

    /**
     * Keeps the server callback args so that each subscription sends them along with the scrap
     * URL.
     */
    private class ScrapSubscriber(
        private val context: Context,
        private val scrap: KakaoLinkTemplate.Scrap,
        private val serverCallbackArgs: Map<String, String>
    ) : MaybeOnSubscribe<KakaoLinkResponse> {
        override fun subscribe(emitter: MaybeEmitter<KakaoLinkResponse>) {
            KakaoLinkService
                .getInstance()
                .sendScrap(context, scrap.url, serverCallbackArgs, ScrapCallback(emitter))
        }

        /**
         * Maps results the same way as ShareCallback, including the generic fallback exception.
         */
        private class ScrapCallback(private val emitter: MaybeEmitter<KakaoLinkResponse>) : ResponseCallback<KakaoLinkResponse>() {
            override fun onFailure(result: ErrorResult?) {
                if (emitter.isDisposed.not())
                    emitter.onError(result?.exception ?: Exception("Failed kakaoLink share : Unknown error"))
            }

            override fun onSuccess(result: KakaoLinkResponse?) {
                if (emitter.isDisposed.not()) result?.let(emitter::onSuccess) ?: emitter.onComplete()
            }
        }
    }

}
