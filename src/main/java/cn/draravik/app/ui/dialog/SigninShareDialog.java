/*
 * Shows fixed share text and a share button that closes the dialog and then notifies an
 * OnClickListener. The single-argument constructor creates the dialog as not cancelable, but
 * onCreate turns cancelling back on, so every instance can be cancelled once it has been created.
 */
package cn.draravik.app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.draravik.app.R;

@SuppressLint("InflateParams")
public class SigninShareDialog extends Dialog {
	Context context;
	OnClickListener clickListener;
	
	TextView tv_share_content;
	Button btn_share;

	public SigninShareDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public SigninShareDialog(Context context) {
		super(context, false, (DialogInterface.OnCancelListener) null);
		this.context = context;
	}

	public SigninShareDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_signin_share, null);
		tv_share_content = (TextView) view.findViewById(R.id.tv_share_content);
		tv_share_content.setText("为了高考，我也是拼了。\n"
					+ " 来@X老师，从高考中杀出条血路吧～");
		btn_share = (Button) view.findViewById(R.id.btn_share);
		setContentView(view);
		
		btn_share.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Dismissing comes first, so the dialog is already closing when onShareClick runs;
				// the listener must be set before the button is pressed.
				dismiss();
				clickListener.onShareClick();
			}
		});

		// 背景设置为透明
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		// This applies whatever constructor was used, so the false passed by the one-argument
		// constructor holds only until the dialog is created.
		this.setCancelable(true);
	}

	
	public interface OnClickListener{
		void onShareClick();
	}
	
	public void setOnClickListener(OnClickListener clickListener){
		this.clickListener = clickListener;
	}
}
