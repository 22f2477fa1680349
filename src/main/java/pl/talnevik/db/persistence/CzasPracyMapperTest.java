/*
 * Declares a subset of the read methods of CzasPracyMapper with the same names and @Param names.
 * MyBatis binds it under its own interface name, so its statements are defined apart from those of
 * CzasPracyMapper. It has no write methods and only the three-argument
 * pobierzEwidencjeNieobecnosci.
 */
package pl.talnevik.db.persistence;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.WzorzecObecnosci;

public interface CzasPracyMapperTest
{

    public List<WzorzecObecnosci> pobierzWzorzecObecnosci(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    public List<EwidencjeCzasuPracy> pobierzEwidencjeCzasuPracy(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    public List<EwidencjeNieobecnosci> pobierzEwidencjeNieobecnosci(
            @Param("idPracownik") Integer idPracownik,
            @Param("dataOd") Date dataOd,
            @Param("dataDo") Date dataDo);

    /**
     * As in CzasPracyMapper, this method and the three-argument znajdzNadgodziny below share one
     * statement id. A single SQL definition therefore receives either idPracownik alone or the
     * whole date range.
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
}
