/*
 * Static helpers that send GET, POST, PUT and DELETE through Apache HttpClient and return the
 * response body as a string, plus a streaming GET, query-string building, a toast for JSON status
 * 440 and a network check. The HTTP status of the last request is left in the static responseCode
 * for getResponseCode to read after the call. That field is shared by every caller, so overlapping
 * requests overwrite each other's code.
 */
package cn.draravik.app.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import cn.draravik.app.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * http请求辅助类，使用httpClient实现，超时时间设定为10s
 */
public class HttpRequest {

	/**
	 * Milliseconds. It is applied only as the socket read timeout, not as a connect timeout.
	 */
	private static final int CONNECTION_TIMEOUT = 10000;// 默认10秒
	// 服务器响应代码
	static int responseCode;
	static String responseMsg;
	/**
	 * 只有发起请求 才会调用此方法
	 * 
	 * @param request
	 *            http 请求
	 * @return 请求结果
	 */
	@SuppressWarnings("deprecation")
	private static String sendRequest(HttpUriRequest request) {
		// A fresh client is made for each request and shut down in finally, so connections are
		// never reused between calls.
		HttpClient client = new DefaultHttpClient();
		client.getParams().setIntParameter("http.socket.timeout",
				CONNECTION_TIMEOUT);
		StringBuffer sb = new StringBuffer();
		// Preset to 404 so that when execute throws before any status arrives, callers still see
		// 404.
		responseCode = 404;
		try {
			HttpResponse resp = client.execute(request);
			responseCode = resp.getStatusLine().getStatusCode();
			// The body is read only for these four codes. Any other status returns an empty
			// string, with the real code kept in responseCode.
			if(responseCode == 200 || responseCode == 440 || responseCode == 404 || responseCode == 500) {
				Log.e("responseCode", String.valueOf(responseCode) );
				HttpEntity entity = resp.getEntity();
				// Decoded as UTF-8 whatever charset the server declares. readLine drops line
				// breaks and lines are joined directly, so a body "a\nb" comes back as "ab".
				InputStreamReader isr = new InputStreamReader(entity.getContent() , "UTF-8");
				BufferedReader  bufr = new BufferedReader(isr);
				String line = null;
				
				while( (line=bufr.readLine()) !=null ){
				   sb.append(line);
				}
				isr.close();
			} else {
				Log.e("responseCode", String.valueOf(responseCode) );
			}
		} catch (ClientProtocolException e) {
			Log.e("HttpRequest","HTTP服务存在异常，请检查http地址是否能访问！！");
			// Transport failures are reported as 404 with an empty body, which cannot be told
			// apart from a real 404 without a body.
			responseCode = 404;
		} catch (IOException e) {
			e.printStackTrace();
			responseCode = 404;
		} finally {
			client.getConnectionManager().shutdown();
		}
		Log.e("responseMsg", sb.toString());
		return sb.toString();
	}

	/**
	 * 发送http Get请求
	 * 
	 * @param url
	 *            http地址
	 * @param params
	 *            请求参数
	 * @return 请求结果
	 */
	public static String doGet(String url, Map<String, String> params) {
		Log.e("GET", createGetUrl(url, params));
		// The URL is built twice, once for the log and once for the request; both builds apply the
		// same null-to-"" change to params.
		return sendRequest(new HttpGet(createGetUrl(url, params)));
	}

