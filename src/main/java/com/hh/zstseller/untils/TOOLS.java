package com.hh.zstseller.untils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.ui.base.WebViewBean;
import com.hh.zstseller.ui.base.WebViewBlackActivity;
import com.hh.zstseller.ui.base.WebViewRefreshActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class TOOLS {

    /**
     * The "sec" request parameter: lower-case hex MD5 of ProfileDo.KEY followed by the map as
     * "k1=v1&k2=v2" in ascending key order. Null or empty keys and null values are left out;
     * urlEncode encodes values as UTF-8, keyToLower lower-cases the keys. For example {b=2, a=1}
     * gives MD5(KEY + "a=1&b=2").
     */
    public static String formatUrlMap2(Map<String, Object> map, boolean urlEncode, boolean keyToLower) {
        List<String> keys = new ArrayList<>();
        if (map != null) {
            for (Map.Entry<String, Object> e : map.entrySet()) {
                if (!TextUtils.isEmpty(e.getKey()) && e.getValue() != null) {
                    keys.add(e.getKey());
                }
            }
        }
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            String value = String.valueOf(map.get(key));
            if (urlEncode) {
                try {
                    value = URLEncoder.encode(value, "UTF-8");
                } catch (java.io.UnsupportedEncodingException ignored) {
                }
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(keyToLower ? key.toLowerCase() : key).append('=').append(value);
        }
        return MD5.Md5(ProfileDo.KEY + sb);
    }

    public static int dpToPx(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Opens url in WebViewActivity with its title bar.
     */
    public static void openWebView(Context context, String url) {
        context.startActivity(webIntent(context, url, true));
    }

    /**
     * As openWebView, started for a result with requestCode when context is an Activity.
     */
    public static void openWebView(Context context, String url, int requestCode) {
        Intent intent = webIntent(context, url, true);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public static void openWebViewwithouttitle(Context context, String url) {
        context.startActivity(webIntent(context, url, false));
    }

    /**
     * Opens url full screen in WebViewBlackActivity (the page draws its own header).
     */
    public static void toWebView(Context context, String url) {
        context.startActivity(newTask(context, new Intent(context, WebViewBlackActivity.class)
                .putExtra(WebViewBlackActivity.WEBURL, url)));
    }

    /**
     * Opens url in WebViewRefreshActivity when refresh is set, else in WebViewBlackActivity.
     */
    public static void openNewWebView(Context context, String url, boolean refresh) {
        if (refresh) {
            context.startActivity(newTask(context, new Intent(context, WebViewRefreshActivity.class)
                    .putExtra(WebViewRefreshActivity.WEBURL, url)));
        } else {
            toWebView(context, url);
        }
    }

    /**
     * Whether PAGEURL has the same scheme, host and port as BASEURL, the page a web screen opened;
     * only such a page is handed the token and key. Empty URLs never match.
     */
    public static boolean isSameOrigin(String pageUrl, String baseUrl) {
        if (TextUtils.isEmpty(pageUrl) || TextUtils.isEmpty(baseUrl)) {
            return false;
        }
        Uri page = Uri.parse(pageUrl);
        Uri base = Uri.parse(baseUrl);
        return base.getHost() != null
                && TextUtils.equals(base.getScheme(), page.getScheme())
                && base.getHost().equalsIgnoreCase(page.getHost())
                && base.getPort() == page.getPort();
    }

    private static Intent webIntent(Context context, String url, boolean hasTitle) {
        WebViewBean bean = new WebViewBean();
        bean.setTitle("");
        bean.setUrl(url);
        bean.setShareUrl(url);
        bean.setIsType(0);
        bean.setHastitle(hasTitle);
        return newTask(context, new Intent(context, WebViewActivity.class).putExtra(WebViewActivity.WEB_ELEMENT, bean));
    }

    private static Intent newTask(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    /**
     * Money with two decimals (half up) and thousands separators, e.g. "1234.5" -> "1,234.50";
     * text that is not a number gives "0.00".
     */
    public static String MoneyFormat(String money) {
        return MoneyFormat(money, 2);
    }

    public static String MoneyFormat(String money, int decimals) {
        BigDecimal value;
        try {
            value = new BigDecimal(money.trim());
        } catch (Exception e) {
            value = BigDecimal.ZERO;
        }
        StringBuilder pattern = new StringBuilder("#,##0");
        if (decimals > 0) {
            pattern.append('.');
            for (int i = 0; i < decimals; i++) {
                pattern.append('0');
            }
        }
        DecimalFormat format = new DecimalFormat(pattern.toString());
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /**
     * True for a plain non-negative number with at most two decimals, e.g. "12.3"; false for
     * "12.345" or "1.2.3".
     */
    /** Whether TEXT parses as a number; a lone "." or "-" does not. */
    public static boolean isNumber(String text) {
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean judgeTwoDecimal(String text) {
        return text != null && text.matches("\\d+(\\.\\d{0,2})?");
    }

    /**
     * The birth decade of a year, e.g. "1994" -> "90后", "2003" -> "00后"; other text is returned
     * unchanged.
     */
    public static String BirthDayArea(String year) {
        try {
            int y = Integer.parseInt(year.trim());
            return String.format("%02d后", y % 100 / 10 * 10);
        } catch (Exception e) {
            return year;
        }
    }

    /**
     * The file behind a Uri; content without a file path is copied into the cache folder. Null
     * when it cannot be read.
     */
    public static File getFileByUri(Context context, Uri uri) {
        String path = ImageFilePath.getPath(context, uri);
        if (path != null) {
            return new File(path);
        }
        File target = new File(context.getCacheDir(), "uri_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Calls phone when CALL_PHONE is granted; otherwise asks for it (requestCode, when context is
     * an Activity) and opens the dialer with the number.
     */
    public static void getCallPermission(Context context, String phone, int requestCode) {
        Uri uri = Uri.parse("tel:" + phone);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            context.startActivity(newTask(context, new Intent(Intent.ACTION_CALL, uri)));
            return;
        }
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CALL_PHONE}, requestCode);
        }
        context.startActivity(newTask(context, new Intent(Intent.ACTION_DIAL, uri)));
    }

    /**
     * Opens the dialer with a "tel:" uri.
     */
    public static void doPhoneToCall(Context context, String telUri) {
        context.startActivity(newTask(context, new Intent(Intent.ACTION_DIAL, Uri.parse(telUri))));
    }

    public static void hideVirtualKey(Window window) {
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * Height of the navigation bar: the real screen height minus the usable display height.
     */
    public static int getDaoHangHeight(Context context, int realHeight) {
        return Math.max(0, realHeight - context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * Renders the text view's HTML and makes its links clickable, opening them in the app's web
     * view.
     */
    public static void textHtmlClick(final Context context, TextView textView) {
        CharSequence text = textView.getText();
        if (!TextUtils.isEmpty(text)) {
            SpannableStringBuilder sb = new SpannableStringBuilder(Html.fromHtml(text.toString()));
            for (final URLSpan span : sb.getSpans(0, sb.length(), URLSpan.class)) {
                sb.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        openWebView(context, span.getURL());
                    }
                }, sb.getSpanStart(span), sb.getSpanEnd(span), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.removeSpan(span);
            }
            textView.setText(sb);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public static Bitmap createViewBitmap(View view) {
        return BitmapUtil.createViewBitmap(view);
    }

    public static void saveImageToGallery(Activity activity, Bitmap bitmap) {
        BitmapUtil.saveImageToGallery(activity, bitmap);
    }

    /**
     * Draws logo in the centre of src at a fifth of its width, on a copy.
     */
    public static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (src == null || logo == null) {
            return src;
        }
        int w = src.getWidth();
        int h = src.getHeight();
        float side = w / 5f;
        float scale = side / Math.max(logo.getWidth(), logo.getHeight());
        float lw = logo.getWidth() * scale;
        float lh = logo.getHeight() * scale;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(logo, null, new RectF((w - lw) / 2, (h - lh) / 2, (w + lw) / 2, (h + lh) / 2), null);
        return out;
    }
}
