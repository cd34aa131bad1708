#!/usr/bin/env bash
# Developer check (not part of the build): compiles the main tree (src/main/java, stubs/java, generated R)
# and the backend stand-in with javac into a temp dir, without touching Maven's target/classes output.
# Needs one earlier `mvn generate-sources` (AARs unpacked, target/cp.txt written) and `bash tools/res.sh` for R.
# Usage: bash tools/check.sh [grep-pattern-for-error-paths]
set -uo pipefail
cd "$(dirname "$0")/.."
out=$(mktemp -d)
r=$(mktemp -d)
flock /tmp/freight-r.lock cp -r target/generated-sources/r/. "$r/" 2>/dev/null
cp_main="target/classes:$(cat target/cp.txt)"
find src/main/java stubs/java "$r" -name '*.java' > "$out/files.txt"
[ -d stubs/server/java ] && find stubs/server/java -name '*.java' >> "$out/files.txt"
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -d "$out/classes" -cp "$cp_main" @"$out/files.txt" > "$out/log.txt" 2>&1
code=$?
if [ $# -gt 0 ]; then grep -A3 -E "$1" "$out/log.txt"; else cat "$out/log.txt"; fi
grep -E '^[0-9]+ errors?$' "$out/log.txt"
echo "javac exit $code"
rm -rf "$out" "$r"
