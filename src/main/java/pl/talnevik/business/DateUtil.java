/*
 * Static date helpers: formatting a date or a time as text, joining a day with a clock time,
 * shifting by days or to a weekday, building a year's public holidays (keyed by Polish names) from
 * the computed Easter date, giving the first or last moment of a month or year, and turning
 * decimal hours into HH:mm. Each method creates its own Calendar or SimpleDateFormat, so calls
 * share no state and need no order.
 */
package pl.talnevik.business;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Map;

public class DateUtil {

    /**
     * Returns the date as day-month-year with two-digit day and month, or null for a null date. A
     * new formatter is made on each call because SimpleDateFormat keeps mutable state.
     */
    public static String getFormattedDate(Date date) {
        if (date != null) {

            DateFormat df = new SimpleDateFormat("dd-MM-yyyy");

            return df.format(date);
        } else {
            return null;
        }

    }

    /**
     * Takes the calendar day from day and the hour and minute from hour. Both must be non-null, since
     * Calendar.setTime reads them.
     */
    public static Date prepareDate(Date day, Date hour) {
        // timeCal starts at the current instant, and set(...) overwrites only year through minute.
        // The seconds and milliseconds of the result therefore come from the moment of the call.
        Calendar timeCal = Calendar.getInstance();
        Calendar dayCal = Calendar.getInstance();
        Calendar hourCal = Calendar.getInstance();
        dayCal.setTime(day);
        hourCal.setTime(hour);
        timeCal.set(dayCal.get(Calendar.YEAR), dayCal.get(Calendar.MONTH), dayCal.get(Calendar.DATE), hourCal.get(Calendar.HOUR_OF_DAY), hourCal.get(Calendar.MINUTE));

        return new Date(timeCal.getTimeInMillis());
    }

    /**
     * Formats the 24-hour clock time as HH:mm, so a quarter past two in the afternoon gives 14:15.
     * A null input gives null.
     */
    public static String getFormattedHour(Date date) {
        if (date != null) {

            DateFormat df = new SimpleDateFormat("HH:mm");

            return df.format(date);
        } else {
            return null;
        }

    }

    /**
     * Adds offset whole days through the calendar, so month and year roll over and a negative
     * offset goes back. The offset is unboxed, so it must be non-null.
     */
    public static Date getOffsetDate(Date startDate, Integer offset) {

        Calendar calendar = GregorianCalendar.getInstance();
        calendar.setTime(startDate);
        calendar.add(Calendar.DAY_OF_MONTH, offset);

        return calendar.getTime();
    }

    /**
     * Metoda zwraca najblizszy date podanego dnia tygodnia
     *
     * @param dayNumber
     * @return
     */
    public static Date getNextWeekDay(int dayNumber) {
        // Counts from the current moment. If today already is that weekday, today itself is
        // returned.
        return getNextWeekDay(dayNumber, new Date());
    }

    /**
     * Metoda zwraca najblizszy date podanego dnia tygodnia
     *
     * @param dayNumber
     * @return
     */
    public static Date getNextWeekDay(int dayNumber, Date startDate) {
        // With a week offset of 0, a startDate that already falls on dayNumber is returned as is.
        return getNextWeekDay(dayNumber, startDate, 0);
    }

    /**
     * Metoda zwraca najblizszy date podanego dnia tygodnia
     *
     * @param dayNumber
     * @return
     */
    public static Date getNextWeekDay(int dayNumber, Date startDate, int weekOffsetForToday) {
        // dayNumber uses Calendar.DAY_OF_WEEK numbering, Sunday = 1 to Saturday = 7. The time of
        // day of startDate is kept in the result.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);

        // Get current day of week as Sunday - Saturday
        int currentDayNumber = calendar.get(Calendar.DAY_OF_WEEK);

        // Przesuwamy date o odpowiednia ilosc dni do przodu
        if (currentDayNumber < dayNumber) {
            // The target is later in the same week. For example, going from Monday (2) to Friday
            // (6) adds 4 days.
            int addInterval = dayNumber - currentDayNumber;
            calendar.add(Calendar.DAY_OF_WEEK, addInterval);
        } else if (currentDayNumber > dayNumber) {
            // The target is earlier in the week, so the shift wraps forward. Going from Wednesday
            // (4) to Monday (2), the gap is 2 and the shift is 7 - 2 = 5 days.
            int addInterval = currentDayNumber - dayNumber;
            addInterval = 7 - addInterval;
            calendar.add(Calendar.DAY_OF_WEEK, addInterval);
        } else {
            // jesli dzisiaj to jest ten dzien tygodnia, to bierzemy jeszcze pod uwage ilosc tygodni przesuniecia. np. kolejny +1 tydzien o 7 dni
            calendar.add(Calendar.DAY_OF_WEEK, 7 * weekOffsetForToday);
        }

        return calendar.getTime();
    }

