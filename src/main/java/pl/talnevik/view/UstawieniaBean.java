/*
 * View-scoped JSF backing bean that keeps, for one view, a list of Pracownik records and the one
 * passed to wybierzPracownika. The config bean comes in through the #{config} managed property.
 * The two service fields are marked for Guice injection.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.io.Serializable;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;
import pl.talnevik.business.IPracownikSerwis;
import pl.talnevik.business.ISystemService;
import pl.talnevik.db.domain.Pracownik;

@ManagedBean
@ViewScoped
public class UstawieniaBean extends BaseBean implements Serializable {

    @ManagedProperty("#{config}")
    private Config config;
    
    @Inject
    IPracownikSerwis pracownikSerwis;
    
    @Inject
    ISystemService systemSerwis;
    
    private List<Pracownik> pracownicy;
    
    private Pracownik wybranyPracownik;
    
    @Override
    @PostConstruct
    public void init() {
      // @PostConstruct runs once the managed properties are set. It adds nothing beyond the base
      // class setup.
      super.init();  
    }
    
    
    /**
     * Stores the given employee as this view's current selection. A null argument clears it.
     */
    public void wybierzPracownika(Pracownik pracownik) {
        wybranyPracownik = pracownik;
    }

    public List<Pracownik> getPracownicy() {
        return pracownicy;
    }

    public void setPracownicy(List<Pracownik> pracownicy) {
        this.pracownicy = pracownicy;
    }
    
    
    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }


    public Pracownik getWybranyPracownik() {
        return wybranyPracownik;
    }

    public void setWybranyPracownik(Pracownik wybranyPracownik) {
        this.wybranyPracownik = wybranyPracownik;
    }
    
}
