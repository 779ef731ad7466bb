package cn.draravik.app.bean;

/**
 * One entrance of a subject: show is 资料, 背诵, 方法 or 公式.
 */
public class Entrance {
	String show;

	public String getShow() {
		return show;
	}
}
