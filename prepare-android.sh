#!/usr/bin/env bash
# Called by Maven in generate-sources: puts the AARs' classes on the class paths, links all
# resources with Debian's aapt (R for the app, its three library packages and every AAR; the AARs'
# assets go into the package too) and turns the .aidl files into Java.
set -euo pipefail
framework_res="$1"
cd "$(dirname "$0")"
t=target
rm -rf "$t/aar-x" "$t/assets" "$t/generated-sources/r" "$t/generated-sources/aidl"
mkdir -p "$t/aar-x" "$t/assets" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/generated-sources/aidl"

res_args=() packages=(com.dallalix.widget com.dallalix.lego.fast com.dallalix.util androidx.databinding.library)
unjar() { # unzip that takes "nothing to exclude" (11) as success; keeps the Kotlin module files,
  # without which kotlinc sees no top-level functions of the jar
  unzip -qqo "$1" -d "$2" -x "META-INF/*" >/dev/null || [ $? = 11 ]
  unzip -qqo "$1" "META-INF/*.kotlin_module" -d "$2" >/dev/null 2>&1 || true
}
extract() { # $1 aar, $2 classes dir
  local d j
  d="$t/aar-x/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$j" ]; then unjar "$j" "$2"; fi
  done
}
for aar in "$t"/aars/main/*.aar; do
  extract "$aar" "$t/classes"
  d="$t/aar-x/$(basename "$aar" .aar)"
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$t/assets/"; fi # e.g. threetenabp's time zone data
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
for aar in "$t"/aars/test/*.aar; do
  [ -f "$t/aars/main/$(basename "$aar")" ] || extract "$aar" "$t/test-classes"
done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A "$t/assets" -I "$framework_res" -J "$t/generated-sources/r" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"

if [ -d src/main/aidl ]; then
  find src/main/aidl -name '*.aidl' -print0 |
    xargs -0 -r -n1 aidl -Isrc/main/aidl -o"$t/generated-sources/aidl"
fi
