/*
 * Declares a read-only subset of the queries in ICzasPracyService with identical signatures. It
 * covers upcoming leave and work, attendance patterns, time records, absences and overtime for an
 * employee, plus the time-record symbols. Period queries come in pairs, one bounded by month and
 * year and one by a date range.
 */
package pl.talnevik.business;

import java.util.Date;
import java.util.List;

import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.WzorzecObecnosci;

/**
 * Serwis czasu pracy
 */
public interface ICzasPracyServiceTest {

    List<EwidencjeNieobecnosci> pobierzNajblizszyUrlop(Integer idPracownik);

    List<WzorzecObecnosci> pobierzNajblizszaPrace(Integer idPracownik);

    List<WzorzecObecnosci> pobierzWzorzecObecnosci(Integer idPracownik, Integer miesiac, Integer rok);

    List<WzorzecObecnosci> pobierzWzorzecObecnosci(Integer idPracownik, Date dataOd, Date dataDo);

    /**
     * Takes a year but no month, unlike the monthly overload above.
     */
    List<WzorzecObecnosci> pobierzWzorzecObecnosciDoDzisiaj(Integer idPracownik, Integer rok);

    List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(Integer idPracownik, Integer miesiac, Integer rok);

    List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(Integer idPracownik, Date dataOd, Date dataDo);

    List<EwidencjeCzasuPracy> pobierzDniPrzepracowane(Integer idPracownik, Integer rok);

    List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(Integer idPracownik, Integer miesiac, Integer rok);

    List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(Integer idPracownik, Date dataOd, Date dataDo);

    List<EwidencjeNieobecnosci> pobierzEwidencjeDotychczasowejNieobecnosci(Integer idPracownik, Integer miesiac, Integer rok);

    List<EwidencjeNieobecnosci> pobierzEwidencjeDotychczasowejNieobecnosciZGrafiku(Integer idPracownik, Integer miesiac, Integer rok);

    /**
     * One overload takes only the employee, while the other narrows the search to dataOd-dataDo.
     */
    List<Nadgodziny> znajdzNadgodziny(Integer idPracownik);

    List<Nadgodziny> znajdzNadgodziny(Integer idPracownik, Date dataOd, Date dataDo);

    List<SymEwidCP> znajdzWszystkieSymEwidCP();

}
