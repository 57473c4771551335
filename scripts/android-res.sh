#!/usr/bin/env bash
# Build step run by Maven (antrun, phase generate-sources): unpacks the AARs that Maven copied,
# puts their classes on the class path, compiles the app's, the stand-ins' and the libraries'
# resources with Debian's aapt (AAPT1) into R classes and a resource apk, and writes the
# test_config.properties that Robolectric reads.
# Usage: android-res.sh <project dir> <build dir> <app package>
set -euo pipefail
base=$1 out=$2 pkg=$3
aar=$out/aar ids=$out/aapt1-ids/res/values
rm -rf "$aar" "$out/aapt1-ids" "$out/generated-sources/r"
mkdir -p "$aar" "$ids" "$out/generated-sources/r" "$out/classes" "$out/test-classes/com/android/tools"

res_dirs=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && res_dirs+=(-S "$base/stubs/res")
extra=()
for scope in main test; do
  dest=$out/classes; [ $scope = test ] && dest=$out/test-classes
  for f in "$out/aar-files/$scope"/*.aar; do
    [ -e "$f" ] || continue
    d=$aar/$(basename "$f" .aar)
    unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -q -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*'
    done
    [ $scope = main ] || continue
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # AAPT1 rejects forms that AAPT2 takes: <id name=""/> and android: attrs redeclared with a format.
      find "$d/res" -path '*/values*/*.xml' -exec perl -pi -e \
        's/<id name=/<item type="id" name=/g; s/<attr format="[^"]*" name="(android:[^"]+)"/<attr name="$1"/g; s/<attr name="(android:[^"]+)" format="[^"]*"/<attr name="$1"/g' {} +
      res_dirs+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
      extra+=("$(perl -ne 'print $1 if /package="([^"]+)"/' "$d/AndroidManifest.xml")")
    fi
  done
done

# Forward references @id/x with no @+id/x before them: declare every such id once.
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  for ((i = 1; i < ${#res_dirs[@]}; i += 2)); do grep -rhoE '"@id/[A-Za-z0-9_]+"' "${res_dirs[$i]}" || true; done \
    | sort -u | sed -E 's|"@id/([A-Za-z0-9_]+)"|<item type="id" name="\1"/>|'
  echo '</resources>'
} > "$ids/aapt1_ids.xml"

assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${res_dirs[@]}" -S "$out/aapt1-ids/res" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" -F "$out/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=$pkg
PROPS
