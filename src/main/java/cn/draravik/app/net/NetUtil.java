/*
 * Sends a RequestVo as a form POST or a query GET and passes the body to vo.jsonParser.parseJSON.
 * On a non-200 status or a transport error a small JSON with status "Failed" and a msg is put in
 * place of the body. The parser therefore always runs, and null comes back only when it throws
 * JSONException. The last HTTP status is kept in the static responseCode, and the host can be
 * replaced through the api.host system property.
 */
package cn.draravik.app.net;

import cn.draravik.app.Log;
import cn.draravik.app.bean.BaseParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;

public class NetUtil {

	private static final int CONNECTION_TIMEOUT = 10000;// 默认10秒
	// 服务器响应代码
	static int responseCode;
	static String responseMsg;
	
	/**
	 * 发送http post请求 连接服务器
	 * 
	 * @param vo
	 *            请求信息
	 * @return 请求结果
	 */
	@SuppressWarnings("deprecation")
	public static BaseParser post(RequestVo vo) {
		Log.e("NetUtil", vo.toString());
		HttpPost httpPost = new HttpPost(host(vo)+vo.requestUrl);
		HttpClient client = null;
		UrlEncodedFormEntity entity;
		String json = null;
		try {
			// vo.requestData must not be null. Its null values are turned into "" in place.
			entity = new UrlEncodedFormEntity(createNameValuePair(vo.requestData), "utf-8");
			httpPost.setEntity(entity);
		} catch (UnsupportedEncodingException e) {
			// On failure the POST is still sent without a body.
			Log.i("Exception", "UnsupportedEncodingException", e);
		}
		client = new DefaultHttpClient();
		client.getParams().setIntParameter("http.socket.timeout",
				CONNECTION_TIMEOUT);
		try {
			HttpResponse resp = client.execute(httpPost);
			responseCode = resp.getStatusLine().getStatusCode();
			// EntityUtils.toString uses the charset the response declares and falls back to
			// ISO-8859-1 when there is none, unlike HttpRequest, which always reads UTF-8.
			if (responseCode == 200) {
				Log.e("responseCode", String.valueOf(responseCode));
				HttpEntity repEntity = resp.getEntity();
				json = EntityUtils.toString(repEntity);
			} else {
				Log.e("responseCode", String.valueOf(responseCode));
				// With a ZiliaoList parser, this status "Failed" leaves list null and copies this
				// msg.
				json = "{\"status\":\"Failed\",\"msg\":\"请求失败！\"}";
			}
		} catch (ClientProtocolException e) {
			Log.e("HttpRequest", "HTTP服务存在异常，请检查http地址是否能访问！！");
			json = "{\"status\":\"Failed\",\"msg\":\"服务器存在异常！\"}";
		} catch (IOException e) {
			e.printStackTrace();
			json = "{\"status\":\"Failed\",\"msg\":\"请求数据失败！\"}";
		} finally {
			// client is assigned before the try, so finally always has one to shut down.
			client.getConnectionManager().shutdown();
		}
		Log.e("NetUtil", json);
		BaseParser parser;
		try {
			// jsonParser works as a factory: for ZiliaoList, parseJSON returns a new object, and
			// that object is returned in place of jsonParser.
			parser = (BaseParser) vo.jsonParser.parseJSON(json);
		} catch (JSONException e) {
			e.printStackTrace();
			parser = null;
		}
		return parser;
	}
	
	/**
	 * 发送http GET请求 链接服务器
	 * 
	 * @param vo
	 *            请求信息
	 * @return 请求结果
	 */
	@SuppressWarnings("deprecation")
	public static BaseParser get(RequestVo vo) {
		Log.e("NetUtil", vo.toString());
		// Same flow as post, but params go in the query string built by getUrl.
		String url = getUrl(vo);
		Log.e("NetUtil", url);
		HttpGet httpGet = new HttpGet(url);
		HttpClient client = null;
		String json = null;
		client = new DefaultHttpClient();
		client.getParams().setIntParameter("http.socket.timeout",
				CONNECTION_TIMEOUT);
		try {
			HttpResponse resp = client.execute(httpGet);
			responseCode = resp.getStatusLine().getStatusCode();
			if (responseCode == 200) {
				Log.e("responseCode", String.valueOf(responseCode));
				HttpEntity repEntity = resp.getEntity();
				json = EntityUtils.toString(repEntity);
			} else {
				Log.e("responseCode", String.valueOf(responseCode));
				json = "{\"status\":\"Failed\",\"msg\":\"请求失败！\"}";
			}
		} catch (ClientProtocolException e) {
			Log.e("HttpRequest", "HTTP服务存在异常，请检查http地址是否能访问！！");
			json = "{\"status\":\"Failed\",\"msg\":\"服务器存在异常！\"}";
		} catch (IOException e) {
			e.printStackTrace();
			json = "{\"status\":\"Failed\",\"msg\":\"请求数据失败！\"}";
		} finally {
			client.getConnectionManager().shutdown();
		}
		Log.e("NetUtil", json);
		BaseParser parser;
		try {
			parser = (BaseParser) vo.jsonParser.parseJSON(json);
		} catch (JSONException e) {
			e.printStackTrace();
			parser = null;
		}
		return parser;
	}
	
	/**
	 * The system property api.host (e.g. http://127.0.0.1:8080), when set, points every request
	 * at that server in place of vo.host.
	 */
	private static String host(RequestVo vo) {
		return System.getProperty("api.host", vo.host);
	}

	/**
	 * 用get方式提交url使用
	 */
	private static String getUrl(RequestVo vo) {
		// Values are passed as they are, unlike createNameValuePair, which turns nulls into "".
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		for (Map.Entry<String, String> entry : vo.requestData.entrySet()) {
			params.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		// As in HttpRequest.createGetUrl, values are form-encoded as UTF-8, so {q="a b"} gives
		// "...?q=a+b". A "?" is always added, even for an empty map. requestData must not be null.
		return host(vo)+vo.requestUrl +"?"+ URLEncodedUtils.format(params, "UTF-8");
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
		// Same rules as HttpRequest.createNameValuePair: nulls become "" in the caller's map, and
		// an entry whose update throws is skipped.
		for (Map.Entry<String, String> param : params.entrySet()) {
			try {
				if (param.getValue() == null)
					param.setValue("");
				httpParams.add(new BasicNameValuePair(param.getKey(), param.getValue()));
			} catch (Exception e) {
				continue;
			}
		}
		return httpParams;
	}

}
