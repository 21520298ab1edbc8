/*
 * Holds one quiz question: up to six operands, four answer slots, the correct answer and the
 * player's pick. The full constructor places the correct answer in the slot chosen by
 * correctPosition. setmResultSelected later reads a slot back, stores its value and sets correct
 * by comparing it with resultCorrect. getNumberToString renders the operands and treats negative
 * trailing numbers as absent.
 */
package com.dalsara.model;

public class PlayModel {
	private int id;
	private int number1;
	private int number2;
	private int number3;
	private int number4;
	private int number5;
	private int number6;
	private int result1;
	private int result2;
	private int result3;
	private int result4;
	/**
	 * Keeps the correct answer by value, apart from the four slots, so it survives the reordering
	 * done in the constructor.
	 */
	private int resultCorrect;
	private int resultSelected;
	/**
	 * Neither constructor sets this; it stays 0 until setmPosition is called.
	 */
	private int position = 0;
	private boolean correct = false;

	/**
	 * The ninth parameter is named result3 and the tenth result2, so positional arguments map that
	 * way; result1 is always taken as the correct answer.
	 */
	public PlayModel( int id, int number1, int number2, int number3,
			int number4,int number5, int number6,
			int result1, int result3, int result2, int result4,int correctPosition) {
		this.id = id;
		this.number1 = number1;
		this.number2 = number2;
		this.number3 = number3;
		this.number4 = number4;
		this.number5 = number5;
		this.number6 = number6;
		this.resultCorrect = result1;
		// Rotates the four answers so the correct one lands in the slot named by correctPosition,
		// with any value other than 1 to 3 meaning slot 4. With result1=10, result2=11,
		// result3=12, result4=13 and correctPosition 2, the slots become 13, 10, 11, 12.
		switch (correctPosition) {
		case 1:
			this.result1 = result1;		
			this.result2 = result2;
			this.result3 = result3;		
			this.result4 = result4;
			break;
		case 2:
			this.result1 = result4;		
			this.result2 = result1;
			this.result3 = result2;		
			this.result4 = result3;
			break;
		case 3:
			this.result1 = result3;		
			this.result2 = result4;
			this.result3 = result1;		
			this.result4 = result2;
			break;

		default:
			this.result1 = result2;		
			this.result2 = result3;
			this.result3 = result4;		
			this.result4 = result1;
			break;
		}
	}

	/**
	 * All arguments are zero, so the default rotation runs and every slot holds 0.
	 */
	public PlayModel() {
		this(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,0);
	}

	public int getmId() {
		return id;
	}
	public String getmIdToString() {
		return String.valueOf(id);
	}

	public void setmId(int id) {
		this.id = id;
	}

	public int getmNumber_01() {
		return number1;
	}
	public String getmNumber_01ToString() {
		return String.valueOf(number1);
	}

	public void setmNumber_01(int number1) {
		this.number1 = number1;
	}

	public int getmNumber_02() {
		return number2;
	}
	public String getmNumber_02ToString() {
		return String.valueOf(number2);
	}

	public void setmNumber_02(int number2) {
		this.number2 = number2;
	}

	public int getmResult_01() {
		return result1;
	}
	public String getmResult_01ToString() {
		return String.valueOf(result1);
	}

	public void setmResult_01(int result1) {
		this.result1 = result1;
	}

	public int getmResult_02() {
		return result2;
	}
	public String getmResult_02ToString() {
		return String.valueOf(result2);
	}

	public void setmResult_02(int result2) {
		this.result2 = result2;
	}

	public int getmResult_03() {
		return result3;
	}
	public String getmResult_03ToString() {
		return String.valueOf(result3);
	}

	public void setmResult_03(int result3) {
		this.result3 = result3;
	}

	public int getmNumber_04() {
		return number4;
	}
	public String getmNumber_04ToString() {
		return String.valueOf(number4);
	}

	public void setmNumber_04(int number4) {
		this.number4 = number4;
	}
	public int getmNumber_05() {
		return number5;
	}
	public String getmNumber_05ToString() {
		return String.valueOf(number5);
	}

	public void setmNumber_05(int number5) {
		this.number5 = number5;
	}
	
	public String getmNumber_06ToString() {
		return String.valueOf(number6);
	}
	public int getmNumber_06() {
		return number6;
	}

	public void setmNumber_06(int number6) {
		this.number6 = number6;
	}

	public int getmResult_04() {
		return result4;
	}

	public String getmResult_04ToString() {
		return String.valueOf(result4);
	}

	public void setmResult_04(int result4) {
		this.result4 = result4;
	}

	public int getmResult_Selected() {
		return resultSelected;
	}

	public void setmResult_Selected(int resultSelected) {
		this.resultSelected = resultSelected;
	}

	public int getmPosition() {
		return position;
	}

	public void setmPosition(int position) {
		this.position = position;
	}

	public boolean isCorrect() {
		return correct;
	}

	public void setCorrect(boolean correct) {
		this.correct = correct;
	}

	public int getmResult_Correct() {
		return resultCorrect;
	}

	public void setmResult_Correct(int resultCorrect) {
		this.resultCorrect = resultCorrect;
	}

	public int getmNumber_03() {
		return number3;
	}

	public void setmNumber_03(int number3) {
		this.number3 = number3;
	}

	public String getmNumber_03ToString() {
		return String.valueOf(number3);
	}
	public String getNumberToString(){
		String arg4 = getmNumber_04ToString();
		String arg5 = getmNumber_05ToString();
		String arg6 = getmNumber_06ToString();
		// A negative number4 drops number4, number5 and number6 together; otherwise number5 and
		// number6 are each dropped alone when negative. For 1, 2, 3, 4, -1, 6 this gives "1, 2, 3,
		// 4, 6", and for 1, 2, 3, -1, 5, 6 it gives "1, 2, 3".
		return number1+", "+number2+", " + number3 +(number4 <0?"":", "+ arg4+ (number5<0?"":", "+arg5) + (number6 <0 ? "":", "+arg6) ); 
	}

	/**
	 * Index 1 to 3 picks that slot and any other index picks slot 4. correct compares values, not
	 * slots, so any slot whose value equals resultCorrect counts as right.
	 */
	public void setmResultSelected(int index) {
		switch (index) {
		case 1:
			resultSelected = result1;
			setCorrect(resultSelected == resultCorrect);
			break;
		case 2:
			resultSelected = result2;
			setCorrect(resultSelected == resultCorrect);
			break;
		case 3:
			resultSelected = result3;
			setCorrect(resultSelected == resultCorrect);
			break;
		default:
			resultSelected = result4;
			setCorrect(resultSelected == resultCorrect);
			break;
		}

	}
}
