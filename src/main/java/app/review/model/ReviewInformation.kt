/*
 * A rating plus option names and answers, each list nullable.
 */
package app.review.model

data class ReviewInformation(
    val rating: Int,
    val choiceOptionNames: List<String>?,
    val answers: List<String>?,
)
