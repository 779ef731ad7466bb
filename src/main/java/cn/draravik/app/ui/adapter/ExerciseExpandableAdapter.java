/*
 * Feeds a two-level expandable list from a list of ExamPoint objects: each group is one ExamPoint,
 * and its children are the ExamPoint items returned by its getExamPoint(). Group rows and child
 * rows inflate the same row layout and bind only the name text. Each row also carries a settings
 * button that opens an ExerciseExamSettingDialog and an image that starts WrongNoteActivity. Ids
 * are plain positions and are declared unstable, and child rows cannot be selected.
 */
package cn.draravik.app.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.draravik.app.R;
import cn.draravik.app.bean.ExamPoint;
import cn.draravik.app.ui.WrongNoteActivity;
import cn.draravik.app.ui.dialog.ExerciseExamSettingDialog;

import java.util.List;

public class ExerciseExpandableAdapter extends BaseExpandableListAdapter {

	/**
	 * Held by reference, so changes the caller makes to this list appear only after the list view
	 * is told to refresh.
	 */
	List<ExamPoint> examPoints = null;
	LayoutInflater inflater = null;
	/**
	 * Serves both as the context of each settings dialog and as the launcher of WrongNoteActivity
	 * from a row tap.
	 */
	Context context;

	public ExerciseExpandableAdapter(Context context, List<ExamPoint> examPoints) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.examPoints = examPoints;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Walks two levels, first the group's ExamPoint and then its child list at childPosition;
		// a position outside either list throws IndexOutOfBoundsException.
		return examPoints.get(groupPosition).getExamPoint().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The id is only the index within its group, so children of different groups share ids;
		// hasStableIds returns false to match.
		return childPosition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.ExpandableListAdapter#getChildView(int, int, boolean,
	 * android.view.View, android.view.ViewGroup)
	 * 
	 * 此方法用来设置子节点的界面
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A recycled row already carries a ViewHolder in its tag, so the findViewById lookups run
		// once per inflated row.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.exercise_child_item, parent, false);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.btn_setting = (Button) convertView
					.findViewById(R.id.btn_setting);
			holder.iv_exercise = (ImageView) convertView
					.findViewById(R.id.iv_exercise);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_name.setText(((ExamPoint) getChild(groupPosition, childPosition)).getName());
		// Listeners are set again on every bind because a recycled row may have been bound to
		// another position; the handlers do not use the position, so every row opens the same
		// dialog and activity.
		holder.btn_setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A new dialog is built on each tap, so settings chosen in an earlier one are not
				// carried over.
				ExerciseExamSettingDialog exerciseExamSettingDialog = new ExerciseExamSettingDialog(context);
				exerciseExamSettingDialog.show();
			}
		});
		holder.iv_exercise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WrongNoteActivity.class);
				context.startActivity(intent);
				
			}
		});

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return examPoints.get(groupPosition).getExamPoint().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return examPoints.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return examPoints.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * android.widget.ExpandableListAdapter#getGroupView(int, boolean,
	 * android.view.View, android.view.ViewGroup)
	 * 
	 * 此方法用来设置父节点的界面
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			// Groups use the same row layout as children, so group rows also show the settings
			// button and image, wired to the same actions below.
			convertView = inflater.inflate(R.layout.exercise_child_item, parent, false);
			holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
			holder.btn_setting = (Button) convertView
					.findViewById(R.id.btn_setting);
			holder.iv_exercise = (ImageView) convertView
					.findViewById(R.id.iv_exercise);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The group label comes from the group's own ExamPoint name, not from any of its children.
		holder.tv_name.setText(examPoints.get(groupPosition).getName());
		holder.btn_setting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ExerciseExamSettingDialog exerciseExamSettingDialog = new ExerciseExamSettingDialog(context);
				exerciseExamSettingDialog.show();
			}
		});
		holder.iv_exercise.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WrongNoteActivity.class);
				context.startActivity(intent);
				
			}
		});

		return convertView;
	}

	@Override
	public boolean hasStableIds() {

		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {

		// Child rows are not selectable, so the list does not report child clicks and taps act
		// only through the row's own button and image.
		return false;
	}

	/**
	 * Caches one row's views in the row's tag and serves both group and child rows, since both
	 * inflate the same layout.
	 */
	class ViewHolder {
		TextView tv_name;
		Button btn_setting;
		ImageView iv_exercise;
	}


}
