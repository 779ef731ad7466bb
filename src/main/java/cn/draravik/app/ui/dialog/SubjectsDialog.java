/*
 * Shows subjects in a grid, reports the tapped one to an OnSelectedListener and then closes. The
 * grid is backed by an inner BaseAdapter that reads mSubjects, and setData swaps that list and
 * asks the adapter to refresh. Because the adapter is created as a field initializer, it exists
 * before onCreate, so setData can be called before the dialog is shown.
 */
package cn.draravik.app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import cn.draravik.app.R;
import cn.draravik.app.bean.Subject;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class SubjectsDialog extends Dialog {

	Context context;
	/**
	 * Starts as an empty list, so the grid shows nothing until setData supplies subjects.
	 */
	public List<Subject> mSubjects = new ArrayList<Subject>();
	GridView gv_subjects;

	public SubjectsDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public SubjectsDialog(Context context) {
		super(context, 0);
		this.context = context;
	}

	protected SubjectsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}
	
	public void setData(List<Subject> subjects){
		// The list is stored as given rather than copied, and the adapter reads it again on each
		// redraw.
		mSubjects = subjects;
		subjectAdapter.notifyDataSetChanged();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.dialog_subjects, null);
		gv_subjects = (GridView) view.findViewById(R.id.gv_subjects);
		setContentView(view);
		
		gv_subjects.setAdapter(subjectAdapter);
		gv_subjects.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes mSubjects directly, matching getItem; the selected-listener
				// must be set before a cell is tapped.
				listener.onSelected(mSubjects.get(position));
				SubjectsDialog.this.dismiss();
			}
			
		});

		// 背景设置为透明
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	private BaseAdapter subjectAdapter = new BaseAdapter() {

		@Override
		public int getCount() {
			return mSubjects.size();
		}

		@Override
		public Object getItem(int position) {
			return mSubjects.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Positions serve as ids, so the ids change when setData replaces the list.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Recycled cells reuse the cached TextView, so only the text is set for each position.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater
						.from(
								context.getApplicationContext()).inflate(R.layout.subject_item, parent, false);
				holder.subject_name = (TextView) convertView
						.findViewById(R.id.tv_subject_name);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.subject_name.setText(mSubjects.get(position).getName());
			return convertView;
		}

		class ViewHolder {
			TextView subject_name;
		}
	};
	
	/**
	 * Set through setSelectedListener and used only by the grid's item click handler.
	 */
	OnSelectedListener listener;
	public void setSelectedListener(OnSelectedListener listener){
		this.listener = listener;
	}
	
	public interface OnSelectedListener{
		void onSelected(Subject sub);
	}
	
}
