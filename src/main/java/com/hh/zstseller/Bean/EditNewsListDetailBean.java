/*
 * Lets one editor screen open either a server article or a local draft through a single type. The
 * outer bean wraps a DataBean, and both are Parcelable. Public no-arg constructors and setters let
 * code build and fill a draft. The parcel round trip writes id, title, body, cover, remark,
 * createTime and state in that order and reads them back the same way. remark has no setter and
 * state has no getter, so state can be set and parceled on but not read back through the bean.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An article as the editor opens it: the server's edit detail or a local draft (state -1, id
 * "caogao_..."), kept as JSON under "EDIT_NEWS_CAOGAO_LIST" and passed as a Parcelable.
 */
public class EditNewsListDetailBean implements Parcelable {

    private DataBean data;

    /**
     * Lets a draft bean be built empty and given its data later through setData, alongside the
     * Parcel constructor.
     */
    public EditNewsListDetailBean() {
    }

    protected EditNewsListDetailBean(Parcel in) {
        // Passing DataBean's class loader lets the nested Parcelable be found on reading. Data
        // written as null reads back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<EditNewsListDetailBean> CREATOR = new Creator<EditNewsListDetailBean>() {
        @Override
        public EditNewsListDetailBean createFromParcel(Parcel in) {
            return new EditNewsListDetailBean(in);
        }

        @Override
        public EditNewsListDetailBean[] newArray(int size) {
            return new EditNewsListDetailBean[size];
        }
    };

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    public static class DataBean implements Parcelable {

        private String id;
        private String title;
        /**
         * JSON array of EditNewsNotUriBean blocks.
         */
        private String body;
        private String coverPhoto;
        private String remark;
        /**
         * Seconds.
         */
        private long createTime;
        private int state;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            id = in.readString();
            title = in.readString();
            body = in.readString();
            coverPhoto = in.readString();
            remark = in.readString();
            // readLong and readInt mirror writeLong and writeInt in writeToParcel. Reading state
            // before createTime would mix up the two values.
            createTime = in.readLong();
            state = in.readInt();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getCoverPhoto() {
            return coverPhoto;
        }

        public void setCoverPhoto(String coverPhoto) {
            this.coverPhoto = coverPhoto;
        }

        public String getRemark() {
            return remark;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setState(int state) {
            this.state = state;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(title);
            dest.writeString(body);
            dest.writeString(coverPhoto);
            dest.writeString(remark);
            dest.writeLong(createTime);
            dest.writeInt(state);
        }
    }
}
