/*
 * Parcelable menu entry holding a type id, a display name and an icon string. equals and hashCode
 * both use typeid and name only, so entries that differ only in icon are equal. The Parcel
 * constructor reads the three fields in the order writeToParcel writes them.
 */
package com.bi.musicstore.music.api;

import android.os.Parcel;
import android.os.Parcelable;

public class MusicStoreNavInfo implements Parcelable {

    public int typeid;
    public String name;
    public String icon;

    public MusicStoreNavInfo(int typeid, String name, String icon) {
        this.typeid = typeid;
        this.name = name;
        this.icon = icon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MusicStoreNavInfo.class != o.getClass()) {
            return false;
        }

        MusicStoreNavInfo that = (MusicStoreNavInfo) o;

        if (typeid != that.typeid) {
            return false;
        }
        return name.equals(that.name);

    }

    @Override
    public int hashCode() {
        int result = typeid;
        // Combines typeid and name with the usual 31 multiplier, so the hash covers exactly the
        // fields equals compares.
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints typeid under the label "id" and omits icon.
        return "MusicStoreNavInfo{" +
               "id=" + typeid +
               ", name='" + name + '\'' +
               '}';
    }


    /////////////////////////////////////////////////Parcelable实现。
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor: int, then name, then icon.
        dest.writeInt(this.typeid);
        dest.writeString(this.name);
        dest.writeString(this.icon);
    }

    public MusicStoreNavInfo() {
    }

    public MusicStoreNavInfo(Parcel in) {
        this.typeid = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
    }

    public static final Creator<MusicStoreNavInfo> CREATOR = new Creator<MusicStoreNavInfo>() {
        @Override
        public MusicStoreNavInfo createFromParcel(Parcel source) {
            return new MusicStoreNavInfo(source);
        }

        @Override
        public MusicStoreNavInfo[] newArray(int size) {
            return new MusicStoreNavInfo[size];
        }
    };
}
