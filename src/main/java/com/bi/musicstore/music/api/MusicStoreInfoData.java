/*
 * Holds one music item as a Gson-mapped record and a Parcelable, together with the download, play,
 * selection and clip state kept on the same object. Gson reads beatConfigUrl from a "spectrum" key
 * or the alternate "beatConfigUrl" key, and beatConfigMd5 likewise from "spectrumMd5" or
 * "beatConfigMd5". Equality checks name and singer first and falls back to id. generateMusicInfo
 * copies the fields into a MusicInfo and folds the two state enums into one int code.
 * writeToParcel and the Parcel constructor share one field order, and position, mStartClipTime and
 * prepareState are not parceled.
 */
package com.bi.musicstore.music.api;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable music item. Fields with SerializedName come from JSON; the rest hold local download, play
 * and selection state.
 */
@Keep
@SuppressWarnings("ALL")
public class MusicStoreInfoData implements Parcelable {

    //key
    @SerializedName("id")
    public long id;

    //音乐名称
    @SerializedName("name")
    public String name = "";

    //歌手
    @SerializedName("singer")
    public String singer = "";

    //音乐Url
    @SerializedName("musicUrl")
    public String musicUrl = "";

    //音乐歌词
    @SerializedName("lyricUrl")
    public String lyricUrl = "";

    //音乐大小
    @SerializedName("musicSize")
    public int musicSize;

    //音乐MD5
    @SerializedName("musicMd5")
    public String musicMd5 = "";

    //封面图UrL
    @SerializedName("imgUrl")
    public String imgUrl = "";

    //当前缓存音乐进度
    @SerializedName("musicProgress")
    public int musicProgress;

    //音乐总时长
    @SerializedName("musicDuration")
    public int musicDuration;

    //音乐下载路径
    @SerializedName("musicPath")
    public String musicPath = "";

    //音乐功能文字介绍
    @SerializedName("musicFunction")
    public String musicFunction = "";

    /**
     * Not written by writeToParcel, so an unparceled copy comes back with 0; generateMusicInfo
     * copies it into MusicInfo.position.
     */
    public int position;

    //beat下载地址
    @SerializedName(value = "spectrum", alternate = {"beatConfigUrl"})
    public String beatConfigUrl;

    //beat本地路径
    @SerializedName("beatConfigPath")
    public String beatConfigPath = "";

    //beat下载地址md5
    @SerializedName(value = "spectrumMd5", alternate = {"beatConfigMd5"})
    public String beatConfigMd5;

    //是否是用户音乐
    @SerializedName("isUserMusic")
    public int isUserMusic;

    //音乐作者ID
    @SerializedName("authorUid")
    public long authorUid;

    //收藏
    @SerializedName("isCollected")
    public int isCollected;

    //是否是本地音乐
    @SerializedName("isLocalMusic")
    public int isLocalMusic;

    //音乐库音乐来源
    @SerializedName("source")
    public int source;

    //音乐作者名称
    @SerializedName("authorName")
    public String authorName;

    // 下载状态。
    public IMusicStoreClient.DownLoadState state = IMusicStoreClient.DownLoadState.NORMAL;
    // 已经选择状态。
    public boolean isSelected;
    // 播放状态
    public IMusicStoreClient.PlayState playState = IMusicStoreClient.PlayState.NORMAL;// 是否正在播放。
    // 是否已经删除
    public boolean isDeleted;
    // 是否是用户录制音乐
    public boolean isUserRecord;
    // 是否需要发布音乐信息
    public boolean needToPublishMusicInfo = true;
    // 是否来自本地
    public boolean isFromLocal = false;
    //音乐裁剪开始时间
    public int mStartClipTime;
    /**
     * Neither written nor read by the Parcel code, so an unparceled copy gets this initializer's 1
     * again rather than the sender's value; mStartClipTime likewise resets to 0.
     */
    public int prepareState = 1;// 音乐缓存准备状态。

    /**
     * Parceled, but absent from toString and generateMusicInfo.
     */
    public String topicTag = "";

    //当前音乐是否可以播放
    public boolean canPlayMusic = true;

    //音乐剪辑后成品路径
    @SerializedName("musiClipPath")
    public String musiClipPath;


