#!/usr/bin/env bash
# Build step run by Maven at generate-sources (pom.xml, antrun):
#  - unpacks each AAR that Maven copied to target/aar-files and puts its classes.jar into
#    target/classes (Maven puts no AAR on a class path); the AARs that only tests use
#    (target/aar-test-files less those) go into target/test-classes,
#  - runs aapt on the app's res/ and every AAR's res/, making R for the app and each library package
#    and the resource APK (with the merged assets),
#  - merges the app's and the AARs' assets,
#  - writes com/android/tools/test_config.properties so that Robolectric loads all of it.
# Usage: build/aapt.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
base=$(pwd)
aars=$target/aar
mkdir -p "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/merged-assets" \
  "$target/generated-test-resources/com/android/tools"

unpack() { # $1 = aar file, $2 = folder for its classes
  local name dir
  name=$(basename "$1" .aar)
  dir=$aars/$name
  if [ ! -d "$dir" ] || [ "$1" -nt "$dir" ]; then
    rm -rf "$dir"
    mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
  fi
  if [ -f "$dir/classes.jar" ]; then # exit code 11: an empty classes.jar (support-v4 is an umbrella)
    unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d "$2" || [ $? -eq 11 ]
  fi
}

res_args=(-S "$base/src/main/res")
packages=()
for file in "$target"/aar-files/*.aar; do
  unpack "$file" "$target/classes"
  dir=$aars/$(basename "$file" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
  if [ -d "$dir/assets" ]; then
    cp -r "$dir/assets/." "$target/merged-assets/"
  fi
done
for file in "$target"/aar-test-files/*.aar; do
  [ -f "$target/aar-files/$(basename "$file")" ] || unpack "$file" "$target/test-classes"
done
if [ -d "$base/src/main/assets" ]; then
  cp -r "$base/src/main/assets/." "$target/merged-assets/"
fi

extra=$(IFS=:; echo "${packages[*]:-}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  ${extra:+--extra-packages "$extra"} \
  -I "$framework" \
  -A "$target/merged-assets" \
  -J "$target/generated-sources/r" \
  -F "$target/resources.ap_"

cat > "$target/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$target/merged-assets
android_custom_package=com.hh.zstseller
PROPS
