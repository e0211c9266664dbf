#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to BUILD/aars: their classes go into BUILD/classes (the
# compile and test class path), their res/ is linked by Debian's aapt (v1) with src/main/res into
# the R classes (the app's and each library's) and the resource apk that Robolectric reads, which
# BUILD/test-classes/com/android/tools/test_config.properties names.
# Arguments: BUILD (Maven's build directory) and the local Maven repository, where
# firebase-ui-database is fetched alone (its POM imports a BOM that is not served).
set -euo pipefail
cd "$(dirname "$0")/.."
B="$1" T="$1/android"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
UI_DATABASE="$2/com/firebaseui/firebase-ui-database/8.0.0/firebase-ui-database-8.0.0.aar"
[ -f "$UI_DATABASE" ] || mvn -q org.apache.maven.plugins:maven-dependency-plugin:2.8:get \
  -Dartifact=com.firebaseui:firebase-ui-database:8.0.0:aar -Dtransitive=false
rm -rf "$T" "$B/generated-sources/aapt"
mkdir -p "$T/aar" "$B/classes" "$B/generated-sources/aapt" "$B/test-classes/com/android/tools"
res_args=() packages=()
for aar in "$B"/aars/*.aar "$UI_DATABASE"; do
  d="$T/aar/$(basename "$aar" .aar)"
  mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d "$B/classes"
  done
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # aapt v1 cannot read a few things newer library resources hold: mend the unpacked copies.
  find "$d/res" -maxdepth 1 -type d -regextype posix-extended -regex '.*-v(3[1-9]|[4-9][0-9])([-].*)?$' -exec rm -rf {} +
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$d/res")
  packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -J "$B/generated-sources/aapt" --extra-packages "$extra" -F "$T/resources.ap_"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=lorritix.web_development\n' \
  "$PWD/src/main/AndroidManifest.xml" "$(cd "$T" && pwd)/resources.ap_" \
  > "$B/test-classes/com/android/tools/test_config.properties"
