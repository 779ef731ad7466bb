/*
 * Binds a list of Mall goods to rows and forwards a tap on a row's button to one listener, handing
 * it the good of that row.
 */
package cn.draravik.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.draravik.app.R;
import cn.draravik.app.bean.Mall;

import java.util.List;

/**
 * The mall's cells: name, price with unit, and a button that reports the cell's good.
 */
public class MallAdapter extends BaseAdapter {

	/**
	 * The list is public and held by reference, so after changing it the caller must call
	 * notifyDataSetChanged for the rows to update.
	 */
	public List<Mall> list;
	LayoutInflater inflater;
	OnItemClickListener listener;

	public MallAdapter(Context context, List<Mall> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused, and the click listener is set again on every bind, so a
		// recycled button reports the good of its new position.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.store_item, parent, false);
		}
		final Mall mall = list.get(position);
		((TextView) convertView.findViewById(R.id.tv_product_name)).setText(mall.getName());
		((TextView) convertView.findViewById(R.id.tv_product_price)).setText(mall.getPrice() + mall.getUnit());
		((Button) convertView.findViewById(R.id.btn_product)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A tap with no listener set does nothing.
				if (listener != null) {
					listener.onItemClick(mall);
				}
			}
		});
		return convertView;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickListener {
		void onItemClick(Mall product);
	}
}
