/*
 * Plain data holder for one display entry with an id, type, card, level, last and best values kept
 * as Strings, and a selection flag the caller toggles.
 */
package com.dalsara.model;

public class ShowModel {
	private int id;
	private int type;
	private int card;
	private String last;
	private String best;
	private int level;
	/**
	 * Starts false; neither constructor sets it, so only setSelected changes it.
	 */
	private boolean selected = false;
	public ShowModel() {

	}

	/**
	 * Sets every field except selected, which keeps its default.
	 */
	public ShowModel( int id, int type, int card, String last,
			String best, int level) {
		super();
		this.id = id;
		this.type = type;
		this.card = card;
		this.last = last;
		this.best = best;
		this.level = level;
	}

	public int getmId() {
		return id;
	}

	public void setmId(int id) {
		this.id = id;
	}

	public int getmType() {
		return type;
	}

	public void setmType(int type) {
		this.type = type;
	}

	public int getmCard() {
		return card;
	}

	public void setmCard(int card) {
		this.card = card;
	}

	public String getmLast() {
		return last;
	}

	public void setmLast(String last) {
		this.last = last;
	}

	public String getmBest() {
		return best;
	}

	public void setmBest(String best) {
		this.best = best;
	}

	public int getmLevel() {
		return level;
	}

	public void setmLevel(int level) {
		this.level = level;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
