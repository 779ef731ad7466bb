package cn.draravik.app;

import android.app.Application;

/**
 * Holds the exit flag: MainActivity's second Back sets it, and every BaseActivity that comes back
 * while it is set finishes; LoginActivity clears it.
 */
public class XlsApplication extends Application {

	private static XlsApplication instance;
	private boolean exit = false;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public static XlsApplication getInstance() {
		return instance;
	}

	public boolean isExit() {
		return exit;
	}

	public void setExit(boolean exit) {
		this.exit = exit;
	}
}
