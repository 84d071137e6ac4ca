package com.xm.ark.base.common.ad;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 广告路径：活动入口与来源，随广告请求与页面之间传递（Intent extra）。
 */
public class SceneAdPath implements Parcelable {

    private String activityEntrance;
    private String activitySource;

    public SceneAdPath() {
    }

    public SceneAdPath(String activityEntrance, String activitySource) {
        this.activityEntrance = activityEntrance;
        this.activitySource = activitySource;
    }

    public SceneAdPath(SceneAdPath other) {
        this(other.activityEntrance, other.activitySource);
    }

    protected SceneAdPath(Parcel in) {
        this(in.readString(), in.readString());
    }

    public String getActivityEntrance() {
        return activityEntrance;
    }

    public void setActivityEntrance(String activityEntrance) {
        this.activityEntrance = activityEntrance;
    }

    public String getActivitySource() {
        return activitySource;
    }

    public void setActivitySource(String activitySource) {
        this.activitySource = activitySource;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activityEntrance);
        dest.writeString(activitySource);
    }

    public static final Creator<SceneAdPath> CREATOR = new Creator<SceneAdPath>() {
        @Override
        public SceneAdPath createFromParcel(Parcel in) {
            return new SceneAdPath(in);
        }

        @Override
        public SceneAdPath[] newArray(int size) {
            return new SceneAdPath[size];
        }
    };
}
