/*
 * A subject with its entrances, filled only by Subjects.parseJSON, which writes these
 * package-private fields directly.
 */
package cn.draravik.app.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A subject; wenli 0 suits both streams, 1 文, 2 理.
 */
public class Subject {
	int id;
	String name;
	int wenli;
	List<Entrance> entrances = new ArrayList<Entrance>();

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public int getWenli() {
		return wenli;
	}

	public List<Entrance> getEntrances() {
		return entrances;
	}
}
