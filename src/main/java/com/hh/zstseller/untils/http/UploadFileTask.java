/*
 * Runs FileImageUpload.uploadFile off the main thread for the path given to execute, showing a
 * progress dialog until the result arrives. The dialog opens in the constructor, so the task must
 * be built on the UI thread. onPostExecute dismisses it and shows a success toast only when the
 * result equals SUCCESS, ignoring case.
 */
package com.hh.zstseller.untils.http;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;

public class UploadFileTask extends AsyncTask<String, Void, String> {

	private Activity context = null;
	private String requestURL;
	private ProgressDialog pdialog;

	public UploadFileTask(Activity context, String requestURL) {
		this.context = context;
		this.requestURL = requestURL;
		pdialog = ProgressDialog
				.show(this.context, "正在上传头像...", "");
	}

	@Override
	protected void onPostExecute(String result) {
		pdialog.dismiss();
		if (FileImageUpload.SUCCESS.equalsIgnoreCase(result)) {
			Toast.makeText(context, "图片上传成功!", Toast.LENGTH_LONG).show();
		} else {
			Toast.makeText(context, "图片上传失败!", Toast.LENGTH_LONG).show();
		}

	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected String doInBackground(String... params) {
		// Only params[0] is used; calling execute with no arguments throws
		// ArrayIndexOutOfBoundsException here.
		return FileImageUpload.uploadFile(
				new File(params[0]), requestURL);
	}

	@Override
	protected void onPreExecute() {

	}

	@Override
	protected void onProgressUpdate(Void... values) {

	}
}
