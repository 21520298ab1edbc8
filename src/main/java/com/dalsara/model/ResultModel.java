/*
 * Plain data holder for one saved result record with an id, name, level, type, number, card, last,
 * date, counts of right and wrong answers and a score. It does no computing of its own, and
 * toString renders every field for debugging.
 */
package com.dalsara.model;

public class ResultModel {
	private int id;
	private String name;
	private int level;
	private int type;
	private int number;
	private int card;
	private String last;
	private String date;
	/**
	 * right and wrong are plain counts; nothing here ties them to score, which is kept separately
	 * as a String.
	 */
	private int right;
	private int wrong;
	private String score;

	/**
	 * Leaves every int at 0 and every String null; toString then prints null for those fields
	 * rather than failing.
	 */
	public ResultModel() {

	}

	/**
	 * Copies the eleven arguments straight into the fields with no checks, so the caller must pass
	 * them in exactly this order.
	 */
	public ResultModel(int id, String name, int level, int type, int number,
			int card, String last, String date, int right, int wrong,
			String score) {
		this.id = id;
		this.name = name;
		this.level = level;
		this.type = type;
		this.number = number;
		this.card = card;
		this.last = last;
		this.date = date;
		this.right = right;
		this.wrong = wrong;
		this.score = score;
	}

	public String getmScore() {
		return score;
	}

	public void setmScore(String score) {
		this.score = score;
	}

	public int getmId() {
		return id;
	}

	public void setmId(int id) {
		this.id = id;
	}

	public String getmName() {
		return name;
	}

	public void setmName(String name) {
		this.name = name;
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

	public String getmDate() {
		return date;
	}

	public void setmDate(String date) {
		this.date = date;
	}

	public int getmRight() {
		return right;
	}

	public void setmRight(int right) {
		this.right = right;
	}

	public int getmWrong() {
		return wrong;
	}

	public void setmWrong(int wrong) {
		this.wrong = wrong;
	}

	public String getmLast() {
		return last;
	}

	public void setmLast(String last) {
		this.last = last;
	}

	public int getmLevel() {
		return level;
	}

	public void setmLevel(int level) {
		this.level = level;
	}

	public int getmNumber() {
		return number;
	}

	public void setmNumber(int number) {
		this.number = number;
	}

	@Override
	public String toString() {
		return "ResultModel [mId=" + id + ", mName=" + name + ", mLevel="
				+ level + ", mType=" + type + ", mNumber=" + number + ", mCard="
				+ card + ", mLast=" + last + ", mDate=" + date + ", mRight="
				+ right + ", mWrong=" + wrong + ", mScore=" + score + "]";
	}

}