    /**
     * Metoda zwraca map dni wolnych od pracy
     *
     * @param year - rok dla którego liczymy swięta
     * @return mapa dni swiątecznych, w formacie: nazwa święta -> data
     */
    public static Map<String, Date> getHolidays(int year) {

        Map<String, Date> holidaysMap = new LinkedHashMap<String, Date>();

        // Anonymous Gregorian Easter computus. After these integer steps, n is the 1-based month
        // and p the day of month of Easter Sunday.
        int a = year % 19;
        int b = year / 100;
        int c = year % 100;
        int d = b / 4;
        int e = b % 4;
        int g = (8 * b + 13) / 25;
        int h = (19 * a + b - d - g + 15) % 30;
        int j = c / 4;
        int k = c % 4;
        int m = (a + 11 * h) / 319;
        int r = (2 * e + 2 * j - k - h + m + 32) % 7;
        int n = (h - m + r + 90) / 25;
        int p = (h - m + r + n + 19) % 32;

        // cal keeps the current time of day, so every Date in the map carries that clock time, not
        // midnight.
        Calendar cal = Calendar.getInstance();

        Date easterDate = new Date();
        cal.set(Calendar.YEAR, year);
        // Calendar months are 0-based, hence n - 1.
        cal.set(Calendar.MONTH, n - 1);
        cal.set(Calendar.DATE, p);
        easterDate = cal.getTime();

        // Each add builds on the previous date. Easter +1 is Easter Monday, +48 more is day 49
        // (Pentecost Sunday), and +11 more is day 60 (Corpus Christi).
        cal.add(Calendar.DATE, 1);
        Date easterMondayDate = cal.getTime();

        cal.add(Calendar.DATE, 48);
        Date pentecostDate = cal.getTime();

        cal.add(Calendar.DATE, 11);
        Date corpuschristiDate = cal.getTime();

        // From here on only month and day are set, so the year set above stays for all the fixed
        // holidays.
        cal.set(Calendar.MONTH, Calendar.JANUARY);
        cal.set(Calendar.DATE, 1);
        Date newyearsDate = cal.getTime();

        cal.set(Calendar.DATE, 6);
        Date epiphanyDate = cal.getTime();

        cal.set(Calendar.MONTH, Calendar.MAY);
        cal.set(Calendar.DATE, 1);
        Date labourDate = cal.getTime();


        cal.set(Calendar.DATE, 3);
        Date constitutionDate = cal.getTime();

        cal.set(Calendar.MONTH, Calendar.AUGUST);
        cal.set(Calendar.DATE, 15);
        Date aug15th = cal.getTime();

        cal.set(Calendar.MONTH, Calendar.NOVEMBER);
        cal.set(Calendar.DATE, 1);
        Date allSaintsDate = cal.getTime();

        cal.set(Calendar.DATE, 11);
        Date independenceDayDate = cal.getTime();

        cal.set(Calendar.MONTH, Calendar.DECEMBER);
        cal.set(Calendar.DATE, 25);
        Date xmasDate = cal.getTime();

        cal.set(Calendar.DATE, 26);
        Date xmas2ndDayDate = cal.getTime();

        // LinkedHashMap iterates in this insertion order. Callers therefore see the movable feasts
        // placed among the fixed ones as listed here, not sorted by actual date.
        holidaysMap.put("Nowy Rok", newyearsDate);
        holidaysMap.put("Trzech Króli", epiphanyDate);
        holidaysMap.put("Wielkanoc", easterDate);
        holidaysMap.put("Poniedziałek Wielkanocny", easterMondayDate);
        holidaysMap.put("Święto Pracy", labourDate);
        holidaysMap.put("Święto Konstytucji 3 Maja", constitutionDate);
        holidaysMap.put("Zielone Świątki", pentecostDate);
        holidaysMap.put("Boże Ciało", corpuschristiDate);
        holidaysMap.put("Wniebowzięcie NMP", aug15th);
        holidaysMap.put("Wszystkich Świętych", allSaintsDate);
        holidaysMap.put("Święto Niepodległości", independenceDayDate);
        holidaysMap.put("Boże Narodzenie", xmasDate);
        holidaysMap.put("Boże Narodzenie (drugi dzień)", xmas2ndDayDate);

        return holidaysMap;
    }

