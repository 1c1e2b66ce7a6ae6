/*
 * Carries article like and comment state between a web page and the app in both directions. Page
 * script calls the two bridge methods with JSON strings, which Gson parses before they are
 * republished on ArticleEvent.subject. The companion builds javascript: URLs that post the
 * matching messages back into a page. getArticleId and equalArticleId let a caller check whether a
 * loaded URL belongs to an article before sending such a message.
 */
package com.tortefen.android.feature.shared.webview.interfaces

import android.net.Uri
import android.webkit.JavascriptInterface

import com.tortefen.android.event.ArticleEvent
import com.tortefen.common.GsonProvider

class ArticleStateInterface : JavaScriptInterface {

    override val name: String = ArticleStateInterface::class.java.simpleName

    @JavascriptInterface
    fun updateArticleCommentPreview(jsonArgument: String) {
        val articleState = GsonProvider.gson.fromJson(jsonArgument, ArticleCommentState::class.java)

        ArticleEvent.subject.onNext(ArticleEvent.UpdateArticleComments(articleState.articleId))
    }

    @JavascriptInterface
    fun updateArticleLike(jsonArgument: String) {
        val articleState = GsonProvider.gson.fromJson(jsonArgument, ArticleLikeState::class.java)

        // isLiked picks the event, so {"articleId":"42","isLiked":false} sends
        // UnlikeArticle("42").
        if (articleState.isLiked) {
            ArticleEvent.subject.onNext(ArticleEvent.LikeArticle(articleState.articleId))
        } else {
            ArticleEvent.subject.onNext(ArticleEvent.UnlikeArticle(articleState.articleId))
        }
    }

    private data class ArticleLikeState(val articleId: String, val isLiked: Boolean)

    private data class ArticleCommentState(val articleId: String)

    companion object {
        /**
         * The id is escaped and quoted, while isLiked goes in as a bare true or false literal; the
         * message targets the page's own origin.
         */
        fun buildJsLikePostMessage(articleId: String, isLiked: Boolean): String {
            return """
        javascript:window.postMessage(
          { 
            event: "updateArticleLike",
            payload: {articleId: "${escapeJsString(articleId)}", isLiked: $isLiked }
          },
          location.origin); 
        """
        }

        /**
         * Same shape as the like message, but the event name is updateArticleCommentPreview.
         */
        fun buildJsCommentPostMessage(articleId: String): String {
            return """javascript:window.postMessage({ 
            event: "updateArticleCommentPreview",
            payload: { articleId: "${escapeJsString(articleId)}" }
          },
          location.origin);"""
        }

        fun equalArticleId(url: String, articleId: String): Boolean {
            return getArticleId(url) == articleId
        }

        // Returns the last path segment of an article URL, or null for any other URL.
        fun getArticleId(url: String): String? {
            return if (url.contains("/articles/")) {
                val uri = Uri.parse(url)
                return uri.lastPathSegment
            } else {
                null
            }
        }

        // Escapes a value so it can be embedded in a double-quoted JavaScript string literal.
        private fun escapeJsString(value: String): String {
            // Backslashes are escaped first so the ones added by later replacements are not
            // doubled again.
            return value.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")
        }
    }
}
