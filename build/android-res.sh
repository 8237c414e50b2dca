#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources:
#   android-res.sh BASEDIR TARGETDIR APP_PACKAGE [EXTRA_PACKAGES (colon-separated)]
# Needs Debian's aapt (v10) and android-framework-res; unzip if present, else the JDK's jar.
#  1. unpacks every AAR that maven-dependency-plugin copied to target/aars/{compile,runtime,test}
#     and puts its classes.jar (and libs/*.jar) into target/classes (test scope: target/test-classes);
#  2. copies each AAR's res/ to target/aar-res/NAME with the three rewrites aapt 1 needs, and runs
#     aapt once over the app's res and all library res, writing R.java with non-final ids for the
#     app package, the extra packages and every library package, and target/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
set -euo pipefail
BASEDIR=$1
TARGET=$2
APP_PACKAGE=$3
EXTRA_APP_PACKAGES=${4:-}

FRAMEWORK_RES=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "$FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
GEN=$TARGET/generated-sources/r
APK=$TARGET/resources.ap_

extract() { # $1 = zip/jar/aar, $2 = destination directory
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}
unzip_classes() { extract "$1" "$2"; rm -f "$2/META-INF/MANIFEST.MF"; }

rm -rf "$TARGET/aar" "$TARGET/aar-res" "$GEN" "$TARGET/classes" "$TARGET/test-classes"  # no stale class of a removed source
mkdir -p "$TARGET/aar" "$TARGET/aar-res" "$GEN" "$TARGET/classes" "$TARGET/test-classes/com/android/tools"

res_args=()
packages=()
for aar in "$TARGET"/aars/compile/*.aar "$TARGET"/aars/runtime/*.aar "$TARGET"/aars/test/*.aar; do
  [ -f "$aar" ] || continue
  scope=$(basename "$(dirname "$aar")")
  name=$(basename "$aar" .aar)
  dir=$TARGET/aar/$name
  mkdir -p "$dir"
  extract "$aar" "$dir"
  classes=$TARGET/classes
  [ "$scope" = test ] && classes=$TARGET/test-classes
  [ -f "$dir/classes.jar" ] && unzip_classes "$dir/classes.jar" "$classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip_classes "$jar" "$classes"; done
  [ "$scope" = test ] && continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    cp -r "$dir/res" "$TARGET/aar-res/$name"
    res_args+=(-S "$TARGET/aar-res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

# aapt2 accepts these, aapt 1 does not; the rewrites do not change meaning
find "$TARGET/aar-res" -path '*/values*/*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' {} +
find "$TARGET/aar-res" -name '*.xml' ! -path '*/values*' -exec sed -i -E 's#="@id/#="@+id/#g' {} +

asset_args=()
[ -d "$APP_ASSETS" ] && asset_args=(-A "$APP_ASSETS")
app_res_args=()
[ -d "$APP_RES" ] && app_res_args=(-S "$APP_RES")

[ -n "$EXTRA_APP_PACKAGES" ] && packages+=("$EXTRA_APP_PACKAGES")
extra=$(IFS=:; echo "${packages[*]}")
# the app's res first: with --auto-add-overlay the first -S wins
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$MANIFEST" "${app_res_args[@]}" "${res_args[@]}" "${asset_args[@]}" \
  -I "$FRAMEWORK_RES" --custom-package "$APP_PACKAGE" --extra-packages "$extra" \
  -J "$GEN" -F "$APK"

cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<EOT
android_merged_manifest=$MANIFEST
android_resource_apk=$APK
android_custom_package=$APP_PACKAGE
EOT