    /**
     * Codes that generateMusicInfo stores in MusicInfo.state; the value 1 is not produced here.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PLAY = 2;
    public static final int STATE_DOWNLOADING = 3;

    /**
     * Whitespace-only text counts as blank: "  " gives true, while " a " gives false because trim
     * leaves "a".
     */
    private boolean isBlank(String str) {
        return str == null || str.trim().length() <= 0;
    }


    /**
     * canPlayMusic defaults to true, so a FINISH state alone is enough unless that flag was
     * cleared; a null state, possible after unparceling -1, gives false.
     */
    public boolean canAutoPlay() { // 当前已经下载完成并且可播放的音乐 可以播放
        return state == IMusicStoreClient.DownLoadState.FINISH && canPlayMusic;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes rather than using instanceof, so an instance of a subclass is
        // never equal to a plain MusicStoreInfoData.
        if (o == null || MusicStoreInfoData.class != o.getClass()) {
            return false;
        }

        MusicStoreInfoData other = (MusicStoreInfoData) o;
        // This item's name and singer must both be non-blank and equal to the other's:
        // ("Song","A",id 1) equals ("Song","A",id 2). If either is blank or differs, id alone
        // decides, so ("Song","A",id 5) also equals ("Other","B",id 5).
        if (!isBlank(name) && name.equals(other.name) && !isBlank(singer) && singer.equals(other.singer)) {
            return true;
        }
        return id == other.id;
    }

    public MusicInfo generateMusicInfo() {
        MusicInfo musicInfo = new MusicInfo();
        musicInfo.authorUid = this.authorUid;
        musicInfo.beatConfigMd5 = this.beatConfigMd5;
        musicInfo.lyricUrl = this.lyricUrl;
        musicInfo.beatConfigPath = this.beatConfigPath;
        musicInfo.beatConfigUrl = this.beatConfigUrl;
        // The cast keeps only the low 32 bits of the long id.
        musicInfo.id = (int) this.id;
        musicInfo.imgUrl = this.imgUrl;
        musicInfo.isCollected = this.isCollected;
        musicInfo.isLocalMusic = this.isLocalMusic;
        musicInfo.isUserMusic = this.isUserMusic;
        musicInfo.musicDuration = this.musicDuration;
        musicInfo.musicMd5 = this.musicMd5;
        musicInfo.musicPath = this.musicPath;
        musicInfo.musicSize = this.musicSize;
        musicInfo.musicStartTime = this.mStartClipTime;
        musicInfo.musicUrl = this.musicUrl;
        musicInfo.name = this.name;
        musicInfo.position = this.position;
        musicInfo.selected = this.isSelected;
        musicInfo.singer = this.singer;
        // Play state is checked first: an item both playing and DOWNLOADING maps to STATE_PLAY
        // (2); only a non-playing DOWNLOADING item gets 3, and anything else, null enums included,
        // gets STATE_NORMAL (0).
        if (playState == IMusicStoreClient.PlayState.PLAY) {
            musicInfo.state = STATE_PLAY;
        } else if (state == IMusicStoreClient.DownLoadState.DOWNLOADING) {
            musicInfo.state = STATE_DOWNLOADING;
        } else {
            musicInfo.state = STATE_NORMAL;
        }

        return musicInfo;
    }

    @Override
    public int hashCode() {
        // equals matches on either name and singer or id alone, so items that are equal through
        // either rule must share a hash; only a constant value satisfies both.
        return 0;
    }

    public boolean isCollected() {
        // Only the value 1 counts; 0, 2 or any other int returns false.
        return isCollected == 1;
    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        // A null playState, possible after unparceling -1, returns false.
        return playState == IMusicStoreClient.PlayState.PLAY;
    }

    @Override
    public String toString() {
        // Not every field appears: position, isLocalMusic, isUserRecord, topicTag, canPlayMusic
        // and musiClipPath are left out.
        return "MusicStoreInfoData{" + "id=" +
                id + ", name='" + name + '\'' +
                ", singer='" + singer + '\'' +
                ", musicUrl='" + musicUrl + '\'' +
                ", musicSize=" + musicSize +
                ", musicMd5='" + musicMd5 + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", musicProgress=" + musicProgress +
                ", musicDuration=" + musicDuration +
                ", musicPath='" + musicPath + '\'' +
                ", musicFunction='" + musicFunction + '\'' +
                " beatConfigUrl = " + beatConfigUrl +
                " beatConfigPath = " + beatConfigPath +
                " beatConfigMd5 = " + beatConfigMd5 +
                " lyricUrl = " + lyricUrl +
                " isUserMusic = " + isUserMusic +
                " authorUid = " + authorUid +
                " isCollected = " + isCollected +
                ", state=" + state +
                ", isSelected=" + isSelected +
                ", playState=" + playState +
                ", isDeleted=" + isDeleted +
                ", needToPublishMusicInfo=" + needToPublishMusicInfo+
                ", isFromLocal=" + isFromLocal +
                ", source=" + source +
                ", authorName=" + authorName +
                '}';
    }

