/*
 * MyBatis mapper for account checks and password changes. checkUser and checkUserByLogin take
 * credentials along with a company string, and getFirmy turns a company string into an Integer.
 * changePassword and getUserHasAccount take integer company ids.
 */
package pl.talnevik.db.persistence;

import org.apache.ibatis.annotations.Param;

public interface SystemMapper
{

	String checkUser(@Param("IdPracownik") Integer idPracownik,
					 @Param("password") String password,
					 @Param("company") String company);

	Integer checkUserByLogin(@Param("login") String login,
							 @Param("password") String password,
							 @Param("company") String company);

	void changePassword(@Param("IdPracownik") Integer idPracownik,
						@Param("password") String password,
						@Param("idCompany") Integer idCompany);

	/**
	 * With a single unannotated argument, MyBatis lets the SQL reference the value under any
	 * placeholder name.
	 */
	Integer getFirmy(String company);

	Integer getUserHasAccount(@Param("idFirma") Integer idFirma,
							  @Param("idPracownik") Integer idPracownik);

}
