// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage implements Parcelable {
    public enum Type {
        TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE
    }

    /**
     * The SDK's ChatType also has ChatRoom, which this stub lacks.
     */
    public enum ChatType {
        Chat, GroupChat
    }

    /**
     * There are only two states here, while the SDK's Status also has INPROGRESS and SUCCESS,
     * which no message in this stub reaches.
     */
    public enum Status {
        CREATE, FAIL
    }

    final String msgId;
    final Type type;
    final EMMessageBody body;
    final String from;
    final String to;
    final long msgTime;
    ChatType chatType = ChatType.Chat;
    Status status = Status.CREATE;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(String msgId, Type type, EMMessageBody body, String from, String to, long msgTime) {
        this.msgId = msgId;
        this.type = type;
        this.body = body;
        this.from = from;
        this.to = to;
        this.msgTime = msgTime;
    }

    private static EMMessage create(Type type, EMMessageBody body, String to) {
        return new EMMessage(UUID.randomUUID().toString(), type, body, EMClient.getInstance().getCurrentUser(), to,
                System.currentTimeMillis());
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        return create(Type.TXT, new EMTextMessageBody(content), to);
    }

    /**
     * This stub ignores sendOriginalImage, while in the SDK it chooses whether the full image or a
     * compressed copy is sent.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String to) {
        return create(Type.IMAGE, new EMImageMessageBody(filePath), to);
    }

    public Type getType() {
        return type;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public String getFrom() {
        return from;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    /** FAIL once sent: there is no server to deliver to. */
    public Status status() {
        return status;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object v = attributes.get(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean getBooleanAttribute(String key, boolean defaultValue) {
        Object v = attributes.get(key);
        return v instanceof Boolean ? (Boolean) v : defaultValue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeInt(type.ordinal());
        dest.writeString(body.content());
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(msgTime);
        dest.writeInt(chatType.ordinal());
        dest.writeInt(status.ordinal());
        dest.writeMap(attributes);
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            String id = in.readString();
            Type type = Type.values()[in.readInt()];
            String content = in.readString();
            EMMessageBody body = type == Type.IMAGE ? new EMImageMessageBody(content) : new EMTextMessageBody(content);
            EMMessage m = new EMMessage(id, type, body, in.readString(), in.readString(), in.readLong());
            m.chatType = ChatType.values()[in.readInt()];
            m.status = Status.values()[in.readInt()];
            in.readMap(m.attributes, EMMessage.class.getClassLoader());
            return m;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
