/*
 * Models a request that updates a goods review (id, rating, question/answer pairs, text and an
 * optional style block of media and brands) and makes every level an Android Parcelable. Each
 * nested class writes its fields in a fixed order, and its parcel constructor or CREATOR reads
 * them back in that same order, so writer and reader must always be changed together. Nullable
 * values and nullable lists are preceded by an int presence flag, 1 or 0, and lists also carry an
 * element count before their elements. The outer request adds nothing of its own, so its parcel
 * form is exactly the GoodsReview's.
 */
package com.tortefen.network.model.content.review

import android.os.Parcel
import android.os.Parcelable

data class ReviewUpdateRequest(val goodsReview: GoodsReview) : Parcelable {


  data class GoodsReview(val reviewId : Int,
                         val rating : Int,
                         val qnaList : List<Qna>,
                         val text: Text,
                         val style: Style? = null): Parcelable {

    data class Qna(val questionId: String, val answerId: String) : Parcelable {

      /**
       * Reads questionId then answerId, mirroring writeToParcel; the !! throws a
       * NullPointerException if a null string was written or the parcel position is out of step
       * with the writer.
       */
      constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!) {
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(questionId)
        parcel.writeString(answerId)
      }

      /**
       * Zero means the object holds no file descriptors; every describeContents here returns the
       * same.
       */
      override fun describeContents(): Int {
        return 0
      }

      /**
       * Naming the companion CREATOR makes Kotlin expose it as a static CREATOR field, which is
       * where the Android runtime looks for the factory when unparcelling.
       */
      companion object CREATOR : Parcelable.Creator<Qna> {
        override fun createFromParcel(parcel: Parcel): Qna {
          return Qna(parcel)
        }

        override fun newArray(size: Int): Array<Qna?> {
          return arrayOfNulls(size)
        }
      }
    }

    data class Text(val description: String) : Parcelable {
      /**
       * As with Qna, the !! fails on a null string, so description must never be null on the wire.
       */
      constructor(parcel: Parcel) : this(parcel.readString()!!)

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<Text> {
        override fun createFromParcel(parcel: Parcel): Text {
          return Text(parcel)
        }

        override fun newArray(size: Int): Array<Text?> {
          return arrayOfNulls(size)
        }
      }
    }

    data class Style(val media: List<Media>? = null,
                     val brands: List<Brands>? = null): Parcelable {


      data class Media(val video: Video? = null, val picture: Picture? = null): Parcelable {
        data class Video(val id: Int) : Parcelable {
          constructor(parcel: Parcel) : this(parcel.readInt()) {
          }

          override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(id)
          }

          override fun describeContents(): Int {
            return 0
          }

          companion object CREATOR : Parcelable.Creator<Video> {
            override fun createFromParcel(parcel: Parcel): Video {
              return Video(parcel)
            }

            override fun newArray(size: Int): Array<Video?> {
              return arrayOfNulls(size)
            }
          }
        }

        data class Picture(val id : Int) : Parcelable {
          constructor(parcel: Parcel) : this(parcel.readInt()) {
          }

          override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
          }

          override fun describeContents(): Int {
            return 0
          }

          companion object CREATOR : Parcelable.Creator<Picture> {
            override fun createFromParcel(parcel: Parcel): Picture {
              return Picture(parcel)
            }

            override fun newArray(size: Int): Array<Picture?> {
              return arrayOfNulls(size)
            }
          }
        }


