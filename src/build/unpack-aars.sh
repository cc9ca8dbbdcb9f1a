#!/usr/bin/env bash
# Unpacks each AAR in $1 into its own folder under $1, and its classes.jar and libs/*.jar into $2.
set -euo pipefail
mkdir -p "$2"
for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    dir="${aar%.aar}"
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip -qq -o "$jar" -d "$2"
    done
done
exit 0
