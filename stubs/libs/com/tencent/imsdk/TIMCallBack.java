// Stand-in for the cloud IM SDK (a cloud messaging service): the answer to an SDK call.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