        /**
         * Writes a presence flag before each child. For example, a Media with only a video of id 7
         * writes 1, 7, 0, and the reader then skips the picture.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
          if (video != null) {
            parcel.writeInt(1)
          }
          else parcel.writeInt(0)
          // The safe call writes the video body only when the flag just written was 1, keeping
          // flag and body in step.
          video?.writeToParcel(parcel, 0)

          if (picture != null) parcel.writeInt(1) else parcel.writeInt(0)
          picture?.writeToParcel(parcel, 0)
        }

        override fun describeContents(): Int {
          return 0
        }

        companion object CREATOR : Parcelable.Creator<Media> {
          override fun createFromParcel(parcel: Parcel): Media {
            // Kotlin evaluates arguments left to right, so the video flag and body are consumed
            // before the picture flag is read; swapping the arguments would break decoding.
            return Media(
              if (parcel.readInt() != 0) Video.createFromParcel(parcel) else null,
              if (parcel.readInt() != 0) Picture.createFromParcel(parcel) else null
            )
          }

          override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
          }
        }
      }

      data class Brands(val type: String, val category: String, val id: Int? = null, val text: String? = null): Parcelable {
        /**
         * Reads type and category, then the id flag and the id only if the flag is non-zero. The
         * text is read without !!, because readString may return null and text is nullable.
         */
        constructor(parcel: Parcel) : this(
          parcel.readString()!!,
          parcel.readString()!!,
          if (parcel.readInt() != 0) parcel.readInt() else null,
          parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
          parcel.writeString(type)
          parcel.writeString(category)
          // presence flag, followed by the value only when present
          if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
          }
          else parcel.writeInt(0)
          parcel.writeString(text)
        }

        override fun describeContents(): Int {
          return 0
        }

        companion object CREATOR : Parcelable.Creator<Brands> {
          override fun createFromParcel(parcel: Parcel): Brands {
            return Brands(parcel)
          }

          override fun newArray(size: Int): Array<Brands?> {
            return arrayOfNulls(size)
          }
        }
      }


      /**
       * Decodes each list as flag, count, elements. For example, two media and no brands arrive as
       * 1, 2, media, media, 0. A null list writes only 0, while an empty list writes 1, 0, so the
       * two stay distinct after a round trip.
       */
      constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) { parcel.readInt().let { count -> ArrayList<Media>(count).apply {
          repeat(count) { this.add(Media.createFromParcel(parcel)) }
        } }
        } else null,
        if (parcel.readInt() != 0) { parcel.readInt().let { count -> ArrayList<Brands>(count).apply {
          repeat(count) { this.add(Brands.createFromParcel(parcel)) }
        } }
        } else null
      ) {
      }

      override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (media != null) {
          parcel.writeInt(1)
          parcel.writeInt(media.size)
          media.forEach { it.writeToParcel(parcel, 0) }
        }
        else parcel.writeInt(0)

        if (brands != null) {
          parcel.writeInt(1)
          parcel.writeInt(brands.size)
          brands.forEach { it.writeToParcel(parcel, 0) }
        }
        else parcel.writeInt(0)
      }

      override fun describeContents(): Int {
        return 0
      }

      companion object CREATOR : Parcelable.Creator<Style> {
        override fun createFromParcel(parcel: Parcel): Style {
          return Style(parcel)
        }

        override fun newArray(size: Int): Array<Style?> {
          return arrayOfNulls(size)
        }
      }
    }

    /**
     * Reads in writer order: reviewId, rating, qna count and entries, then text with no flag
     * because it is non-null, then the style flag and the style when the flag is non-zero.
     */
    constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readInt(),
      parcel.readInt().let { count -> ArrayList<Qna>(count).apply {
        repeat(count) { this.add(Qna.createFromParcel(parcel)) }
      } },
      Text.createFromParcel(parcel),
      if (parcel.readInt() != 0) Style.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(reviewId)
      parcel.writeInt(rating)

      // qnaList is non-nullable, so only a count is written and no presence flag; an empty list
      // writes 0 and reads back as an empty list.
      parcel.writeInt(qnaList.size)
      qnaList.forEach {
        it.writeToParcel(parcel, 0)
      }

      text.writeToParcel(parcel, 0)

      // Only style is flagged at this level, matching the constructor's single readInt before
      // Style.createFromParcel.
      if (style != null) {
        parcel.writeInt(1)
        style.writeToParcel(parcel, 0)
      }
      else parcel.writeInt(0)
    }

    override fun describeContents(): Int {
      return 0
    }

    companion object CREATOR : Parcelable.Creator<GoodsReview> {
      override fun createFromParcel(parcel: Parcel): GoodsReview {
        return GoodsReview(parcel)
      }

      override fun newArray(size: Int): Array<GoodsReview?> {
        return arrayOfNulls(size)
      }
    }

  }

  /**
   * Delegates all writing to goodsReview with no header of its own, so createFromParcel below can
   * read the parcel directly as a GoodsReview.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    goodsReview.writeToParcel(parcel, 0)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<ReviewUpdateRequest> {
    override fun createFromParcel(parcel: Parcel): ReviewUpdateRequest {
      return ReviewUpdateRequest(
        GoodsReview.createFromParcel(parcel)
      )
    }

    override fun newArray(size: Int): Array<ReviewUpdateRequest?> {
      return arrayOfNulls(size)
    }
  }

}
