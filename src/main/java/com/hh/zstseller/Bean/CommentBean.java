/*
 * Declares no fields or methods; instances have only the behaviour inherited from Object.
 */
package com.hh.zstseller.Bean;

public class CommentBean {
}
