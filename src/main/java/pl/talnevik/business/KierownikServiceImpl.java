/*
 * Gathers the data a manager's panel works with: subordinates, substitutions, leave requests and
 * the nested resources for a time-axis view. Most public methods hand their arguments straight to
 * KierownikMapper; the others walk the subordinate tree by position id, looking up missing
 * position ids through zatrudnienieSerwis. createPracownikModel builds a PracownikECP tree that
 * generujResourcesDlaOsiCzasu later turns into nested CalendarResourcesDTO objects.
 * pobierzZastepstwa reads pracownik.getIdStanowisko() and appends to pracownik.getPodwladni(), so
 * it relies on createPracownikModel (or an equivalent caller) having filled both first. Several
 * methods carry a READ_UNCOMMITTED @Transactional annotation.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.mybatis.guice.transactional.Isolation;
import org.mybatis.guice.transactional.Transactional;

import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.com.talnevik.db.enum_utils.TypyWnioskow;
import pl.talnevik.db.domain.CzasNormatywny;
import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.domain.Urlop;
import pl.talnevik.db.domain.UrlopyIlosc;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.domain.WzorzecObecnosci;
import pl.talnevik.db.domain.ZaszeregBasic;
import pl.talnevik.db.domain.Zatrudnienie;
import pl.talnevik.db.persistence.CalendarResourcesDTO;
import pl.talnevik.db.persistence.CzasPracyMapper;
import pl.talnevik.db.persistence.KierownikMapper;

public class KierownikServiceImpl implements IKierownikService {

    /**
     * Source of the subordinate, superior, substitution and request queries; most public methods
     * here only forward to it.
     */
    @Inject
    KierownikMapper kierownikMapper;
    @Inject
    CzasPracyMapper czasPracyMapper;
    @Inject
    ICzasPracyService czasPracySerwis;
    @Inject
    IZatrudnienieSerwis zatrudnienieSerwis;
    /**
     * Injected service of this class's own interface; czyPanelKierownika and pobierzZastepstwa
     * call pobierzZastepowanychPracownikow through it rather than through this.
     */
    @Inject
    IKierownikService kierownikService;
    /**
     * Time-tracking service used by generujResourcesDlaOsiCzasu and uzupelnijSzczegolyPodwladnych
     * for attendance, absence, worked-time and planned-leave data.
     */
    @Inject
    ICzasPracyService czasPracyService;

    /**
     * Direct subordinates of the given position; the isImage flag goes unchanged to the mapper
     * query, and getWszyscyPodwladni always passes false.
     */
    @Override
    public List<PracownikBasic> getPodwladni(Integer idStanowisko, Boolean isImage) {
        return kierownikMapper.getPodwladni(idStanowisko, isImage);
    }

    @Override
    public List<PracownikECP> getPodwladniECP(Integer idStanowisko) {
        return kierownikMapper.getPodwladniECP(idStanowisko);
    }

    /**
     * Metoda sprawdza, czy pracownik jest kierownikiem
     */
    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
    public Boolean czyPanelKierownika(Integer idPracownik) {
        // A null count from the mapper is treated the same as zero.
        Integer liczbaPodwladnych = kierownikMapper.getLiczbaPodwladnych(idPracownik);
        if (liczbaPodwladnych != null && liczbaPodwladnych > 0) {
            return true;
        } else {
            // Fallback for a worker with no subordinates of their own: the panel is still shown if
            // their position substitutes for at least one worker, e.g. a count of 0 with one
            // substituted worker returns true.
            Integer idStanowisko = this.zatrudnienieSerwis.pobierzIdStanowisko(idPracownik);
            List<PracownikBasic> zastepstwa = kierownikService.pobierzZastepowanychPracownikow(idStanowisko);
            if (zastepstwa != null && zastepstwa.size() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public List<PracownikBasic> getPrzelozony(Integer idStanowisko) {
        return kierownikMapper.getPrzelozony(idStanowisko);
    }

    /**
     * Rekurencyjnie buduje model pracownika wraz z jego podwładnymi.
     */
    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
    public void createPracownikModel(PracownikECP pracownik) {

        // The calendar only supplies the current year for the leave lookups below.
        Date rokDate = new Date();
        final Calendar rokCal = Calendar.getInstance();
        rokCal.setTime(rokDate);

        Date dataOd = new Date();
        // One day is 86,400,000 ms, which fits in an int; because day is a long, day * 90 =
        // 7,776,000,000 does not overflow. dataOd is therefore now minus 90 days, the lower bound
        // of the absence query below, whose upper bound is null.
        long day = 1000 * 60 * 60 * 24;
        dataOd.setTime(dataOd.getTime() - (day * 90));
        // Values already on the object are kept. Subordinates reach the recursive call with their
        // leave already set at the loop below, so the leave check that follows skips a second
        // lookup for them.
        if (pracownik.getZaszeregowanieBasic() == null) {
            final ZaszeregBasic zaszeregowanieBasic = zatrudnienieSerwis.pobierzZaszeregowanieBasic(pracownik.getIdPracownik());
            pracownik.setZaszeregowanieBasic(zaszeregowanieBasic);
        }
        if (pracownik.getUrlop() == null) {
            final Urlop urlopKierownika = zatrudnienieSerwis.pobierzUrlop(pracownik.getIdPracownik(), rokCal.get(Calendar.YEAR));
            pracownik.setUrlop(urlopKierownika);
        }
        // The position id is stored even when null; a null id makes the worker a leaf, with no
        // subordinate list and no absence records set.
        final Integer idStanowisko = zatrudnienieSerwis.pobierzIdStanowisko(pracownik.getIdPracownik());
        pracownik.setIdStanowisko(idStanowisko);
        if (idStanowisko != null) {
            List<PracownikECP> podwladni = kierownikMapper.getPodwladniECP(idStanowisko);
            // An empty list stands in for a null mapper result, so every worker with a position
            // ends up with a non-null podwladni list, which pobierzZastepstwa needs before it can
            // append.
            if (podwladni == null)
                podwladni = new ArrayList<PracownikECP>();
            pracownik.setPodwladni(podwladni);

            final List<EwidencjeNieobecnosci> ewidencjaNieobecnosci = czasPracyMapper.pobierzEwidencjeNieobecnosci(pracownik.getIdPracownik(), dataOd, null);
            pracownik.setEwidencjaNieobecnosci(ewidencjaNieobecnosci);

            // Depth-first recursion: each subordinate gets this year's leave and then its own
            // subtree. It stops only at workers whose position id is null or whose subordinate
            // list is empty.
            for (PracownikECP podPracownik : podwladni) {
                final Urlop urlopPracownika = zatrudnienieSerwis.pobierzUrlop(podPracownik.getIdPracownik(), rokCal.get(Calendar.YEAR));
                podPracownik.setUrlop(urlopPracownika);
                createPracownikModel(podPracownik);
            }
        }
    }

    /**
     * Metoda pobierająca osoby z zastępstwa funkcyjnego.
     */
    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
    public void pobierzZastepstwa(PracownikECP pracownik, Boolean czyPobieracZaszeregowania) {

        Date rokDate = new Date();
        final Calendar rokCal = Calendar.getInstance();
        rokCal.setTime(rokDate);

        // Depends on the position id already set on pracownik, e.g. by createPracownikModel.
        List<PracownikBasic> zastepstwa = this.kierownikService.pobierzZastepowanychPracownikow(pracownik.getIdStanowisko());
        if (zastepstwa != null && !zastepstwa.isEmpty()) {
            for (PracownikBasic zastepowany : zastepstwa) {
                final Integer idZastepowaneStanowisko = this.zatrudnienieSerwis.pobierzIdStanowisko(zastepowany.getIdPracownik());
                // For each worker whose role is covered, their own subordinates are fetched by
                // that worker's position id.
                List<PracownikECP> zastepowaniPodwladni = kierownikMapper.getPodwladniECP(idZastepowaneStanowisko);
                for (PracownikECP pracownikZZastepstwa : zastepowaniPodwladni) {
                    // The substituting manager is skipped when they appear among the covered
                    // worker's subordinates, so they are never added under themselves.
                    if (!pracownikZZastepstwa.getIdPracownik().equals(pracownik.getIdPracownik())) {
                        final Urlop urlopPracownika = zatrudnienieSerwis.pobierzUrlop(pracownikZZastepstwa.getIdPracownik(), rokCal.get(Calendar.YEAR));
                        pracownikZZastepstwa.setUrlop(urlopPracownika);

                        // The Boolean is auto-unboxed here, so a null flag throws
                        // NullPointerException once a matching worker is reached.
                        if (czyPobieracZaszeregowania) {
                            final ZaszeregBasic zaszeregowaniePracownika = this.zatrudnienieSerwis.pobierzZaszeregowanieBasic(pracownikZZastepstwa.getIdPracownik());
                            pracownikZZastepstwa.setZaszeregowanieBasic(zaszeregowaniePracownika);
                        }
                        // Entries are appended only to an existing list. They are not passed
                        // through createPracownikModel, so they carry leave (and optionally
                        // zaszeregowanie) but no nested subordinates or absence records.
                        if (pracownik.getPodwladni() != null) {
                            pracownik.getPodwladni().add(pracownikZZastepstwa);
                        }
                    }
                }
            }
        }
    }

    /**
     * Rekurencyjna metoda pobierająca wszystkich podwładnych od danego kierownika
     */
    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
    public List<PracownikBasic> getWszyscyPodwladni(Integer idStanowisko) {

        List<PracownikBasic> wszyscyPodwladniPom = new ArrayList<PracownikBasic>();
        final List<PracownikBasic> wszyscyPodwladni = kierownikMapper.getPodwladni(idStanowisko, false);

        // Kopia pomocnicza
        wszyscyPodwladniPom.addAll(wszyscyPodwladni);

        // The loop walks the copy because it appends to wszyscyPodwladni, and changing a list
        // during a for-each over it would throw ConcurrentModificationException. The result is
        // flattened breadth-then-depth: if A has B and C and B has D, the list for A becomes [B,
        // C, D].
        for (PracownikBasic podwladny : wszyscyPodwladniPom) {
            // A missing position id is looked up and written back onto the subordinate before
            // recursing with it.
            if (podwladny.getIdStanowisko() == null) {
                podwladny.setIdStanowisko(zatrudnienieSerwis.pobierzIdStanowisko(podwladny.getIdPracownik()));
            }
            final List<PracownikBasic> podwladni = getWszyscyPodwladni(podwladny.getIdStanowisko());
            if (podwladni != null && !podwladni.isEmpty()) {
                wszyscyPodwladni.addAll(podwladni);
            }
        }
        return wszyscyPodwladni;
    }

    @Override
    public void dodajWniosekUrlopowy346(WniosekPrac wniosekPrac, List<PracownikBasic> przelozeni) {
        // After the insert, acceptor rows are written with wniosekPrac.getIdWniosekPrac(), one per
        // superior, but only for request types whose isAkceptacja flag is set; an empty superiors
        // list writes none.
        kierownikMapper.dodajWniosekUrlopowy346(wniosekPrac);
        if (TypyWnioskow.getById(wniosekPrac.getTypWniosku()).getIsAkceptacja()) {
            for (PracownikBasic przelozony : przelozeni)
                kierownikMapper.dodajOsobaAkceptujacaWniosek(wniosekPrac.getIdWniosekPrac(), przelozony.getIdPracownik());
        }

    }

    @Override
    public void dodajWniosekUrlopowy(WniosekPrac wniosekPrac, List<PracownikBasic> przelozeni) {
        // Same flow as dodajWniosekUrlopowy346; only the mapper insert statement differs.
        kierownikMapper.dodajWniosekUrlopowy(wniosekPrac);
        if (TypyWnioskow.getById(wniosekPrac.getTypWniosku()).getIsAkceptacja()) {
            for (PracownikBasic przelozony : przelozeni)
                kierownikMapper.dodajOsobaAkceptujacaWniosek(wniosekPrac.getIdWniosekPrac(), przelozony.getIdPracownik());
        }

    }

    /**
     * The overloads forward to the mapper; this form passes a null status list, and the query
     * decides what that means.
     */
    @Override
    public List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownik) {
        return this.kierownikMapper.pobierzWnioskiPrac(idPracownik, null);
    }

    @Override
    public List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownik, List<Integer> statusList) {
        return this.kierownikMapper.pobierzWnioskiPrac(idPracownik, statusList);
    }

    @Override
    public List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownik, List<Integer> statusList, Integer dniWstecz) {
        return this.kierownikMapper.pobierzWnioskiPrac(idPracownik, statusList, dniWstecz);
    }

    @Override
    public List<WniosekPrac> pobierzWnioskiPrac(Integer idPracownik, List<Integer> statusList, Integer dniWstecz, List<Integer> typWniosku) {
        return this.kierownikMapper.pobierzWnioskiPrac(idPracownik, statusList, dniWstecz, typWniosku);
    }

    /**
     * Requests awaiting acceptance for a whole list of subordinates, via a separate mapper query
     * from the per-worker overload below.
     */
    @Override
    public List<WniosekPrac> pobierzWnioskiDoZaakceptowania(List<Pracownik> podwladniList, List<Integer> statusList) {
        return this.kierownikMapper.pobierzWnioskiPodwladnychDoZaakceptowania(podwladniList, statusList);
    }

    @Override
    public List<WniosekPrac> pobierzWnioskiDoZaakceptowania(Integer idPracownik, List<Integer> statusList) {
        // Per-acceptor query used by pobierzWnioskiPracownikow, both for the manager and for each
        // substituted worker.
        return this.kierownikMapper.pobierzWnioskiDoZaakceptowania(idPracownik, statusList);
    }

    @Override
    public void zmienStatusWniosku(Integer idPracownikAkceptujacy, Integer idWniosek, Integer status, Date dataAkceptacji) {
        this.kierownikMapper.zmienStatusWniosku(idPracownikAkceptujacy, idWniosek, status, dataAkceptacji);
    }

    @Override
    public WniosekPrac pobierzWniosek(Integer idWniosek) {
        return this.kierownikMapper.pobierzWniosek(idWniosek);
    }

    @Override
    public void usunWnioskiPrac() {
        this.kierownikMapper.usunWnioskiPrac();
    }

    @Override
    public List<PracownikBasic> pobierzZastepowanychPracownikow(Integer idStanowisko) {
        // Substituted workers for a position; czyPanelKierownika, pobierzZastepstwa and
        // pobierzWnioskiPracownikow build on this lookup.
        return this.kierownikMapper.pobierzZastepowanychPracownikow(idStanowisko);
    }

    @Override
    public List<PracownikBasic> pobierzZastepujacychPracownikow(Integer idStanowisko) {
        return this.kierownikMapper.pobierzZastepujacychPracownikow(idStanowisko);
    }

    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
    public CalendarResourcesDTO generujResourcesDlaOsiCzasu(PracownikECP pracownik, CalendarResourcesDTO resources,
                                                            CzasNormatywny czasNormatywny, boolean isUpdate, Integer idPracownikUpdate) {
        // Fills the given DTO for one worker and recurses into subordinates; the same resources
        // object is returned, with id, title and children always set.
        resources.setId(pracownik.getIdPracownik());
        resources.setTitle(pracownik.getImie() + " " + pracownik.getNazwisko());
        ZaszeregBasic zaszeregowanie;
        // With no normative hour count, every hour and leave field is skipped for this node, but
        // children are still generated.
        if (czasNormatywny.getIloscGodzin() != null) {
            zaszeregowanie = pracownik.getZaszeregowanieBasic();
            // A zaszeregowanie fetched here is used locally and not stored on the worker.
            if (zaszeregowanie == null) {
                zaszeregowanie = zatrudnienieSerwis.pobierzZaszeregowanieBasic(pracownik.getIdPracownik());
            }
            // The employment fraction is licznik / mianownik, e.g. 1/2 gives 0.5, so a 168-hour
            // norm becomes 84. A zero licznik is treated as full time (168 stays 168). A zero
            // mianownik with a non-zero licznik gives an infinite double, which new BigDecimal
            // rejects with NumberFormatException.
            Double mianownik = (double) zaszeregowanie.getEtatMianownik().intValue();
            Double licznik = (double) zaszeregowanie.getEtatLicznik().intValue();
            double etat = (licznik / mianownik);
            if (licznik == 0)
                etat = 1;

            // intValue drops the fraction of the normative hours before scaling, so 160.5 hours at
            // 0.5 gives 80.
            resources.setNormaCP(new BigDecimal(czasNormatywny.getIloscGodzin().intValue() * etat));
            BigDecimal godzinyObecnosci = BigDecimal.ZERO;
            BigDecimal godzinyNieobecnosci = BigDecimal.ZERO;
            BigDecimal godzinyPracy = BigDecimal.ZERO;
            BigDecimal godzinyPlanowanychUrlopów = BigDecimal.ZERO;
            // Data is reloaded only for the single worker matching idPracownikUpdate during an
            // update. Every other node uses the lists already attached to it. All queries cover
            // the first to last day of the month and year taken from
            // czasNormatywny.getCurrentTime().
            if (isUpdate && idPracownikUpdate != null && idPracownikUpdate.equals(pracownik.getIdPracownik())) {
                List<WzorzecObecnosci> ewidencjaObecnosciPracownika = czasPracyService.pobierzWzorzecObecnosci(pracownik.getIdPracownik(),
                        DateUtil.getPierwszyDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)), DateUtil.getOstatniDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)));
                pracownik.setWzorzecObecnosci(ewidencjaObecnosciPracownika);

                List<EwidencjeNieobecnosci> ewidencjaNieobecnosci = this.czasPracyService.pobierzEwidencjeNieobecnosci(pracownik.getIdPracownik(), DateUtil.getPierwszyDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)), DateUtil.getOstatniDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)));
                pracownik.setEwidencjaNieobecnosci(ewidencjaNieobecnosci);

                List<EwidencjeCzasuPracy> czasPracy = czasPracyService.pobierzEwidencjeCzasuPracy(pracownik.getIdPracownik(),
                        DateUtil.getPierwszyDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)),
                        DateUtil.getOstatniDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)));
                pracownik.setEwidencjaCzasuPracy(czasPracy);

                // Planned leave is queried by getAktulanyAngazId, not by the worker id used
                // elsewhere.
                List<Date> zaplanowaneUrlopy = this.czasPracyService.pobierzPlanowanyUrlop(pracownik.getAktulanyAngazId(), DateUtil.getPierwszyDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)), DateUtil.getOstatniDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)));
                pracownik.setZaplanowaneUrlopy(zaplanowaneUrlopy);

                Urlop urlop = this.zatrudnienieSerwis.pobierzUrlop(pracownik.getIdPracownik(), czasNormatywny.getCurrentTime().get(Calendar.YEAR));
                pracownik.setUrlop(urlop);
            }

            if (pracownik.getZaplanowaneUrlopy() != null) {
                // Planned-leave hours are the number of planned dates times wymiarPracy, e.g. 3
                // dates at 8 give 24.
                godzinyPlanowanychUrlopów = BigDecimal.valueOf(pracownik.getZaplanowaneUrlopy().size()).multiply(zaszeregowanie.getWymiarPracy());
            } else {
                godzinyPlanowanychUrlopów = BigDecimal.valueOf(0);
            }
            // Attendance hours are the sum of the pattern entries' hours; a null pattern leaves
            // them at zero.
            if (pracownik.getWzorzecObecnosci() != null)
                for (WzorzecObecnosci ob : pracownik.getWzorzecObecnosci()) {
                    godzinyObecnosci = godzinyObecnosci.add(ob.getIloscGodzin());
                }
            if (pracownik.getEwidencjaNieobecnosci() != null) {
                // Absence hours come from a separate month query rather than from summing the
                // list; the list only decides whether that query runs, and a null result counts as
                // zero.
                godzinyNieobecnosci = this.czasPracyService.pobierzCzasNieobecnosci(pracownik.getIdPracownik(), DateUtil.getPierwszyDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)), DateUtil.getOstatniDzien(czasNormatywny.getCurrentTime().get(Calendar.MONTH), czasNormatywny.getCurrentTime().get(Calendar.YEAR)));
                if (godzinyNieobecnosci == null) {
                    godzinyNieobecnosci = BigDecimal.ZERO;
                }
            }
            if (pracownik.getEwidencjaCzasuPracy() != null) {
                // Worked hours are summed from the attached time records; a null list leaves zero.
                for (EwidencjeCzasuPracy eCP : pracownik.getEwidencjaCzasuPracy()) {
                    godzinyPracy = godzinyPracy.add(eCP.getIloscGodzin());
                }
            }
            resources.setAktualnyCP(godzinyObecnosci);
            resources.setCzasNieobecnosci(godzinyNieobecnosci);
            resources.setCzasPracy(godzinyPracy);
            resources.setCzasPlanowanychUrlopów(godzinyPlanowanychUrlopów);
            if (pracownik.getUrlop() != null) {
                // The remaining-leave text format follows Config.isGodzinowaPrezentacjaUrlopow();
                // without leave data the text is "0".
                resources.setPozostalyUrlop(pracownik.getUrlop().getDoWykorzystaniaStr(Config.isGodzinowaPrezentacjaUrlopow()));
            } else {
                resources.setPozostalyUrlop("0");
            }
        }

        // Each subordinate gets a fresh DTO filled by the recursive call, so children mirror the
        // podwladni tree depth-first; a worker without subordinates gets an empty, non-null
        // children list.
        List<CalendarResourcesDTO> children = new ArrayList<CalendarResourcesDTO>();
        if (pracownik.hasPodwladni())
            for (PracownikECP p : pracownik.getPodwladni()) {
                CalendarResourcesDTO child = new CalendarResourcesDTO();
                child = generujResourcesDlaOsiCzasu(p, child, czasNormatywny, isUpdate, idPracownikUpdate);
                children.add(child);
            }
        resources.setChildren(children);
        return resources;
    }

    @Override
    @Transactional(isolation = Isolation.READ_UNCOMMITTED, force = true)
    public void uzupelnijSzczegolyPodwladnych(List<PracownikBasic> podwladni) {
        // Only the current year is taken from the calendar, as the period of the absence query.
        Date rokDate = new Date();
        final Calendar rokCal = Calendar.getInstance();
        rokCal.setTime(rokDate);

        for (PracownikBasic podwladny : podwladni) {
            // Counters restart for each subordinate, so each gets its own UrlopyIlosc.
            Integer urlopy = 0;
            Integer urlopyNaZadanie = 0;
            Integer urlopyChorobowe = 0;
            Integer urlopyInne = 0;

            final Zatrudnienie zatrudnieniePodwladnego = this.zatrudnienieSerwis.znajdzZatrudnienie(podwladny.getIdPracownik());
            podwladny.setZatrudnienie(zatrudnieniePodwladnego);
            // Absences of the current year; a null list leaves all four counters at zero.
            final List<EwidencjeNieobecnosci> nieobecnosci = this.czasPracyService.pobierzEwidencjeDotychczasowejNieobecnosciZGrafiku(podwladny.getIdPracownik(), null, rokCal.get(Calendar.YEAR));
            podwladny.setEwidencjaNieobecnosci(nieobecnosci);
            UrlopyIlosc urlopyIlosc = new UrlopyIlosc();
            if (nieobecnosci != null) {
                for (EwidencjeNieobecnosci nieobecnosc : nieobecnosci) {
                    // Each absence entry adds one to a bucket chosen by getRodzaj(): 4 to urlopy,
                    // 1 or 2 to urlopyChorobowe, 8 to urlopyNaZadanie, anything else to
                    // urlopyInne. For rodzaje [4, 4, 2, 5] the counts are 2, 1, 0 and 1.
                    if (nieobecnosc.getSymEwidCP().getRodzaj() == 4) {
                        urlopy++;
                    } else if (nieobecnosc.getSymEwidCP().getRodzaj() == 1 || nieobecnosc.getSymEwidCP().getRodzaj() == 2) {
                        urlopyChorobowe++;
                    } else if (nieobecnosc.getSymEwidCP().getRodzaj() == 8) {
                        urlopyNaZadanie++;
                    } else {
                        urlopyInne++;
                    }
                }
            }
            urlopyIlosc.setUrlopy(urlopy);
            urlopyIlosc.setUrlopyChorobowe(urlopyChorobowe);
            urlopyIlosc.setUrlopyInne(urlopyInne);
            urlopyIlosc.setUrlopyNaZadanie(urlopyNaZadanie);
            podwladny.setUrlopyIlosc(urlopyIlosc);
        }
        Date data = new Date();
    }

    @Override
    public List<WniosekPrac> pobierzWnioskiPracownikow(Integer idPracownik, Integer idStanowisko, List<Integer> selectedStatuses, List<WniosekPrac> wnioskiDoZaakceptowania) {
        // Group of finished statuses, selected by code 2 in selectedStatuses; code 1 selects the
        // group holding only NOWY.
        List<Integer> wnioskiZrealizowane = new ArrayList<Integer>();
        wnioskiZrealizowane.add(StatusWniosku.ODZUCONY.getIdStatus());
        wnioskiZrealizowane.add(StatusWniosku.ZREALIZOWANY.getIdStatus());
        wnioskiZrealizowane.add(StatusWniosku.ANULOWANY.getIdStatus());
        wnioskiZrealizowane.add(StatusWniosku.ZATWIERDZONY.getIdStatus());

        List<Integer> wnioskiWTrakcie = new ArrayList<Integer>();
        wnioskiWTrakcie.add(StatusWniosku.NOWY.getIdStatus());
        // Ustalam ktore statusy wniosków pokażę.
        List<Integer> wnioskiDoWyswitlenia = new ArrayList<Integer>();

        // An empty selection passes null to the queries. Codes 1 and 2 add their groups, so [1, 2]
        // yields NOWY plus the four finished statuses. A selection containing neither code yields
        // an empty, non-null list.
        if (selectedStatuses.isEmpty())
            wnioskiDoWyswitlenia = null;
        else {
            if (selectedStatuses.indexOf(1) != -1)
                wnioskiDoWyswitlenia.addAll(wnioskiWTrakcie);
            if (selectedStatuses.indexOf(2) != -1)
                wnioskiDoWyswitlenia.addAll(wnioskiZrealizowane);
        }
        // The caller's list is cleared and refilled in place, and the same list is returned, so
        // callers holding the reference see the result either way.
        wnioskiDoZaakceptowania.clear();
        wnioskiDoZaakceptowania.addAll(pobierzWnioskiDoZaakceptowania(idPracownik, wnioskiDoWyswitlenia));

        // Requests awaiting the workers this position substitutes for are added and marked as
        // substitute requests. indexOf relies on WniosekPrac equality to skip requests already in
        // the list, whether from the manager's own query or from another substituted worker.
        List<PracownikBasic> zastepstwa = pobierzZastepowanychPracownikow(idStanowisko);
        if (zastepstwa != null && !zastepstwa.isEmpty()) {
            for (PracownikBasic pracZast : zastepstwa) {
                List<WniosekPrac> wnioskiPracZast = pobierzWnioskiDoZaakceptowania(pracZast.getIdPracownik(), wnioskiDoWyswitlenia);
                if (wnioskiPracZast != null && !wnioskiPracZast.isEmpty()) {
                    for (WniosekPrac wniosekZastepczy : wnioskiPracZast) {
                        wniosekZastepczy.setWniosekZastepczy(true);
                        if (wnioskiDoZaakceptowania.indexOf(wniosekZastepczy) == -1)
                            wnioskiDoZaakceptowania.add(wniosekZastepczy);
                    }
                }
            }
        }

        return wnioskiDoZaakceptowania;
    }
}
