#!/usr/bin/env bash
# Puts the main AARs' classes into target/classes, then links the app's resources with the
# AARs' ones through aapt: R.java for the app and each library, and target/resources.ap_.
set -euo pipefail
bash src/build/unpack-aars.sh target/aar-main target/classes
packages=() res=()
for manifest in target/aar-main/*/AndroidManifest.xml; do
    dir="$(dirname "$manifest")"
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -n 1)")
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay --custom-package com.evridex.babystorycamera \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
    -I "$1" -J target/generated-sources/r -F target/resources.ap_
