// Stand-in for the microblog SDK: common type of share requests.
package com.sina.weibo.sdk.api.share;

public abstract class BaseRequest {
	public String transaction;
}
