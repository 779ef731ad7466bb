/*
 * Adapts a list of Ziliao to rows that show each title, reusing recycled row views.
 */
package cn.draravik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.draravik.app.R;
import cn.draravik.app.bean.Ziliao;

import java.util.List;

/**
 * The materials list: one row a material, showing its title.
 */
public class ZiliaoAdapter extends BaseAdapter {

	/**
	 * Held by reference, so changes to the list show only after notifyDataSetChanged.
	 */
	List<Ziliao> list;
	LayoutInflater inflater;

	public ZiliaoAdapter(Context context, List<Ziliao> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are list positions, not material ids, so they change when the list is reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.jyzl_item, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position).getTitle());
		return convertView;
	}
}
