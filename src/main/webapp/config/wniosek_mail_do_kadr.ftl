<#-- Mail to HR (MailSender.sendMailToCadre, the kiosk.kadrowa.mail addresses): a request that was decided on. -->
<#escape x as x?html>
<html>
<head><meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/></head>
<body style="font-family: Arial, sans-serif; font-size: 14px;">
<img src="cid:header.png" alt=""/>
<p>Dzień dobry,</p>
<p>Wniosek <b>${typWniosku!}</b><#if dataOd?? || dataDo??> (<#if dataOd??>od ${dataOd}</#if><#if dataOd?? && dataDo??> </#if><#if dataDo??>do ${dataDo}</#if>)</#if>
    pracownika ${name!} ${lastname!}<#if (dodatkoweInformacje!false) && nrAkt?has_content> (nr akt ${nrAkt})</#if>
    ma status: <b>${status!}</b>.</p>
<#if (dodatkoweInformacje!false) && jednostkaKadrowa?has_content><p>Jednostka kadrowa: ${jednostkaKadrowa}</p></#if>
<#if imieINazwiskoKierownika?has_content><p><#if isWniosekKierownika!false>Wniosek w imieniu pracownika złożył kierownik<#else>Kierownik</#if>: ${imieINazwiskoKierownika}</p></#if>
<#if uwagi?has_content><p>Uwagi: ${uwagi}</p></#if>
<p>Wiadomość wysłana automatycznie z Panelu Pracownika<#if nazwaFirmyDl??> (${nazwaFirmyDl})</#if>.</p>
<img src="cid:footer.png" alt=""/>
</body>
</html>
</#escape>
