package pl.talnevik.business;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.DokPracownikaKiosk;

/**
 * In DokPracownikaServiceImpl, the single-argument getDokumentyPracownikaKiosk passes null dates
 * and a null name to the mapper. Every method there delegates directly.
 */
public interface IDokPracownikaKioskService {

    /**
     * Pobiera listę dokumentów otrzymanych przez pracownika z modułu KioskMail'a oraz DocTeam.
     *
     * @param idPracownik
     *
     * @return
     */
    List<DokPracownikaKiosk> getDokumentyPracownikaKiosk(Integer idPracownik);

    /**
     * Pobiera listę dokumentów otrzymanych przez pracownika z modułu KioskMail/DocTeam jednak w parametrach zawarta jest daty oraz
     * nazwa do lepszego filtrowania wyników.
     *
     * @param idPracownik id pracownika, którego dokumenty zostaną zwrócone
     * @param dataOd data od, która ma zostać uwzględniona
     * @param dataDo data do, która ma zostać uwzględniona
     * @param nazwa nazwa dokumentu, która ma zostać uwzględniona.
     */
    List<DokPracownikaKiosk> getDokumentyPracownikaKiosk(Integer idPracownik, Date dataOd, Date dataDo, String nazwa);

    /**
     * Pobiera listę ostatnich dokumentów pracownika.
     *
     * @param idPracownik
     *
     * @return
     */
    List<DokPracownikaKiosk> getOstatnieDokumentyPracownikaKiosk(Integer idPracownik);

    /**
     * Metoda tworząca rejestr akcji OnEnotka
     *
     * @param idPracownik
     */
    void dodajRejestrAkcji(Integer idPracownik, String opisAkcji);

    /**
     * Returns a single document for one id, unlike the list-returning lookups above.
     */
    DokPracownikaKiosk getDokumentyPracownikaKioskById(Integer idDokPracownikaKiosk);

    /**
     * Zapisuje informacje o zewnętrznym pliku
     *
     * @param additionalDocument
     *
     * @return
     */
    Integer zapiszInformacjeOPliku(DokPracownikaKiosk additionalDocument);

    /**
     * Zapisuje informacje o pliku na rzecz pracownika OnEnotka
     *
     * @param dokumentPracownika
     *
     * @return
     */
    Integer zapiszDokumentPracownika(@Param("dokumentPracownika") DokPracownikaKiosk dokumentPracownika);

}
