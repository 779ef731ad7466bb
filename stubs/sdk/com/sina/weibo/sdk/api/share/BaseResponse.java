// Stand-in for the microblog SDK: the microblog app's reply to a share request.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
	public int errCode;
	public String transaction;
}
