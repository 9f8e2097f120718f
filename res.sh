#!/usr/bin/env bash
# Called by the build with every AAR: unpacks each, patches its res XML for aapt v1, makes R and
# target/res.apk with Debian's aapt, and puts the AARs' classes into target/classes.
set -euo pipefail
out=target/aar
rm -rf "$out" target/generated-sources/r
mkdir -p "$out" target/classes target/generated-sources/r
res=()
pkgs=()
for aar in "$@"; do
    dir=$out/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then
        unzip -qo "$dir/classes.jar" -d target/classes
    fi
    if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -exec sed -i -E \
            -e 's/<id name=/<item type="id" name=/g' \
            -e 's/"@id\//"@+id\//g' \
            -e 's/(name="android:[A-Za-z]+")[[:space:]]+format="[^"]*"/\1/g' \
            -e 's/format="[^"]*"[[:space:]]+(name="android:)/\1/g' {} +
        res+=(-S "$dir/res")
    fi
    pkgs+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay \
    -I /usr/share/android-framework-res/framework-res.apk \
    -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -J target/generated-sources/r -F target/res.apk \
    --custom-package com.talvelio.friendsms --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
