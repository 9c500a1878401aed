// Stand-in for Glide 3's DiskCacheStrategy under the ProGuard name the decompiled com.im.chat.ui code uses (not served under it): maps to com.bumptech.glide's enum by name.
package com.a.a.d.b;

public enum b_2 {
    SOURCE
}
