/*
 * Error type with a message and optional cause, emitted on failed sign-in.
 */
package api

class ApiError(message: String, cause: Throwable?) : Throwable(message, cause)
