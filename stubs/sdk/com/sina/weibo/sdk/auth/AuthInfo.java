// Stand-in for the microblog SDK: app registration data for sign-in. The stand-in needs none of it.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
	public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
	}
}
