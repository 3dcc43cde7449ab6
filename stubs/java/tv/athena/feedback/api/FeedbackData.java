// Stand-in for the athena feedback SDK's feedback record (tv.athena.feedback.api.FeedbackData):
// what one feedback carries, built by its Builder, and the listener told how sending ended.
package tv.athena.feedback.api;

import java.util.ArrayList;
import java.util.List;

public class FeedbackData {
    public final String appId;
    public final long uid;
    public final String content;
    public final List<String> imagePathList;
    public final String guid;
    public final String contactInfo;
    public final String marketChannel;
    public final String contentType;
    public final FeedbackStatusListener feedbackStatusListener;

    private FeedbackData(Builder b) {
        appId = b.appId;
        uid = b.uid;
        content = b.content;
        imagePathList = b.imagePathList == null ? new ArrayList<>() : new ArrayList<>(b.imagePathList);
        guid = b.guid;
        contactInfo = b.contactInfo;
        marketChannel = b.marketChannel;
        contentType = b.contentType;
        feedbackStatusListener = b.listener;
    }

    public interface FeedbackStatusListener {
        enum FailReason { CollectLogFail, UploadFail }

        void onComplete();

        void onFailure(FailReason failReason);

        void onProgressChange(int progress);
    }

    public static class Builder {
        private final String appId;
        private final long uid;
        private final String content;
        private List<String> imagePathList;
        private String guid = "";
        private String contactInfo = "";
        private String marketChannel = "";
        private String contentType = "";
        private FeedbackStatusListener listener;

        public Builder(String appId, long uid, String content) {
            this.appId = appId;
            this.uid = uid;
            this.content = content;
        }

        public Builder setImagePathlist(List<String> paths) { imagePathList = paths; return this; }

        public Builder setGuid(String guid) { this.guid = guid; return this; }

        public Builder setContactInfo(String contactInfo) { this.contactInfo = contactInfo; return this; }

        public Builder setMarketChannel(String marketChannel) { this.marketChannel = marketChannel; return this; }

        public Builder setContentType(String contentType) { this.contentType = contentType; return this; }

        public Builder setFeedbackStatusListener(FeedbackStatusListener listener) { this.listener = listener; return this; }

        public FeedbackData create() { return new FeedbackData(this); }
    }
}
