/*
 * Asks the user to confirm exchanging points for a Mall item, comparing the point balance from
 * Configs with the item's exchange cost. onCreate inflates the layout and finds the views, so
 * setData must be called after the dialog has been created. setData then picks one of two forms of
 * text and buttons and routes button taps to the three OnClickListener callbacks, which must be
 * set before a button is pressed.
 */
package cn.draravik.app.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.draravik.app.R;
import cn.draravik.app.bean.Mall;
import cn.draravik.app.utils.Configs;

@SuppressLint("InflateParams")
public class ExchangeDialog extends Dialog {
	Context context;
	OnClickListener clickListener;
	
	TextView tv_name;
	TextView tv_hint;
	Button btn_1;
	Button btn_2;

	public ExchangeDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	public ExchangeDialog(Context context) {
		super(context, 0);
		this.context = context;
	}

	protected ExchangeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_exchange, null);
		tv_name = (TextView) view.findViewById(R.id.tv_name);
		tv_hint = (TextView) view.findViewById(R.id.tv_hint);
		btn_1 = (Button) view.findViewById(R.id.btn_1);
		btn_2 = (Button) view.findViewById(R.id.btn_2);
		setContentView(view);
		btn_1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This default handler is replaced once setData runs, which sets btn_1 according
				// to the balance.
				clickListener.onConfirmClick();
			}
		});

		// 背景设置为透明
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
	}

	public void setData(Mall mall) {
		int points = Configs.getPoints(context);
		// An equal balance counts as enough: with 100 points and a cost of 100 the confirm form is
		// shown, and with 99 the shortfall form is shown.
		if(points>=mall.getExchangePoints()){
			tv_name.setText(Html.fromHtml("确认花费<font color=\"#FF0000\">"+ mall.getExchangePoints() + 
					"</font>积分换<font color=\"#FF0000\">" + mall.getPrice() + "</font>"+ 
					mall.getUnit() + mall.getName() + "？"));
			btn_1.setBackgroundResource(R.drawable.exchange);
			// In the confirm form only btn_1 stays, styled with the exchange background, and it
			// reports onConfirmClick.
			btn_2.setVisibility(View.GONE);
			btn_1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					clickListener.onConfirmClick();
				}
			});
		}else {
			tv_name.setText(Html.fromHtml("兑换<font color=\"#FF0000\">"+ mall.getPrice() + 
					"</font>"+ mall.getUnit()+mall.getName() + "需要花费<font color=\"#FF0000\">" + mall.getExchangePoints() + 
					"</font>积分，你的积分不够。"));
			// In the shortfall form btn_1 reports onNextClick and btn_2 reports onMakeClick;
			// btn_2's visibility is not touched here, so a dialog that was earlier set to the
			// confirm form keeps it hidden.
			btn_1.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					clickListener.onNextClick();
				}
			});
			btn_2.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					clickListener.onMakeClick();
				}
			});
		}
		// The balance line is written in both forms, from the value read at the top of this
		// method.
		tv_hint.setText(Html.fromHtml("你目前有<font color=\"#FF0000\">" + points + "</font>积分"));
	}
	
	/**
	 * Callbacks for the dialog's buttons; which one fires depends on the form chosen by setData.
	 */
	public interface OnClickListener{
		void onConfirmClick();
		void onMakeClick();
		void onNextClick();
	}
	
	public void setOnClickListener(OnClickListener clickListener){
		this.clickListener = clickListener;
	}
}
