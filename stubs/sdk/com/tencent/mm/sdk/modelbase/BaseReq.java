// Stand-in for the chat-app SDK: common type of requests.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
	public String transaction;
}
