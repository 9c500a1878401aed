/*
 * Confirms a login for another client from a link passed in the intent: the screen shows the
 * current account and time, and when the confirm view is clicked it sends a GET request with the
 * user token and a uuid cut from the url extra. A successful string response shows a toast and
 * closes the screen; a failure shows the server message. The back and close views both just
 * finish.
 */
package com.hh.zstseller.login;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.http.Navote.NavoteCallBack;
import com.hh.zstseller.untils.http.Navote.NavoteRequestUtil;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceLoginActivity extends BaseActivity {
    /**
     * Taken from the "url" extra in onCreate; it is null when the extra is missing, and loginok
     * needs it to contain the pattern it splits on.
     */
    String url="";
    @BindView(R.id.login_account)
    TextView account;
    @BindView(R.id.activity_service_time)
    TextView time;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.activity_service_login_ok)
    TextView loginok;
    @OnClick(R.id.ivLeft)
    public void back () {
        finish();
    }
    @OnClick(R.id.close)
    public void closethis () {
        finish();
    }
    @Override
    protected void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_login);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        initView();
        initData();
    }
    @Override
    protected void initView () {

    }
    @Override
    protected void initData () {
        rightview.setVisibility(View.GONE);
        titleview.setText("登录提示");
        account.setText(ProfileDo.USER_ID);
        // Passes seconds, obtained by dividing the millisecond clock by 1000, with the given date
        // pattern.
        time.setText(DateUtil.getTimeString(System.currentTimeMillis()/1000,"yyyy-MM-dd HH:mm:ss"));
    }
    @OnClick(R.id.activity_service_login_ok)
    public void loginok () {
        Map<String,Object> dara=new HashMap<>();
        dara.put("token",ProfileDo.getInstance().getToken());
        // split takes a regular expression, in which "?" makes the preceding "n" optional.
        // Example: "bi:h/login?uuid=ab" splits into "bi:h/" and "?uuid=ab", and removing "?uuid="
        // leaves uuid "ab"; with no match the array has one element and index 1 throws.
        dara.put("uuid",url.split("login?")[1].replace("?uuid=",""));
        // The request base is the part before the same split once "bi:" is removed; for the
        // example above that is "h/".
        NavoteRequestUtil.RequestGet("login", url.replace("bi:","").split("login?")[0], dara, new NavoteCallBack() {
            @Override
            public void onSucess( int code, String msg, String json ) throws JSONException {
                Log.d("ss", "onSucess: "   );
                Toast.makeText(ServiceLoginActivity.this,"登录成功",Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onSucess( int code, String msg, JSONObject json ) throws JSONException {
                Log.d("ss", "onSucess: "   );
            }

            @Override
            public void onFailed( int code, String msg, String json ) {
                Log.d("ss", "onSucess: "   );
                Toast.makeText(ServiceLoginActivity.this,msg,Toast.LENGTH_LONG).show();
            }
        });
    }
}
