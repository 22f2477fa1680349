/*
 * Employee service that passes each call straight to PracownikMapper, adding nothing of its own,
 * except pobierzDanePracownikaBasic. That method merges the basic employee record with the
 * position id read through ZatrudnieniaMapper. Both mappers are injected by Guice.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.util.List;

import pl.talnevik.db.domain.Adres;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.UrzSkarb;
import pl.talnevik.db.persistence.PracownikMapper;
import pl.talnevik.db.persistence.ZatrudnieniaMapper;

public class PracownikSerwisImpl implements IPracownikSerwis {

	@Inject
	PracownikMapper pracownikMapper;
	@Inject ZatrudnieniaMapper zatrudnieniaMapper;

	@Override
	public Pracownik znajdzPracownika(Integer IdPracownik, Integer versionNo) {
		return pracownikMapper.znajdzPracownika(IdPracownik, versionNo);
	}
	
	@Override
	public PracownikBasic znajdzPracownikaBasic(Integer IdPracownik, Integer versionNo){
		return pracownikMapper.znajdzPracownikaBasic(IdPracownik, versionNo);
	}

	@Override
	public Integer sprawdzCzyZalogowac(Integer IdPracownik) {
		return pracownikMapper.sprawdzCzyZalogowac(IdPracownik);
	}

	@Override
	public Integer loginPracownik(String pesel) {
		return pracownikMapper.loginPracownik(pesel);
	}

	@Override
	public List<Pracownik> getPracownicy(Integer versionNo) {
		return pracownikMapper.getPracownicy(versionNo);
	}

	@Override
	public List<Adres> znajdzAdresy(Integer idPracownik) {

		return pracownikMapper.znajdzAdresy(idPracownik);
	}

	@Override
	public List<UrzSkarb> pobierzWszystkieUrzSkarb() {
		return pracownikMapper.pobierzWszystkieUrzSkarb();
	}

	@Override
	public UrzSkarb pobierzUrzSkarb(Integer idUrzSkarb) {
		return pracownikMapper.pobierzUrzSkarb(idUrzSkarb);
	}
	
	/**
	 * Returns whatever the mapper returns for the work e-mail, with no filtering of empty values.
	 */
	@Override
	public String znajdzEmailSluzbowy(Integer idPracownik){
		return pracownikMapper.znajdzEmailSluzbowy(idPracownik);
	}
	
	/**
	 * Reuses znajdzPracownikaBasic, then fills in the position id from the employment mapper. If
	 * no employee is found for that id and version, the setter call on null throws
	 * NullPointerException.
	 */
	@Override
	public PracownikBasic pobierzDanePracownikaBasic(Integer idPracownik,Integer versionNo){
		PracownikBasic pracownik =znajdzPracownikaBasic(idPracownik, versionNo);
		Integer idStanowisko=zatrudnieniaMapper.pobierzIdStanowisko(idPracownik);
		pracownik.setIdStanowisko(idStanowisko);
		return pracownik;
	}

}
