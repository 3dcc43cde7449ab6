/*
 * Pairs a status code with a message; code 0 means success and negative codes mean failure.
 */
package app.feedback

data class FeedbackResult(val code: Int, val msg: String)
