/*
 * JSF view-scoped bean that gives the page three PrimeFaces lazy schedule models for the employee
 * held by pracownikBean: recorded working time, the attendance pattern and absences. PrimeFaces
 * calls each model's loadEvents with the visible date range; the model queries czasPracySerwis for
 * that employee and range, turns each record into schedule events, and finally overlays public
 * holidays through addHolidays. The holiday list is built once in init for the previous, current
 * and next year and is shared by all three models, so ranges outside those years show no holidays.
 * Hour amounts stored as decimal numbers are shown as H:MM text by convertNumberToDate.
 */
package pl.talnevik.view;

import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.PostConstruct;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ManagedProperty;
import javax.faces.bean.ViewScoped;

import org.primefaces.model.DefaultScheduleEvent;
import org.primefaces.model.LazyScheduleModel;
import org.primefaces.model.ScheduleEvent;
import org.primefaces.model.ScheduleModel;

import pl.talnevik.business.BaseBean;
import pl.talnevik.business.Config;
import pl.talnevik.business.DateUtil;
import pl.talnevik.business.ICzasPracyService;
import pl.talnevik.business.IZatrudnienieSerwis;
import pl.talnevik.business.PracownikBean;
import pl.talnevik.db.domain.DateObject;
import pl.talnevik.db.domain.EwidencjaRCP;
import pl.talnevik.db.domain.EwidencjeCzasuPracy;
import pl.talnevik.db.domain.EwidencjeNieobecnosci;
import pl.talnevik.db.domain.Nadgodziny;
import pl.talnevik.db.domain.WzorzecObecnosci;
import pl.talnevik.db.domain.Zatrudnienie;

/**
 * Because it is view-scoped, the holiday list and the three models live as long as the page view,
 * and init runs once per view.
 */
@ManagedBean
@ViewScoped
public class Kalendarz extends BaseBean  {
	
	@ManagedProperty("#{config}")
	private Config config;
	
	/**
	 * Supplies the employee whose id is passed to every service query in the three models.
	 */
	@ManagedProperty("#{pracownikBean}")
	private PracownikBean pracownikBean;
	
	/**
	 * Service behind every record query made by the loadEvents methods.
	 */
	@Inject
	ICzasPracyService czasPracySerwis;
	
	/**
	 * Used only to look up the employment id for planned leave when the employee object carries no
	 * employment.
	 */
	@Inject 
	IZatrudnienieSerwis zatrudnienieSerwis;
	
	/**
	 * Combined view: daily hours, clock-in ranges, overtime and harmful-work hours, absences,
	 * planned leave and holidays.
	 */
	private ScheduleModel ewidencjaCzasuPracy;
	
	private ScheduleModel wzorzecObecnosci;
	
	private ScheduleModel ewidencjaNieobecnosci;
	
	/**
	 * Holidays for three years around the current one, read by addHolidays on every lazy load.
	 */
	private List<DateObject> holidaysList;
	
