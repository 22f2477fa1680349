/*
 * Reads an additional external document by id and saves one.
 */
package pl.talnevik.business;

import pl.talnevik.db.domain.DodDokumZew;

public interface IDDService {

    DodDokumZew getDodatkowyDokument(Integer idDokZewnetrzny);

    void zapiszDokument(DodDokumZew dodDokumZew);
}
