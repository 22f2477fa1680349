/*
 * MyBatis mapper for time records. Most reads take an employee id and a dataOd–dataDo pair and
 * return lists of domain rows, while the writes add, edit or remove single rows keyed by idAngaz,
 * a date or a row id. Some methods expect idPracownik and others idAngaz, so callers must pass the
 * matching identifier. Methods that take a domain object without @Param expose its properties to
 * the SQL under their own names.
 */
package pl.talnevik.db.persistence;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.CzasNormatywny;
import pl.talnevik.db.domain.DzienPracy;
import pl.talnevik.db.domain.EwidencjaRCP;
import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.PozWzDniPrac;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.WzorzecObecnosci;

public interface CzasPracyMapper
{

    public List<WzorzecObecnosci> pobierzWzorzecObecnosci(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    public List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    /**
     * This overload and the four-argument one below share one mapped statement, because MyBatis
     * keys statements by interface and method name. That single SQL definition receives
     * wykluczoneSymboleAbsencji only from the longer call.
     */
    public List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    public List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosciZGrafiku(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo
    );

    public List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo,
            @Param("wykluczoneSymboleAbsencji") List<Integer> wykluczoneSymboleAbsencji);

    /**
     * This overload and the three-argument znajdzNadgodziny share one statement id, so that SQL
     * sees either only idPracownik or the full date range.
     */
    public List<Nadgodziny> znajdzNadgodziny(
            @Param("idPracownik") Integer idPracownik);

    public List<EwidencjeCzasuPracy> pobierzDniPrzepracowane(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    public List<Nadgodziny> znajdzNadgodziny(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    public List<SymEwidCP> znajdzWszystkieSymEwidCP();

    /**
     * Keyed by idAngaz rather than idPracownik, and returns bare dates instead of domain rows.
     */
    public List<Date> pobierzPlanowanyUrlop(
            @Param("idAngaz") Integer idAngaz,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    /**
     * Takes the same arguments as edytujAbsencjePracownika. Because zliczAbsencjePracownika counts
     * by the same idAngaz and dataAbsencji, the count for a date can be checked before choosing
     * between adding and editing. Hours arrive as a Double, not a BigDecimal.
     */
    public void dodajAbsencjePracownika(
            @Param("idAngaz") Integer idAngaz,
            @Param("idSymbolECP") Integer idSymbolECP,
            @Param("dataAbsencji") Date dataAbsencji,
            @Param("iloscGodzinAbsencji") Double iloscGodzinAbsencji);

    public void edytujAbsencjePracownika(
            @Param("idAngaz") Integer idAngaz,
            @Param("idSymbolECP") Integer idSymbolECP,
            @Param("dataAbsencji") Date dataAbsencji,
            @Param("iloscGodzinAbsencji") Double iloscGodzinAbsencji);

    public Integer zliczAbsencjePracownika(
            @Param("idAngaz") Integer idAngaz,
            @Param("dataAbsencji") Date dataAbsencji);

    /**
     * The object is bound under the name pozWzDniPrac, so the SQL must reach its fields as
     * pozWzDniPrac.property rather than by bare property names.
     */
    public void dodajObecnoscPracownika(
            @Param("pozWzDniPrac") PozWzDniPrac pozWzDniPrac);

    public void usunObecnoscPracownika(@Param("idPozwzDniPrac") Integer idPozwzDniPrac);

    public void removePresenceInPeriod(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    public void removeAbsenceInPeriod(
            @Param("idAngaz") Integer idAngaz,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    /**
     * The parameter name is spelled idSymbolDniaWzroca here and in usunAbsencjePracownika, and the
     * SQL must use exactly that spelling.
     */
    public List<Integer> pobierzIdDoUsunieciaZKalendarza(
            @Param("idPracownik") Integer idPracownik,
            @Param("idSymbolDniaWzroca") Integer idSymbolDniaWzroca,
            @Param("dataObecnosci") Date dataObecnosci);

    public void usunAbsencjePracownika(
            @Param("idAngaz") Integer idAngaz,
            @Param("idSymbolDniaWzroca") Integer idSymbolDniaWzroca,
            @Param("dataAbsencji") Date dataAbsencji);

    public CzasNormatywny pobierzCzasNormatywny(
            @Param("idRokKal") Integer idRokKal,
            @Param("miesiac") Integer miesiac);

    /**
     * The Java argument is named date but is bound as data, both here and in dodajUrlopPlanowany.
     */
    public void usunUrlopPlanowany(
            @Param("idAngaz") Integer idAngaz,
            @Param("data") Date date);

    public void dodajUrlopPlanowany(
            @Param("idAngaz") Integer idAngaz,
            @Param("data") Date date);

    public void dodajEwidencjeCzasuPracy(DzienPracy dzienPracy);

    public void edytujEwidencjeCzasuPracy(DzienPracy dzienPracy);

    public void dodajEwidencjeRCP(EwidencjaRCP ewidencjaRCP);

    public void edytujEwidencjeRCP(EwidencjaRCP ewidencjaRCP);

    public List<EwidencjaRCP> znajdzEwidRCP(@Param("idDzienPracy") Integer idDzienPracy);

    public void dodajNadgodziny(Nadgodziny nadgodziny);

    public void edytujNadgodziny(Nadgodziny nadgodziny);

    /**
     * Removal passes a row id together with idAngaz and a date, so the SQL has all three values
     * available to match on.
     */
    public void usunNadgodziny(
            @Param("idNadgodziny") Integer idNadgodziny,
            @Param("idAngaz") Integer idAngaz,
            @Param("data") Date data);

    public void usunDzienPracy(
            @Param("idDzienPracy") Integer idDzienPracy,
            @Param("idAngaz") Integer idAngaz,
            @Param("data") Date data);

    /**
     * Keyed by idDzienPracy, the same key znajdzEwidRCP reads by, so the two address the same set
     * of rows for a working day.
     */
    public void usunEwidecjeRCP(@Param("idDzienPracy") Integer idDzienPracy);

    /**
     * Returns one BigDecimal total instead of a list. If the statement yields no row, MyBatis
     * returns null, and callers must allow for that.
     */
    public BigDecimal pobierzCzasNieobecnosci(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);
}
