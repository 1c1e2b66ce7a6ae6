package com.tortefen.network.model.content.style

import com.tortefen.network.model.content.comment.Comment

/**
 * 스타일에 대해 내가 한 반응 정보
 */
data class StyleMyReactions(
        /**
         * 좋아요
         */
        val likedByMe: Boolean = false,
        /**
         * 전체 좋아요 수
         */
        val likeCount: Int = 0,
        /**
         * 플래그
         */
        val flaggedByMe: Boolean = false,
        /**
         * 전체 댓글 수
         */
        val commentsCount: Int = 0,
        /**
         * 내가 작성한 댓글 수
         */
        val myCommentsCount: Int = 0,
        /**
         * 미리보기 댓글
         */
        val previewComments: List<Comment> = listOf()
)
