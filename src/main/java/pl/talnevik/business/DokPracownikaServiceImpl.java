/*
 * Hands every call straight to the injected DokPracownikaKioskMapper and returns its result
 * unchanged. The calls cover listing an employee's kiosk documents (unfiltered, filtered or
 * recent), fetching one by id, saving document and file records, and writing an action-log entry.
 * No state is kept beyond the mapper.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.util.Date;
import java.util.List;

import pl.talnevik.db.domain.DokPracownikaKiosk;
import pl.talnevik.db.persistence.DokPracownikaKioskMapper;

public class DokPracownikaServiceImpl implements IDokPracownikaKioskService {

    /**
     * Filled by Guice field injection, and the methods only work after the injector has set it.
     */
    @Inject
    DokPracownikaKioskMapper dokPracownikaMapper;

    @Override
    public List<DokPracownikaKiosk> getDokumentyPracownikaKiosk(Integer idPracownik) {
        // This overload gets the unfiltered list by passing null for both dates and for the name.
        return dokPracownikaMapper.getDokumentyPracownikaKiosk(idPracownik, null, null, null);
    }

    @Override
    public List<DokPracownikaKiosk> getDokumentyPracownikaKiosk(Integer idPracownik, Date dataOd, Date dataDo, String nazwa) {
        return dokPracownikaMapper.getDokumentyPracownikaKiosk(idPracownik, dataOd, dataDo, nazwa);
    }

    @Override
    public List<DokPracownikaKiosk> getOstatnieDokumentyPracownikaKiosk(Integer idPracownik) {
        return dokPracownikaMapper.getOstatnieDokumentyPracownikaKiosk(idPracownik);
    }

    @Override
    public void dodajRejestrAkcji(Integer idPracownik, String opisAkcji) {
        dokPracownikaMapper.dodajRejestrAkcji(idPracownik, opisAkcji);
    }

    @Override
    public DokPracownikaKiosk getDokumentyPracownikaKioskById(Integer idDokPracownikaKiosk) {
        return dokPracownikaMapper.getDokumentyPracownikaKioskById(idDokPracownikaKiosk);
    }

    @Override
    public Integer zapiszInformacjeOPliku(DokPracownikaKiosk additionalDocument) {
        return dokPracownikaMapper.zapiszInformacjeOPliku(additionalDocument);
    }

    @Override
    public Integer zapiszDokumentPracownika(DokPracownikaKiosk dokumentPracownika) {
        return dokPracownikaMapper.zapiszDokumentPracownika(dokumentPracownika);
    }

}
