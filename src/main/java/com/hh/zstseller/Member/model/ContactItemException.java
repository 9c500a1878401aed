/*
 * A checked exception for a contact item that does not match, optionally carrying a message.
 */
package com.hh.zstseller.Member.model;

/**
 * 联系人项不匹配异常
 */
public class ContactItemException extends Exception {

    /**
     * 构造方法
     */
    public ContactItemException() {
    }

    /**
     * 构造方法
     * @param info
     */
    public ContactItemException(String info) {
        super(info);
    }

}
