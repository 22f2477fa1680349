/*
 * Sends HTML notification mails about leave requests to employees, managers and HR staff. Each
 * public send method renders a body with FreeMarker from a template in the config directory. It
 * fills a map from its arguments and the WniosekPrac, then passes the body to sendEmail. sendEmail
 * reloads the SMTP settings through LoadProperties.loadConfigProperties on every call and builds
 * an Apache Commons HtmlEmail. It embeds the supplied resources, sends the mail and, when a
 * ConfigMapper is given, marks message idWiadomosciKiosk as sent. Failures inside sending are
 * logged and swallowed, so callers only see them through the unchanged message status.
 */
package pl.talnevik.business;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.activation.DataSource;
import javax.activation.URLDataSource;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.mail.DefaultAuthenticator;
import org.apache.commons.mail.HtmlEmail;
import org.apache.log4j.Logger;

import pl.com.stream.lib.code.SimpleCoder;
import pl.com.talnevik.db.enum_utils.StatusWniosku;
import pl.talnevik.db.domain.Firma;
import pl.talnevik.db.domain.WniosekPrac;
import pl.talnevik.db.persistence.ConfigMapper;

public class MailSender {


    private static final Logger logger = Logger.getLogger("loger");

    public MailSender() {
    }

    /**
     * Sends with no reply-to address, unlike the manager and HR variants.
     */
    public void sendMailToEmployee(String mailAdress, String mailTittle, String nameEmployee, String lastnameEmployee, String typWniosku, String status, Map<String, URL> uploadMap, String nazwiskoImieKierownika, WniosekPrac wniosek, Firma firma, ConfigMapper configMapper, Integer idWiadomosciKiosk) {
        String mailContent = MailSender.generateRegisterEmployeeEmailContent(nameEmployee, lastnameEmployee, typWniosku, status, nazwiskoImieKierownika, wniosek, firma);
        sendEmail(mailAdress, null, mailTittle, mailContent, uploadMap, null, configMapper, idWiadomosciKiosk);
    }

    /**
     * dodatkoweInformacje and isGodzinowaPrezentacjaUrlopu are unboxed while the body is built, so
     * a null in either throws NullPointerException before anything is sent.
     */
    public void sendMailToManager(String mailAdress, String mailTittle, String nameEmployee, String lastnameEmployee, String typWniosku, String status, Integer idWniosku, WniosekPrac wniosek, String url, Map<String, URL> uploadMap, String nazwiskoImieKierownika, String replyTo,
                                  Firma firma, ConfigMapper configMapper, Integer idWiadomosciKiosk, String pozostaloUrlopu, Boolean dodatkoweInformacje, String nrAkt, String jednostkaKadrowa,
                                  Boolean isGodzinowaPrezentacjaUrlopu) {
        String mailContent = MailSender.generateRegisterManagerEmailContent(nameEmployee, lastnameEmployee, typWniosku, status, idWniosku, wniosek, url, nazwiskoImieKierownika, firma, pozostaloUrlopu, dodatkoweInformacje, nrAkt, jednostkaKadrowa, isGodzinowaPrezentacjaUrlopu);
        sendEmail(mailAdress, null, mailTittle, mailContent, uploadMap, replyTo, configMapper, idWiadomosciKiosk);
    }

    /**
     * dodatkoweInformacje must not be null for the same reason; isWniosekKierownika and the
     * manager's name reach the template unchanged.
     */
    public void sendMailToCadre(String mailAdress, String mailTittle, String nameEmployee, String lastnameEmployee, String typWniosku, String status, WniosekPrac wniosek, Map<String, URL> uploadMap, String replyTo, Firma firma, ConfigMapper configMapper, Integer idWiadomosciKiosk, boolean isWniosekKierownika, String imieINazwiskoKierownika, Boolean dodatkoweInformacje, String nrAkt, String jednostkaKadrowa) {
        String mailContent = MailSender.generateCadreEmailContent(nameEmployee, lastnameEmployee, typWniosku, status, wniosek, firma, isWniosekKierownika, imieINazwiskoKierownika, dodatkoweInformacje, nrAkt, jednostkaKadrowa);
        sendEmail(mailAdress, null, mailTittle, mailContent, uploadMap, replyTo, configMapper, idWiadomosciKiosk);
    }

