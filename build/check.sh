#!/usr/bin/env bash
# Quick compile check of the whole src/main/java (no exclusions, no Maven), for work in progress:
# links res into a private temp folder (R + view bindings), compiles every .kt, then every .java,
# and prints the errors: all of them, or with file name parts as arguments only the errors in
# files whose path contains one of them. Needs one `mvn compile` first (target/aar-x, target/cp.txt).
set -u
# At most two checks at a time (2 cores); the others wait for a slot.
if [ -z "${CHECK_SLOT:-}" ]; then
  while :; do
    for i in 1 2; do
      CHECK_SLOT=$i flock -n -E 200 /tmp/check-slot.$i "$0" "$@"; rc=$?
      [ $rc -ne 200 ] && exit $rc
    done
    sleep 3
  done
fi
trap 'exit' INT
top=$(cd "$(dirname "$0")/.." && pwd); t=$top/target; R=~/.m2/repository
if [ -n "${CHECK_OUT:-}" ]; then tmp=$CHECK_OUT; rm -rf "$tmp"; mkdir -p "$tmp"; else tmp=$(mktemp -d /tmp/check.XXXXXX); trap 'rm -rf "$tmp"' EXIT; fi
[ -f "$t/cp.txt" ] || (cd "$top" && mvn -q -B dependency:build-classpath -Dmdep.outputFile=target/cp.txt -Dmdep.includeScope=test >/dev/null)
python3 "$top/build/android.py" "$t" "$tmp/gen" >"$tmp/aapt.log" 2>&1 || { echo "== res link failed"; grep -v '^\s*$' "$tmp/aapt.log" | head -40; exit 1; }
cp="$(tr ':' '\n' < "$t/cp.txt" | grep -v '\.aar$' | paste -sd:):$t/classes"
kcp=$R/org/jetbrains/annotations/13.0/annotations-13.0.jar:$R/org/jetbrains/kotlin/kotlin-compiler-embeddable/2.1.0/kotlin-compiler-embeddable-2.1.0.jar:$R/org/jetbrains/kotlin/kotlin-stdlib/2.1.0/kotlin-stdlib-2.1.0.jar:$R/org/jetbrains/kotlin/kotlin-script-runtime/2.1.0/kotlin-script-runtime-2.1.0.jar:$R/org/jetbrains/kotlin/kotlin-reflect/1.6.10/kotlin-reflect-1.6.10.jar:$R/org/jetbrains/kotlin/kotlin-daemon-embeddable/2.1.0/kotlin-daemon-embeddable-2.1.0.jar:$R/org/jetbrains/intellij/deps/trove4j/1.0.20200330/trove4j-1.0.20200330.jar:$R/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.6.4/kotlinx-coroutines-core-jvm-1.6.4.jar
mkdir -p "$tmp/kt" "$tmp/java"
src="$top/src/main/java"
filter() { if [ $# -eq 0 ]; then cat; else grep -E "$(printf '%s|' "$@" | sed 's/|$//')" ; fi; }
java -Xmx2500m -cp "$kcp" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect -jvm-target 17 \
  -Xnullability-annotations=@android.annotation:warn -nowarn -cp "$cp:$tmp/gen" -d "$tmp/kt" \
  $(find "$src" -name '*.kt') "$src" "$tmp/gen" >"$tmp/kt.log" 2>&1
kerr=$(grep -c '^.*: error:\|^e: \|^Error: ' "$tmp/kt.log")
echo "== kotlin: $kerr errors"
grep -E '(^e: |error:)' "$tmp/kt.log" | sed "s|file://$top/||; s|$top/||" | filter "$@" | head -300
ktout="$tmp/kt"; [ "$kerr" -gt 0 ] && [ -d "$t/kt-last" ] && ktout="$t/kt-last"
[ "$kerr" -eq 0 ] && { rm -rf "$t/kt-last.$$"; cp -r "$tmp/kt" "$t/kt-last.$$" && rm -rf "$t/kt-last" && mv "$t/kt-last.$$" "$t/kt-last"; }
find "$src" "$tmp/gen" -name '*.java' > "$tmp/files"
javac -J-Xmx2500m -nowarn -Xmaxerrs 100000 -proc:none -encoding UTF-8 --release 17 -cp "$cp:$ktout" -d "$tmp/java" @"$tmp/files" >"$tmp/javac.log" 2>&1
echo "== java: $(grep -c ': error:' "$tmp/javac.log") errors (kotlin classes from: $([ "$ktout" = "$tmp/kt" ] && echo this run || echo last good run))"
sed "s|$top/||" "$tmp/javac.log" | grep ': error:' | filter "$@" | head -400
