package pl.talnevik.business;

import java.text.ParseException;
import java.util.List;
import java.util.Properties;

import pl.talnevik.db.domain.KonfFirmy;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.SymbDniaWzorca;

/**
 * Callers must handle the checked exceptions declared on getProperties and runTimerTasks.
 */
public interface IConfigService {

    Properties getProperties() throws Exception;

    void addRegisterAction(Integer idSource, Integer idUzytkownika, String opisAkcji);

    /**
     * ParseException from java.text reaches the caller here and is not handled inside.
     */
    void runTimerTasks() throws ParseException;

    Integer getIdRokkal(Integer rok);

    /**
     * Ustawia status dokumentu na aktualny czas
     *
     * @param idWiadomosciKiosk
     */
    void setStatusToSent(Integer idWiadomosciKiosk);

    /**
     * Zwraca liste dostepnych kodów ewidencji czasu pracy zdefiniowanych w oprogramowaniu
     */
    List<SymEwidCP> getSymEwidCP(List<Integer> idList);

    /**
     * Zwraca liste dostepnych symboli wzorcow pracy
     */
    List<SymbDniaWzorca> getSymDniaWzorca(List<Integer> idList);

    /**
     * Metoda zwróci listę dynamicznych kolumn ze słownika
     */
    List<KonfFirmy> getDodatkoweKolumny();
}
