/*
 * Lists the circumstances that can justify a request, each with an id from 1 to 5 and a Polish
 * label. getById maps a stored id back to a constant and never returns null. Ids it does not know
 * fall back to the catch-all constant. The setters change the shared constant, and those changes
 * are seen by every later lookup.
 */
package pl.com.talnevik.db.enum_utils;

public enum OkolicznosciUzasadniajace {
    ODDAWANIE_KRWI(1, "oddanie krwi"),
    SLUB_PRACOWNIKA(2, "ślub pracownika"),
    SLUB_DZIECKA(3, "ślub dziecka"),
    WOLNE_Z_TYTULU_ZGONU(4, "wolne z tytułu zgonu"),
    INNA_OKOLICZNOSC(5, "inna okoliczność (opisać w uwagach)");
    
    private Integer idOkoliczUzasad;
    private String nazwaOkoliczUzasad;

    OkolicznosciUzasadniajace(Integer idOkoliczUzasad, String nazwaOkoliczUzasad) {
        this.idOkoliczUzasad = idOkoliczUzasad;
        this.nazwaOkoliczUzasad = nazwaOkoliczUzasad;
    }

    public Integer getIdOkoliczUzasad() {
        return idOkoliczUzasad;
    }

    public void setIdOkoliczUzasad(Integer idOkoliczUzasad) {
        this.idOkoliczUzasad = idOkoliczUzasad;
    }

    public String getNazwaOkoliczUzasad() {
        return nazwaOkoliczUzasad;
    }

    public void setNazwaOkoliczUzasad(String nazwaOkoliczUzasad) {
        this.nazwaOkoliczUzasad = nazwaOkoliczUzasad;
    }

    /**
     * Jeśli pasująca okoliczność uzasadniająca nie została znaleziona
     * zwracana wartość to inna okoliczność.
     */
    public static OkolicznosciUzasadniajace getById(Integer id) {
        // The scan uses Integer.equals, so a null id also falls through to INNA_OKOLICZNOSC. For
        // example, getById(2) gives SLUB_PRACOWNIKA, and getById(0) or getById(6) gives
        // INNA_OKOLICZNOSC.
        for (OkolicznosciUzasadniajace e : values()) {
            if (e.getIdOkoliczUzasad().equals(id)) {
                return e;
            }
        }
        return INNA_OKOLICZNOSC;
    }
}
