/*
 * Replies to one comment, each with its content and an int createTime. data is null when the
 * response has no list.
 */
package com.hh.zstseller.Bean;

import java.util.List;

/**
 * The replies to a comment.
 */
public class CommentResponseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String content;
        private int createTime;

        public String getContent() {
            return content;
        }

        public int getCreateTime() {
            return createTime;
        }
    }
}
