#!/usr/bin/env bash
# The start command: builds the app, serves the sample catalogue with the API replacement, starts the
# app in its host (Robolectric) from the manifest's launcher activity and shows what a user sees on
# each screen reached: the visible texts here, a PNG of each screen in target/screens/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -ntp test-compile
mvn -B -q -ntp surefire:test -Dtest=AppStart -DfailIfNoTests=false
cat target/screens/screens.txt
echo
ls target/screens/*.png
