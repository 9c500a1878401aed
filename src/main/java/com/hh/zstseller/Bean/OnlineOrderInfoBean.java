package com.hh.zstseller.Bean;

import java.io.Serializable;
import java.util.List;

/**
 * An online order's details with the buyers' comments on it.
 */
public class OnlineOrderInfoBean {

    private List<CommentListBean> commentList;

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    /**
     * One comment; travels to CommentBackActivity as a Serializable.
     */
    public static class CommentListBean implements Serializable {

        private int id;
        /**
         * Full url, or a path relative to the stored "image_domain".
         */
        private String ico;
        private String nick;
        private String username;
        private String content;
        private String createTimeStr;

        public int getId() {
            return id;
        }

        public String getIco() {
            return ico;
        }

        public String getNick() {
            return nick;
        }

        public String getUsername() {
            return username;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
