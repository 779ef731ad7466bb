// Stand-in for the messenger SDK: sign-in and share, which succeed at once with a fixed stand-in account.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.Map;

public class Tencent {
	private final String appId;
	private QQToken token;

	private Tencent(String appId) {
		this.appId = appId;
		this.token = new QQToken(appId, null, null);
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent(appId);
	}

	/** Calls listener.onComplete synchronously with openid, access_token and expires_in (seconds). */
	public void login(Activity activity, String scope, IUiListener listener) {
		String openid = "5A1F0C3E9B7D42E8A6C1F0B3D9E27C41";
		String accessToken = "stub-qq-token";
		token = new QQToken(appId, openid, accessToken);
		listener.onComplete(new JSONObject(Map.of(
				"openid", openid,
				"access_token", accessToken,
				"expires_in", "7776000")));
	}

	public QQToken getQQToken() {
		return token;
	}

	/**
	 * Unlike the real SDK, which opens the messenger app to share, this calls onComplete at once
	 * with an empty object and ignores params.
	 */
	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		listener.onComplete(new JSONObject());
	}

	public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
		listener.onComplete(new JSONObject());
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
}
