/*
 * Catalogues the request types, each with an id, a Polish title and three Boolean flags read by
 * the getters named after them. A separate primitive flag marks the constants created with the
 * six-argument constructor. getById maps a stored id back to a type and falls back to the first
 * constant rather than returning null. The setters change the shared constants for every caller.
 */
package pl.com.talnevik.db.enum_utils;

public enum TypyWnioskow {
    /**
     * The three Boolean arguments are, in order, isAkceptacja, isShowFirst and isUrlopowy.
     */
    WYPOCZYNKOWY(1, "Wniosek o urlop wypoczynkowy", true, true, true),
    OKOLICZNOSCIOWY(2, "Wniosek o urlop okolicznościowy", true, false, true),
    NADZIECKO(3, "Wniosek o opiekę na dziecko", true, true, true),
    ODBIORNADGODZIN(4, "Wniosek o odbiór nadgodzin", true, false, false),
    KOREKTADANYCH(5, "Wniosek o zmianę/korektę danych osobowych", false, false, false),
    ZMIANAKONTA(6, "Wniosek o zmianę numeru konta", false, false, false),
    ZMIANAURZEDU(7, "Wniosek o zmianę Urzędu Skarbowego", false, false, false),
    UBEZPIECZENIECZLRODZINY(8, "Wniosek o ubezpieczenie członka rodziny", false, false, false),
    DOWOLNY(9, "Wniosek dowolny", false, false, false),
    URLOPNAZADANIE(10, "Wniosek o urlop na żądanie", true, true, true),

    /* 3_4_8_version */

    ZASWIADCZENIEOZATRUDNIENIU(11, "Wniosek o zaświadczenie o zatrudnieniu",false,false,false, true),
    /**
     * This constant and the one above it use the six-argument constructor with true, so
     * isIs348Version() is true only for ids 11 to 16.
     */
    ZASWIADCZENIEOZAROBKACH(12, "Wniosek o zaświadczenie o zarobkach",false,false,false, true),
    ZAPLANOWANIEURLOPU(13, "Wniosek o zaplanowanie urlopu",true,false,false, true),
    WOLNEZASWIETO(14, "Wniosek o wolne za święto",true,false,true, true),
    ZMIANAGRAFIKU(15, "Wniosek o zmianę grafiku",true,false,false, true),
    PRACAZDALNA(16, "Wniosek o pracę zdalną", true, false, false, true);
    
    private Integer idTypu;
    private String nazwaTypu;
    private Boolean isAkceptacja;
    private Boolean isShowFirst;
    private Boolean isUrlopowy;
    /**
     * A primitive boolean, unlike the other flags, so constants built with the five-argument
     * constructor keep its default of false.
     */
    private boolean is348Version;

    /**
     * Leaves is348Version unassigned, so it stays false for ids 1 to 10.
     */
    TypyWnioskow(Integer idTypu, String nazwaTypu, Boolean isAkceptacja, Boolean isShowFirst, Boolean isUrlopowy) {
        this.idTypu = idTypu;
        this.nazwaTypu = nazwaTypu;
        this.isAkceptacja = isAkceptacja;
        this.isShowFirst = isShowFirst;
        this.isUrlopowy = isUrlopowy;
    }

    TypyWnioskow(Integer idTypu, String nazwaTypu, Boolean isAkceptacja, Boolean isShowFirst, Boolean isUrlopowy, boolean is348Version) {
        this.idTypu = idTypu;
        this.nazwaTypu = nazwaTypu;
        this.isAkceptacja = isAkceptacja;
        this.isShowFirst = isShowFirst;
        this.isUrlopowy = isUrlopowy;
        this.is348Version = is348Version;
    }

    public Integer getIdTypu() {
        return idTypu;
    }

    public void setIdTypu(Integer idTypu) {
        this.idTypu = idTypu;
    }

    public String getNazwaTypu() {
        return nazwaTypu;
    }

    public void setNazwaTypu(String nazwaTypu) {
        this.nazwaTypu = nazwaTypu;
    }

    public Boolean getIsAkceptacja() {
        return isAkceptacja;
    }

    public void setIsAkceptacja(Boolean isAkceptacja) {
        this.isAkceptacja = isAkceptacja;
    }

    public Boolean getIsShowFirst() {
        return isShowFirst;
    }

    public void setIsShowFirst(Boolean isShowFirst) {
        this.isShowFirst = isShowFirst;
    }

    /**
     * Scans values() with Integer.equals, so getById(16) returns PRACAZDALNA. An unknown id such
     * as 99, or a null id, silently returns WYPOCZYNKOWY, so callers cannot tell a real match from
     * the fallback.
     */
    public static TypyWnioskow getById(Integer id) {
        for (TypyWnioskow e : values()) {
            if (e.getIdTypu().equals(id)) {
                return e;
            }
        }
        return WYPOCZYNKOWY;
    }

    public Boolean getIsUrlopowy() {
        return isUrlopowy;
    }

    public void setIsUrlopowy(Boolean isUrlopowy) {
        this.isUrlopowy = isUrlopowy;
    }

    public boolean isIs348Version() {
        return is348Version;
    }

    public void setIs348Version(boolean is348Version) {
        this.is348Version = is348Version;
    }
}
