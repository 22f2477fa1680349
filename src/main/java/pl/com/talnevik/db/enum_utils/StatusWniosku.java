/*
 * Status ids of a request paired with display names; getStatusWnioskuById scans values() and
 * returns the constant whose id equals the argument.
 */
package pl.com.talnevik.db.enum_utils;

public enum StatusWniosku {

	NOWY(1, "Nowy"),
	ZATWIERDZONY(2, "Zatwierdzony"),
	ODZUCONY(3, "Odrzucony"),
	ZREALIZOWANY(4, "Zrealizowany"),
	ANULOWANY(5, "Anulowany");

	private final Integer idStatus;
	private final String nameStatus;

	private StatusWniosku(Integer idStatus, String nameStatus) {
		this.idStatus = idStatus;
		this.nameStatus = nameStatus;
	}

	public Integer getIdStatus() {
		return idStatus;
	}

	public String getNameStatus() {
		return nameStatus;
	}

	public static StatusWniosku getStatusWnioskuById(Integer idStatus) {
		for (StatusWniosku status : values()) {
			if (status.getIdStatus().equals(idStatus)) {
				return status;
			}
		}
		// Reached for any id outside 1 to 5, including null.
		return null;
	}
}
