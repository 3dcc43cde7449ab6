/*
 * Maps FailReason constants to small switch case numbers, indexed by ordinal: CollectLogFail gives
 * 1 and UploadFail gives 2, while any other constant keeps the array default 0.
 */
package app.feedback;

import tv.athena.feedback.api.FeedbackData;

/**
 * Switch map for the feedback fail reasons.
 */
public final class FeedbackStatusMap {
    /**
     * Sized by values().length, so every ordinal is a valid index into the table.
     */
    public static final int[] $SwitchMap$tv$athena$feedback$api$FeedbackData$FeedbackStatusListener$FailReason = new int[FeedbackData.FeedbackStatusListener.FailReason.values().length];

    static {
        $SwitchMap$tv$athena$feedback$api$FeedbackData$FeedbackStatusListener$FailReason[FeedbackData.FeedbackStatusListener.FailReason.CollectLogFail.ordinal()] = 1;
        $SwitchMap$tv$athena$feedback$api$FeedbackData$FeedbackStatusListener$FailReason[FeedbackData.FeedbackStatusListener.FailReason.UploadFail.ordinal()] = 2;
    }
}
