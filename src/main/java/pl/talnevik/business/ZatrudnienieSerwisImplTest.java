/*
 * Implements IZatrudnienieSerwisTest with the same one-line delegations to ZatrudnieniaMapper as
 * the first eight methods of ZatrudnienieSerwisImpl. Each method returns the mapper's result
 * unchanged.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import java.util.Date;
import java.util.List;

import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.SkladnikPlac;
import pl.talnevik.db.domain.Urlop;
import pl.talnevik.db.domain.Zaszereg;
import pl.talnevik.db.domain.Zatrudnienie;
import pl.talnevik.db.persistence.ZatrudnieniaMapper;

public class ZatrudnienieSerwisImplTest implements IZatrudnienieSerwisTest {

    @Inject
    ZatrudnieniaMapper zatrudnieniaMapperTest;

    @Override
    public Integer getNrWersji() {
        return zatrudnieniaMapperTest.getNrWersji();
    }

    @Override
    public Zatrudnienie znajdzZatrudnienie(Integer IdPracownik) {
        return zatrudnieniaMapperTest.pobierZatrudnienie(IdPracownik);
    }

    @Override
    public Integer pobierzIdStanowisko(Integer IdPracownik) {
        return zatrudnieniaMapperTest.pobierzIdStanowisko(IdPracownik);
    }

    @Override
    public List<SkladnikPlac> pobierzSkladniki(Integer idPracownik) {
        return zatrudnieniaMapperTest.pobierzSkladniki(idPracownik);
    }

    @Override
    public List<Zaszereg> pobierzZaszeregowania(Integer idAngaz) {
        return zatrudnieniaMapperTest.pobierzZaszeregowania(idAngaz);
    }

    @Override
    public Firma pobierzDaneFirmy() {
        return zatrudnieniaMapperTest.pobierzDaneFirmy();
    }

    @Override
    public Urlop pobierzUrlop(Integer idPracownik, Integer rok) {
        return zatrudnieniaMapperTest.pobierzUrlop(idPracownik, rok);
    }

    @Override
    public Date pobierzCzas() { return zatrudnieniaMapperTest.pobierzCzas();}
}
