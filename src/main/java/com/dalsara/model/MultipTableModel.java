/*
 * Holds one multiplication table row: two operands, an operation label, an id and a result that
 * the full constructor fills in itself.
 */
package com.dalsara.model;

public class MultipTableModel {
	private int id;
	private int number1;
	private int number2;
	private String type;
	private int result;

	public MultipTableModel() {

	}

	/**
	 * The result is computed once here as number1 * number2, so 7 and 8 give 56; later setters on
	 * either number leave it unchanged, and the no-arg constructor leaves it 0.
	 */
	public MultipTableModel(int id, int number1, int number2,
			String type) {
		this.id = id;
		this.number1 = number1;
		this.number2 = number2;
		this.type = type;
		this.result = number1 * number2;
	}

	public int getmId() {
		return id;
	}

	public void setmId(int id) {
		this.id = id;
	}

	public int getmNumber_01() {
		return number1;
	}

	public void setmNumber_01(int number1) {
		this.number1 = number1;
	}

	public int getmNumber_02() {
		return number2;
	}

	public void setmNumber_02(int number2) {
		this.number2 = number2;
	}

	public String getmType() {
		return type;
	}

	public void setmType(String type) {
		this.type = type;
	}

	public int getmResult() {
		return result;
	}

	public void setmResult(int result) {
		this.result = result;
	}

	@Override
	public String toString() {
		return "MultipTableModel [mId=" + id + ", mNumber_01=" + number1
				+ ", mNumber_02=" + number2 + ", mType=" + type + ", mResult="
				+ result + "]";
	}

}
