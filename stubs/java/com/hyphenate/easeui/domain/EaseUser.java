// Stand-in for EaseUI (Hyphenate's UI kit, app-modified copy; not served): plain working code, no resources.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private final String username;
    private String nick;
    private String avatar = "";

    /** The nick starts as the username. */
    public EaseUser(String username) {
        this.username = username;
        this.nick = username;
    }

    public String getUsername() {
        return username;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /** Upper-case first letter of the nick, "#" when it is not a Latin letter. */
    public String getInitialLetter() {
        char c = nick == null || nick.isEmpty() ? '#' : Character.toUpperCase(nick.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }
}
