/*
 * Backs a view that lists the logged-in manager's subordinates. When the view is created it loads
 * them by the manager's position id, has the manager service fill in their details and records a
 * view action in the operations register. getImageForView wraps a photo blob as streamed content
 * for display.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.model.DefaultStreamedContent;
import org.primefaces.model.StreamedContent;

import pl.com.talnevik.utils.RejestrOperacjiUtils;
import pl.talnevik.business.BaseBean;
import pl.talnevik.business.ConfigServiceImpl;
import pl.talnevik.business.IKierownikService;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.PracownikBasic;

@ManagedBean
@ViewScoped
public class SzczegolyPodwladnychBean extends BaseBean {
	
	@ManagedProperty("#{pracownikBean}")
	private PracownikBean pracownikBean;

	@Inject
	IKierownikService kierownikService;
	
	@Inject
	ConfigServiceImpl configSerwis;
	
	private List<PracownikBasic> podwladni;
	
	public SzczegolyPodwladnychBean() {
		super();
	}
	
	@Override
	@PostConstruct
	public void init() {
		super.init();
		// Needs a logged-in employee in PracownikBean; subordinates are found by that employee's
		// position id, not by the employee id.
		podwladni = kierownikService.getPodwladni(pracownikBean.getPracownik().getIdStanowisko(),true);
		// The return value is not used, so the details reach the view only through the list
		// objects passed in, which must be loaded first.
		kierownikService.uzupelnijSzczegolyPodwladnych(podwladni);
		configSerwis.addRegisterAction(RejestrOperacjiUtils.RO_KIOSK_PODWLADNI, pracownikBean.getPracownik().getIdPracownik(), RejestrOperacjiUtils.opisOperacjiPodglad(pracownikBean.getPracownik().getIdPracownik(),RejestrOperacjiUtils.PODWŁADNI));
	}

	public List<PracownikBasic> getPodwladni() {
		return podwladni;
	}

	public void setPodwladni(List<PracownikBasic> podwladni) {
		this.podwladni = podwladni;
	}

	public StreamedContent getImageForView(byte[] zdjecieBlob) {
		// A null blob yields no image content, and each call wraps the bytes in a new stream
		// because streamed content is read once per image request.
		if (zdjecieBlob == null) {
			return null;
		}
		InputStream in = new ByteArrayInputStream(zdjecieBlob);
		return new DefaultStreamedContent(in);

	}

	public PracownikBean getPracownikBean() {
		return pracownikBean;
	}

	public void setPracownikBean(PracownikBean pracownikBean) {
		this.pracownikBean = pracownikBean;
	}
}
