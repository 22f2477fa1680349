/*
 * Backs an employee's documents page: on creation it loads two document lists for the employee
 * held in pracownikBean and looks up the id of the current calendar year. Downloads go through
 * pobierzDokument, which checks that the document belongs to that employee, fetches the stored
 * content through ddService, unpacks it when flagged and logs the action. Uploads enter at
 * handleFileUpload and pass to wyslijPlikDoKadr, which stores a kiosk record, then the file
 * content, then reloads both lists. The date and name fields are bound by the page and read by
 * setFilter and cleanFilter, which replace dokPracownika with a fresh service query.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.faces.application.FacesMessage;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;
import javax.faces.context.FacesContext;

import org.primefaces.event.FileUploadEvent;
import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;
import org.primefaces.model.UploadedFile;

import pl.com.talnevik.Paker;
import pl.talnevik.business.BaseBean;
import pl.talnevik.business.IConfigService;
import pl.talnevik.business.IDDService;
import pl.talnevik.business.IDokPracownikaKioskService;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.DodDokumZew;
import pl.talnevik.db.domain.DokPracownikaKiosk;

@ManagedBean
@ViewScoped
public class Dokumenty extends BaseBean {
	
	private static final long serialVersionUID = 1L;

	@Inject
	IDDService ddService;
	
	@Inject
	IDokPracownikaKioskService dokPracKiosService;
	
	@Inject
	IConfigService configService;
		
	@ManagedProperty("#{pracownikBean}")
	private PracownikBean pracownikBean;
	
	private List<DokPracownikaKiosk> dokPracownika; // dokumenty pracownika
	private List<DokPracownikaKiosk> ostanieDokPracownika; // Ostatnie dokumenty pracownika
	/**
	 * Filled only through its setter; nothing in this class reads it.
	 */
	private List<DokPracownikaKiosk> filteredDokPracownika;
	
	private Date dataOdDokumentu;
	private Date dataDoDokumentu;
	private String nazwaDokumentu;
	
	/**
	 * Assigned only in init or through the setter, so every upload made while this view lives is
	 * stamped with the year id looked up when the view was built.
	 */
	private Integer idRokKal;
		
	@PostConstruct
	@Override
	public void init(){
		super.init();
		
		// Both queries use the id of the employee in pracownikBean, which must already hold a
		// pracownik when the view is created.
		ostanieDokPracownika = dokPracKiosService.getOstatnieDokumentyPracownikaKiosk(getPracownikBean().getPracownik().getIdPracownik());
		dokPracownika = dokPracKiosService.getDokumentyPracownikaKiosk(getPracownikBean().getPracownik().getIdPracownik());
		
		
		Calendar calendar = Calendar.getInstance();
		idRokKal = configService.getIdRokkal(calendar.get(Calendar.YEAR));
	}
	
	
/**
 * Returns null after adding an error message when the record belongs to another employee or
 * unpacking fails. Otherwise it returns a stream over the stored bytes carrying the stored
 * document name.
 */
public StreamedContent pobierzDokument(DokPracownikaKiosk dok) { 
		
		// Uses equals on the record's employee id, so that id must be non-null; a record owned by
		// anyone other than the session's employee is refused before any content is fetched.
		if(!dok.getIdPracownik().equals(getPracownikBean().getPracownik().getIdPracownik())){
			    FacesContext.getCurrentInstance().addMessage(null,
			        new FacesMessage(FacesMessage.SEVERITY_ERROR, "Wystąpił błąd sesji ", "Operacja zakończona błędem"));
			    return null;
			}				
	   	    DodDokumZew dodDokumZew = ddService.getDodatkowyDokument(dok.getIdDodDokumentZew());
		   	byte[] byte_array = dodDokumZew.getDocumentContent();
		   	
		   	InputStream is = null;
		   	// A compression value of 1 sends the bytes through Paker.decompression; any other
		   	// value streams them exactly as stored.
		   	if(dodDokumZew.getCompression().intValue()==1){
		   		Paker paker = new Paker();
		   		byte[] decompress = null;
		   		try {
		   			decompress = paker.decompression(byte_array);
		   		}catch (Exception e) {
		   			e.printStackTrace();
		   			FacesContext.getCurrentInstance().addMessage(null,
		   				new FacesMessage(FacesMessage.SEVERITY_ERROR, "Nie można rozpakować dokumentu", "Operacja zakończona błędem"));
		   			return null;
		   		}
		   		is = new ByteArrayInputStream( decompress );			
		   		
		   		
		   	}else{
		   		is = new ByteArrayInputStream( byte_array );
		   		
		   	}
		   	StreamedContent dFile = new DefaultStreamedContent(is,  dodDokumZew.getName(), dodDokumZew.getName());		   
		   	
			// The log entry is written only after the stream is built, so refused or failed
			// downloads leave no entry.
			String opisAkcji = "Kiosk Pracownika: "+ "Pobrano "+ dodDokumZew.getName() + ", przez " +getPracownikBean().getPracownik().getImie() +" " +getPracownikBean().getPracownik().getNazwisko();
			dokPracKiosService.dodajRejestrAkcji(getPracownikBean().getPracownik().getIdPracownik(), opisAkcji);
		   	return dFile; 					
		
	}

// Filtr 'dokument złożony od dnia'
public boolean filterByDataOd(Object value, Object filter, Locale locale) {

    // Acts as a table filter function: a null or blank filter lets every row through and a null
    // row value is dropped. Otherwise the test is inclusive, so a document dated exactly at the
    // filter instant passes.
    String filterText = (filter == null) ? null : filter.toString().trim();
    if(filterText == null || filterText.equals("")){
        return true;
    }

    if(value == null) {
        return false;
    }
    
    Date dataDokumentu = (Date) value;
	Date dataFileter = (Date) filter;

    return ((dataDokumentu.getTime() >= dataFileter.getTime()));
    
}	