    private void sendEmail(String address, String fromAddress, String mailTitle, String mailContent, Map<String, URL> uploadMap, String replyTo, ConfigMapper configMapper, Integer idWiadomosciKiosk) {

        Properties mailProperties = new Properties();
        logger.info("Wysylam email dla idWiadomosciKiosk " + idWiadomosciKiosk + ", na adres " + address);

        // Reloads the service settings on every send; this call also refreshes
        // LoadProperties.configProperties, which the SMTP auth lookup below reads directly, so it
        // must stay ahead of that lookup.
        mailProperties = LoadProperties.loadConfigProperties();

        final String username = mailProperties.getProperty(DataServiceConst.MAIL_SMTP_USER);
        final String fromMail = mailProperties.getProperty(DataServiceConst.MAIL_ADMIN_ADDRESS);
        final String fromNameMail = mailProperties.getProperty(DataServiceConst.MAIL_FROM_NAME);
        String password = mailProperties.getProperty(DataServiceConst.MAIL_SMTP_PASS);
        password =  SimpleCoder.decodeIfStartsWith("@",password);
        final String host = mailProperties.getProperty(DataServiceConst.MAIL_SMTP_HOST);

        final String tls = mailProperties.getProperty(DataServiceConst.MAIL_START_TLS);

        // Boolean.valueOf is true only for "true" in any letter case, so a missing flag or a value
        // such as "yes" leaves STARTTLS off.
        boolean isTls = false;
        if (tls != null) {
            try {
                isTls = Boolean.valueOf(tls);
            } catch (Exception e) {
                isTls = false;
            }
        }

        // Parsed outside the try block, so a missing or non-numeric port throws
        // NumberFormatException out to the caller instead of being logged.
        final int portSMTP = Integer.parseInt(mailProperties.getProperty(DataServiceConst.MAIL_SMTP_PORT));
        final String ssl = mailProperties.getProperty(DataServiceConst.MAIL_IS_SSL);
        Boolean isSSL = null;
        // Unlike STARTTLS, a missing or empty SSL flag defaults to true, while any present value
        // other than "true" turns SSL off.
        if (ssl == null || ssl.equals("")) {
            isSSL = true;
        } else {
            try {
                isSSL = Boolean.valueOf(ssl);
            } catch (Exception e) {
                isSSL = true;
            }
        }

        final String isSSLCheckStr = mailProperties.getProperty(DataServiceConst.MAIL_CHECK_SSL);
        Boolean isSSLCheck = null;
        // Server identity checking follows the same rule: it is on when unset, otherwise on only
        // for "true".
        if (isSSLCheckStr == null || isSSLCheckStr.equals("")) {
            isSSLCheck = true;
        } else {
            try {
                isSSLCheck = Boolean.valueOf(isSSLCheckStr);
            } catch (Exception e) {
                isSSLCheck = true;
            }
        }

        final HtmlEmail email = new HtmlEmail();
        email.setCharset("UTF-8");
        email.setHostName(host);

        // With SSL on connect the configured port is also given as the SSL port, so one number
        // serves both; without SSL only the plain port is set.
        if (isSSL) {
            email.setSmtpPort(portSMTP);
            email.setSSLOnConnect(true);
            email.setSSLCheckServerIdentity(isSSLCheck);
            email.setStartTLSEnabled(isTls);
            email.setSslSmtpPort(String.valueOf(portSMTP));
        } else {
            email.setSmtpPort(portSMTP);
            email.setSSLCheckServerIdentity(isSSLCheck);
            email.setStartTLSEnabled(isTls);
        }


        // Read from the static field filled by loadConfigProperties above rather than from
        // mailProperties; a login is used only when the value is "true", so an unset or empty
        // value means none.
        String smtpAuth = LoadProperties.configProperties.getProperty(DataServiceConst.MAIL_SMTP_AUTH);
        Boolean isAuth = null;
        if (smtpAuth == null || "".equals(smtpAuth)) {
            isAuth = false;
        }
        try {
            isAuth = Boolean.valueOf(smtpAuth);
        } catch (Exception e) {
            isAuth = false;
        }

        if (isAuth) {
            email.setAuthenticator(new DefaultAuthenticator(username, password));
        }
        try {
            if (address == null && fromAddress != null && !"".equals(fromAddress)) {
                email.addReplyTo(fromAddress);
            }

            // A null or empty address returns before anything is sent and before the status
            // update, so the message stays unsent.
            if (address == null || address.equals("")) {
                logger.error("Wysylanie maila nie powiodlo sie. Brak adresu email dla pracownika.");
                return;
            }

            if (fromNameMail != null) {
                email.setFrom(fromMail, fromNameMail);
            } else {
                email.setFrom(fromMail);
            }
            //replyTo dla metody email.send
            if (replyTo != null && !replyTo.isEmpty()) {
                email.addReplyTo(replyTo);
            }

            // Each entry is embedded twice, once from its URL and once as a URLDataSource, with
            // the map key as name and content id. A null uploadMap throws here and is caught
            // below, so nothing is sent.
            for (Map.Entry<String, URL> entry : uploadMap.entrySet()) {
                email.embed(entry.getValue(), entry.getKey());

                DataSource datasource = new URLDataSource(entry.getValue());
                email.embed(datasource, entry.getKey(), entry.getKey());
            }
            String sendMess = "";

            if (address != null && !address.equals("")) {
                email.addTo(address);
                email.setSubject(mailTitle);
                email.setHtmlMsg(mailContent);
                sendMess = email.send();
            }
            logger.info("Send mess_ " + sendMess);

            // zmiana statusu wiadomosci na wyslana
            logger.info("Zmiana statusu wiadomosci");
            // The status changes only after send returns: any exception above skips this step, and
            // a null mapper leaves the status untouched even on success.
            if (configMapper != null) {
                configMapper.setStatusToSent(idWiadomosciKiosk);
            }

        } catch (Exception e) {
            // Every build or send failure inside the try ends here; only the message is logged and
            // no exception reaches the caller.
            logger.error("Wysylanie maila na adres: " + address + " nie powiodlo sie " + e.getMessage());

        }
    }

