/*
 * Defines the fixed set of calendar event and view codes, each pairing an integer id with a
 * display label. getById turns a stored id back into a constant by scanning every value and
 * returns null when nothing matches. The setters change a constant that all callers share.
 */
package pl.com.talnevik.db.enum_utils;

public enum CalendarConst {
    ADD_EVENT(0, "add event"),
    REMOVE_EVENT(1, "remove event"),
    ADD_EVENTS_ROW(2, "add events row"),
    OBECNOSC(3, "obecność"),
    NIEOBECNOSC(4, "nieobecność"),
    NIEOBECNOSC_I_WNIOSKI(5, "nieobecność i wnioski"),
    PLAN_URLOPOW(6, "plan urlopow"),
    CZAS_PRACY(7, "czas pracy"),
    ERROR(400, "Error");

    private Integer idEvent;
    private String nazwaEvent;

    private CalendarConst(Integer idEvent, String nazwaEvent) {
        this.idEvent = idEvent;
        this.nazwaEvent = nazwaEvent;
    }

    public Integer getIdEvent() {
        return idEvent;
    }

    public void setIdEvent(Integer idEvent) {
        this.idEvent = idEvent;
    }

    public String getNazwaEvent() {
        return nazwaEvent;
    }

    public void setNazwaEvent(String nazwaEvent) {
        this.nazwaEvent = nazwaEvent;
    }

    /**
     * Compares with Integer.equals in declaration order, so getById(400) gives ERROR, while
     * getById(8) or a null id gives null.
     */
    public static CalendarConst getById(Integer id) {
        for (CalendarConst e : values()) {
            if (e.getIdEvent().equals(id)) {
                return e;
            }
        }
        return null;
    }
}
