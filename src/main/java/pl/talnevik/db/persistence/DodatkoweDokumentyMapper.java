/*
 * Reads one DodDokumZew by id and writes one back. The saved object is bound as
 * additionalDocument, so the SQL reaches its fields as additionalDocument.property.
 */
package pl.talnevik.db.persistence;

import org.apache.ibatis.annotations.Param;

import pl.talnevik.db.domain.DodDokumZew;

public interface DodatkoweDokumentyMapper
{

    public DodDokumZew getDodatkowyDokument(@Param("idAdditionalDocument") Integer idAdditionalDocument);

    public void zapiszDokument(@Param("additionalDocument") DodDokumZew additionalDocument);

}
