// Stand-in for the microblog SDK: sign-in, which succeeds at once with a fixed stand-in account
// unless a test asks for another ending.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
	public SsoHandler(Activity activity, AuthInfo authInfo) {
	}

	/**
	 * How the next sign-in ends, for a test to set: "ok" (the default), "cancel", "error", or
	 * "denied" (a reply with an error code and no token). It goes back to "ok" after each sign-in.
	 */
	public static String nextResult = "ok";

	/** Answers the listener synchronously; expires_in is in seconds (30 days). */
	public void authorize(WeiboAuthListener listener) {
		String result = nextResult;
		nextResult = "ok";
		if ("cancel".equals(result)) {
			listener.onCancel();
			return;
		}
		if ("error".equals(result)) {
			listener.onWeiboException(new WeiboException("sign-in failed"));
			return;
		}
		Bundle values = new Bundle();
		if ("denied".equals(result)) {
			values.putString("code", "21338");
		} else {
			values.putString("uid", "1000000001");
			values.putString("access_token", "stub-weibo-token");
			values.putString("expires_in", "2592000");
		}
		listener.onComplete(values);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
	}
}
