/*
 * Holds one day's entry entirely as text: day of month, czasPracy, program, czasNieobecnosci and
 * przyczyna, each with a plain getter and setter; only the constructor converts anything.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;

public class Dzien implements Serializable{

	/**
	 * The fields have package access, so other classes in this package can read and write them
	 * directly and bypass the setters.
	 */
	String dzienMiesiaca;
	String czasPracy;
	String program;
	String czasNieobecnosci;
	String przyczyna;
	
	/**
	 * The int day becomes its decimal text, so 7 is stored as "7"; String.valueOf on an object
	 * gives "null" for null, so a null czasPracy or czasNieobecnosci is stored as the text "null",
	 * while a null program or przyczyna stays null.
	 */
	public Dzien(int dzienMiesiaca, String czasPracy, String program, String czasNieobecnosci, String przyczyna)
	{
		this.dzienMiesiaca = String.valueOf(dzienMiesiaca);
		this.czasPracy = String.valueOf(czasPracy);
		this.program = program;
		this.czasNieobecnosci = String.valueOf(czasNieobecnosci);
		this.przyczyna = przyczyna;
	}

	public String getDzienMiesiaca() {
		return dzienMiesiaca;
	}

	public void setDzienMiesiaca(String dzienMiesiaca) {
		this.dzienMiesiaca = dzienMiesiaca;
	}

	public String getCzasPracy() {
		return czasPracy;
	}

	public void setCzasPracy(String czasPracy) {
		this.czasPracy = czasPracy;
	}

	public String getProgram() {
		return program;
	}

	public void setProgram(String program) {
		this.program = program;
	}

	public String getCzasNieobecnosci() {
		return czasNieobecnosci;
	}

	public void setCzasNieobecnosci(String czasNieobecnosci) {
		this.czasNieobecnosci = czasNieobecnosci;
	}

	public String getPrzyczyna() {
		return przyczyna;
	}

	public void setPrzyczyna(String przyczyna) {
		this.przyczyna = przyczyna;
	}
}
