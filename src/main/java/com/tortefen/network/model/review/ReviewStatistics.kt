/*
 * Review summary made of a nullable rating and a list of questions, where each question nests
 * answers that carry an integer percentage and an isRepresented flag.
 */
package com.tortefen.network.model.review

data class ReviewStatistics(
        val rating: Float?,
        val qnaList: List<Qna>
) {
    data class Qna(
            val questionId: String,
            val text: String,
            val answers: List<Answer>
    ) {
        data class Answer(
                val id: String,
                val text: String,
                val percentage: Int,
                val isRepresented: Boolean
        )
    }
}
