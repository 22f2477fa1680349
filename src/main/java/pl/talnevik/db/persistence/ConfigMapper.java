/*
 * MyBatis mapper whose methods are bound at runtime to mapped SQL statements named after them, and
 * each @Param value is the name the SQL uses for that argument. It reads configuration rows and
 * acts on WiadomosciKioskMap records by id. It also writes an action entry, resolves a year to an
 * id and loads symbol and KonfFirmy lookups.
 */
package pl.talnevik.db.persistence;

import java.util.List;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.ConfigObject;
import pl.talnevik.db.domain.KonfFirmy;
import pl.talnevik.db.domain.SymEwidCP;
import pl.talnevik.db.domain.SymbDniaWzorca;
import pl.talnevik.db.domain.WiadomosciKioskMap;

public interface ConfigMapper
{

    public List<ConfigObject> getAllConfigParameters();

    //-----------------------
    //WiadomosciKiosk
    //-----------------------
    public List<WiadomosciKioskMap> getNewWiadomosciKiosk();

    public void setStatusToSent(@Param("idWiadomosciKiosk") Integer idWiadomosciKiosk);

    public void setStatusToCancel(@Param("idWiadomosciKiosk") Integer idWiadomosciKiosk);

    /**
     * The Java argument is called type but is bound as idSource, so the SQL must use idSource.
     */
    public void addRegisterAction(
            @Param("idSource") Integer type,
            @Param("idUser") Integer idUser,
            @Param("description") String description);

    public Integer getIdRokkal(@Param("rokKal") Integer rokKal);

    public List<SymEwidCP> getSymEwidCP(@Param("selectedSymEwidCP") List<Integer> selectedSymEwidCP);

    public List<SymbDniaWzorca> getSymDniaWzorca(@Param("selectedSymDniaWzorca") List<Integer> selectedSymDniaWzorca);

    public List<KonfFirmy> getDodatkoweKolumny();
}