    /**
     * Renders status_wniosek_pracownika.ftl from the config directory. On a template or IO error
     * the error is logged and null is returned, so sendEmail fails on the missing body and the
     * message stays unsent.
     */
    private static String generateRegisterEmployeeEmailContent(String name, String lastname, String typWniosku, String status, String nazwiskoImieKierownika, WniosekPrac wniosek, Firma firma) {
        // A new Configuration on each call, so no template cache is shared between messages.
        Configuration cfg = new Configuration();
        Template template;
        Map input = new HashMap();
        input.put("name", name);
        input.put("lastname", lastname);
        input.put("typWniosku", typWniosku);
        input.put("status", status);
        input.put("nazwiskoImieKierownika", nazwiskoImieKierownika);
        input.put("dataOd", DateUtil.getFormattedDate(wniosek.getDataPoczatkowaUrlopu()));
        input.put("dataDo", DateUtil.getFormattedDate(wniosek.getDataKoncowaUrlopu()));
        // The request's numeric status is mapped to its StatusWniosku entry, separate from the
        // status text passed in.
        input.put("statusWniosku", StatusWniosku.getStatusWnioskuById(wniosek.getStatus()));

        if (firma != null) {
            input.put("nazwaFirmySkr", firma.getNazwaFirmySkr());
            input.put("nazwaFirmyDl", firma.getNazwaFirmy());
        }
        // Writes the empty string back into the WniosekPrac itself, so the caller's object no
        // longer holds null remarks after this call.
        if(wniosek.getUwagi() == null){
            wniosek.setUwagi("");
        }
        input.put("uwagi", wniosek.getUwagi());


        StringWriter outputTemplate = new StringWriter();
        try {
            // getRealPath("") resolves to the config directory, so the template name is looked up
            // there.
            cfg.setDirectoryForTemplateLoading(new File(LoadProperties.getRealPath("")));
            template = cfg.getTemplate(DataServiceConst.MANAGER_EMAIL, "UTF-8");
            template.process(input, outputTemplate);
            outputTemplate.close();
        } catch (TemplateException e) {
            logger.error("Template reading error.", e);
            return null;
        } catch (IOException e) {
            logger.error("IO error.", e);
            return null;
        }

        return outputTemplate.toString();
    }

