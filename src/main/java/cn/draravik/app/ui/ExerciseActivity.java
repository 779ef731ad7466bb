/*
 * Shows the special-practice screen: an expandable list of exam points, plus header buttons for
 * back, the wrong-answer book and a help dialog. findView wires the three buttons to onClick.
 * initData attaches an ExerciseExpandableAdapter built on the mExamPoints list.
 */
package cn.draravik.app.ui;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import cn.draravik.app.BaseActivity;
import cn.draravik.app.R;
import cn.draravik.app.bean.ExamPoint;
import cn.draravik.app.ui.adapter.ExerciseExpandableAdapter;
import cn.draravik.app.ui.dialog.ExerciseHelpDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 专项练习
 */
public class ExerciseActivity extends BaseActivity implements View.OnClickListener {

	ImageView iv_back;
	ImageView iv_wrong;
	ImageView iv_help;

	ExpandableListView elv_exercises;

	/**
	 * The adapter is given this same list instance, so the expandable list shows whatever this
	 * list holds.
	 */
	List<ExamPoint> mExamPoints = new ArrayList<ExamPoint>();

	@Override
	protected void findView() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		iv_wrong = (ImageView) findViewById(R.id.iv_wrong);
		iv_help = (ImageView) findViewById(R.id.iv_help);

		elv_exercises = (ExpandableListView) findViewById(R.id.elv_exercises);

		iv_back.setOnClickListener(this);
		iv_wrong.setOnClickListener(this);
		iv_help.setOnClickListener(this);

	}

	@Override
	protected void setContentView() {
		setContentView(R.layout.activity_exercise);
	}

	@Override
	protected void initData() {
		elv_exercises.setAdapter(new ExerciseExpandableAdapter(context,
				mExamPoints));
	}

	@Override
	protected void getIntentData() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:// 返回
			this.back();
			break;

		case R.id.iv_wrong:// 错题本
			// Opens WrongNoteActivity through the base class's class-based startActivity helper;
			// this screen stays on the stack.
			this.startActivity(WrongNoteActivity.class);
			break;

		case R.id.iv_help:// 帮助
			ExerciseHelpDialog exerciseHelpDialog = new ExerciseHelpDialog(
					context);
			// The dialog is shown first and its text is set afterwards, so setData runs on a
			// dialog that is already visible.
			exerciseHelpDialog.show();
			exerciseHelpDialog.setData("hello", "word");

			break;
		}
	}

	@Override
	protected void back() {
		super.back();
		finish();
	}
}
