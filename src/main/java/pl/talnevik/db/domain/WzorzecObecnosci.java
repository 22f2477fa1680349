/*
 * A dated attendance-pattern entry that holds a day, a symbol, an hour count, a start and end time
 * and an etat multiplier, and derives display strings and calendar values from them. Most derived
 * getters read data or godzPocz straight into a Calendar built with the default time zone, so
 * those fields must be set before they are called. Symbol "P" switches on the scaling logic:
 * getIloscGodzin multiplies the hours by etat, and getGodzKon then builds the end time from the
 * start plus those scaled hours. getGodzKonStr and getGodzKonCal both go through getGodzKon, so
 * they show the computed end rather than the stored one.
 */
package pl.talnevik.db.domain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class WzorzecObecnosci implements Serializable
{

    /**
     * Day of the entry; only its date part is used by getGodzPoczCal and getGodzKonCal, which
     * overwrite hour and minute.
     */
    private Date data;
	private String symbol;
	/**
	 * Raw hour count as stored; getIloscGodzin returns it scaled by etat when the symbol is "P".
	 */
	private BigDecimal iloscGodzin;
    private Date godzPocz;
    private Date godzKon;
	/**
	 * Multiplier for the hours, compared against 1 in getGodzKon; it must be non-null for "P" rows
	 * and for every getGodzKon call.
	 */
	private BigDecimal etat;
	private Integer typWzorca;
	private Integer idSymbol;


	/**
	 * Returns a new Calendar on each call, so changing it does not touch data; data must not be
	 * null.
	 */
	public Calendar getCalendar(){
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(this.data);
		return calendar;
		}
	
	/**
	 * Gives only the hour field, 0 to 23, so a start of 07:45 yields 7; getGodzKon uses the null
	 * result to mean that no start time exists.
	 */
	public Integer getGodzRozpoczecia(){
		if(this.godzPocz!=null){
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(this.godzPocz);
			return calendar.get(Calendar.HOUR_OF_DAY);
		}
		else return null;
	}
	
    public String getDataStr()
    {
        if (this.data != null)
        {
            // A new formatter on each call avoids sharing the mutable SimpleDateFormat state
            // between calls.
            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
            return sdf.format(this.data);
        }
        return "";
    }
    
    /**
     * Calendar numbering runs from SUNDAY = 1 to SATURDAY = 7, so a Monday returns 2.
     */
    public int getDzienTygodniaNum(){
		Calendar c = Calendar.getInstance();
		c.setTime(this.data);
		return c.get(Calendar.DAY_OF_WEEK);
		}
    public String getDzienTygodniaDl(){
		// Every DAY_OF_WEEK value has a case, so the empty default only survives if the switch
		// matches nothing.
		String dzien = "";
		Calendar c = Calendar.getInstance();
    	c.setTime(this.data);
    	switch (c.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			dzien = "NIEDZIELA";
			break;
		case Calendar.MONDAY:
			dzien = "PONIEDZIAŁEK"; 
			break;
		case Calendar.TUESDAY:
			dzien = "WTOREK";
			break;
		case Calendar.WEDNESDAY:
			dzien = "ŚRODA";
			break;
		case Calendar.THURSDAY:
			dzien = "CZWARTEK";
			break;
		case Calendar.FRIDAY:
			dzien = "PIĄTEK";
			break;
		case Calendar.SATURDAY:
			dzien = "SOBOTA";
			break;
		}
		return dzien;
		}
    
    /**
     * Short form of getDzienTygodniaDl using the same switch, for example "ŚR" where the long form
     * gives "ŚRODA".
     */
    public String getDzienTygodnia(){
    	String dzien = "";
    	Calendar c = Calendar.getInstance();
    	c.setTime(this.data);
    	switch (c.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.SUNDAY:
			dzien = "ND";
			break;
		case Calendar.MONDAY:
			dzien = "PON";
			break;
		case Calendar.TUESDAY:
			dzien = "WT";
			break;
		case Calendar.WEDNESDAY:
			dzien = "ŚR";
			break;
		case Calendar.THURSDAY:
			dzien = "CZW";
			break;
		case Calendar.FRIDAY:
			dzien = "PT";
			break;
		case Calendar.SATURDAY:
			dzien = "SOB";
			break;
		}
    	return dzien;
    }

	/**
	 * Uses the raw godzPocz, so unlike the end time the start is never recalculated.
	 */
	public String getGodzPoczStr(){
            if (this.godzPocz != null){
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                return sdf.format(this.godzPocz);
            }
            return "";
        }
        
        /**
         * The null check reads the stored godzKon, but the formatted value comes from getGodzKon,
         * so a "P" row with a stored end shows the computed end instead.
         */
        public String getGodzKonStr(){
            if (this.godzKon != null){
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                return sdf.format(this.getGodzKon());
            }
            return "";
        }

	
    public Date getData()
    {
        return data;
    }

    public void setData( Date data )
    {
        this.data = data;
    }

    public String getSymbol()
    {
        return symbol;
    }

    public void setSymbol( String symbol )
    {
        this.symbol = symbol;
    }

    /**
     * For symbol "P" the result is hours × etat, for example 8 × 0.5 = 4.0; symbol must be
     * non-null, and for "P" so must iloscGodzin and etat.
     */
    public BigDecimal getIloscGodzin() {
    	
    	if(this.symbol.equals("P")){
    		return this.iloscGodzin.multiply(this.etat);
    	}
        return iloscGodzin;
        
    }

    public void setIloscGodzin( BigDecimal iloscGodzin )
    {
        this.iloscGodzin = iloscGodzin;
    }


    public Date getGodzPocz()
    {
        return godzPocz;
    }

    public void setGodzPocz( Date godzPocz )
    {
        this.godzPocz = godzPocz;
    }

    /**
     * Returns the stored end unless the symbol is "P", etat is not 1 and a start time exists.
     * etat is compared by value, so 1.00 counts as 1.
     */
    public Date getGodzKon()
    {
        BigDecimal mnoznik = new BigDecimal(60);
        if(this.etat.compareTo(new BigDecimal (1)) == 0 || !this.symbol.equals("P") || this.getGodzRozpoczecia()==null){
        		if(this.godzKon != null){ 
        			return this.godzKon;
        		} else return null;
        }else{
        
          // part-time: end hour is start hour plus the scaled number of hours
          Calendar endHour = Calendar.getInstance();
          endHour.setTime(godzPocz);
          // getIloscGodzin is already scaled here because the symbol is "P"; with 8 hours and etat
          // 0.6 it gives 4.8, so hours = 4.
          int hours = this.getIloscGodzin().intValue();
          BigDecimal min = this.getIloscGodzin().subtract(new BigDecimal (hours));
          // The fraction becomes minutes: 0.8 × 60 = 48.0, and intValue drops any sub-minute part,
          // so a 07:00 start ends at 11:48.
          BigDecimal minutes = min.multiply(mnoznik);
          endHour.add(Calendar.HOUR_OF_DAY, hours);
          endHour.add(Calendar.MINUTE,minutes.intValue());
          return endHour.getTime();
        } 
    }
    /**
     * Joins the date of data with the hour and minute of getGodzKon; seconds and milliseconds stay
     * as they are in data, and getGodzKon must not return null.
     */
    public Calendar getGodzKonCal(){
        Calendar calWorkStop = Calendar.getInstance();  
        calWorkStop.setTime(this.getGodzKon());

        Calendar godzZak = Calendar.getInstance();
        godzZak.setTime(this.data);
        godzZak.set(Calendar.HOUR_OF_DAY, calWorkStop.get(Calendar.HOUR_OF_DAY));
        godzZak.set(Calendar.MINUTE, calWorkStop.get(Calendar.MINUTE));
        return godzZak;
    }
    /**
     * Same merge as getGodzKonCal but with the stored start; godzPocz and data must both be
     * non-null.
     */
    public Calendar getGodzPoczCal(){
    	
        Calendar calWorkTime = Calendar.getInstance();  
        calWorkTime.setTime(this.godzPocz);

        Calendar godzinaPocz = Calendar.getInstance();
        godzinaPocz.setTime(this.data);
        godzinaPocz.set(Calendar.HOUR_OF_DAY, calWorkTime.get(Calendar.HOUR_OF_DAY));
        godzinaPocz.set(Calendar.MINUTE, calWorkTime.get(Calendar.MINUTE));
    	return godzinaPocz;
    }
    public void setGodzKon( Date godzKon )
    {
        this.godzKon = godzKon;
    }
    
    public BigDecimal getEtat()
    {
        return etat;
    }

    public void setEtat(BigDecimal etat )
    {
        this.etat = etat;
    }

	public Integer getTypWzorca() {
		return typWzorca;
	}

	public void setTypWzorca(Integer typWzorca) {
		this.typWzorca = typWzorca;
	}

	public Integer getIdSymbol() {
		return idSymbol;
	}

	public void setIdSymbol(Integer idSymbol) {
		this.idSymbol = idSymbol;
	}
	
    
 
    
}
