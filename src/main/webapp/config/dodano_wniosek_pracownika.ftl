<#-- Mail to the manager (MailSender.sendMailToManager): a new request of a subordinate waits for the decision;
     the link opens it on szczegoly_wniosek. -->
<#escape x as x?html>
<html>
<head><meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/></head>
<body style="font-family: Arial, sans-serif; font-size: 14px;">
<img src="cid:header.png" alt=""/>
<p>Dzień dobry<#if nazwiskoImieKierownika?has_content> ${nazwiskoImieKierownika}</#if>,</p>
<p>${name!} ${lastname!}<#if (dodatkoweInformacje!false) && nrAkt?has_content> (nr akt ${nrAkt})</#if> złożył(a) wniosek
    <b>${typWniosku!}</b><#if dataOd?? || dataDo??> (<#if dataOd??>od ${dataOd}</#if><#if dataOd?? && dataDo??> </#if><#if dataDo??>do ${dataDo}</#if>)</#if>,
    który czeka na Twoją decyzję.</p>
<#if (dodatkoweInformacje!false) && jednostkaKadrowa?has_content><p>Jednostka kadrowa: ${jednostkaKadrowa}</p></#if>
<#if status?has_content><p>Status: ${status}</p></#if>
<#if pozostaloUrlopu?has_content><p>Pozostało urlopu: ${pozostaloUrlopu} <#if isGodzinowaPrezentacjaUrlopu??>godz.<#else>dni</#if></p></#if>
<#if uwagi?has_content><p>Uwagi: ${uwagi}</p></#if>
<p><a href="${url!}/szczegoly_wniosek.jsf?idWniosku=${idWnioskuHash!}">Otwórz wniosek w Panelu Kierownika</a></p>
<p>Wiadomość wysłana automatycznie z Panelu Pracownika<#if nazwaFirmyDl??> (${nazwaFirmyDl})</#if>.</p>
<img src="cid:footer.png" alt=""/>
</body>
</html>
</#escape>
