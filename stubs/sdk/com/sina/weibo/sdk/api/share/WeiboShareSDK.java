// Stand-in for the microblog SDK: makes a share API that acts as if the microblog app is installed.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

public class WeiboShareSDK {
	public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
		return new StubShareAPI();
	}

	private static class StubShareAPI implements IWeiboShareAPI {
		@Override
		public boolean registerApp() {
			return true;
		}

		@Override
		public boolean isWeiboAppSupportAPI() {
			return true;
		}

		@Override
		public int getWeiboAppSupportAPI() {
			return 10351;
		}

		/**
		 * Starts the stand-in microblog app: action "com.sina.weibo.stub.SHARE", extras
		 * "transaction", "text" and "hasImage".
		 */
		@Override
		public boolean sendRequest(Activity activity, BaseRequest request) {
			String text = null;
			boolean hasImage = false;
			if (request instanceof SendMultiMessageToWeiboRequest multi && multi.multiMessage != null) {
				if (multi.multiMessage.textObject != null)
					text = multi.multiMessage.textObject.text;
				hasImage = multi.multiMessage.imageObject != null;
			} else if (request instanceof SendMessageToWeiboRequest single && single.message != null) {
				BaseMediaObject media = single.message.mediaObject;
				if (media instanceof TextObject textObject)
					text = textObject.text;
				hasImage = media instanceof ImageObject;
			}
			Intent intent = new Intent("com.sina.weibo.stub.SHARE");
			intent.setPackage("com.sina.weibo");
			intent.putExtra("transaction", request.transaction);
			intent.putExtra("text", text);
			intent.putExtra("hasImage", hasImage);
			activity.startActivity(intent);
			return true;
		}

		/**
		 * The microblog app's reply is an intent with an int extra "errCode" (0 success, 1 cancel,
		 * 2 failure) and optionally "transaction"; tests deliver it this way. Other intents are
		 * not replies and give false.
		 */
		@Override
		public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response handler) {
			if (intent == null || !intent.hasExtra("errCode"))
				return false;
			BaseResponse response = new BaseResponse();
			response.errCode = intent.getIntExtra("errCode", 0);
			response.transaction = intent.getStringExtra("transaction");
			handler.onResponse(response);
			return true;
		}
	}
}
