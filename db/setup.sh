#!/usr/bin/env bash
# Prepares the three Firebird 3 databases the application reads (main, system, additional documents):
# installs Debian's firebird3.0-server when it is missing, starts it when 127.0.0.1:3050 is closed, sets the
# SYSDBA password to masterkey when SYSDBA cannot log in with it,
# and creates each database from db/<name>/*.sql (in name order) when its file is missing.
# The database files are those named by JDBC.url in src/main/webapp/config/database-*.properties.
# Usage: db/setup.sh [--recreate]   (--recreate drops the three databases first)
set -euo pipefail
cd "$(dirname "$0")/.."
ISC_USER=SYSDBA
ISC_PASSWORD=masterkey
export ISC_USER ISC_PASSWORD

if ! command -v isql-fb >/dev/null 2>&1; then
    export DEBIAN_FRONTEND=noninteractive
    echo "firebird3.0-server shared/firebird/sysdba_password/first_install password $ISC_PASSWORD" | debconf-set-selections
    apt-get update -qq
    apt-get install -y -qq firebird3.0-server >/dev/null
fi

port_open() { (exec 3<>/dev/tcp/127.0.0.1/3050) 2>/dev/null; }
start_server() {
    mkdir -p /run/firebird3.0 && chown firebird:firebird /run/firebird3.0
    start-stop-daemon --start --background --make-pidfile --pidfile /tmp/fbguard.pid \
        --chuid firebird:firebird --exec /usr/sbin/fbguard -- -forever
    for _ in $(seq 1 60); do port_open && break; sleep 0.5; done
    port_open || { echo "Firebird did not start" >&2; exit 1; }
}
port_open || start_server

# The package sets the SYSDBA password only where it can start the server itself (not without a service
# manager); so when SYSDBA cannot log in with $ISC_PASSWORD, stop the server, set it in the security database
# directly, and start the server again.
if ! fbsvcmgr localhost:service_mgr -info_server_version >/dev/null 2>&1; then
    start-stop-daemon --stop --quiet --oknodo --retry 10 --exec /usr/sbin/fbguard
    start-stop-daemon --stop --quiet --oknodo --retry 10 --exec /usr/sbin/firebird
    echo "create or alter user SYSDBA password '$ISC_PASSWORD' using plugin Srp; commit;" |
        runuser -u firebird -- isql-fb -q -bail -user SYSDBA /var/lib/firebird/3.0/system/security3.fdb
    start_server
fi

db_path() {  # the file of a JDBC.url such as jdbc:firebirdsql://localhost:3050//var/lib/x/FIRMA.FDB?charSet=UTF-8
    sed -n 's/^JDBC.url=jdbc:firebirdsql:\/\/[^/]*\/\([^?]*\).*/\1/p' "src/main/webapp/config/$1"
}

for pair in main:database-config.properties system:database-system-config.properties dd:database-dd-config.properties; do
    name=${pair%%:*}
    file=$(db_path "${pair#*:}")
    if [ "${1:-}" = "--recreate" ] && [ -e "$file" ]; then
        echo "connect 'localhost:$file'; drop database;" | isql-fb -q
    fi
    if [ ! -e "$file" ]; then
        mkdir -p "$(dirname "$file")" && chown firebird:firebird "$(dirname "$file")"
        { echo "set names utf8; create database 'localhost:$file' page_size 8192 default character set utf8;"
          echo "set autoddl on;"
          for sql in db/"$name"/*.sql; do cat "$sql"; echo; echo "commit;"; done; } | isql-fb -q -bail
        echo "created $file"
    fi
done