    /////////////////////////////////////////////////Parcelable实现。
    public MusicStoreInfoData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor must read the same types in
        // the same sequence, and a field added or moved here without the matching change there
        // shifts every later read.
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.singer);
        dest.writeString(this.musicUrl);
        dest.writeString(this.lyricUrl);
        dest.writeInt(this.musicSize);
        dest.writeString(this.musicMd5);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.musicProgress);
        dest.writeInt(this.musicDuration);
        dest.writeString(this.musicPath);
        dest.writeString(this.musicFunction);

        dest.writeString(this.beatConfigUrl);
        dest.writeString(this.beatConfigPath);
        dest.writeString(this.beatConfigMd5);

        dest.writeInt(this.isUserMusic);
        dest.writeLong(this.authorUid);
        dest.writeInt(this.isCollected);
        dest.writeInt(this.isLocalMusic);
        dest.writeInt(this.source);
        dest.writeString(this.authorName);
        // Enums are written as their ordinal and null as -1. The reader indexes values() with that
        // int, so reordering or inserting DownLoadState or PlayState constants changes what a
        // parceled value means.
        dest.writeInt(this.state == null ? -1 : this.state.ordinal());
        // Booleans take one byte each (1 or 0) and are read back as "byte != 0".
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeInt(this.playState == null ? -1 : this.playState.ordinal());
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUserRecord ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needToPublishMusicInfo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFromLocal ? (byte) 1 : (byte) 0);
        dest.writeString(this.topicTag);
        dest.writeByte(this.canPlayMusic ? (byte) 1 : (byte) 0);
        dest.writeString(this.musiClipPath);
    }

    public MusicStoreInfoData(Parcel in) {
        // Field initializers have already run by this point, so every field read below overwrites
        // its default, while the unparceled fields keep theirs.
        this.id = in.readLong();
        this.name = in.readString();
        this.singer = in.readString();
        this.musicUrl = in.readString();
        this.lyricUrl = in.readString();
        this.musicSize = in.readInt();
        this.musicMd5 = in.readString();
        this.imgUrl = in.readString();
        this.musicProgress = in.readInt();
        this.musicDuration = in.readInt();
        this.musicPath = in.readString();
        this.musicFunction = in.readString();

        this.beatConfigUrl = in.readString();
        this.beatConfigPath = in.readString();
        this.beatConfigMd5 = in.readString();

        this.isUserMusic = in.readInt();
        this.authorUid = in.readLong();
        this.isCollected = in.readInt();
        this.isLocalMusic = in.readInt();
        this.source = in.readInt();
        this.authorName = in.readString();
        int tmpState = in.readInt();
        // -1 restores null; any other value picks a constant by position, so 2 becomes the third
        // declared DownLoadState.
        this.state = tmpState == -1 ? null : IMusicStoreClient.DownLoadState.values()[tmpState];
        this.isSelected = in.readByte() != 0;
        int tmpPlayState = in.readInt();
        this.playState = tmpPlayState == -1 ? null : IMusicStoreClient.PlayState.values()[tmpPlayState];
        this.isDeleted = in.readByte() != 0;
        this.isUserRecord = in.readByte() != 0;
        this.needToPublishMusicInfo = in.readByte() != 0;
        this.isFromLocal = in.readByte() != 0;
        this.topicTag = in.readString();
        this.canPlayMusic = in.readByte() != 0;
        this.musiClipPath = in.readString();
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances from a Parcel; newArray
     * only allocates an array of null slots.
     */
    public static final Creator<MusicStoreInfoData> CREATOR = new Creator<MusicStoreInfoData>() {
        @Override
        public MusicStoreInfoData createFromParcel(Parcel source) {
            return new MusicStoreInfoData(source);
        }

        @Override
        public MusicStoreInfoData[] newArray(int size) {
            return new MusicStoreInfoData[size];
        }
    };
}
