#!/usr/bin/env bash
# Called by the pom at generate-sources (see pom.xml). Unpacks the AARs Maven copied into target/aar-files,
# puts their classes into target/classes (test-only AARs' into target/test-classes), links app and library
# resources with Debian's aapt (v1) into target/generated-sources/r (R classes) and target/resources.ap_,
# and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
T=${1:-$PWD/target} U=$T/aar-unpacked FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1; }
rm -rf "$U" "$T/aar-unpacked-test" "$T/generated-sources/r"; mkdir -p "$U" "$T/aar-unpacked-test" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/ids/values"

unpack_classes() { # $1 = unpacked AAR folder, $2 = class output folder
  for j in "$1"/classes.jar "$1"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2"; done; return 0; }
for f in "$T"/aar-files/*.aar; do d=$U/$(basename "$f" .aar); unzip -qo "$f" -d "$d"; unpack_classes "$d" "$T/classes"; done
for f in "$T"/aar-test/*.aar; do   # test-scope AARs (androidx.test:monitor, ...) go on the test class path only
  [ -e "$T/aar-files/$(basename "$f")" ] && continue
  d=$T/aar-unpacked-test/$(basename "$f" .aar); unzip -qo "$f" -d "$d"; unpack_classes "$d" "$T/test-classes"; done

# aapt v1 knows <item type="id" name="x"/> but not <id name="x"/>
grep -rlE '<id name=' "$U"/*/res/values* 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
# declare every @+id/ of the layouts up front (library layouts refer to ids that are declared further down)
{ echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "$U"/*/res src/main/res 2>/dev/null | sed 's#@+id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'; } > "$T/ids/values/ids.xml"

args=(-S src/main/res) pkgs=()
for d in "$U"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  p=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2) && pkgs+=("$p")
done
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${args[@]}" -S "$T/ids" -I $FW \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J "$T/generated-sources/r" -F "$T/resources.ap_"

printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.solvovia.tiaoseyxq\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > "$T/test-classes/com/android/tools/test_config.properties"
