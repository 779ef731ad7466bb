// Stand-in for the microblog SDK: profile look-up, answered at once with the stand-in account.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONObject;

import java.util.Map;

public class UsersAPI {
	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
	}

	/** When a test sets it, the next look-up fails with this error text; then it is cleared. */
	public static String nextError;

	/** Calls listener.onComplete synchronously with the profile as JSON text. */
	public void show(long uid, RequestListener listener) {
		if (nextError != null) {
			WeiboException e = new WeiboException(nextError);
			nextError = null;
			listener.onWeiboException(e);
			return;
		}
		JSONObject user = new JSONObject(Map.of(
				"idstr", String.valueOf(uid),
				"name", "微博同学",
				"location", "北京",
				"avatar_hd", "https://avatar.example/weibo/" + uid + ".jpg"));
		listener.onComplete(user.toString());
	}
}
