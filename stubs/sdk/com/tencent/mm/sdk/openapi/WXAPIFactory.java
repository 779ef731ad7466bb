// Stand-in for the chat-app SDK: makes an API that hands shares to the stand-in chat app.
package com.tencent.mm.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new StubWXAPI(context);
	}

	private static class StubWXAPI implements IWXAPI {
		private final Context context;

		StubWXAPI(Context context) {
			this.context = context;
		}

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		/**
		 * Starts the stand-in chat app: action "com.tencent.mm.stub.SEND", extras "transaction",
		 * "scene", "title", "description" and "webpageUrl".
		 */
		@Override
		public boolean sendReq(BaseReq req) {
			Intent intent = new Intent("com.tencent.mm.stub.SEND");
			intent.setPackage("com.tencent.mm");
			intent.putExtra("transaction", req.transaction);
			if (req instanceof SendMessageToWX.Req send) {
				intent.putExtra("scene", send.scene);
				if (send.message != null) {
					intent.putExtra("title", send.message.title);
					intent.putExtra("description", send.message.description);
					if (send.message.mediaObject instanceof WXWebpageObject page)
						intent.putExtra("webpageUrl", page.webpageUrl);
				}
			}
			if (!(context instanceof Activity))
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
			return true;
		}
	}
}