	@PostConstruct
	public void init() {
		super.init();
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// The year before and the year after are added, so a view that crosses a year boundary
		// still gets its holidays; the list returned by generateHolidaysList is a LinkedList,
		// which is why addAll can extend it.
		holidaysList = generateHolidaysList(cal.get(Calendar.YEAR));
		holidaysList.addAll(generateHolidaysList(cal.get(Calendar.YEAR) + 1));
		holidaysList.addAll(generateHolidaysList(cal.get(Calendar.YEAR) - 1));
		
		ewidencjaCzasuPracy = new LazyScheduleModel() {
			
			public void loadEvents(Date start, Date end) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(start);
                // Each working-time record first yields one event whose start and end are the
                // record's day, titled with its total hours.
                List<EwidencjeCzasuPracy> czasPracy = czasPracySerwis.pobierzEwidencjeCzasuPracy(pracownikBean.getPracownik().getIdPracownik(), start, end);
                for(EwidencjeCzasuPracy godziny : czasPracy) {
                	// For example, 7.5 hours gives the title "Godzin - 7:30".
                	String iloscGodzin = "Godzin - " + convertNumberToDate(godziny.getIloscGodzin());
                    ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(iloscGodzin, godziny.getData(), godziny.getData()));
                    // Records without clock entries add only the daily total; a null list is
                    // skipped as well as an empty one.
                    if (godziny.getEwidencjaRCP() != null && !godziny.getEwidencjaRCP().isEmpty() ) {
                    	for (EwidencjaRCP eRCP : godziny.getEwidencjaRCP()) {
                    		String odDo = DateUtil.getFormattedHour(eRCP.getGodzinaOd())  + " - "
                    				+ DateUtil.getFormattedHour(eRCP.getGodzinaDo());
                    		Date dataOd = DateUtil.prepareDate(godziny.getData(), eRCP.getGodzinaOd());
                    		Date dataDo = DateUtil.prepareDate(godziny.getData(), eRCP.getGodzinaDo());
                    		// This unqualified addEvent belongs to the anonymous model itself, the
                    		// same object assigned to ewidencjaCzasuPracy, so these ranges land in
                    		// the same schedule as the daily totals.
                    		addEvent(new DefaultScheduleEvent(odDo, dataOd, dataDo));
                    	}
                    }
                }
               
                // Each overtime record can add up to nine events for its day, one per category; a
                // null or zero amount adds nothing.
                List<Nadgodziny> nadgodziny = czasPracySerwis.znajdzNadgodziny(pracownikBean.getPracownik().getIdPracownik(), start, end);
                for(Nadgodziny godziny : nadgodziny) {
                	if (godziny.getIloscNaDg50() != null && godziny.getIloscNaDg50().doubleValue() > 0) {
                		String iloscNadgodzin50 = "Nadgodziny 50% - " + convertNumberToDate(godziny.getIloscNaDg50());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(iloscNadgodzin50, godziny.getData(), godziny.getData()));
                	}
                	if (godziny.getIloscNaDg100() != null && godziny.getIloscNaDg100().doubleValue() > 0) {
                		String iloscNadgodzin100 = "Nadgodziny 100% - " + convertNumberToDate(godziny.getIloscNaDg100());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(iloscNadgodzin100, godziny.getData(), godziny.getData()));
                	}
                	if (godziny.getIloscGodzinNocnych() != null && godziny.getIloscGodzinNocnych().doubleValue() > 0) {
                		String nocne = "Nocne - " + convertNumberToDate(godziny.getIloscGodzinNocnych());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(nocne, godziny.getData(), godziny.getData()));
                	}
                	// The six harmful-work categories appear only when their configured name is
                	// non-empty, and that name becomes the event title prefix.
                	if (!"".equals(Config.getSzkodNazwa_I()) && godziny.getIloscSzkodliweI() != null && godziny.getIloscSzkodliweI().doubleValue() > 0) {
                		String szkodliwe = Config.getSzkodNazwa_I() + " - " + convertNumberToDate(godziny.getIloscSzkodliweI());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(szkodliwe, godziny.getData(), godziny.getData()));
                	}
                	if (!"".equals(Config.getSzkodNazwa_II()) && godziny.getIloscSzkodliweII() != null && godziny.getIloscSzkodliweII().doubleValue() > 0) {
                		String szkodliwe = Config.getSzkodNazwa_II() + " - " + convertNumberToDate(godziny.getIloscSzkodliweII());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(szkodliwe, godziny.getData(), godziny.getData()));
                	}
                	if (!"".equals(Config.getSzkodNazwa_III()) && godziny.getIloscSzkodliweIII() != null && godziny.getIloscSzkodliweIII().doubleValue() > 0) {
                		String szkodliwe = Config.getSzkodNazwa_III() + " - " + convertNumberToDate(godziny.getIloscSzkodliweIII());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(szkodliwe, godziny.getData(), godziny.getData()));
                	}
                	if (!"".equals(Config.getSzkodNazwa_IV()) && godziny.getIloscSzkodliweIV() != null && godziny.getIloscSzkodliweIV().doubleValue() > 0) {
                		String szkodliwe = Config.getSzkodNazwa_IV() + " - " + convertNumberToDate(godziny.getIloscSzkodliweIV());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(szkodliwe, godziny.getData(), godziny.getData()));
                	}
                	if (!"".equals(Config.getSzkodNazwa_V()) && godziny.getIloscSzkodliweV() != null && godziny.getIloscSzkodliweV().doubleValue() > 0) {
                		String szkodliwe = Config.getSzkodNazwa_V() + " - " + convertNumberToDate(godziny.getIloscSzkodliweV());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(szkodliwe, godziny.getData(), godziny.getData()));
                	}
                	if (!"".equals(Config.getSzkodNazwa_VI()) && godziny.getIloscSzkodliweVI() != null && godziny.getIloscSzkodliweVI().doubleValue() > 0) {
                		String szkodliwe = Config.getSzkodNazwa_VI() + " - " + convertNumberToDate(godziny.getIloscSzkodliweVI());
                		ewidencjaCzasuPracy.addEvent(new DefaultScheduleEvent(szkodliwe, godziny.getData(), godziny.getData()));
                	}
                }
                
                // This absence list is also reused below to drop planned leave on days that
                // already have a recorded absence.
                List<EwidencjeNieobecnosci> nieobecnosci = czasPracySerwis.pobierzEwidencjeNieobecnosci(pracownikBean.getPracownik().getIdPracownik(), start, end);
                for (final EwidencjeNieobecnosci absencja : nieobecnosci) {
                	Calendar czasAbsencji = Calendar.getInstance();
                	czasAbsencji.setTime(absencja.getData());
                	// The end time is the day's time plus the absence hours truncated to whole
                	// hours, so 7.5 hours ends 7 hours after the start; the hour count and the
                	// absence symbol must be non-null.
                	czasAbsencji.add(Calendar.HOUR_OF_DAY, absencja.getIloscGodzinAbsencji().intValue());
                	
                	final ScheduleEvent defaultAbsencjaEvent = new DefaultScheduleEvent(absencja.getSymEwidCP().getNazwa(), absencja.getData(), czasAbsencji.getTime());
						// Wrapper that copies the default event's title, dates and id but forces
						// all-day display, no editing and the "absencje-style" CSS class; setId
						// does nothing, so the id stays the one the default event holds.
						ScheduleEvent absencjaEvent = new ScheduleEvent() {
							
							public void setId(String id) {}
							
							public boolean isEditable() {
								return false;
							}
							
							public boolean isAllDay() {
								return true;
							}
							
							@Override
							public String getTitle() {return defaultAbsencjaEvent.getTitle();}
							
							@Override
							public String getStyleClass() {
								return "absencje-style";
							}
							
							@Override
							public Date getStartDate() {return defaultAbsencjaEvent.getStartDate();}
							
							@Override
							public Object getData() {return defaultAbsencjaEvent.getData();}
							
							@Override
							public String getId() {return defaultAbsencjaEvent.getId();}
							
							@Override
							public Date getEndDate() {return defaultAbsencjaEvent.getEndDate();}
							
							@Override
							public String getDescription() {return defaultAbsencjaEvent.getDescription();}
						};
					ewidencjaCzasuPracy.addEvent(absencjaEvent);
				}
                // Planned leave is loaded only when the configuration flag enables it.
                if (Config.isPlanowanyUrlop()) {
                	Integer idAngaz;
                	// The employment id comes from the employee object when present, otherwise
                	// from a service lookup whose result must not be null.
                	if(pracownikBean.getPracownik().getZatrudnienie() != null) {
	                	idAngaz  = pracownikBean.getPracownik().getZatrudnienie().getIdAngaz();
                	} else {
                		Zatrudnienie zatrudnienie = zatrudnienieSerwis.znajdzZatrudnienie(pracownikBean.getPracownik().getIdPracownik());
                		idAngaz = zatrudnienie.getIdAngaz();
                	}
                	List<Date> planowanyUrlop = czasPracySerwis.pobierzPlanowanyUrlop(idAngaz, start, end);
                	if (planowanyUrlop != null && !planowanyUrlop.isEmpty()) {
                		for (final Date  planowanyDzienUrlopu : planowanyUrlop) {
                			// a day with a recorded absence is not shown as planned leave
                			boolean planowanyUrlopNaTenDzien = false;
                    		// The match uses Date.equals, so a planned day is skipped only when
                    		// its timestamp equals an absence's date to the millisecond.
                    		for (EwidencjeNieobecnosci en : nieobecnosci) {
                    			if (planowanyDzienUrlopu.equals(en.getData())) {
                    				planowanyUrlopNaTenDzien = true;
                    				break;
                    			}
                    		} 
                    		if (planowanyUrlopNaTenDzien) {
                    			continue;
                    		}
                    		Calendar czasPlanowanegoUrlopu = Calendar.getInstance();
                    		czasPlanowanegoUrlopu.setTime(planowanyDzienUrlopu);
                    		// The Calendar is set to the same instant, so the event starts and
                    		// ends at the planned day's timestamp.
                    		final ScheduleEvent defaultPlanowanyUrlopEvent = new DefaultScheduleEvent("Planowany urlop", planowanyDzienUrlopu, czasPlanowanegoUrlopu.getTime());
        					// Same wrapper shape as for absences, with the "planowany-urlop-style"
        					// CSS class.
        					ScheduleEvent planowanyUrlopEvent = new ScheduleEvent() {
        						
        						public void setId(String id) {}
        						
        						public boolean isEditable() {
        							return false;
        						}
        						
        						public boolean isAllDay() {
        							return true;
        						}
        						
        						@Override
        						public String getTitle() {return defaultPlanowanyUrlopEvent.getTitle();}
        						
        						@Override
        						public String getStyleClass() {
        							return "planowany-urlop-style";
        						}
        						
        						@Override
        						public Date getStartDate() {return defaultPlanowanyUrlopEvent.getStartDate();}
        						
        						@Override
        						public Object getData() {return defaultPlanowanyUrlopEvent.getData();}
        						
        						@Override
        						public String getId() {return defaultPlanowanyUrlopEvent.getId();}
        						
        						@Override
        						public Date getEndDate() {return defaultPlanowanyUrlopEvent.getEndDate();}
        						
        						@Override
        						public String getDescription() {return defaultPlanowanyUrlopEvent.getDescription();}
        					};
        					ewidencjaCzasuPracy.addEvent(planowanyUrlopEvent);
                		}
                	}
                }
				// Holidays are added after all records, on top of whatever events fall on those
				// days.
				addHolidays(ewidencjaCzasuPracy, start, end);
			}
        };
        
        // Shows the planned attendance pattern, one event per pattern day.
        wzorzecObecnosci = new LazyScheduleModel() {
			
			public void loadEvents(Date start, Date end) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(start);
                List<WzorzecObecnosci> wzorzecObecnosciList = czasPracySerwis.pobierzWzorzecObecnosci(pracownikBean.getPracownik().getIdPracownik(), start, end);
                for(WzorzecObecnosci wzorzec : wzorzecObecnosciList) {
                	String znak = null;
                	Date eventStart = new Date();
                	Date stop = new Date();
                	
                	Calendar startCale = Calendar.getInstance();
                	startCale.setTime(wzorzec.getData());
                	// When the pattern has no start hour, startHour keeps the current time, and
                	// its hour and minute are what get copied.
                	Calendar startHour = Calendar.getInstance();
	            	if (wzorzec.getGodzPocz() != null) {
	            		startHour.setTime(wzorzec.getGodzPocz());
	            	}
	            	// Only hour and minute are copied onto the pattern day, so a day at 00:00 with
	            	// a start hour of 07:30 becomes that day at 07:30; the end time below is built
	            	// the same way.
	            	startCale.set(Calendar.HOUR_OF_DAY, startHour.get(Calendar.HOUR_OF_DAY));
	            	startCale.set(Calendar.MINUTE, startHour.get(Calendar.MINUTE));
	            	eventStart = startCale.getTime();
	            	
                	Calendar stopCale = Calendar.getInstance();
                	stopCale.setTime(wzorzec.getData());
                	Calendar stopHour = Calendar.getInstance();
	            	if (wzorzec.getGodzKon() != null) {
	            		stopHour.setTime(wzorzec.getGodzKon());
	            	}
	            	stopCale.set(Calendar.HOUR_OF_DAY, stopHour.get(Calendar.HOUR_OF_DAY));
	            	stopCale.set(Calendar.MINUTE, stopHour.get(Calendar.MINUTE));
	            	stop = stopCale.getTime();
	            	
	            	// pattern type: 2 - number of hours, 3 - hour range, otherwise the symbol
	            	switch (wzorzec.getTypWzorca()) {
	            		case 2:
	            			// For example, 8.5 hours gives "8:30h".
	            			znak = convertNumberToDate(wzorzec.getIloscGodzin()) + "h";
	            			break;
	            		case 3:
	            			znak = DateUtil.getFormattedHour(eventStart) + " - " + DateUtil.getFormattedHour(stop);
	            			break;
	            		default:
	            			znak = wzorzec.getSymbol();
	            			break;
	            	}
                	final ScheduleEvent defaultGrafikEvent = new DefaultScheduleEvent(znak, eventStart, stop);
					// Unlike the other wrappers, this one passes through the default event's style
					// class instead of setting its own.
					ScheduleEvent grafikEvent = new ScheduleEvent() {

						public void setId(String id) {
							
						}

						public boolean isEditable() {
							return false;
						}

						public boolean isAllDay() {
							return true;
						}
						
						@Override
						public String getTitle() {return defaultGrafikEvent.getTitle();}

						@Override
						public String getStyleClass() {return defaultGrafikEvent.getStyleClass();}

						@Override
						public Date getStartDate() {return defaultGrafikEvent.getStartDate();}

						@Override
						public Object getData() {
							return defaultGrafikEvent.getData();
						}
						
						@Override
						public String getId() {return defaultGrafikEvent.getId();}

						@Override
						public Date getEndDate() {return defaultGrafikEvent.getEndDate();}
						
						@Override
						public String getDescription() {return defaultGrafikEvent.getDescription();}

					};
					wzorzecObecnosci.addEvent(grafikEvent);	
                }
                cal.setTime(start);
                addHolidays(wzorzecObecnosci, start, end);
			}
        };
        
        // Absences only, added as plain DefaultScheduleEvent objects, so they keep that class's
        // own editable and all-day settings rather than the forced values used in the combined
        // model.
        ewidencjaNieobecnosci = new LazyScheduleModel() {
			
			public void loadEvents(Date start, Date end) {
				Calendar cal = Calendar.getInstance();
				cal.setTime(start);
				
                List<EwidencjeNieobecnosci> nieobecnosci = czasPracySerwis.pobierzEwidencjeNieobecnosci(pracownikBean.getPracownik().getIdPracownik(), start, end);
                for(EwidencjeNieobecnosci absencja : nieobecnosci) {
                	Calendar czasAbsencji = Calendar.getInstance();
                	czasAbsencji.setTime(absencja.getData());
                	// Same end-time rule as in the combined model: whole hours added to the
                	// absence day.
                	czasAbsencji.add(Calendar.HOUR_OF_DAY, absencja.getIloscGodzinAbsencji().intValue());
                	ewidencjaNieobecnosci.addEvent(new DefaultScheduleEvent(absencja.getSymEwidCP().getNazwa(), absencja.getData(), czasAbsencji.getTime()));
                }
                
                addHolidays(ewidencjaNieobecnosci, start, end);
			}
        };
	}
	
	/**
	 * Appends to the given model every holiday whose date lies in the inclusive range from dataOd
	 * to dataDo; a holiday exactly on either boundary is included.
	 */
	private void addHolidays(ScheduleModel list, Date dataOd, Date dataDo) {
		for (final DateObject holiday : holidaysList) {
			// The test is dataOd <= date <= dataDo, written with negated after and before so that
			// equal dates pass.
			if (!dataOd.after(holiday.getDate()) && !dataDo.before(holiday.getDate())) {
				final ScheduleEvent se = new DefaultScheduleEvent(holiday.getName(), holiday.getDate(), holiday.getDate());
					// Read-only all-day wrapper styled "holiday_style", delegating the remaining
					// values to the default event.
					ScheduleEvent event = new ScheduleEvent() {
					
					public void setId(String id) {
					}
					
					public boolean isEditable() {
						return false;
					}
					
					public boolean isAllDay() {
						return true;
					}
					
					@Override
					public String getTitle() {return se.getTitle();}
					
					@Override
					public String getStyleClass() {
						return "holiday_style";
					}
					
					@Override
					public Date getStartDate() {return se.getStartDate();}
					
					@Override
					public Object getData() {return se.getData();}
					
					@Override
					public String getId() {return se.getId();}
					
					@Override
					public Date getEndDate() {return se.getEndDate();}
					
					@Override
					public String getDescription() {return se.getDescription();}
				};
				list.addEvent(event);
			}
		}
	}
	
	/**
	 * Formats a decimal hour count as hours and minutes: the integer part gives the hours, and the
	 * fractional part times 60, truncated, gives the minutes, so 7.75 becomes "7:45".
	 */
	private String convertNumberToDate(BigDecimal number) {
		String date = "";
		Double minute = (number.doubleValue() - number.intValue()) * 60;
		String comma = ":";
		// Minutes below ten get a leading zero, so 7.125 gives 7.5 minutes, truncated to 7, and
		// the result "7:07".
		if (minute.intValue() < 10) {
			comma += 0;
		}
		date += number.intValue() + comma + minute.intValue();
		return date;
	}
	
	/**
	 * Turns the name-to-date map from DateUtil into DateObject entries carrying name, date and
	 * formatted date, in the map's key iteration order.
	 */
	private List<DateObject> generateHolidaysList(Integer year) {
		Map<String, Date> holidays = DateUtil.getHolidays(year);
		// A mutable list is returned because init extends the first result with the other two
		// years.
		List<DateObject> hList = new LinkedList<DateObject>();
		DateObject dateObject;
		Date holidayDate;
		Set<String> ks = holidays.keySet();
		for (String holidayName : ks) {
			dateObject = new DateObject();
			holidayDate = holidays.get(holidayName);
			dateObject.setDate(holidayDate);
			dateObject.setName(holidayName);
			dateObject.setFormattedDate(DateUtil.getFormattedDate(holidayDate));
			hList.add(dateObject);
		}
		return hList;
	}

	public Config getConfig() {
		return config;
	}

	public void setConfig(Config config) {
		this.config = config;
	}

	/**
	 * The page reads the three models through these getters; the setters replace the lazy model
	 * that init built.
	 */
	public ScheduleModel getEwidencjaCzasuPracy() {
		return ewidencjaCzasuPracy;
	}

	public void setEwidencjaCzasuPracy(ScheduleModel ewidencjaCzasuPracy) {
		this.ewidencjaCzasuPracy = ewidencjaCzasuPracy;
	}

	public ScheduleModel getWzorzecObecnosci() {
		return wzorzecObecnosci;
	}

	public void setWzorzecObecnosci(ScheduleModel wzorzecObecnosci) {
		this.wzorzecObecnosci = wzorzecObecnosci;
	}
	
	public ScheduleModel getEwidencjaNieobecnosci() {
		return ewidencjaNieobecnosci;
	}

	public void setEwidencjaNieobecnosci(ScheduleModel ewidencjaNieobecnosci) {
		this.ewidencjaNieobecnosci = ewidencjaNieobecnosci;
	}

	/**
	 * The holiday list exposed here is the same list that addHolidays reads, so changing it
	 * changes what later loads show.
	 */
	public List<DateObject> getHolidaysList() {
		return holidaysList;
	}

	public void setHolidaysList(List<DateObject> holidaysList) {
		this.holidaysList = holidaysList;
	}

	public PracownikBean getPracownikBean() {
		return pracownikBean;
	}

	public void setPracownikBean(PracownikBean pracownikBean) {
		this.pracownikBean = pracownikBean;
	}
	
}
