// Stand-in for HMSAgent's connect callback (generated vendor source, not served): receives the connect result code.
package com.huawei.android.hms.agent.common.handler;

public interface ConnectHandler {
    void onConnect(int rst);
}
