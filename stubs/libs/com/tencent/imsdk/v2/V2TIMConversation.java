// Stand-in for the cloud IM SDK (a cloud messaging service): conversation types.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_GROUP = 2;
}
