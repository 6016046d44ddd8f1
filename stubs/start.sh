#!/usr/bin/env bash
# Starts the app in the Robolectric launcher (stubs/AppLauncher): builds it, then runs the launcher
# with standard input attached, so that typed lines act as the user.
# A first argument, an activity class name, starts that activity instead of the launcher one.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test.classpath -DincludeScope=test >&2 </dev/null
exec java -Drobolectric.usePreinstrumentedJars=false -cp "target/test-classes:target/classes:$(tr ':' '\n' < target/test.classpath | grep -v '\.aar$' | paste -sd:)" \
  ${1:+-Dcontrolgsm.activity=$1} pl.calrolor.controlgsm.stubs.AppLauncher
