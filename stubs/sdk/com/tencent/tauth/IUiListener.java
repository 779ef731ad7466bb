// Stand-in for the messenger SDK: receives sign-in, profile and share results.
package com.tencent.tauth;

public interface IUiListener {
	void onComplete(Object response);

	void onError(UiError e);

	void onCancel();
}
