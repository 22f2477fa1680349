/*
 * Passes IDDService calls to the Guice-injected DodatkoweDokumentyMapper without any checks: one
 * mapper call reads a DodDokumZew by id, and another saves one.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import pl.talnevik.db.domain.DodDokumZew;
import pl.talnevik.db.persistence.DodatkoweDokumentyMapper;

public class DDServiceImp implements IDDService {
	@Inject
	DodatkoweDokumentyMapper dodatkoweDokumentyMapper;
	
	@Override
	public DodDokumZew getDodatkowyDokument(Integer idAdditionalDocument){
		return dodatkoweDokumentyMapper.getDodatkowyDokument(idAdditionalDocument);
	}
	
	@Override
	public void zapiszDokument(DodDokumZew additionalDocument){
		dodatkoweDokumentyMapper.zapiszDokument(additionalDocument);
	}

}