// Filtr 'dokument złożony do dnia'
public boolean filterByDataDo(Object value, Object filter, Locale locale) {

    // Same rules as filterByDataOd with the comparison reversed; with both filters set, a row
    // passes only when its time lies within the closed range.
    String filterText = (filter == null) ? null : filter.toString().trim();
    if(filterText == null || filterText.equals("")){
        return true;
    }

    if(value == null) {
        return false;
    }
    
    Date dataDokumentu = (Date) value;
	Date dataFileter = (Date) filter;

    return ((dataDokumentu.getTime() <= dataFileter.getTime()));
    
}

	public List<DokPracownikaKiosk> getDokPracownika() {
		return dokPracownika;
	}

	public void setDokPracownika(List<DokPracownikaKiosk> dokPracownika) {
		this.dokPracownika = dokPracownika;
	}


	public List<DokPracownikaKiosk> getOstanieDokPracownika() {
		return ostanieDokPracownika;
	}


	public void setOstanieDokPracownika(List<DokPracownikaKiosk> ostanieDokPracownika) {
		this.ostanieDokPracownika = ostanieDokPracownika;
	}


	public List<DokPracownikaKiosk> getFilteredDokPracownika() {
		return filteredDokPracownika;
	}


	public void setFilteredDokPracownika(
			List<DokPracownikaKiosk> filteredDokPracownika) {
		this.filteredDokPracownika = filteredDokPracownika;
	}

	/**
	 * The success message is added only after wyslijPlikDoKadr returns; an exception while storing
	 * ends the call before the message is added.
	 */
	public void handleFileUpload(FileUploadEvent event) {		 
		    UploadedFile uploadedFile = event.getFile();			    
		    wyslijPlikDoKadr(uploadedFile);
		    FacesMessage msg = new FacesMessage("Plik " + event.getFile().getFileName() + " został wysłany.", "");		    
		    FacesContext.getCurrentInstance().addMessage(null, msg);
		    
		    
	}
	
	/**
	 * Stores in a fixed order: the kiosk record first, then a DodDokumZew holding the raw uploaded
	 * bytes under the id read back from that record. Last, both lists are refetched so the page
	 * shows the new file.
	 */
	public void wyslijPlikDoKadr(UploadedFile plikDoKadr) {
		
		DokPracownikaKiosk dokPracKiosk = new DokPracownikaKiosk();
		dokPracKiosk.setIdPracownik(getPracownikBean().getPracownik().getIdPracownik());
		dokPracKiosk.setNazwa(plikDoKadr.getFileName());
		dokPracKiosk.setIdRokKal(idRokKal);
		dokPracKiosService.zapiszInformacjeOPliku(dokPracKiosk);

		// Read only after zapiszInformacjeOPliku has been given this record; the content saved
		// below uses this id, which links it to the record.
		Integer idDokumentZew = dokPracKiosk.getIdDodDokumentZew();
		dokPracKiosService.zapiszDokumentPracownika(dokPracKiosk);
		dokPracKiosk.getIdDodDokumentKiosk();
		
		DodDokumZew dodDokumZew = new DodDokumZew();	
		byte[] dokumentZaled = plikDoKadr.getContents();
		
		dodDokumZew.setDocumentContent(dokumentZaled);
		dodDokumZew.setName(plikDoKadr.getFileName());	
		dodDokumZew.setIdAdditionalDocument(idDokumentZew);
				
		ddService.zapiszDokument(dodDokumZew);
		
		ostanieDokPracownika = dokPracKiosService.getOstatnieDokumentyPracownikaKiosk(getPracownikBean().getPracownik().getIdPracownik());
		dokPracownika = dokPracKiosService.getDokumentyPracownikaKiosk(getPracownikBean().getPracownik().getIdPracownik());
	}
	
	/**
	 * Uses whatever the page last bound to the three filter fields, together with the session
	 * employee's id.
	 */
	public void setFilter() {
		dokPracownika = dokPracKiosService.getDokumentyPracownikaKiosk(getPracownikBean().getPracownik().getIdPracownik(), dataOdDokumentu, dataDoDokumentu, nazwaDokumentu);
		
	}
	
	/**
	 * The fields are cleared before querying, so the same four-argument query runs with all three
	 * criteria null and the page's inputs show empty.
	 */
	public void cleanFilter() {
		nazwaDokumentu = null;
		dataOdDokumentu = null;
		dataDoDokumentu = null;
	
		dokPracownika = dokPracKiosService.getDokumentyPracownikaKiosk(getPracownikBean().getPracownik().getIdPracownik(), dataOdDokumentu, dataDoDokumentu, nazwaDokumentu);
		
	}

	public Integer getIdRokKal() {
		return idRokKal;
	}


	public void setIdRokKal(Integer idRokKal) {
		this.idRokKal = idRokKal;
	}


	public Date getDataOdDokumentu() {
		return dataOdDokumentu;
	}


	public void setDataOdDokumentu(Date dataOdDokumentu) {
		this.dataOdDokumentu = dataOdDokumentu;
	}


	public Date getDataDoDokumentu() {
		return dataDoDokumentu;
	}


	public void setDataDoDokumentu(Date dataDoDokumentu) {
		this.dataDoDokumentu = dataDoDokumentu;
	}


	public String getNazwaDokumentu() {
		return nazwaDokumentu;
	}


	public void setNazwaDokumentu(String nazwaDokumentu) {
		this.nazwaDokumentu = nazwaDokumentu;
	}


	public PracownikBean getPracownikBean() {
		return pracownikBean;
	}


	public void setPracownikBean(PracownikBean pracownikBean) {
		this.pracownikBean = pracownikBean;
	}
		 
	
	
}
