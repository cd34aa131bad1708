#!/usr/bin/env bash
# Developer helper: regenerates R (target/generated-sources/r) from src/main/res after `mvn generate-sources` ran once.
cd "$(dirname "$0")/.."
flock /tmp/freight-r.lock bash tools/android-res.sh target/aars-main.txt target/aars-all.txt
