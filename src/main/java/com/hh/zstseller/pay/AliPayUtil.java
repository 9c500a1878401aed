// Payment stand-in: no Alipay / WeChat Pay SDK can be had here, so every payment ends unpaid. It
// never posts Event.PaySuccessEvent, which is what callers wait for on a paid order.
package com.hh.zstseller.pay;

import android.app.Activity;

import com.hh.zstseller.Bean.AiPayInfo;
import com.hh.zstseller.untils.helper.ToastHelper;

import org.json.JSONObject;

public class AliPayUtil {
    private static final String NOT_PAID = "支付未完成";

    public static AliPayUtil newInstance() {
        return new AliPayUtil();
    }

    /**
     * Always false: the order stays unpaid.
     */
    public boolean payV2(Activity activity, AiPayInfo info, String amount) {
        ToastHelper.showToast(NOT_PAID);
        return false;
    }

    /**
     * Always false: the order stays unpaid.
     */
    public boolean payWeiXin(JSONObject order, Activity activity) {
        ToastHelper.showToast(NOT_PAID);
        return false;
    }
}
