/*
 * Carries everything NetUtil needs for one call: a path appended to a host, the parameters, and a
 * parser object whose parseJSON builds the result. The fields are public and filled in directly by
 * callers.
 */
package cn.draravik.app.net;

import android.content.Context;

import cn.draravik.app.bean.BaseParser;

import java.util.HashMap;

/**
 * NetUtil用的工具类
 */
public class RequestVo {
	public String requestUrl;//请求地址（后缀）
	public String host;//host地址（前缀）
	public Context context;//上下文
	/**
	 * Must be non-null for both NetUtil.get and NetUtil.post.
	 */
	public HashMap<String, String> requestData;//请求参数
	public BaseParser jsonParser;//需要解析json为自定义对象
	
	
	@Override
	public String toString() {
		// NetUtil logs this string, the whole parameter map included, at the start of every
		// request.
		return "RequestVo [requestUrl=" + requestUrl + ", host=" + host
				+ ", context=" + context + ", requestData=" + requestData
				+ ", jsonParser=" + jsonParser + "]";
	}
}
