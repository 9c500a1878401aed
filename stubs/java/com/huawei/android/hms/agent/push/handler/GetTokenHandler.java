// Stand-in for HMSAgent's token callback (generated vendor source, not served): receives the getToken result code.
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int rst);
}
