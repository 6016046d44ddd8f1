#!/usr/bin/env bash
# Stand-in for the update server (not part of the app): serves the files of DIR over HTTP on
# 127.0.0.1:PORT with python3's http.server. DIR defaults to stubs/update, whose
# control_gsm_version.txt holds the newest app version. The app asks it when the JVM property
# controlgsm.update.url points here: -Dcontrolgsm.update.url=http://127.0.0.1:PORT/control_gsm_version.txt
# Use: bash stubs/update-server.sh PORT [DIR]
set -euo pipefail
port=${1:?usage: update-server.sh PORT [DIR]}
dir=${2:-$(dirname "$0")/update}
exec python3 -m http.server --bind 127.0.0.1 "$port" --directory "$dir"
