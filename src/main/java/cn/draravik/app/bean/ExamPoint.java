package cn.draravik.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * An exam point of the exercise list; its children are exam points too.
 */
public class ExamPoint {
	List<ExamPoint> examPoint = new ArrayList<ExamPoint>();

	public List<ExamPoint> getExamPoint() {
		return examPoint;
	}
}
