// Stand-in for the athena feedback SDK's service interface (tv.athena.feedback.api.IFeedbackService):
// the SDK isn't available here. Only the members the app calls or implements.
package tv.athena.feedback.api;

import android.app.Application;

public interface IFeedbackService {
    void init(Application application);

    void sendNewLogUploadFeedback(FeedbackData feedbackData);
}
