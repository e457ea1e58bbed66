// Stand-in for the cloud IM chat UI kit (a cloud messaging service): the message list, empty since no messages arrive.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MessageLayout extends RecyclerView {
    private int[] avatarSize;
    private int avatarRadius;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
    }

    /**
     * These values are only stored, as no message rows exist; the kit applies them to the avatars.
     */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
    }
}
