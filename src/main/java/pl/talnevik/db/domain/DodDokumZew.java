/*
 * Holds one stored document: its id, its name, its raw content and a compression flag that tells
 * how the content is encoded.
 */
package pl.talnevik.db.domain;

/**
 * Tresc dokumentu z bazy dodatkowych dokumentow; compression 1 oznacza format STR (Paker).
 */
public class DodDokumZew {

	private Integer idAdditionalDocument;
	private String name;
	/**
	 * The getter and setter pass the array itself, not a copy, so a caller's later changes to it
	 * show here.
	 */
	private byte[] documentContent;
	private Integer compression;

	public Integer getIdAdditionalDocument() {
		return idAdditionalDocument;
	}

	public void setIdAdditionalDocument(Integer idAdditionalDocument) {
		this.idAdditionalDocument = idAdditionalDocument;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public byte[] getDocumentContent() {
		return documentContent;
	}

	public void setDocumentContent(byte[] documentContent) {
		this.documentContent = documentContent;
	}

	public Integer getCompression() {
		return compression;
	}

	public void setCompression(Integer compression) {
		this.compression = compression;
	}
}
