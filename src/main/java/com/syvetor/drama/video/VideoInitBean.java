/*
 * Carries setup values for the video feed (start and interval counts, two draw ids, icon URLs, an
 * answer-bottom offset and several flags) and moves them between components as a Parcelable.
 * writeToParcel, the Parcel constructor and readFromParcel all walk the fields in one fixed order,
 * with booleans as single bytes and gameType as a nullable boxed value, so the three must be
 * edited together. ListVideoAdapter reads the draw ids, drawStart, drawInterval and answerBottom
 * from it once, when the adapter is constructed.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringDecoder;

public class VideoInitBean implements Parcelable {

    /**
     * These three form one code set, and their values overlap with the pair below, so a bare 1 or
     * 2 does not say which set it came from.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_INFO_AD = 2;       // 信息流广告

    /**
     * Shares 2 with TYPE_INFO_AD, and TYPE_AD_DRAW shares 1 with TYPE_VIDEO; compare a code only
     * against constants from its own set.
     */
    public static final int TYPE_AD_BOX = 2;        // 广告宝箱
    public static final int TYPE_AD_DRAW = 1;


    /**
     * Booleans like this one go into the parcel as one byte, 1 for true and 0 for false.
     */
    private boolean active;
    private int activeType;
    private boolean showAnswerTips;
    private int height;
    private boolean newly;
    private boolean saveList;
    private int correctTotal;
    private int videoStart;

    private int videoInterval;
    /**
     * ListVideoAdapter copies these into adDrawStart and adDrawInterval in its constructor; later
     * changes to this bean do not reach an adapter that is already built.
     */
    private int drawStart;
    private int drawInterval;
    private int answerInterval;

    /**
     * Copied into the adapter's adDrawId1 and adDrawId2 along with the start and interval values.
     */
    private int drawId1;
    private int drawId2;
    private String iconUrl;
    private String boxIconUrl;

    /**
     * ListVideoAdapter applies this to each new video holder unless it is 0, in which case the
     * holder keeps its default.
     */
    private int answerBottom;

    /**
     * Boxed so that an absent value stays null instead of 0; writeValue and readValue keep that
     * null across the parcel.
     */
    private Integer gameType;

    private int videoIntervalTime;               // 每个视频播放间隔时间
    private boolean canSkipReward;

    private int boxStart;
    private int boxInterval;


    public VideoInitBean() {
    }

    public int getAnswerInterval() {
        return this.answerInterval;
    }

    public void setBoxStart(int adBoxStart) {
        this.boxStart = adBoxStart;
    }

    public int getVideoInterval() {
        return this.videoInterval;
    }

    public void setBoxInterval(int adBoxInterval) {
        this.boxInterval = adBoxInterval;
    }

    public void setVideoInterval(int adVideoInterval) {
        this.videoInterval = adVideoInterval;
    }

    public boolean getSaveList() {
        return this.saveList;
    }

    /**
     * Like the other draw values, this takes effect only if set before a ListVideoAdapter is built
     * from the bean.
     */
    public void setDrawId1(int adDrawId1) {
        this.drawId1 = adDrawId1;
    }

    public void setActiveType(int activeType) {
        this.activeType = activeType;
    }

    public int getHeight() {
        return this.height;
    }

    public void setCanSkipReward(boolean canSkipReward) {
        this.canSkipReward = canSkipReward;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    /**
     * Must be set before the adapter is created, because the adapter copies it only in its
     * constructor.
     */
    public void setAnswerBottom(int answerBottom) {
        this.answerBottom = answerBottom;
    }

    public int getVideoIntervalTime() {
        return this.videoIntervalTime;
    }

    public void setShowAnswerTips(boolean showAnswerTips) {
        this.showAnswerTips = showAnswerTips;
    }

    public int getDrawId1() {
        return this.drawId1;
    }

    public void setVideoStart(int adVideoStart) {
        this.videoStart = adVideoStart;
    }

    public void setSaveList(boolean saveList) {
        this.saveList = saveList;
    }

    public void setCorrectTotal(int correctTotal) {
        this.correctTotal = correctTotal;
    }

    public void setDrawId2(int adDrawId2) {
        this.drawId2 = adDrawId2;
    }

    public void setBoxIconUrl(String adBoxIconUrl) {
        this.boxIconUrl = adBoxIconUrl;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Joins decoded labels with each field value in parcel order; iconUrl and boxIconUrl are each
     * followed by a quote, and a brace closes the string.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.active
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.activeType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.showAnswerTips
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.height
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.newly
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.saveList
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.correctTotal
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.videoStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.videoInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.drawStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.drawInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.answerInterval
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.drawId1
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.drawId2
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.iconUrl + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.boxIconUrl + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.answerBottom
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.gameType
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.videoIntervalTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.boxStart
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.boxInterval + '}';
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Any non-zero byte reads as
     * true, and one misplaced read shifts every field after it.
     */
    public VideoInitBean(Parcel in) {
        this.active = in.readByte() != (byte)0;
        this.activeType = in.readInt();
        this.showAnswerTips = in.readByte() != (byte)0;
        this.height = in.readInt();
        this.newly = in.readByte() != (byte)0;
        this.saveList = in.readByte() != (byte)0;
        this.correctTotal = in.readInt();
        this.videoStart = in.readInt();
        this.videoInterval = in.readInt();
        this.drawStart = in.readInt();
        this.drawInterval = in.readInt();
        this.answerInterval = in.readInt();
        this.drawId1 = in.readInt();
        this.drawId2 = in.readInt();
        this.iconUrl = in.readString();
        this.boxIconUrl = in.readString();
        this.answerBottom = in.readInt();
        // readValue gives back null when null was written, so an unset gameType survives the round
        // trip. The cast relies on the writer having stored an Integer or null.
        this.gameType = (Integer)in.readValue(Integer.class.getClassLoader());
        this.videoIntervalTime = in.readInt();
        this.canSkipReward = in.readByte() != (byte)0;
        this.boxStart = in.readInt();
        this.boxInterval = in.readInt();
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the order on the wire that the Parcel constructor and readFromParcel must follow; a new
     * field has to be written here and read at the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte)(this.active ? 1 : 0));
        dest.writeInt(this.activeType);
        dest.writeByte((byte)(this.showAnswerTips ? 1 : 0));
        dest.writeInt(this.height);
        dest.writeByte((byte)(this.newly ? 1 : 0));
        dest.writeByte((byte)(this.saveList ? 1 : 0));
        dest.writeInt(this.correctTotal);
        dest.writeInt(this.videoStart);
        dest.writeInt(this.videoInterval);
        dest.writeInt(this.drawStart);
        dest.writeInt(this.drawInterval);
        dest.writeInt(this.answerInterval);
        dest.writeInt(this.drawId1);
        dest.writeInt(this.drawId2);
        dest.writeString(this.iconUrl);
        dest.writeString(this.boxIconUrl);
        dest.writeInt(this.answerBottom);
        // Written with a type tag, unlike the plain writeInt fields, so null stays distinct from
        // every number.
        dest.writeValue(this.gameType);
        dest.writeInt(this.videoIntervalTime);
        dest.writeByte((byte)(this.canSkipReward ? 1 : 0));
        dest.writeInt(this.boxStart);
        dest.writeInt(this.boxInterval);
    }

        /**
         * Refills this existing instance using the same read order as the Parcel constructor; the
         * parcel must be positioned at the start of a record made by writeToParcel.
         */
        public void readFromParcel(Parcel source) {
        this.active = source.readByte() != (byte)0;
        this.activeType = source.readInt();
        this.showAnswerTips = source.readByte() != (byte)0;
        this.height = source.readInt();
        this.newly = source.readByte() != (byte)0;
        this.saveList = source.readByte() != (byte)0;
        this.correctTotal = source.readInt();
        this.videoStart = source.readInt();
        this.videoInterval = source.readInt();
        this.drawStart = source.readInt();
        this.drawInterval = source.readInt();
        this.answerInterval = source.readInt();
        this.drawId1 = source.readInt();
        this.drawId2 = source.readInt();
        this.iconUrl = source.readString();
        this.boxIconUrl = source.readString();
        this.answerBottom = source.readInt();
        this.gameType = (Integer)source.readValue(Integer.class.getClassLoader());
        this.videoIntervalTime = source.readInt();
        this.canSkipReward = source.readByte() != (byte)0;
        this.boxStart = source.readInt();
        this.boxInterval = source.readInt();
    }

    /**
     * Lets the platform rebuild instances from a parcel: createFromParcel hands off to the Parcel
     * constructor, and newArray allocates typed arrays of the requested size.
     */
    public static final Parcelable.Creator<VideoInitBean> CREATOR = new Parcelable.Creator<VideoInitBean>() {
        @Override
        public VideoInitBean[] newArray(int size) {
            return new VideoInitBean[size];
        }

        @Override
        public VideoInitBean createFromParcel(Parcel source) {
            return new VideoInitBean(source);
        }
    };

    public void setIconUrl(String adIconUrl) {
        this.iconUrl = adIconUrl;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getCorrectTotal() {
        return this.correctTotal;
    }

    public String getBoxIconUrl() {
        return this.boxIconUrl;
    }

    public int getDrawId2() {
        return this.drawId2;
    }

    /**
     * ListVideoAdapter's constructor reads this once; a value of 0 applies no offset there.
     */
    public int getAnswerBottom() {
        return this.answerBottom;
    }

    public int getBoxStart() {
        return this.boxStart;
    }

    /**
     * Has no effect on a ListVideoAdapter that already copied the draw values in its constructor.
     */
    public void setDrawInterval(int adDrawInterval) {
        this.drawInterval = adDrawInterval;
    }

    public void setDrawStart(int adDrawStart) {
        this.drawStart = adDrawStart;
    }

    public boolean getShowAnswerTips() {
        return this.showAnswerTips;
    }

    public int getVideoStart() {
        return this.videoStart;
    }

    public boolean getNewly() {
        return this.newly;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    /**
     * Can return null when no game type was set or parsed; unboxing that result into an int would
     * throw a NullPointerException.
     */
    public Integer getGameType() {
        return this.gameType;
    }

    public int getBoxInterval() {
        return this.boxInterval;
    }

    public void setAnswerInterval(int answerInterval) {
        this.answerInterval = answerInterval;
    }

    public int getDrawStart() {
        return this.drawStart;
    }

    public int getActiveType() {
        return this.activeType;
    }

    public void setNewly(boolean newly) {
        this.newly = newly;
    }

    public boolean getActive() {
        return this.active;
    }

    public void setVideoIntervalTime(int adVideoIntervalTime) {
        this.videoIntervalTime = adVideoIntervalTime;
    }

    public int getDrawInterval() {
        return this.drawInterval;
    }

    public boolean getCanSkipReward() {
        return this.canSkipReward;
    }
}
