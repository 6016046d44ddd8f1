#!/usr/bin/env bash
# Starts the app in the Robolectric launcher (stubs/AppLauncher): builds it, starts the update-server
# stand-in (stubs/update-server.sh) on a free port of 127.0.0.1, then runs the launcher with standard
# input attached, so that typed lines act as the user. The server stops when the launcher exits.
# Arguments go to java as options, e.g. -Dcontrolgsm.controller=+48500600701 (the number the GSM
# controller stand-in listens at).
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -DincludeScope=test </dev/null >&2
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
bash stubs/update-server.sh "$port" </dev/null >target/update-server.log 2>&1 &
server=$!
trap 'kill $server 2>/dev/null' EXIT
java -Drobolectric.usePreinstrumentedJars=false --add-opens=java.base/java.io=ALL-UNNAMED -Dcontrolgsm.update.url="http://127.0.0.1:$port/control_gsm_version.txt" "$@" \
  -cp "target/test-classes:target/classes:$(tr ':' '\n' < target/test.classpath | grep -v '\.aar$' | paste -sd:)" \
  pl.calrolor.controlgsm.stubs.AppLauncher
