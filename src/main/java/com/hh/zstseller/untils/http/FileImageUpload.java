/*
 * Sends one file to a URL as a hand-built multipart/form-data POST with a single part named
 * userIco, and reports the outcome as the SUCCESS or FAILURE string. The body is written in this
 * order: boundary line, part headers, blank line, raw file bytes, CRLF, closing boundary. The
 * response code is read only after the body is flushed.
 */
package com.hh.zstseller.untils.http;

import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

public class FileImageUpload {

	private static final String TAG = "uploadFile";
	/**
	 * Used for both the connect and read timeouts, in milliseconds: 100000000 ms is about 27.8
	 * hours.
	 */
	private static final int TIME_OUT = 100000000; // 超时时间
	private static final String CHARSET = "utf-8"; // 设置编码
	public static final String SUCCESS = "1";
	public static final String FAILURE = "0";

	/**
	 * android上传文件到服务器
	 * 
	 * @param file
	 *            需要上传的文件
	 * @param RequestURL
	 *            请求的url
	 * @return 响应码为200时返回SUCCESS，否则返回FAILURE
	 */
	public static String uploadFile(File file, String RequestURL) {
		String BOUNDARY = UUID.randomUUID().toString(); // 边界标识 随机生成

		try {
			URL url = new URL(RequestURL);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setReadTimeout(TIME_OUT);
			conn.setConnectTimeout(TIME_OUT);
			conn.setDoInput(true); // 允许输入流
			conn.setDoOutput(true); // 允许输出流
			conn.setUseCaches(false); // 不允许使用缓存
			conn.setRequestMethod("POST"); // 请求方式
			conn.setRequestProperty("Charset", CHARSET); // 设置编码
			conn.setRequestProperty("connection", "keep-alive");

			conn.setRequestProperty("Content-Type",
					"multipart/form-data;" + "boundary=" + BOUNDARY);

			// A null file sends no body and falls through to the FAILURE return at the end.
			if (file != null) {
				/**
				 * 当文件不为空，把文件包装并且上传
				 */
				OutputStream outputSteam = conn.getOutputStream();
				DataOutputStream dos = new DataOutputStream(outputSteam);
				StringBuffer sb = new StringBuffer();
				sb.append("--" + BOUNDARY + "\r\n");
				sb.append("Content-Disposition: form-data; name=\"userIco\"; filename=\""
						+ file.getName() + "\"\r\n");
				sb.append("Content-Type: application/octet-stream; charset="
						+ CHARSET + "\r\n");
				// The empty line ends the part headers; the file bytes follow directly.
				sb.append("\r\n");

				dos.write(sb.toString().getBytes());
				InputStream is = new FileInputStream(file);
				try {
					byte[] bytes = new byte[1024];
					int len = 0;
					while ((len = is.read(bytes)) != -1) {
						dos.write(bytes, 0, len);
					}
				} finally {
					is.close();
				}
				dos.write("\r\n".getBytes());

				// The trailing -- after the boundary marks the end of the whole multipart body,
				// not just this part.
				byte[] end_data = ("--" + BOUNDARY + "--\r\n").getBytes();

				dos.write(end_data);

				dos.flush();
				/**
				 * 获取响应码 200=成功
				 */
				int res = conn.getResponseCode();
				Log.e(TAG, "response code:" + res);
				// Only exactly 200 counts as success; any other code, such as 201, yields FAILURE.
				if (res == 200) {
					return SUCCESS;
				}else {
					return FAILURE;
				}


			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Reached for a null file, or after a URL or I/O exception that is only printed.
		return FAILURE;

	}
}