    /**
     * A null WniosekPrac throws NullPointerException at the date entries, outside the try, so it
     * reaches the caller.
     */
    private static String generateRegisterManagerEmailContent(String name, String lastname, String typWniosku, String status, Integer idWniosku, WniosekPrac wniosek, String url, String nazwiskoImieKierownika, Firma firma, String pozostaloUrlopu, Boolean dodatkoweInformacje, String nrAkt, String jednostkaKadrowa, boolean isGodzinowaPrezentacjaUrlopu) {
        Configuration cfg = new Configuration();
        Template template;
        // The request id reaches the template only in hashed form, next to the url value.
        String idWnioskuHash = DataServiceConst.hashIdCode(idWniosku);
        Map input = new HashMap();
        input.put("name", name);
        input.put("lastname", lastname);
        input.put("typWniosku", typWniosku);
        input.put("status", status);
        input.put("idWnioskuHash", idWnioskuHash);
        input.put("url", url);
        input.put("dataOd", DateUtil.getFormattedDate(wniosek.getDataPoczatkowaUrlopu()));
        input.put("dataDo", DateUtil.getFormattedDate(wniosek.getDataKoncowaUrlopu()));
        input.put("nazwiskoImieKierownika", nazwiskoImieKierownika);
        input.put("pozostaloUrlopu", pozostaloUrlopu);
        input.put("dodatkoweInformacje", dodatkoweInformacje);

        // nrAkt and jednostkaKadrowa reach the template only when extra details are requested; the
        // flag is unboxed here and must not be null.
        if(dodatkoweInformacje) {
            input.put("nrAkt", nrAkt);
            input.put("jednostkaKadrowa", jednostkaKadrowa);
        }

        if(firma != null) {
            input.put("nazwaFirmySkr", firma.getNazwaFirmySkr());
            input.put("nazwaFirmyDl", firma.getNazwaFirmy());
        }

        if(wniosek.getUwagi() == null){
            wniosek.setUwagi("");
        }
        input.put("uwagi", wniosek.getUwagi());

        // The key is added only when the flag is true, so otherwise the template sees it as absent
        // rather than false.
        if(isGodzinowaPrezentacjaUrlopu){
            input.put("isGodzinowaPrezentacjaUrlopu", isGodzinowaPrezentacjaUrlopu);
        }

        StringWriter outputTemplate = new StringWriter();
        try {
            cfg.setDirectoryForTemplateLoading(new File(LoadProperties.getRealPath("")));
            template = cfg.getTemplate(DataServiceConst.TEMPLATE_EMAIL, "UTF-8");
            template.process(input, outputTemplate);
            outputTemplate.close();
        } catch (TemplateException e) {
            logger.error("Template reading error.", e);
            return null;
        } catch (IOException e) {
            logger.error("IO error.", e);
            return null;
        }

        return outputTemplate.toString();
    }

    /**
     * Builds the HR body from the same dates and remarks, plus whether the request is a manager's
     * own and that manager's name.
     */
    private static String generateCadreEmailContent(String name, String lastname, String typWniosku, String status, WniosekPrac wniosek, Firma firma, boolean isWniosekKierownika , String imieINazwiskoKierownika, Boolean dodatkoweInformacje,
                        String nrAkt,
                        String jednostkaKadrowa) {
        Configuration cfg = new Configuration();
        Template template;
        Map input = new HashMap();
        input.put("name", name);
        input.put("lastname", lastname);
        input.put("typWniosku", typWniosku);
        input.put("status", status);
        input.put("dataOd", DateUtil.getFormattedDate(wniosek.getDataPoczatkowaUrlopu()));
        input.put("dataDo", DateUtil.getFormattedDate(wniosek.getDataKoncowaUrlopu()));
        input.put("isWniosekKierownika",isWniosekKierownika);
        input.put("imieINazwiskoKierownika",imieINazwiskoKierownika);

        if(firma != null) {
            input.put("nazwaFirmySkr", firma.getNazwaFirmySkr());
            input.put("nazwaFirmyDl", firma.getNazwaFirmy());
        }
        if(wniosek.getUwagi() == null){
            wniosek.setUwagi("");
        }
        input.put("uwagi", wniosek.getUwagi());
        input.put("dodatkoweInformacje", dodatkoweInformacje);

        // Same rule as the manager body: the two HR fields are present only when
        // dodatkoweInformacje is true.
        if(dodatkoweInformacje) {
            input.put("nrAkt", nrAkt);
            input.put("jednostkaKadrowa", jednostkaKadrowa);
        }


        StringWriter outputTemplate = new StringWriter();
        try {
            cfg.setDirectoryForTemplateLoading(new File(LoadProperties.getRealPath("")));
            template = cfg.getTemplate(DataServiceConst.CADRE_EMAIL, "UTF-8");
            template.process(input, outputTemplate);
            outputTemplate.close();
        } catch (TemplateException e) {
            logger.error("Template reading error.", e);
            return null;
        } catch (IOException e) {
            logger.error("IO error.", e);
            return null;
        }

        return outputTemplate.toString();
    }

    public static String prepareURLAdres() {
        HttpServletRequest req = (HttpServletRequest) FacesContext.getCurrentInstance().getExternalContext().getRequest();
        String requestURL = req.getRequestURL().toString();
        return requestURL.substring(0, requestURL.lastIndexOf("/"));
    }



}
