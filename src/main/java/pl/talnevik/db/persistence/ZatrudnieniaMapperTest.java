/*
 * Repeats the first eight methods of ZatrudnieniaMapper with the same @Param names, under its own
 * namespace, so its statements are defined separately. It lacks pobierWszystkieAngaze, the two
 * ByData lookups and the two single-zaszeregowanie lookups.
 */
package pl.talnevik.db.persistence;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.SkladnikPlac;
import pl.talnevik.db.domain.Urlop;
import pl.talnevik.db.domain.Zaszereg;
import pl.talnevik.db.domain.Zatrudnienie;

public interface ZatrudnieniaMapperTest
{

	public Integer getNrWersji();

	public Zatrudnienie pobierZatrudnienie(@Param("idPracownik") Integer idPracownik);

	public Integer pobierzIdStanowisko(@Param("idPracownik") Integer idPracownik);

	public List<SkladnikPlac> pobierzSkladniki(@Param("idPracownik") Integer idPracownik);

	public List<Zaszereg> pobierzZaszeregowania(@Param("idAngaz") Integer idAngaz);

	public Firma pobierzDaneFirmy();

	public Urlop pobierzUrlop(@Param("idPracownik") Integer idPracownik,
							  @Param("rok") Integer rok);

	public Date pobierzCzas();
}
