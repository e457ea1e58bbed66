// Stand-in for the cloud IM SDK (a cloud messaging service): the user's own profile, kept in memory.
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();
    private final HashMap<String, Object> selfProfile = new HashMap<>();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    public void modifySelfProfile(HashMap<String, Object> profile, TIMCallBack callBack) {
        selfProfile.putAll(profile);
        // Success is reported before this returns; the SDK reports only after its server replies.
        callBack.onSuccess();
    }
}
