/*
 * MyBatis mapper for employee lookups. loginPracownik resolves a pesel to an Integer, and employee
 * records are read by id with a versionNo. Addresses, the e-mail string and UrzSkarb entries are
 * read by id, and all UrzSkarb entries in one list.
 */
package pl.talnevik.db.persistence;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.Adres;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.UrzSkarb;

public interface PracownikMapper
{

	Integer loginPracownik(@Param("pesel") String pesel);

	Pracownik znajdzPracownika(@Param("IdPracownik") Integer IdPracownik,
							   @Param("versionNo") Integer versionNo);

	PracownikBasic znajdzPracownikaBasic(@Param("IdPracownik") Integer IdPracownik,
										 @Param("versionNo") Integer versionNo);

	Integer sprawdzCzyZalogowac(@Param("IdPracownik") Integer IdPracownik);

	List<Pracownik> getPracownicy(@Param("versionNo") Integer versionNo);

	List<Adres> znajdzAdresy(@Param("idPracownik") Integer idPracownik);

	List<UrzSkarb> pobierzWszystkieUrzSkarb();

	UrzSkarb pobierzUrzSkarb(@Param("idUrzSkarb") Integer idUrzSkarb);

	public String znajdzEmailSluzbowy(@Param("idPracownik") Integer idPracownik);

}
