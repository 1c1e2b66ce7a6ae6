/*
 * Maps HTTP status codes to a small enum and turns network throwables into ErrorMessage objects
 * for display. An HttpException's JSON error body is parsed with the app-wide Gson. If the body is
 * empty, cannot be parsed or has no message, the result falls back to the exception's own message
 * plus its status code. Any other throwable and null each get a fixed message.
 */
package com.tortefen.android.media.config

import com.tortefen.android.app.TorteFenApp
import com.tortefen.network.model.ErrorMessage
import retrofit2.HttpException

class NetworkErrors {

  enum class HttpStatus(val code: Int) {
    OK(200),
    Created(201),
    Accepted(202),
    Found(302),
    BadRequest(400),
    Unauthorized(401),
    Forbidden(403),
    NotFound(404),
    Conflict(409),
    TooManyRequests(429),
    InternalServerError(500);

    companion object Factory {
      /**
       * Searches the entries in order, e.g. 409 yields Conflict, while 418 makes first throw and
       * ends at the NotFound return below.
       */
      fun fromCode(code: Int): HttpStatus {
        try {
          return HttpStatus.values().first { it.code == code }
        } catch (e: Exception) {
          // unknown codes fall back to NotFound
        }

        return HttpStatus.NotFound
      }
    }
  }

  companion object ErrorMapper {
    fun toErrorMessage(e: Throwable?): ErrorMessage {
      val defaultMessage = "일시적으로 문제가 생겼어요! 잠시 후에 다시 시도해주세요!"

      // A null throwable skips the whole block and gets the default message through the elvis
      // operator.
      return e?.let {
        if (it is HttpException) {
          val createDefaultErrorMessage = {
            ErrorMessage(
              it.message() ?: defaultMessage
            ).apply {
              this.mCode = it.code()
            }
          }

          // The body is read into a string once here, because an OkHttp response body can be
          // consumed only once.
          val errorBodyString = it.response()?.errorBody()?.string()

          if (errorBodyString.isNullOrEmpty()) {
            return createDefaultErrorMessage()
          }

          return try {
            val errorMessage =
              TorteFenApp.instance.getGson().fromJson(errorBodyString, ErrorMessage::class.java)

            // A JSON body lacking a message field still parses, so it is treated like an empty
            // body.
            if (errorMessage.message != null) {
              errorMessage
            } else {
              createDefaultErrorMessage()
            }
          } catch (e: Exception) {
            e.printStackTrace()
            createDefaultErrorMessage()
          }
        } else {
          ErrorMessage("Network is not Available, Try Again!")
        }
      } ?: ErrorMessage(defaultMessage)
    }

    fun <T> parseErrorBody(t: Throwable?, clazz: Class<T>): T? {
      if (t is HttpException) {
        val errorBodyString = t.response()?.errorBody()?.string()
        try {
          return TorteFenApp.instance.getGson().fromJson(errorBodyString, clazz)
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }

      return null
    }
  }
}