    /**
     * miesiac is a 0-based Calendar month. Null means the whole year, so the result is the last
     * day of rok. The result is 23:59:59.000 of that day.
     */
    static Date getOstatniDzien(Integer miesiac, Integer rok) {
        Date dataDo = new Date();
        Calendar calDo = Calendar.getInstance();
        calDo.set(Calendar.YEAR, rok);
        if (miesiac != null) {
            calDo.set(Calendar.MONTH, miesiac);
            // pierwszy dzien, aby miesiac nie przeskoczyl przy liczeniu maksimum
            calDo.set(Calendar.DAY_OF_MONTH, 1);
            Integer lastDay = calDo.getActualMaximum(Calendar.DAY_OF_MONTH);
            calDo.set(Calendar.DAY_OF_MONTH, lastDay);
        } else {
            // getActualMaximum of DAY_OF_YEAR is 366 in leap years and 365 otherwise.
            Integer lastDay = calDo.getActualMaximum(Calendar.DAY_OF_YEAR);
            calDo.set(Calendar.DAY_OF_YEAR, lastDay);
        }
        calDo.set(Calendar.HOUR_OF_DAY, 23);
        calDo.set(Calendar.MINUTE, 59);
        calDo.set(Calendar.SECOND, 59);
        calDo.set(Calendar.MILLISECOND, 0);
        dataDo.setTime(calDo.getTimeInMillis());
        return dataDo;
    }

    /**
     * Counterpart of getOstatniDzien: it gives the first day of the 0-based month, or of the year
     * when miesiac is null, at 00:00:00.000.
     */
    static Date getPierwszyDzien(Integer miesiac, Integer rok) {
        Date dataOd = new Date();
        Calendar calOd = Calendar.getInstance();
        calOd.set(Calendar.YEAR, rok);
        if (miesiac != null) {
            calOd.set(Calendar.MONTH, miesiac);
            // The minimum is read from a fresh Calendar. For day of month and day of year it is 1,
            // whichever month is asked for.
            Integer firstDay = Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_MONTH);
            calOd.set(Calendar.DAY_OF_MONTH, firstDay);
        } else {
            Integer firstDay = Calendar.getInstance().getActualMinimum(Calendar.DAY_OF_YEAR);
            calOd.set(Calendar.DAY_OF_YEAR, firstDay);
        }
        calOd.set(Calendar.HOUR_OF_DAY, 0);
        calOd.set(Calendar.MINUTE, 0);
        calOd.set(Calendar.SECOND, 0);
        calOd.set(Calendar.MILLISECOND, 0);
        dataOd.setTime(calOd.getTimeInMillis());
        return dataOd;
    }

    /**
     * Turns decimal hours into HH:mm. For 1.5, hours 1 becomes "01", and the remainder 0.5 * 60 =
     * 30.0 becomes "30.0", which is cut to two characters, giving "01:30". Zero or null gives
     * null.
     */
    public static String convertWorkNumberToTime(BigDecimal workTime) {
        if (workTime != null && workTime.compareTo(new BigDecimal(0)) != 0) {
            Integer hours = workTime.intValue();
            String hoursStr = "";
            if (hours < 10) {
                hoursStr += "0";
            }
            hoursStr += hours;
            Double minutes = workTime.remainder(BigDecimal.ONE).doubleValue();
            String minutesStr = "";
            minutes = ((minutes * 60) % 60);
            // Single-digit minutes are padded so the two-character cut still works: 6.0 becomes
            // "06.0" and then "06".
            if (minutes < 10.) {
                minutesStr += "0";
            }
            minutesStr += String.valueOf(minutes);
            return hoursStr + ":" + minutesStr.substring(0, 2);
        }
        return null;
    }

    /**
     * Converts through the exact binary value of the double and reuses the BigDecimal version.
     * workTime is unboxed here, so it must be non-null.
     */
    public static String convertWorkNumberToTime(Double workTime) {
        return DateUtil.convertWorkNumberToTime(new BigDecimal(workTime));

    }
}
