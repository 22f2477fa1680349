/*
 * MyBatis mapper that reads employment data. Most lookups take idPracownik, and
 * pobierzZaszeregowania takes idAngaz. pobierzIdAngazByData resolves an employee and a date to an
 * idAngaz, while the version number, the Firma and a Date come from statements that take no
 * arguments.
 */
package pl.talnevik.db.persistence;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.SkladnikPlac;
import pl.talnevik.db.domain.Urlop;
import pl.talnevik.db.domain.WzorDniPrac;
import pl.talnevik.db.domain.Zaszereg;
import pl.talnevik.db.domain.ZaszeregBasic;
import pl.talnevik.db.domain.Zatrudnienie;

public interface ZatrudnieniaMapper
{

	Integer getNrWersji();

	Zatrudnienie pobierZatrudnienie(@Param("idPracownik") Integer idPracownik);

	Integer pobierzIdStanowisko(@Param("idPracownik") Integer idPracownik);

	List<SkladnikPlac> pobierzSkladniki(@Param("idPracownik") Integer idPracownik);

	List<Zaszereg> pobierzZaszeregowania(@Param("idAngaz") Integer idAngaz);

	Firma pobierzDaneFirmy();

	Urlop pobierzUrlop(@Param("idPracownik") Integer idPracownik,
					   @Param("rok") Integer rok);

	Date pobierzCzas();

	List<Zatrudnienie> pobierWszystkieAngaze(@Param("idPracownik") Integer idPracownik);

	WzorDniPrac pobierzIdZwDniaPracByData(@Param("idPracownik") Integer idPracownik,
										  @Param("dataDlaWzorca") Date dataDlaWzorca);

	Integer pobierzIdAngazByData(@Param("idPracownik") Integer idPracownik,
								 @Param("dataDlaAngazu") Date dataDlaAngazu);

	/**
	 * These two take a single unannotated Integer, so the SQL may name it freely. They return
	 * different result types for the same idZaszereg.
	 */
	ZaszeregBasic pobierzZaszeregowanieBasic(Integer idZaszereg);

	Zaszereg pobierzZaszeregowanie(Integer idZaszereg);
}
