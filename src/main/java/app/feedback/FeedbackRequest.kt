/*
 * Holds the user's feedback input, which FeedbackCall packs into FeedbackData.
 */
package app.feedback

data class FeedbackRequest(
    val feedbackType: String,
    val content: String,
    val screenshotPaths: List<String>,
    val contacts: String
)
