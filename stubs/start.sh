#!/bin/sh
# Start command: the stand-in server and the app under Robolectric (stubs/launcher/stublauncher/AppLauncher.java).
# Optional argument: the activity to open (simple or full class name); without it, the manifest's launcher.
cd "$(dirname "$0")/.." || exit 1
exec mvn -B -q -Dkotlin.compiler.daemon=false test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false ${1:+"-Dlaunch.activity=$1"}
