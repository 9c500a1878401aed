package com.getui.push;

/**
 * The short-named entry ZstChatAcitivity calls: a() is the instance, a(a) clears the system
 * message unread count, e() returns it. Delegates to GeTuiService.
 */
public class b {
    public static int a = 1;
    private static final b INSTANCE = new b();

    public static b a() {
        return INSTANCE;
    }

    /**
     * Clears the unread count of the given kind; only the system kind (a) is counted.
     */
    public void a(int kind) {
        if (kind == a) {
            GeTuiService.getInstance().clearSystemUnreadCount();
        }
    }

    public int e() {
        return GeTuiService.getInstance().getSystemUnreaderCount();
    }
}
