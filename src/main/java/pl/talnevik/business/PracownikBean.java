/*
 * Session-scoped JSF bean that keeps one employee's basic data and photo for the user's session;
 * init only runs the BaseBean setup after construction.
 */
package pl.talnevik.business;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.SessionScoped;

import org.primefaces.model.StreamedContent;

import pl.talnevik.db.domain.PracownikBasic;

@ManagedBean
@SessionScoped
@SuppressWarnings("serial")
public class PracownikBean extends BaseBean {

	private PracownikBasic pracownik;
	private StreamedContent image;// zawiera fotografie

	@Override
	@PostConstruct
	public void init() {
		super.init();
	}

	public PracownikBasic getPracownik() {
		return pracownik;
	}

	public void setPracownik(PracownikBasic pracownik) {
		this.pracownik = pracownik;
	}

	public StreamedContent getImage() {
		return image;
	}

	public void setImage(StreamedContent image) {
		this.image = image;
	}

}
