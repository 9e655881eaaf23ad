#!/usr/bin/env bash
# Quick test run without Maven (for work in progress; CI runs `mvn -B test`): compiles the tree
# with build/check.sh into a private folder, compiles src/test and the backend stand-in, and runs
# the named test classes (e.g. build/test.sh StartTest LoginTest) under Robolectric.
set -u
top=$(cd "$(dirname "$0")/.." && pwd); t=$top/target
out=$(mktemp -d /tmp/test.XXXXXX); trap 'rm -rf "$out"' EXIT
# The main classes are compiled once per state of src/main (cached under /tmp/test-main.<hash>).
hash=$(find "$top/src/main" -type f -printf '%p %T@ %s\n' | sort | md5sum | cut -c1-16)
cache=/tmp/test-main.$hash
if [ ! -f "$cache/ok" ]; then
  CHECK_OUT=$cache.tmp "$top/build/check.sh" "$@" > "$out/check.log" 2>&1
  grep -q '== java: 0 errors' "$out/check.log" && grep -q '== kotlin: 0 errors' "$out/check.log" || { head -60 "$out/check.log"; exit 1; }
  rm -rf "$cache"; mv "$cache.tmp" "$cache" 2>/dev/null || true; touch "$cache/ok"
fi
ln -s "$cache" "$out/main"
cp="$(tr ':' '\n' < "$t/cp.txt" | grep -v '\.aar$' | paste -sd:)"
main="$out/main/kt:$out/main/java:$t/classes"
mkdir -p "$out/test" "$out/cfg/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.pelrano.pelrano\n' \
  "$top/src/main/AndroidManifest.xml" "$out/main/resources.ap_" > "$out/cfg/com/android/tools/test_config.properties"
find "$top/src/test/java" "$top/stubs/backend/src/main/java" -name '*.java' > "$out/tests"
javac -nowarn -proc:none -encoding UTF-8 --release 17 -cp "$main:$cp" -d "$out/test" @"$out/tests" || exit 1
cp -r "$top/src/test/resources/." "$out/test/" 2>/dev/null
classes=(); for n in "$@"; do classes+=("$(cd "$top/src/test/java" && grep -rl "class $n\b" . | head -1 | sed 's|^\./||; s|\.java$||; s|/|.|g')"); done
cd "$top" && java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -cp "$out/test:$out/cfg:$main:$cp" org.junit.runner.JUnitCore "${classes[@]}"
