/*
 * Builds a full-width popup holding a grid of share channels drawn from two parallel arrays, plus
 * a cancel button. Choosing a cell dismisses the popup and then hands the cell's position to the
 * listener; cancel only dismisses.
 */
package cn.draravik.app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.draravik.app.R;

/**
 * The share channels; positions 0..4 are 微信好友, 朋友圈, QQ, QQ空间, 新浪微博, as
 * MainActivity.onSelected expects. A cell reports its position and closes the popup.
 */
public class SharePopupWindow extends PopupWindow {

	/**
	 * NAMES and ICONS must keep the same length and order, because getCount uses NAMES.length and
	 * getView indexes ICONS by the same position.
	 */
	private static final String[] NAMES = { "微信好友", "朋友圈", "QQ", "QQ空间", "新浪微博" };
	private static final int[] ICONS = { R.drawable.weixin, R.drawable.pyquan, R.drawable.qq,
			R.drawable.qzone, R.drawable.weibo };

	OnSelectedListener listener;

	public SharePopupWindow(Context context) {
		super(context);
		final LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated with no parent, since setContentView makes the popup its container.
		View view = inflater.inflate(R.layout.popup_window_share, null);
		GridView gv_shareds = (GridView) view.findViewById(R.id.gv_shareds);
		gv_shareds.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return NAMES.length;
			}

			@Override
			public Object getItem(int position) {
				return NAMES[position];
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.share_item, parent, false);
				}
				((ImageView) convertView.findViewById(R.id.iv_icon)).setImageResource(ICONS[position]);
				((TextView) convertView.findViewById(R.id.tv_name)).setText(NAMES[position]);
				return convertView;
			}
		});
		gv_shareds.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Dismissed first, so the popup is gone whatever the listener goes on to do.
				dismiss();
				// With no listener set, a tap only closes the popup.
				if (listener != null) {
					listener.onSelected(position);
				}
			}
		});
		view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup takes key and touch focus while it is shown.
		setFocusable(true);
		setBackgroundDrawable(new ColorDrawable(0xb0000000));
	}

	/**
	 * May be set before or after the popup is shown, because the field is read only when a cell is
	 * tapped.
	 */
	public void setSelectedListener(OnSelectedListener listener) {
		this.listener = listener;
	}

	public interface OnSelectedListener {
		void onSelected(int position);
	}
}
