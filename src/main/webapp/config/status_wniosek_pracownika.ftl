<#-- Mail to the employee (MailSender.sendMailToEmployee): the status of a request, or, when no request status is
     given (MessageTask's document notices), new documents in the panel. -->
<#escape x as x?html>
<html>
<head><meta http-equiv="Content-Type" content="text/html; charset=UTF-8"/></head>
<body style="font-family: Arial, sans-serif; font-size: 14px;">
<img src="cid:header.png" alt=""/>
<p>Dzień dobry ${name!} ${lastname!},</p>
<#if statusWniosku??>
<p>Twój wniosek <b>${typWniosku!}</b><#if dataOd?? || dataDo??> (<#if dataOd??>od ${dataOd}</#if><#if dataOd?? && dataDo??> </#if><#if dataDo??>do ${dataDo}</#if>)</#if>
    ma status: <b>${statusWniosku.nameStatus}</b>.</p>
<#if nazwiskoImieKierownika?has_content><p>Decyzja: ${nazwiskoImieKierownika}</p></#if>
<#if uwagi?has_content><p>Uwagi: ${uwagi}</p></#if>
<#else>
<p>${status!?trim}<#if typWniosku?has_content> <b>${typWniosku}</b></#if></p>
<p>Znajdziesz je w Panelu Pracownika, w zakładce Dokumenty.</p>
</#if>
<p>Wiadomość wysłana automatycznie z Panelu Pracownika<#if nazwaFirmyDl??> (${nazwaFirmyDl})</#if>, prosimy na nią nie odpowiadać.</p>
<img src="cid:footer.png" alt=""/>
</body>
</html>
</#escape>
