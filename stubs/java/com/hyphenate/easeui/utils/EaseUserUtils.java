// Stand-in for EaseUI (Hyphenate's UI kit, app-modified copy; not served): plain working code, no resources.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.HashMap;
import java.util.Map;

/**
 * User profiles kept in memory by username; an unknown user gets a profile with the username as nick and no avatar.
 * The customer-service accounts come from the server, so none is known here.
 */
public class EaseUserUtils {
    private static final Map<String, EaseUser> USERS = new HashMap<>();

    public static synchronized EaseUser getUserInfo(String username) {
        EaseUser user = USERS.get(username);
        if (user == null) {
            user = new EaseUser(username);
            USERS.put(username, user);
        }
        return user;
    }

    public static void setUserNick(String username, TextView textView) {
        if (textView != null) {
            textView.setText(getUserInfo(username).getNick());
        }
    }

    /** Loads the avatar URL with Glide, or shows a grey placeholder when there is none. */
    public static void setUserAvatar(Context context, String username, ImageView imageView) {
        String avatar = getUserInfo(username).getAvatar();
        ColorDrawable placeholder = new ColorDrawable(Color.LTGRAY);
        if (TextUtils.isEmpty(avatar)) {
            imageView.setImageDrawable(placeholder);
        } else {
            Glide.with(context).load(avatar).placeholder(placeholder).into(imageView);
        }
    }

    public static String getBuinessCounstomInfo() {
        return "";
    }

    public static String getZstCoustInfo() {
        return "";
    }
}
