package pl.talnevik.view;

import java.util.List;

import pl.talnevik.business.BaseBean;
import pl.talnevik.db.domain.WniosekPrac;

@SuppressWarnings("serial")
public class WnioskiPracBean extends BaseBean {

	private List<WniosekPrac> wnioskiDoZaakceptowania;

	public List<WniosekPrac> getWnioskiDoZaakceptowania() {
		return wnioskiDoZaakceptowania;
	}

	public void akceptujWniosek(WniosekPrac wniosek) {
	}

	public void odrzucWniosek(WniosekPrac wniosek) {
	}
}
