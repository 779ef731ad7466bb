package cn.draravik.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An exam point of the exercise list; its children are exam points too.
 */
public class ExamPoint {
	String name;
	List<ExamPoint> examPoint = new ArrayList<ExamPoint>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<ExamPoint> getExamPoint() {
		return examPoint;
	}
}
