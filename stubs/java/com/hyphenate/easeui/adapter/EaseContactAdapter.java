// Stand-in for EaseUI (Hyphenate's UI kit, app-modified copy; not served): plain working code, no resources.
package com.hyphenate.easeui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;

import java.util.List;

/**
 * Rows inflated from the caller's layout (subclasses look up their own views in it); the views with ids
 * "name" and "avatar" there, when present, get the user's nick and avatar.
 */
public class EaseContactAdapter extends ArrayAdapter<EaseUser> {
    private final int resource;

    public EaseContactAdapter(Context context, int resource, List<EaseUser> objects) {
        super(context, resource, objects);
        this.resource = resource;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(resource, parent, false);
        String username = getItem(position).getUsername();
        String pkg = getContext().getPackageName();
        int nameId = getContext().getResources().getIdentifier("name", "id", pkg);
        int avatarId = getContext().getResources().getIdentifier("avatar", "id", pkg);
        View name = nameId == 0 ? null : view.findViewById(nameId);
        View avatar = avatarId == 0 ? null : view.findViewById(avatarId);
        if (name instanceof TextView) {
            EaseUserUtils.setUserNick(username, (TextView) name);
        }
        if (avatar instanceof ImageView) {
            EaseUserUtils.setUserAvatar(getContext(), username, (ImageView) avatar);
        }
        return view;
    }
}