	/**
	 * Uses URL.openStream rather than HttpClient, so no timeout is set and responseCode is not
	 * updated on success. IOExceptions reach the caller; only a malformed URL is caught and
	 * recorded as 404.
	 */
	public static void doGetStream(String url, Map<String, String> params, OutputStream os) throws IOException {
		try {
			byte[] by = new byte[2048];
			BufferedInputStream bis = new BufferedInputStream(new URL(createGetUrl(url, params)).openStream());
			BufferedOutputStream bos = new BufferedOutputStream(os);
			int n;
			while ((n = bis.read(by)) != -1) {
				bos.write(by, 0, n);
				bos.flush();
			}
			// Closing the BufferedOutputStream also closes the caller's os.
			bos.close();
			bis.close();
		} catch (MalformedURLException e) {
			responseCode = 404;
			e.printStackTrace();
		}
	}
	/**
	 * 
	 * @param url
	 * @param params
	 * @return 生成get请求地址
	 */
	public static String createGetUrl(String url, Map<String, String> params) {
		// Keys and values are form-encoded as UTF-8, and a trailing "&" remains. For example,
		// {a=1, b="x y"} gives "url?a=1&b=x+y&", in the map's iteration order. A null value is
		// replaced by "" in the caller's own map.
		StringBuilder sb = new StringBuilder(url);
		// A null or empty map returns url unchanged, with no "?" added.
		if (params != null && params.size() > 0) {
			sb.append("?");
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (param.getValue() == null)
					param.setValue("");
				
				try {
					sb.append(URLEncoder.encode(param.getKey(), "UTF-8")).append("=")
							.append(URLEncoder.encode(param.getValue(), "UTF-8")).append("&");
				} catch (Exception e) {
					e.printStackTrace();
				}
                
			}
		}
		return sb.toString();
	}

	/**
	 * 发送http post请求
	 * 
	 * @param url
	 *            http地址
	 * @param params
	 *            请求参数
	 * @return 请求结果
	 */
	public static String doPost(String url, Map<String, String> params) {
		// The GET-style URL is only for the log; the request itself carries params as a form body.
		Log.e("POST", createGetUrl(url, params));
		HttpPost httpPost = new HttpPost(url);
		try {
			// params must not be null, because createNameValuePair iterates it directly.
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(createNameValuePair(params), "utf-8");
			httpPost.setEntity(entity);
		} catch (UnsupportedEncodingException e) {
			// If encoding fails, the POST is still sent, just without a body.
			responseCode = 404;
			Log.i("Exception", "UnsupportedEncodingException", e);
		}
		return sendRequest(httpPost);
	}

	/**
	 * 将map转换化NameValuePair对象的List
	 * 
	 * @param params
	 *            Map对象的请求参数
	 * @return NameValueList对象的请求参数
	 */
	private static List<NameValuePair> createNameValuePair(
			Map<String, String> params) {
		List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
		// Null values are set to "" in the caller's own map. If setValue throws, as an
		// unmodifiable map's entry does, that pair is skipped and the others are still sent.
		for (Map.Entry<String, String> param : params.entrySet()) {
			try {
				if (param.getValue() == null)
					param.setValue("");
						httpParams.add(new BasicNameValuePair(param.getKey(), param
								.getValue()));
			} catch (Exception e) {
				continue;
			}
		}
		return httpParams;
	}

	/**
	 * 发送http put请求
	 * 
	 * @param url
	 *            http地址
	 * @param params
	 *            请求参数
	 * @return 请求结果
	 */
	public static String doPut(String url, Map<String, String> params) {
		// Same flow as doPost, but without the log line.
		HttpPut httpPut = new HttpPut(url);
		try {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					createNameValuePair(params), "utf-8");
			httpPut.setEntity(entity);
		} catch (UnsupportedEncodingException e) {
			Log.i("Exception", "UnsupportedEncodingException", e);
			responseCode = 404;
		}
		return sendRequest(httpPut);
	}

	/**
	 * 发送http delete请求
	 * 
	 * @param url
	 *            http地址
	 * @return 请求结果
	 */
	public static String doDelete(String url) {
		HttpDelete httpDelete = new HttpDelete(url);
		return sendRequest(httpDelete);
	}
	/**
	 * 弹出在线测试的错误消息提示
	 * @param context
	 * @param jo
	 * @return
	 */
	public static int popoutOnlineError(Context context,JSONObject jo) {
		// optInt accepts a number or a numeric string such as "440", and gives 404 when "status"
		// is missing or not numeric. Only 440 shows the "data" text as a long toast; the code is
		// returned in every case.
		int code = jo.optInt("status", 404);
		if (code == 440) {
			Toast.makeText(context, jo.optString("data"), Toast.LENGTH_LONG)
					.show();
		}
		return code;
	}
	/**
	 * 获取服务器返回状态码
	 * @return responseCode
	 */
	public static int getResponseCode() {
		return responseCode;
	}
	/**
	 * 检测网络是否连接
	 * @param context
	 * @return
	 */
	public static boolean hasNetwork(Context context) {
		// getActiveNetworkInfo returns null when no network is active, which gives false here.
		// Reading it needs the ACCESS_NETWORK_STATE permission.
		ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// 已经连接的网络不一定是可用的
			NetworkInfo workinfo = con.getActiveNetworkInfo();
		if (workinfo != null && workinfo.isAvailable()) {
			return true;
		}
		return false;
	}

}
