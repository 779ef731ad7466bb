/*
 * Shows short toasts through one shared static Toast, cancelling the one on screen before showing
 * the next so messages replace each other instead of queueing; empty text is ignored.
 */
package cn.draravik.app.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {

	protected static Toast mToast = null;

	public static void show(Context context, String info) {
		if (!TextUtils.isEmpty(info)) {
			if (mToast == null) {
				mToast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
			} else {
				mToast.cancel();
				mToast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}

	public static void show(Context context, int info) {
		// The resource is resolved first so that empty strings are skipped; an unknown id throws.
		if (!TextUtils.isEmpty(context.getString(info))) {
			if (mToast == null) {
				mToast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
			} else {
				mToast.cancel();
				mToast = Toast.makeText(context, info, Toast.LENGTH_SHORT);
			}
			mToast.show();
		}
	}
}
