#!/usr/bin/env bash
# Unpacks the AARs onto the class path, then compiles the resources (the AARs', the relocated libraries' from
# ../libs and the app's own) with Debian's aapt2 into the R classes and the resource apk that Robolectric loads.
set -euo pipefail
target=$1 root=$2
aars=$target/aars flat=$target/res-flat
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$flat" "$target/generated-sources/r"
mkdir -p "$target/classes" "$target/test-classes" "$flat" "$target/generated-sources/r"

overlays=() packages=(com.galdavan.accountcenter com.ads.dualcard)
add_res() { # name, folder holding res/ and AndroidManifest.xml
  local package
  package=$(grep -o 'package="[^"]*"' "$2/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  packages+=("$package")
  if [ -d "$2/res" ] && [ -n "$(ls -A "$2/res")" ]; then
    aapt2 compile --dir "$2/res" -o "$flat/$1.zip"
    overlays+=(-R "$flat/$1.zip")
  fi
}

for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar) dir=$aars/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes" -x 'META-INF/*'
  done
  add_res "$name" "$dir"
done
for dir in "$root"/libs/target/aar-res/*/; do
  add_res "$(basename "$dir")" "$dir"
done

aapt2 compile --dir "$root/src/main/res" -o "$flat/app.zip"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt2 link -I "$framework" --manifest "$root/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${overlays[@]}" -R "$flat/app.zip" "${assets[@]}" \
  --java "$target/generated-sources/r" --custom-package com.ads.comenity \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$target/resources.apk"
