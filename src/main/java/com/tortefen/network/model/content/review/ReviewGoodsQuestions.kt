/*
 * Holds a list of review questions, each with its answers, and lets the whole tree pass through an
 * Android Parcel. Each level writes a count and then its children in order, and reads them back in
 * that same order through the nested CREATOR objects, so each writer and its reader must stay in
 * step.
 */
package com.tortefen.network.model.content.review

import android.os.Parcel
import android.os.Parcelable

data class ReviewGoodsQuestions(
  val questions: List<Question>
) : Parcelable {

  data class Question(
    val id: String,
    val text: String,
    val answers: List<Answer>
  ) : Parcelable {

    // helper methods
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!,
        arrayListOf<Answer>().apply {
          // The answer count written by writeToParcel decides how many Answer records are read; a
          // count of zero yields an empty list.
          repeat(source.readInt()) {
            add(Answer.CREATOR.createFromParcel(source))
          }
        }
    )

    override fun describeContents() = 0

    /**
     * Field order here must match the Parcel constructor: id, text, answer count, then each
     * answer.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
      writeString(id)
      writeString(text)

      writeInt(answers.size)
      answers.forEach {
        it.writeToParcel(this, 0)
      }
    }

    class Creator : Parcelable.Creator<Question> {
      override fun createFromParcel(source: Parcel): Question = Question(source)
      override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Question> = Creator()
    }
  }

  data class Answer(
    val id: String,
    val text: String
  ) : Parcelable {

    // helper methods
    constructor(source: Parcel): this(
        source.readString()!!,
        source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
      writeString(id)
      writeString(text)
    }

    class Creator : Parcelable.Creator<Answer> {
      override fun createFromParcel(source: Parcel): Answer = Answer(source)
      override fun newArray(size: Int): Array<Answer?> = arrayOfNulls(size)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<Answer> = Creator()
    }
  }

  // helper methods
  constructor(source: Parcel): this(
      arrayListOf<Question>().apply {
        repeat(source.readInt()) {
          add(Question.CREATOR.createFromParcel(source))
        }
      }
  )

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
    // The count goes first so the Parcel constructor knows how many questions follow.
    writeInt(questions.size)
    questions.forEach {
      it.writeToParcel(this, 0)
    }
  }

  class Creator : Parcelable.Creator<ReviewGoodsQuestions> {
    override fun createFromParcel(source: Parcel): ReviewGoodsQuestions = ReviewGoodsQuestions(source)
    override fun newArray(size: Int): Array<ReviewGoodsQuestions?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<ReviewGoodsQuestions> = Creator()
  }
}
