/*
 * Offers the same lookups as PracownikMapper but without the versionNo argument and without the
 * basic-record and e-mail methods. It is bound under its own namespace, and getPracownicy takes no
 * arguments here.
 */
package pl.talnevik.db.persistence;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.Adres;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.UrzSkarb;

public interface PracownikMapperTest
{

	public Integer loginPracownik(@Param("pesel") String pesel);

	public Pracownik znajdzPracownika(@Param("IdPracownik") Integer IdPracownik);

	public Integer sprawdzCzyZalogowac(@Param("IdPracownik") Integer IdPracownik);

	public List<Pracownik> getPracownicy();

	public List<Adres> znajdzAdresy(@Param("idPracownik") Integer idPracownik);

	public List<UrzSkarb> pobierzWszystkieUrzSkarb();
	
	public UrzSkarb pobierzUrzSkarb(@Param("idUrzSkarb") Integer idUrzSkarb);
}
