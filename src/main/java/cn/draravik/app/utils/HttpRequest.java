package cn.draravik.app.utils;

import android.content.Context;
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
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONObject;

/**
 * Static blocking HTTP helpers. The status of the last request is held in a static field shared by
 * all callers and threads.
 */
public class HttpRequest {
	/**
	 * Both timeouts are in milliseconds: 10000 is 10 s.
	 */
	private static final int SOTIMEOUT = 10000;
	private static final int CONNECTION_TIMEOUT = 10000;
	private static HttpParams httpParams = new BasicHttpParams();
	static {
		HttpConnectionParams.setConnectionTimeout(httpParams,
				CONNECTION_TIMEOUT);
		HttpConnectionParams.setSoTimeout(httpParams, SOTIMEOUT);
	}

	static int responseCode;
	static String responseMsg;

	/**
	 * A body is read only for 200, 440 or 404, with lines joined without newlines. Other statuses
	 * return "". Protocol and IO failures also set 404 and return "".
	 */
	private static String sendRequest(HttpUriRequest httpUriRequest) {
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		StringBuffer sb = new StringBuffer();
		// Preset so a failure before any status arrives leaves 404.
		responseCode = 404;
		try {
			HttpResponse response = httpClient.execute(httpUriRequest);
			responseCode = response.getStatusLine().getStatusCode();
			if (responseCode == 200 || responseCode == 440
					|| responseCode == 404) {
				Log.e("responseCode", String.valueOf(responseCode));
				HttpEntity httpEntity = response.getEntity();
				InputStreamReader isr = new InputStreamReader(
						httpEntity.getContent(), "UTF-8");
				BufferedReader bufr = new BufferedReader(isr);
				String temp;
				while ((temp = bufr.readLine()) != null) {
					sb.append(temp);
				}
				isr.close();
			} else {
				Log.e("responseCode", String.valueOf(responseCode));
			}
		} catch (ClientProtocolException e) {
			Log.e("HttpRequest", "HTTP服务存在异常，请检查http地址是否能访问！！");
			responseCode = 404;
		} catch (IOException e) {
			responseCode = 404;
			e.printStackTrace();
		} finally {
			// A new client is made per call, so its connections are released here on every path.
			httpClient.getConnectionManager().shutdown();
		}
		return sb.toString();
	}

	/**
	 * Sends a GET request with the params appended to the url.
	 *
	 * @param url
	 * @param params
	 * @return the response body
	 */
	public static String doGet(String url, Map<String, String> params) {

		// The URL is built twice; this copy is only logged.
		Log.e("GET", createGetUrl(url, params));
		return sendRequest(new HttpGet(createGetUrl(url, params)));

	}

	/**
	 * Copies the response of a GET request into the given stream.
	 *
	 * @param url
	 * @param params
	 * @param os
	 * @throws IOException
	 */
	public static void doGetStream(String url, Map<String, String> params,
			OutputStream os) throws IOException {
		// Copies in 2048-byte chunks, flushing each chunk. Closing bos also closes the caller's
		// stream. A malformed URL only sets 404, while other IOExceptions propagate.
		try {
			byte[] by = new byte[2048];
			BufferedInputStream bis = new BufferedInputStream(new URL(
					createGetUrl(url, params)).openStream());
			BufferedOutputStream bos = new BufferedOutputStream(os);
			int n;
			while (true) {
				n = bis.read(by);
				if (n != -1) {
					bos.write(by, 0, n);
					bos.flush();
				} else {
					break;
				}
			}
			bos.close();
			bis.close();
		} catch (MalformedURLException e) {
			responseCode = 404;
			e.printStackTrace();
		}
	}

	/**
	 * Keys and values are form-encoded as UTF-8, and null values are replaced by "" in the
	 * caller's map. For example, "a" with {k="v w"} gives "a?k=v+w&". A null or empty map returns
	 * the url unchanged.
	 */
	public static String createGetUrl(String url, Map<String, String> params) {
		StringBuilder sb = new StringBuilder(url);
		if (params != null && params.size() > 0) {
			sb.append("?");
			for (Map.Entry<String, String> param : params.entrySet()) {
				if (param.getValue() == null) {
					param.setValue("");
				}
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
	 * Sends a POST request with the params as form body.
	 *
	 * @param url
	 *            request url
	 * @param params
	 *            form params
	 * @return the response body
	 */

	public static String doPost(String url, Map<String, String> params) {

		// Only logged as a query string; the body is sent form-encoded.
		Log.e("POST", createGetUrl(url, params));

		HttpPost httpPost = new HttpPost(url);
		try {
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(
					createNameValuePair(params), "utf-8");
			httpPost.setEntity(entity);
		} catch (UnsupportedEncodingException e) {
			responseCode = 404;
			Log.i("Exception", "UnsupportedEncodingException", e);
		}
		return sendRequest(httpPost);
	}

	/**
	 * Turns the params map into form pairs; null values become empty.
	 */
	private static List<NameValuePair> createNameValuePair(
			Map<String, String> params) {
		// This local list hides the static httpParams. params must not be null.
		List<NameValuePair> httpParams = new ArrayList<NameValuePair>();
		for (Map.Entry<String, String> param : params.entrySet()) {
			try {
				if (param.getValue() == null) {
					param.setValue("");
				}
				httpParams.add(new BasicNameValuePair(param.getKey(), param
						.getValue()));
			} catch (Exception e) {
				continue;
			}
		}
		return httpParams;
	}

	/**
	 * Sends a PUT request with the params as form body.
	 *
	 * @param url
	 *            request url
	 * @param params
	 *            form params
	 * @return the response body
	 */
	public static String doPut(String url, Map<String, String> params) {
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
	 * Sends a DELETE request.
	 *
	 * @param url
	 * @return String
	 */
	public static String doDelete(String url) {
		HttpDelete httpDelete = new HttpDelete(url);
		return sendRequest(httpDelete);
	}

	/**
	 * Shows the server message when the status is 440 and returns the status.
	 */
	public static int popoutOnlineError(Context context, JSONObject jo) {
		// A missing status is treated as 404.
		int status = jo.optInt("status", 404);
		if (status == 440) {
			Toast.makeText(context, jo.optString("data"), Toast.LENGTH_LONG)
					.show();
		}

		return status;
	}

	public static int getResponseCode() {
		return responseCode;
	}

}
