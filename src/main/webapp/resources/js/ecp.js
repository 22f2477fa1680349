/*
 * Time records of subordinates (app/ewidencja_czasu_pracy.xhtml): a month grid of the resources
 * (grafikResourcesBean.calendarResources) filled with the events of calendarEventsBean for the chosen type
 * (3 presence, 4 absence, 5 absence with requests, 6 planned leave, 7 work time). A click on a day adds the
 * chosen symbol there or removes the entry the day has; dragging over days of a row adds the symbol to all of
 * them (servlet /cal/calendar-action, action_type 0, 1, 2); in the work time view a day opens the day dialog.
 */
var ecp = (function ($) {
    var cfg, type, mark = null;
    var MONTHS = 'JanFebMarAprMayJunJulAugSepOctNovDec';
    var WEEKDAYS = ['Nd', 'Pn', 'Wt', 'Śr', 'Cz', 'Pt', 'Sb'];

    function pad(n) {
        return (n < 10 ? '0' : '') + n;
    }

    function iso(d) {
        return d.getFullYear() + '-' + pad(d.getMonth() + 1) + '-' + pad(d.getDate());
    }

    /* A date as Gson writes it by default, e.g. "Dec 1, 2026, 12:00:00 AM" (the time is not used). */
    function parseDay(s) {
        var m = /^([A-Z][a-z]{2}) (\d{1,2}), (\d{4})/.exec(s || '');
        return m ? new Date(+m[3], MONTHS.indexOf(m[1]) / 3, +m[2]) : null;
    }

    function fillSymbols() {
        var sel = $('#ecpSymbol').empty(), groups = [
            ['Obecność', 3, cfg.presence, 'idSymbDniaWzorca', function (s) { return s.symbol; }],
            ['Nieobecność', 4, cfg.absence, 'idSymEwidCP', function (s) { return s.symbol + ' - ' + s.nazwa; }],
            ['Plan urlopów', 6, [{id: 0}], 'id', function () { return 'U - urlop planowany'; }]
        ];
        $.each(groups, function (i, g) {
            var og = $('<optgroup/>').attr('label', g[0]).appendTo(sel);
            $.each(g[2] || [], function (j, s) {
                $('<option/>').val(g[1] + ':' + s[g[3]]).text(g[4](s)).appendTo(og);
            });
        });
        sel.find('option[value^="' + type + ':"]').first().prop('selected', true);
        sel.prop('disabled', type === 5 || type === 7);
        $('#ecpHint').text(type === 7 ? 'Kliknij dzień, aby wpisać godziny pracy.'
            : type === 5 ? 'Nieobecności i wnioski (tylko podgląd).'
            : 'Kliknij dzień, aby dodać wybrany symbol albo usunąć wpis dnia; przeciągnij po dniach wiersza, aby wpisać symbol w każdym z nich.');
        $('.ecp-types a[href$="=' + type + '"]').addClass('ecp-current');
    }

    function flatten(list, lvl, out) {
        $.each(list || [], function (i, r) {
            out.push({r: r, lvl: lvl});
            flatten(r.children, lvl + 1, out);
        });
        return out;
    }

    function draw(resources, events) {
        type = parseInt($('input[name="calendarType"]').val(), 10);
        if (!$('#ecpSymbol option').length) fillSymbols();
        var today = new Date(), year = today.getFullYear(), month = today.getMonth();
        var days = new Date(year, month + 1, 0).getDate(), byCell = {};
        $.each(events, function (i, e) {
            var d = parseDay(e.start), end = parseDay(e.end) || d;
            for (; d && d <= end; d = new Date(d.getFullYear(), d.getMonth(), d.getDate() + 1)) {
                if (d.getFullYear() === year && d.getMonth() === month) {
                    var key = e.resourceId + '-' + d.getDate();
                    (byCell[key] = byCell[key] || []).push(e);
                }
            }
        });
        var h = '<table class="ecp-table"><tr><th>Pracownik</th><th>Urlop</th>';
        for (var j = 1; j <= days; j++) {
            h += '<th class="' + dayClass(year, month, j, today) + '">' + WEEKDAYS[new Date(year, month, j).getDay()] + '<br/>' + j + '</th>';
        }
        h += '</tr>';
        $.each(flatten(resources, 0, []), function (i, row) {
            var r = row.r;
            h += '<tr><td class="ecp-name" style="padding-left:' + (4 + 16 * row.lvl) + 'px">' + esc(r.title) + '</td>'
                + '<td>' + esc(r.pozostalyUrlop || '') + '</td>';
            for (var j = 1; j <= days; j++) {
                var evs = byCell[r.id + '-' + j] || [], cls = dayClass(year, month, j, today), text = [], title = [];
                $.each(evs, function (k, e) {
                    text.push(e.type === 5 ? 'W' : e.title);
                    title.push(e.title);
                    cls += e.type === 5 ? ' ecp-request' : ' ecp-event';
                });
                h += '<td class="ecp-day ' + cls + '" data-res="' + r.id + '" data-day="' + j + '" title="' + esc(title.join(', ')) + '">'
                    + esc(text.join(' ')) + '</td>';
            }
            h += '</tr>';
        });
        $('#ecpGrid').html(h + '</table>').data('cells', byCell).data('month', [year, month]);
    }

    function dayClass(year, month, j, today) {
        var wd = new Date(year, month, j).getDay();
        if (j === today.getDate()) return 'ecp-today';
        return wd === 0 || wd === 6 ? 'ecp-weekend' : '';
    }

    function esc(s) {
        return String(s).replace(/&/g, '&amp;').replace(/</g, '&lt;').replace(/"/g, '&quot;');
    }

    function dayOf(td) {
        var ym = $('#ecpGrid').data('month');
        return new Date(ym[0], ym[1], +$(td).data('day'));
    }

    /* Sends one action to the servlet, then shows its error text and refreshes the employee's row. */
    function send(params) {
        $('#ecpIdPracownik').val(params.resourceId);
        $.ajax({url: cfg.action, type: 'POST', data: params}).done(function () {
            ecpRow();
        }).fail(function (xhr) {
            var text;
            try { text = JSON.parse(xhr.responseText); } catch (e) { text = 'Błąd ' + xhr.status; }
            ecpError([{name: 'errorText', value: text}]);
            ecpRow();
        });
    }

    function symbol() {
        var v = ($('#ecpSymbol').val() || '').split(':');
        return {symbolType: v[0], symbolId: v[1]};
    }

    function clickDay(td) {
        var res = $(td).data('res'), day = dayOf(td);
        if (type === 7) {
            $('#ecpIdPracownik').val(res);
            $('#ecpDate').val(iso(day));
            $('[id="ecpForm:ecpDay"]').click();
            return;
        }
        if (type === 5) return;
        var own = $.grep($('#ecpGrid').data('cells')[res + '-' + day.getDate()] || [], function (e) {
            return e.type === type;
        });
        if (own.length) {
            send({type: type, action_type: 1, start: iso(day), resourceId: res, symbolId: own[0].symbolId});
        } else {
            send($.extend({type: type, action_type: 0, start: iso(day), resourceId: res}, symbol()));
        }
    }

    function markRow(from, to) {
        $('#ecpGrid td.ecp-marked').removeClass('ecp-marked');
        var a = Math.min(+$(from).data('day'), +$(to).data('day')), b = Math.max(+$(from).data('day'), +$(to).data('day'));
        $(from).closest('tr').find('td.ecp-day').filter(function () {
            var d = +$(this).data('day');
            return d >= a && d <= b;
        }).addClass('ecp-marked');
        return [a, b];
    }

    $(document).on('mousedown', '#ecpGrid td.ecp-day', function (e) {
        e.preventDefault();
        mark = this;
    }).on('mouseover', '#ecpGrid td.ecp-day', function () {
        if (mark && $(this).data('res') === $(mark).data('res') && type !== 5 && type !== 7) markRow(mark, this);
    }).on('mouseup', function (e) {
        var from = mark, to = $(e.target).closest('#ecpGrid td.ecp-day')[0];
        mark = null;
        $('#ecpGrid td.ecp-marked').removeClass('ecp-marked');
        if (!from || !to || $(to).data('res') !== $(from).data('res')) return;
        if (to === from) {
            clickDay(from);
        } else if (type !== 5 && type !== 7) {
            var ab = markRow(from, to), ym = $('#ecpGrid').data('month');
            $('#ecpGrid td.ecp-marked').removeClass('ecp-marked');
            send($.extend({type: type, action_type: 2, resourceId: $(from).data('res'),
                start: iso(new Date(ym[0], ym[1], ab[0])), koniec: iso(new Date(ym[0], ym[1], ab[1]))}, symbol()));
        }
    });

    return {
        init: function (c) {
            cfg = c;
        },
        draw: draw
    };
})(jQuery);
