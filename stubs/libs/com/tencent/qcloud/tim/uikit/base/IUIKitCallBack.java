// Stand-in for the cloud IM chat UI kit (a cloud messaging service): the answer to a kit call.
package com.tencent.qcloud.tim.uikit.base;

public interface IUIKitCallBack {
    void onSuccess(Object data);

    void onError(String module, int errCode, String errMsg);
}
