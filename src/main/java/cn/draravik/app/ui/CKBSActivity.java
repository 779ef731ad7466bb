/*
 * Declares an activity whose layout, view lookup, data and intent hooks are all empty, so it sets
 * no layout of its own.
 */
package cn.draravik.app.ui;

import cn.draravik.app.BaseActivity;

public class CKBSActivity extends BaseActivity {

	@Override
	protected void setContentView() {
	}

	@Override
	protected void findView() {
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void getIntentData() {
	}
}
