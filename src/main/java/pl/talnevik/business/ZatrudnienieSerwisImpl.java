/*
 * Employment data service for one employee. Each method forwards its arguments to
 * ZatrudnieniaMapper and returns the mapper's result unchanged, with no caching or conversion.
 * ServiceListener binds this class as a singleton behind IZatrudnienieSerwis, so one instance and
 * one injected mapper serve all callers.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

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
import pl.talnevik.db.persistence.ZatrudnieniaMapper;

public class ZatrudnienieSerwisImpl implements IZatrudnienieSerwis {

    @Inject
    ZatrudnieniaMapper zatrudnieniaMapper;

    @Override
    public Integer getNrWersji() {
        return zatrudnieniaMapper.getNrWersji();
    }

    @Override
    public Zatrudnienie znajdzZatrudnienie(Integer IdPracownik) {
        return zatrudnieniaMapper.pobierZatrudnienie(IdPracownik);
    }

    @Override
    public Integer pobierzIdStanowisko(Integer IdPracownik) {
        return zatrudnieniaMapper.pobierzIdStanowisko(IdPracownik);
    }

    @Override
    public List<SkladnikPlac> pobierzSkladniki(Integer idPracownik) {
        return zatrudnieniaMapper.pobierzSkladniki(idPracownik);
    }

    @Override
    public List<Zaszereg> pobierzZaszeregowania(Integer idAngaz) {
        return zatrudnieniaMapper.pobierzZaszeregowania(idAngaz);
    }

    @Override
    public Firma pobierzDaneFirmy() {
        return zatrudnieniaMapper.pobierzDaneFirmy();
    }

    @Override
    public Urlop pobierzUrlop(Integer idPracownik, Integer rok) {
        return zatrudnieniaMapper.pobierzUrlop(idPracownik, rok);
    }

    @Override
    public Date pobierzCzas() { return zatrudnieniaMapper.pobierzCzas();}

    @Override
    public List<Zatrudnienie> pobierWszystkieAngaze(Integer idPracownik) { return zatrudnieniaMapper.pobierWszystkieAngaze(idPracownik); }

    @Override
    public WzorDniPrac pobierzIdZwDniaPracByData(@Param("idPracownik") Integer idPracownik, @Param("dataDlaWzorca") Date dataDlaWzorca) {
        return zatrudnieniaMapper.pobierzIdZwDniaPracByData(idPracownik, dataDlaWzorca);
    }

    @Override
    public Integer pobierzIdAngazByData(@Param("idPracownik") Integer idPracownik, @Param("dataDlaWzorca") Date dataDlaAngazu) {
        return zatrudnieniaMapper.pobierzIdAngazByData(idPracownik, dataDlaAngazu);
    }

    @Override
    public ZaszeregBasic pobierzZaszeregowanieBasic(Integer idPracownik) { return zatrudnieniaMapper.pobierzZaszeregowanieBasic(idPracownik); }

    @Override
    public Zaszereg pobierzZaszeregowanie(Integer idPracownik) { return zatrudnieniaMapper.pobierzZaszeregowanie(idPracownik); }
}
