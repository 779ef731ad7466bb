package cn.draravik.app.ui;

/**
 * 错题本: for now the same title bar with back as AboutActivity, under its own title.
 */
public class WrongNoteActivity extends AboutActivity {

	@Override
	protected void findView() {
		super.findView();
		tv_title.setText("错题本");
	}
}
