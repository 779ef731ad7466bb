// Stand-in for the microblog SDK: access token read from a sign-in result bundle.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

public class Oauth2AccessToken {
	private String uid;
	private String token;
	private long expiresTime; // ms since epoch, 0 if unknown

	/** Reads "uid", "access_token" and "expires_in" (seconds from now); null for a null bundle. */
	public static Oauth2AccessToken parseAccessToken(Bundle bundle) {
		if (bundle == null)
			return null;
		Oauth2AccessToken t = new Oauth2AccessToken();
		t.uid = bundle.getString("uid");
		t.token = bundle.getString("access_token");
		try {
			long seconds = Long.parseLong(bundle.getString("expires_in"));
			if (seconds > 0)
				t.expiresTime = System.currentTimeMillis() + seconds * 1000;
		} catch (NumberFormatException e) {
			// no usable expiry: the session counts as invalid
		}
		return t;
	}

	public boolean isSessionValid() {
		return token != null && !token.isEmpty() && expiresTime > System.currentTimeMillis();
	}

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public long getExpiresTime() {
		return expiresTime;
	}
}
