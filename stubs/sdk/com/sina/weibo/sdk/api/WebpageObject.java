// Stand-in for the microblog SDK: web link to share.
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
	public String defaultText;
	public String title;
	public String actionUrl;
}
