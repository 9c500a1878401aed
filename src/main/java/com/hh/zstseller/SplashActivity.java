/*
 * Launch screen that starts push and deep-link services and then routes to the next screen.
 * onCreate connects the HMSAgent push client, whose callback then requests a push token. It then
 * resets two saved flags, initialises the MagicWindow mLink SDK, registers its callbacks and
 * finally calls skip. skip reads the launching intent's data URI: a "join" path opens a
 * merchant-entry web page built from its query parameters, and other cases open
 * initializeActivity, finishing this activity. The mLink "join" callback instead opens
 * ShopEnterActivity with the same four parameters as extras.
 */
package com.hh.zstseller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import cn.magicwindow.MLinkAPIFactory;
import cn.magicwindow.MWConfiguration;
import cn.magicwindow.MagicWindowSDK;
import cn.magicwindow.mlink.MLinkCallback;

import com.hh.zstseller.login.initializeActivity;
import com.hh.zstseller.shopenter.ShopEnterActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

import java.util.Map;

public class SplashActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHuaWeiPush();
        // Resets TEST_CLIENT to 0 on every launch, so getAppBaseURL takes its non-2 branch until
        // the value is set again.
        CsipSharedPreferences.putInt("TEST_CLIENT", 0);
        CsipSharedPreferences.putString("SHOW_INFOBOTTOM", "");
        MWInit();
        register(this);
        // Runs last because every branch except the empty-path return finishes this activity.
        skip();

    }

    private void getToken(){
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rst) {
                Log.d("GET_TOKEN", "onResult: "+rst);
            }
        });
    }


    private void initHuaWeiPush(){
        // The push token is requested only after connect reports back, and only the result codes
        // are logged.
        HMSAgent.connect(this, new ConnectHandler() {
            @Override
            public void onConnect(int rst) {
                Log.d("onconnect_huaweipush", "onConnect: "+rst);
                getToken();
            }
        });
    }



    private void skip() {
        Intent data = getIntent();
        if (data != null) {
            // A NullPointerException or ArrayIndexOutOfBoundsException anywhere in this block falls
            // through to the default start below.
            try {
                Uri uri = data.getData();
                if (uri != null) {
                    String queryStr = uri.toString().split("\\/\\/")[1];
                    queryStr = queryStr.split("\\?")[0];
                    if (queryStr == null || queryStr.isEmpty()) {
                        return;
                    }
                    // Only "join" is routed. Any other path opens initializeActivity and finishes
                    // this activity.
                    switch (queryStr) {
                        case "join":
                            // getQueryParameter returns decoded values or null. A missing
                            // parameter is concatenated below as the text "null", and the values
                            // are not re-encoded into the address.
                            String referenceId = data.getData().getQueryParameter("referenceId");
                            String referenceType = data.getData().getQueryParameter("referenceType");
                            String agentId = data.getData().getQueryParameter("agentId");
                            String username = data.getData().getQueryParameter("username");
                            // The username is saved before the page opens, even when it is null.
                            CsipSharedPreferences.putString("username",username);
                            TOOLS.openWebView(SplashActivity.this, ProfileDo.getInstance().getServer_URL2()+ "/zst-wap/merchantEntry/index.html?referenceId=" + referenceId + "&referenceType=" + referenceType + "&agentId=" + agentId + "&username=" + username);
                            SplashActivity.this.finish();
                            break;
                        default:
                            startActivity(new Intent(SplashActivity.this, initializeActivity.class));
                            SplashActivity.this.finish();
                    }
                    return;
                }

            } catch (NullPointerException | ArrayIndexOutOfBoundsException e) {

            }

        }

        // Reached when there is no intent, no data URI, or a NullPointerException or
        // ArrayIndexOutOfBoundsException was caught above.
        startActivity(new Intent(this,initializeActivity.class));
        finish();
    }


    private void register(Context context) {
        MLinkAPIFactory.createAPI(context).registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map<String, String> params, Uri universalLink, Context context) {
                Log.d("sss","execute: ");
            }
        });

        //注册
        MLinkAPIFactory.createAPI(context).register("join", new MLinkCallback() {
            @Override
            public void execute(Map<String, String> parms, Uri universalLink, Context context) {
                String referenceId = universalLink.getQueryParameter("referenceId");
                String referenceType = universalLink.getQueryParameter("referenceType");
                String agentId = universalLink.getQueryParameter("agentId");
                String username = universalLink.getQueryParameter("username");
                startActivity(new Intent(SplashActivity.this,ShopEnterActivity.class)
                        .putExtra("referenceId", referenceId)
                        .putExtra("referenceType", referenceType)
                        .putExtra("agentId", agentId)
                        .putExtra("username", username));
                SplashActivity.this.finish();
            }
        });


    }

        /**
         * Registers this activity's annotated handlers with the mLink API, then initialises the
         * SDK with logging turned on.
         */
        private void MWInit() {
        //初始化SDK
        MLinkAPIFactory.createAPI(this).registerWithAnnotation(this);
        MWConfiguration config = new MWConfiguration(this);
        config.setLogEnable(true);// 设置sdk的Log开关
        MagicWindowSDK.initSDK(config);

    }

}
