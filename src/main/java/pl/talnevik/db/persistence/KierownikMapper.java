/*
 * MyBatis mapper that looks up PracownikBasic and PracownikECP rows by idStanowisko and counts
 * them by employee. It also creates WniosekPrac records, links accepting persons to them, lists
 * them by employee, status codes, days back and type, and changes their status. Linking and status
 * changes take an idWniosek, so they apply only to a request that already has an id.
 */
package pl.talnevik.db.persistence;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.Pracownik;
import pl.talnevik.db.domain.PracownikBasic;
import pl.talnevik.db.domain.PracownikECP;
import pl.talnevik.db.domain.WniosekPrac;

public interface KierownikMapper
{

	public List<PracownikBasic> getPodwladni(
		@Param("idStanowisko") Integer idStanowisko,
		@Param("isImage") Boolean isImage);

	public List<PracownikECP> getPodwladniECP(@Param("idStanowisko") Integer idStanowisko);

	/**
	 * The Java argument is called id but is bound as idStanowisko, and the result is a list, not a
	 * single record.
	 */
	public List<PracownikBasic> getPrzelozony(@Param("idStanowisko") Integer id);
	public Integer getLiczbaPodwladnych(@Param("idPracownik") Integer idPracownik);
	public void dodajWniosekUrlopowy(WniosekPrac wniosek);

	public void dodajWniosekUrlopowy346(WniosekPrac wniosek);
	
	//dodaje osobe/y aktulanie akceptującego wniosek
	public void dodajOsobaAkceptujacaWniosek(
		@Param("idWniosek") Integer idWniosek,
		@Param("idOsobaAkceptujaca") Integer idOsobaAkceptujaca);

	/**
	 * The three pobierzWnioskiPrac overloads share one mapped statement. That SQL always gets
	 * idPracownik and statusList, but gets dniWstecz and typWniosku only from the longer
	 * overloads.
	 */
	public List<WniosekPrac> pobierzWnioskiPrac(
		@Param("idPracownik") Integer idPracownik,
		@Param("statusList") List<Integer> statusList);

	public List<WniosekPrac> pobierzWnioskiPrac(
		@Param("idPracownik") Integer idPracownik,
		@Param("statusList") List<Integer> statusList,
		@Param("dniWstecz") Integer dniWstecz);

	public List<WniosekPrac> pobierzWnioskiPrac(@Param("idPracownik") Integer idPracownik,
												@Param("statusList") List<Integer> statusList,
												@Param("dniWstecz") Integer dniWstecz,
												@Param("typWniosku") List<Integer> typWniosku);
	/**
	 * A foreach over podwladniList yields Pracownik objects, whose fields are read by property
	 * name. A null statusList means new requests only.
	 */
	public List<WniosekPrac> pobierzWnioskiPodwladnychDoZaakceptowania(
		@Param("podwladniList") List<Pracownik> podwladniList,
		@Param("statusList") List<Integer> statusList);
	public List<WniosekPrac> pobierzWnioskiDoZaakceptowania(
		@Param("idPracownik") Integer idPracownik,
		@Param("statusList") List<Integer> statusList);
	public void zmienStatusWniosku(
		@Param("idPracownikAkceptujacy") Integer idPracownikAkceptujacy,
		@Param("idWniosek") Integer idWniosek,
		@Param("status") Integer status,
		@Param("dataAkceptacji") Date dataAkceptacji);

	/**
	 * Pairs an accepting person with idWniosek under the name idPracownikAkceptujacy, while
	 * dodajOsobaAkceptujacaWniosek does the same under idOsobaAkceptujaca, so each SQL must use
	 * its own name.
	 */
	public void dodajOsobaAkceptWnioski(
		@Param("idPracownikAkceptujacy") Integer idPracownikAkceptujacy,
		@Param("idWniosek") Integer idWniosek);

	public WniosekPrac pobierzWniosek(@Param("idWniosek") Integer idWniosek);
	/**
	 * Takes no arguments, so the rows it removes are chosen entirely by its SQL.
	 */
	public void usunWnioskiPrac();
	public List<PracownikBasic> pobierzZastepowanychPracownikow(@Param("idStanowisko") Integer idStanowisko);
	public List<PracownikBasic> pobierzZastepujacychPracownikow(@Param("idStanowisko") Integer idStanowisko);
}
