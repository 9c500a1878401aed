/*
 * Shows one spinner progress dialog kept in a static field: creatDialog builds, styles and shows a
 * new dialog and replaces the stored reference, and closeDialog dismisses only the most recently
 * created one, if any.
 */
package com.hh.zstseller.view;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

public class CoustonProgressDialog {
	static  ProgressDialog pd;
	public static void creatDialog(Context context,String meeesage,boolean issetCanc){
		pd = new ProgressDialog(context,2);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的样式
		Window window = pd.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.alpha = 0.8f; //设置透明度
		lp.dimAmount=0f; //设置黑暗度
		window.setAttributes(lp);
		pd.setCanceledOnTouchOutside(issetCanc); // 设置点击屏幕时，进度条消失
		// 如果设置为true，请注意在合适的时机取消进度条，以免没有得到释放等现象
		pd.setMessage(meeesage); // 设置进度条的提示信息
		pd.show();// 进度条设置完毕后，显示出来
	}
	
	public static void closeDialog(){
		if(pd!=null){
			pd.dismiss();
		}
	}
}
