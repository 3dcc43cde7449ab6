/*
 * Holds one timed lyric line, with start and finish times and its text, and can be passed through
 * an Android Parcel via CREATOR.
 */
package video.lyric;

import android.os.Parcel;
import android.os.Parcelable;

public class LrcLine implements Parcelable {

    public long start = 0L;

    public long finish = 0L;

    public String text = ""; //文本

    public LrcLine() {
    }

    @Override
    public int hashCode() {
        // The hash depends only on text, mixed in twice, so lines with equal text hash alike
        // whatever their times.
        int result = text.hashCode();
        result = 31 * result + text.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OfLrcInfo{" +
                "start='" + start + '\'' +
                ", finish=" + finish + '\'' +
                ", text=" + text +
                '}';
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order start, finish, text must match the read order in the Parcel constructor;
        // otherwise fields are read from the wrong slots.
        dest.writeLong(this.start);
        dest.writeLong(this.finish);
        dest.writeString(this.text);
    }

    public LrcLine(Parcel in) {
        this.start = in.readLong();
        this.finish = in.readLong();
        this.text = in.readString();
    }

    public static final Creator<LrcLine> CREATOR = new Creator<LrcLine>() {
        @Override
        public LrcLine createFromParcel(Parcel source) {
            return new LrcLine(source);
        }

        @Override
        public LrcLine[] newArray(int size) {
            return new LrcLine[size];
        }
    };
}
