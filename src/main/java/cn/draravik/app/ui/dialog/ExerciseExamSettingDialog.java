/*
 * Lets the user pick an exam difficulty, a question type and a question count, and keeps each
 * choice in a field of the dialog. Each radio group stores the text of its checked button. The
 * minus and plus images step the count after re-reading the text box, and confirm only closes the
 * dialog. All views are looked up in onCreate, so the handlers work only after the dialog has been
 * created.
 */
package cn.draravik.app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.draravik.app.R;

public class ExerciseExamSettingDialog extends Dialog {

	Context context;
	TextView tv_title;
	RadioGroup rg_exam_difficulty;
	RadioGroup rg_question_type;
	ImageView iv_question_num_minus;
	ImageView iv_question_num_plus;
	EditText et_question_num;
	Button btn_confirm;
	/**
	 * Starts at 5 and is not written to the box here, so the box shows whatever the layout holds
	 * until minus or plus is tapped.
	 */
	int mQuestionNum = 5;
	/**
	 * Empty until the user checks a button in its group, since no initial selection is read.
	 */
	String mExamDifficulty = "";
	String mQuestionType = "";

	

	public ExerciseExamSettingDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public ExerciseExamSettingDialog(Context context) {
		super(context, 0);
		this.context = context;
	}

	protected ExerciseExamSettingDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_exercise_exam_setting, null);
		tv_title = (TextView) view.findViewById(R.id.tv_title);
		rg_exam_difficulty = (RadioGroup) view
				.findViewById(R.id.rg_exam_difficulty);
		rg_question_type = (RadioGroup) view
				.findViewById(R.id.rg_question_type);
		iv_question_num_minus = (ImageView) view
				.findViewById(R.id.iv_question_num_minus);
		iv_question_num_plus = (ImageView) view
				.findViewById(R.id.iv_question_num_plus);
		et_question_num = (EditText) view.findViewById(R.id.et_question_num);
		btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
		setContentView(view);

		rg_exam_difficulty
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, int checkedId) {
						// The checked id is read from the group and the button is looked up in the
						// whole inflated view, so the stored value is that button's label with
						// surrounding spaces removed.
						int radioButtonId = group.getCheckedRadioButtonId();
						RadioButton rb = (RadioButton) view
								.findViewById(radioButtonId);
						mExamDifficulty=rb.getText().toString().trim();

					}
				});
		

		rg_question_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				int radioButtonId = group.getCheckedRadioButtonId();
				RadioButton rb = (RadioButton) view
						.findViewById(radioButtonId);
				mQuestionType = rb.getText().toString().trim();
				
			}
		});
		
		iv_question_num_minus.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Minus first re-reads the text box, so a typed number is used.
				readQuestionNum();
				mQuestionNum --;
				// Keeps the count at least 1: a box showing 3 gives 2, and a box showing 1 gives
				// 0, which is raised to 1.
				if(mQuestionNum <= 1){
					mQuestionNum = 1;
				}
				et_question_num.setText(String.valueOf(mQuestionNum));
			}
		});
		
		iv_question_num_plus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plus re-reads the text box in the same way, and has no upper limit.
				readQuestionNum();
				// A box showing 5 gives 6; a typed -3 gives -2, since only minus applies a bound.
				mQuestionNum ++;
				et_question_num.setText(String.valueOf(mQuestionNum));
			}
		});
		
		btn_confirm.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
								
				// Confirm only closes the dialog, and the chosen values stay in the fields.
				ExerciseExamSettingDialog.this.dismiss();
				
			}
		});
				
		// 背景设置为透明
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	/**
	 * Takes the count from the text box; text that is not an integer, such as an empty box, leaves
	 * the last count.
	 */
	private void readQuestionNum() {
		try {
			// Integer.valueOf accepts a leading sign, so a typed negative number is taken as it is
			// and left for the buttons to adjust.
			mQuestionNum = Integer.valueOf(et_question_num.getText().toString().trim());
		} catch (NumberFormatException e) {
		}
	}
}
