/*
 * A dialog in the Dialog style whose two text views are found in onCreate and filled by setData.
 */
package cn.draravik.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.draravik.app.R;

/**
 * The exercise screen's help: a title and a message, set with setData after show().
 */
public class ExerciseHelpDialog extends Dialog {

	TextView tv_title;
	TextView tv_message;

	public ExerciseHelpDialog(Context context) {
		super(context, R.style.Dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_exercise_help);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_message = (TextView) findViewById(R.id.tv_message);
	}

	/**
	 * The views exist only after onCreate, which the first show() triggers; a call before that
	 * finds both fields null.
	 */
	public void setData(String title, String message) {
		tv_title.setText(title);
		tv_message.setText(message);
	}
}
