package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * A video of the feed (an exam): its id, kind (1 is a video, 2 and 3 are shown as info ads), play url,
 * whether it carries an ad, and the answers offered under it.
 */
@Keep
public class VideoShowBean implements Parcelable {
    private int examId;
    private int type;
    private String playUrl;
    private Boolean hasAd;
    private List<AnswerVo> answerVos;

    public VideoShowBean() {
    }

    public int getExamId() {
        return this.examId;
    }

    public int getType() {
        return this.type;
    }

    public String getPlayUrl() {
        return this.playUrl;
    }

    public Boolean getHasAd() {
        return this.hasAd;
    }

    public List<AnswerVo> getAnswerVos() {
        return this.answerVos;
    }

    /** True once one of its answers has been clicked. */
    @JSONField(serialize = false)
    public boolean isAlreadyAnswer() {
        if (this.answerVos != null) {
            for (AnswerVo answerVo : this.answerVos) {
                if (answerVo.isClicked()) {
                    return true;
                }
            }
        }
        return false;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        this.answerVos = answerVos;
    }

    public VideoShowBean(Parcel in) {
        this.examId = in.readInt();
        this.type = in.readInt();
        this.playUrl = in.readString();
        this.hasAd = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.answerVos = in.createTypedArrayList(AnswerVo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.examId);
        dest.writeInt(this.type);
        dest.writeString(this.playUrl);
        dest.writeValue(this.hasAd);
        dest.writeTypedList(this.answerVos);
    }

    public static final Parcelable.Creator<VideoShowBean> CREATOR = new Parcelable.Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel source) {
            return new VideoShowBean(source);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    /** An answer offered under a video: its text, whether it is the right one, and whether it was clicked. */
    @Keep
    public static class AnswerVo implements Parcelable {
        private String content;
        private boolean correct;
        private boolean clicked;

        public AnswerVo() {
        }

        public String getContent() {
            return this.content;
        }

        public boolean isCorrect() {
            return this.correct;
        }

        public boolean isClicked() {
            return this.clicked;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public void setClicked(boolean clicked) {
            this.clicked = clicked;
        }

        /** Marks this answer as the one chosen. */
        public void click() {
            this.clicked = true;
        }

        public AnswerVo(Parcel in) {
            this.content = in.readString();
            this.correct = in.readByte() != (byte) 0;
            this.clicked = in.readByte() != (byte) 0;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content);
            dest.writeByte((byte) (this.correct ? 1 : 0));
            dest.writeByte((byte) (this.clicked ? 1 : 0));
        }

        public static final Parcelable.Creator<AnswerVo> CREATOR = new Parcelable.Creator<AnswerVo>() {
            @Override
            public AnswerVo createFromParcel(Parcel source) {
                return new AnswerVo(source);
            }

            @Override
            public AnswerVo[] newArray(int size) {
                return new AnswerVo[size];
            }
        };
    }
}
