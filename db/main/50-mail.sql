-- Mail (MessageTask, MailSender): the SMTP settings, the mail task's settings and the kiosk messages it sends.
-- The SMTP server is the README's GreenMail on 127.0.0.1:3025, plain SMTP without SSL, STARTTLS or login
-- (mail.smtp.user and mail.smtp.password are read only with mail.smtp.auth 'true'; a password starting with '@'
-- is stored encoded; mail.check.ssl matters only with SSL). Flags are on only for 'true'.
INSERT INTO KONFIGURACJA VALUES ('mail.smtp.host', '127.0.0.1');
INSERT INTO KONFIGURACJA VALUES ('mail.smtp.port', '3025');
INSERT INTO KONFIGURACJA VALUES ('mail.isSSL', 'false');
INSERT INTO KONFIGURACJA VALUES ('mail.smtp.starttls.enable', 'false');
INSERT INTO KONFIGURACJA VALUES ('mail.smtp.auth', 'false');
INSERT INTO KONFIGURACJA VALUES ('mail.admin_address', 'panel@firma.test');
INSERT INTO KONFIGURACJA VALUES ('mail.from.name', 'Panel Pracownika');

-- The mail task runs at start and then every kiosk.interwalRozsylania minutes (0 or none: no mail task); new
-- documents of one employee make one mail; HR mails show the employee's file number.
-- (kiosk.kadrowa.mail, HR's addresses, is in 40-kierownik.sql; kiosk.rejestr.operacji in 00-core.sql.)
INSERT INTO KONFIGURACJA VALUES ('kiosk.interwalRozsylania', '1');
INSERT INTO KONFIGURACJA VALUES ('kiosk.jeden.email.dla.nowych.plikow', 'true');
INSERT INTO KONFIGURACJA VALUES ('kiosk.dodatkoweInformacjeWWiadomosciach', 'true');

-- The work regulations given also to Katarzyna Kaminska (7), who has no account in the system database.
INSERT INTO DOK_PRACOWNIKA_KIOSK (ID_DOD_DOKUMENT_ZEW, ID_PRACOWNIK, ID_ROK_KAL, OPIS, DATA_DODANIA)
    SELECT ID_DOD_DOKUMENT_ZEW, 7, ID_ROK_KAL, 'Regulamin pracy', CURRENT_DATE FROM DOD_DOKUMENT_ZEW WHERE ID_DOD_DOKUMENT_ZEW = 5;

-- Queued kiosk messages (WYSLANO 0): Anna Nowak's rejected request 5; her two newest documents (5 and 6), told in
-- one mail; the document of Katarzyna Kaminska, who gets no mail without an account (her message stays queued).
INSERT INTO WIADOMOSCI_KIOSK (ID_WNIOSKI_PRACOWNICZE) VALUES (5);
INSERT INTO WIADOMOSCI_KIOSK (ID_DOK_PRACOWNIKA_KIOSK) VALUES (5);
INSERT INTO WIADOMOSCI_KIOSK (ID_DOK_PRACOWNIKA_KIOSK) VALUES (6);
INSERT INTO WIADOMOSCI_KIOSK (ID_DOK_PRACOWNIKA_KIOSK) SELECT ID_DOK_PRACOWNIKA_KIOSK FROM DOK_PRACOWNIKA_KIOSK WHERE ID_PRACOWNIK = 7;
