// Stand-in for the microblog SDK: profile look-up, answered at once with the stand-in account.
package com.sina.weibo.sdk.openapi;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;

import org.json.JSONObject;

import java.util.Map;

public class UsersAPI {
	public UsersAPI(Context context, String appKey, Oauth2AccessToken accessToken) {
	}

	/** Calls listener.onComplete synchronously with the profile as JSON text. */
	public void show(long uid, RequestListener listener) {
		JSONObject user = new JSONObject(Map.of(
				"idstr", String.valueOf(uid),
				"name", "微博同学",
				"location", "北京",
				"avatar_hd", "https://avatar.example/weibo/" + uid + ".jpg"));
		listener.onComplete(user.toString());
	}
}
