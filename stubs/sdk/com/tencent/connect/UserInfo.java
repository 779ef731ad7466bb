// Stand-in for the messenger SDK: profile look-up, answered at once with the stand-in account.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

import org.json.JSONObject;

import java.util.Map;

public class UserInfo {
	private final QQToken token;

	public UserInfo(Context context, QQToken token) {
		this.token = token;
	}

	/** Calls listener.onComplete synchronously with nickname, province and figureurl. */
	public void getUserInfo(IUiListener listener) {
		listener.onComplete(new JSONObject(Map.of(
				"nickname", "好友同学",
				"province", "广东",
				"figureurl", "https://avatar.example/qq/" + token.getOpenId() + ".png")));
	}
}
