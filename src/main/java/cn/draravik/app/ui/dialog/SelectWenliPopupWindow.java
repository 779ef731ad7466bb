/*
 * Slides up a full-width popup with three radio buttons that map to a code of 0, 1 or 2, and hands
 * the chosen code to a Callback when OK is pressed. setWenli checks the button that matches a
 * code, which fires the group listener and so also updates the stored code. A touch above the
 * popup's content dismisses it without calling the callback.
 */
package cn.draravik.app.ui.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.draravik.app.R;

public class SelectWenliPopupWindow extends PopupWindow{
	View mView;
	RadioGroup rg_subjects;
	RadioButton rb_wen;
	RadioButton rb_li;
	RadioButton rb_no;
	Button btn_ok;
	/**
	 * 0 stands for rb_no, 1 for rb_wen and 2 for rb_li, and setWenli uses the same mapping.
	 */
	int wenli = 0;
	Callback callback;
	public SelectWenliPopupWindow(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);  
        mView = inflater.inflate(R.layout.popup_window_select_subject, null);
        
        rg_subjects = (RadioGroup) mView.findViewById(R.id.rg_subjects);
        rb_wen = (RadioButton) mView.findViewById(R.id.rb_wen);
        rb_li = (RadioButton) mView.findViewById(R.id.rb_li);
        rb_no = (RadioButton) mView.findViewById(R.id.rb_no);
        btn_ok = (Button) mView.findViewById(R.id.btn_ok);
        
        rg_subjects.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup rg, int checkedId) {
				// A checked id that matches none of the three buttons leaves the code unchanged.
				if(rb_wen.getId() == checkedId ){
					wenli = 1;
				}else if(rb_li.getId() == checkedId){
					wenli = 2;
				}else if(rb_no.getId() == checkedId){
					wenli = 0;
				}
				
			}
		});
        
        btn_ok.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The callback must be set before OK is pressed, and it receives the code before
				// the popup closes.
				callback.getWenli(wenli);
				SelectWenliPopupWindow.this.dismiss();
			}
		});
        
        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.SelectSubjectsPopupWindowAnimation);
        
        // An alpha of 0xb0 over black gives a translucent dark backdrop behind the content.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        setBackgroundDrawable(dw);
        
        // 点击弹窗内容区域以上的部分时关闭弹窗
        mView.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The top of pop_layout, in mView's coordinates, marks where the content starts:
				// with a top of 300, an ACTION_UP at y 100 dismisses the popup and one at y 400
				// does not.
				int height = mView.findViewById(R.id.pop_layout).getTop();
				int y=(int) event.getY();
				if(event.getAction()==MotionEvent.ACTION_UP){
					if(y<height){
						dismiss();
					}
				}					
				// Returning true consumes every touch that reaches mView, so none passes through
				// the popup.
				return true;
			}
		});
    }
	
	public void setWenli(int wenli){
		switch (wenli) {
		case 0:
			rb_no.setChecked(true);
			break;
		case 1:
			rb_wen.setChecked(true);
			break;
		case 2:
			rb_li.setChecked(true);
			break;

		default:
			// Codes other than 0, 1 and 2 leave the current selection as it is.
			break;
		}
	}
	public void setCallback(Callback callback){
		this.callback = callback;
	}
	
	public interface Callback{
		void getWenli(int type);
	}
}
