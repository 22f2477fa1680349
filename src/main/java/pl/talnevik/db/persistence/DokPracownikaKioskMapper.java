/*
 * MyBatis mapper for DokPracownikaKiosk rows. It lists them by employee with a date range and a
 * nazwa filter, lists them by employee alone, and fetches one by id. It also has two save methods
 * that return an Integer and a write that records an action text for an employee.
 */
package pl.talnevik.db.persistence;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.DokPracownikaKiosk;

public interface DokPracownikaKioskMapper
{

	List<DokPracownikaKiosk> getDokumentyPracownikaKiosk(@Param("idPracownik") Integer idPracownik,
														 @Param("dataOd") Date dataOd,
														 @Param("dataDo") Date dataDo,
														 @Param("nazwa") String nazwa);

	public List<DokPracownikaKiosk> getOstatnieDokumentyPracownikaKiosk(@Param("idPracownik") Integer idPracownik);

	public void dodajRejestrAkcji(
		@Param("idPracownik") Integer idPracownik,
		@Param("opisAkcji") String opisAkcji);

	public DokPracownikaKiosk getDokumentyPracownikaKioskById(
		@Param("idDokPracownikaKiosk") Integer idDokPracownikaKiosk);

	public Integer zapiszInformacjeOPliku(@Param("additionalDocument")
		DokPracownikaKiosk additionalDocument);

	public Integer zapiszDokumentPracownika(@Param("dokumentPracownika")
		DokPracownikaKiosk dokumentPracownika);
}
