/*
 * Guice-wired implementation of IPracownikSerwisTest, with the same plain pass-through methods as
 * the main employee service. Each call goes to one injected PracownikMapper, and its result comes
 * back unchanged.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.util.List;

import pl.talnevik.db.domain.Adres;
import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.UrzSkarb;
import pl.talnevik.db.persistence.PracownikMapper;

public class PracownikSerwisImplTest implements IPracownikSerwisTest{
	/**
	 * The single mapper behind every method here; Guice must inject it before any call, or each
	 * method throws NullPointerException.
	 */
	@Inject PracownikMapper pracownikMapperTest;	
	
	@Override
	public Pracownik znajdzPracownika(Integer IdPracownik,Integer versionNo){	
		return pracownikMapperTest.znajdzPracownika(IdPracownik,versionNo);
	}
	@Override
	public Integer sprawdzCzyZalogowac(Integer IdPracownik){
	return pracownikMapperTest.sprawdzCzyZalogowac(IdPracownik);}
	@Override
	public Integer loginPracownik(String pesel) {
		return pracownikMapperTest.loginPracownik(pesel);}
	@Override
	public List<Pracownik> getPracownicy(Integer versionNo) {
		return pracownikMapperTest.getPracownicy(versionNo);}
	@Override
	public List<Adres> znajdzAdresy(Integer idPracownik) {
		
		return pracownikMapperTest.znajdzAdresy(idPracownik);}
	
	@Override
	public List<UrzSkarb> pobierzWszystkieUrzSkarb(){
		return pracownikMapperTest.pobierzWszystkieUrzSkarb();
	}
	
	@Override
	public UrzSkarb pobierzUrzSkarb(Integer idUrzSkarb){
		return pracownikMapperTest.pobierzUrzSkarb(idUrzSkarb);
	}
}
