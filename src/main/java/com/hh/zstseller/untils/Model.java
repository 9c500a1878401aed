/*
 * Loads promotion data and turns each carousel image into a shareable poster. getSpeardInfoData
 * fetches the spread data, parses it into spreadInfo and reports to the listener. onDownLoad reads
 * that data, so it belongs after a successful load; it queues one download per carousel image on a
 * static single-thread executor. Each downloaded file is drawn into an inflated layout beside a QR
 * code for the spread URL. The layout is then rendered to a bitmap, saved under FILE_PATH,
 * recorded in adInfos and announced with an EventBus event.
 */
package com.hh.zstseller.untils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.zstseller.Bean.ADInfo;
import com.hh.zstseller.Bean.SpreadInfo;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.task.DownLoadImageService;
import com.hh.zstseller.untils.task.ImageDownLoadCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class Model {

    /**
     * Replaced wholesale when the spread request succeeds; onDownLoad reads its carousel list, and
     * the download callback reads its data URL.
     */
    SpreadInfo spreadInfo =  new SpreadInfo() ;
    List<ADInfo> adInfos =  new ArrayList<>() ;
    /**
     * Static, so every Model instance shares one worker thread and queued tasks run one at a time
     * in submission order.
     */
    private static ExecutorService singleExecutor;
    onResultListen listen ;


    public List<ADInfo> getAdInfos() {
        return adInfos;
    }

    public void setAdInfos(List<ADInfo> adInfos) {
        this.adInfos = adInfos;
    }

    public onResultListen getListen() {
        return listen;
    }

    public void setListen(onResultListen listen) {
        this.listen = listen;
    }

    public SpreadInfo getSpreadInfo() {
        return spreadInfo;
    }

    public void setSpreadInfo(SpreadInfo spreadInfo) {
        this.spreadInfo = spreadInfo;
    }

    public void getSpeardInfoData(){
        UrlHandle.getSpreadInfo(new StringMsgParser(){
            @Override
            public void onSuccess(String json) throws JSONException {
                // The field is reassigned before the listener fires, so an onSucess handler can
                // read getSpreadInfo directly.
                spreadInfo = DataFactory.getInstanceByJson(SpreadInfo.class, json);
                if (listen != null){
                    listen.onSucess();
                }
            }

            @Override
            public void onFailed(String errorJson) {
                if (listen != null){
                    listen.onFailed();
                }
            }
        });
    }

    /**
     * 加入线程池子
     */
    public void runOnQueue(Runnable task) {
        // Created lazily on the first queued task and reused for all later ones.
        if (null == singleExecutor){
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(task);
    }

    public void onDownLoad(Context mContext){
        // The list size and entries are read from spreadInfo on each pass, and the callback reads
        // spreadInfo again when it runs, so it uses whatever the field holds at that moment.
        for (int i = 0 ; i < spreadInfo.getListKtCarousel().size();i++ ){
            runOnQueue(new DownLoadImageService(mContext,  spreadInfo.getListKtCarousel().get(i).getImghref(),
                    new ImageDownLoadCallBack() {
                        @Override
                        public void onDownLoadSuccess(File file) {
                            // Only a file result is composed into a poster; bitmap and failure
                            // results do nothing, so a failed image adds no entry to adInfos.
                            dealWithImageQrImg(mContext,file,spreadInfo.getData());
                        }

                        @Override
                        public void onDownLoadSuccess(Bitmap bitmap) {
                        }

                        @Override
                        public void onDownLoadFailed() {
                        }
                    }));
        }
    }

    public static final String FILE_PATH =  Environment.getExternalStorageDirectory().getAbsolutePath() + "/zstspread/";

    private void dealWithImageQrImg(Context context , File path , String url){
        //加载推广图布局
        View layoutUpView = LayoutInflater.from(context).inflate(R.layout.spread_img_view, null);
        //测量View大小
        BitmapUtil.layoutView(layoutUpView, MainActivity.screenwidth, MainActivity.screenheight);
        ImageView img_spread_bg = (ImageView) layoutUpView.findViewById(R.id.spread_bg);
        ImageView spread_qr_ico = (ImageView) layoutUpView.findViewById(R.id.spread_qr_ico);
        TextView qr_expried_time = (TextView) layoutUpView.findViewById(R.id.qr_expried_time) ;

        // The downloaded file becomes the poster background.
        img_spread_bg.setImageURI(Uri.fromFile(path));

        Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_icon);
        // The QR content is the spread URL with the current user id and a fixed referenceType
        // appended, drawn with the app icon as its logo.
        spread_qr_ico.setImageBitmap(QRCodeUtil.createQRImage(context, url + "?username=" + ProfileDo.USER_ID + "&referenceType=3", logoBitmap));
        // An empty adInfos marks the first poster of a batch, so previously saved posters in
        // FILE_PATH are deleted before this one is written; later posters in the same run keep the
        // folder.
        if(adInfos.size() == 0){
            BitmapUtil.deleteFolderFile(FILE_PATH,true);
        }
        Bitmap bitmap = BitmapUtil.createViewBitmap(layoutUpView);
        // The current time in milliseconds names the file, and the stored path appends .jpg to
        // that name.
        String picName = String.valueOf(System.currentTimeMillis());
        BitmapUtil.saveBitmapToSDCard(bitmap, FILE_PATH,picName);
        ADInfo adInfo = new ADInfo();
        adInfo.setImghref(FILE_PATH + picName +".jpg");
        LogUtils.d("图片路径========" + adInfo.getImghref());
        adInfos.add(adInfo);
        // Subscribers are told to refresh after every single poster, not once per batch.
        EventBus.getDefault().post(new Event.updateExtendBannerEvent());
    }

    /**
     * getSpeardInfoData calls this with no payload; read the parsed result through getSpreadInfo.
     */
    public interface onResultListen {
        void onSucess();

        void onFailed();
    }
}
