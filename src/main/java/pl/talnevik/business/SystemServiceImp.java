/*
 * Login and account operations. Each method passes its arguments unchanged to the SystemMapper
 * method of the same name and returns the result. The mapper is field-injected from the private
 * module that installs StartSystemModule.
 */
package pl.talnevik.business;

import com.google.inject.Inject;

import pl.talnevik.db.persistence.SystemMapper;

public class SystemServiceImp implements ISystemService {
    @Inject
    SystemMapper systemMapper;

    @Override
    public String checkUser(Integer IdPracownik, String password, String company) {
        return systemMapper.checkUser(IdPracownik, password, company);
    }

    @Override
    public Integer checkUserByLogin(String login, String password, String company) {
        return systemMapper.checkUserByLogin(login, password, company);
    }

    @Override
    public void changePassword(Integer IdPracownik, String newPassword, Integer idCompany) {
        systemMapper.changePassword(IdPracownik, newPassword, idCompany);
    }

    @Override
    public Integer getFirmy(String company) {
        return systemMapper.getFirmy(company);
    }

    @Override
    public Integer getUserHasAccount(Integer idFirma, final Integer idPracownik) {
        return systemMapper.getUserHasAccount(idFirma, idPracownik);
    }
}
