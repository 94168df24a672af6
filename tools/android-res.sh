#!/bin/bash
# Android resource + AAR step, run by Maven (exec-maven-plugin, phase generate-sources) or by hand from anywhere.
#  1. aapt (Debian's aapt 1) packages AndroidManifest.xml + res/ (+ each AAR's res/) + assets/ into
#     target/resources.ap_ and writes R.java (+ copies for --extra-packages) into target/generated-sources/r.
#     Every constant of the tracked R$id.java is pinned with <public type="id"> so aapt's ids equal its values.
#  2. All R classes are compiled into target/classes, aapt's R$id included, so kotlinc sees every id (also
#     layout-only ones). Maven then deletes that R$id.class after kotlinc and compiles the tracked top-level
#     R$id.java in its place.
#  3. classes.jar of each AAR copied by maven-dependency-plugin: target/aar/main/*.aar -> target/classes,
#     target/aar/test/*.aar -> target/aar-test-classes (surefire additionalClasspathElements).
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
RID='src/main/java/com/velreza/zy_player_android/R$id.java'
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  echo "android-res.sh: needs Debian packages: apt-get install -y aapt android-framework-res" >&2; exit 1
fi

rm -rf "$T/android-res" "$T/generated-sources/r" "$T/r-classes" "$T/aar-test-classes"
mkdir -p "$T/android-res/res" "$T/generated-sources/r" "$T/r-classes" "$T/classes" "$T/aar-test-classes"
if [ -d src/main/res ]; then cp -r src/main/res/. "$T/android-res/res/"; fi
tools/gen-id-pins.sh "$RID" "$T/android-res/res/values"
ASSETS=()
if [ -d src/main/assets ]; then ASSETS=(-A src/main/assets); fi
# each AAR's res/ is an overlay after the project's own (which wins a clash), and gets its own R by its package
AAR_RES=() PACKAGES=com.bridelix.ddsdk
for a in "$T"/aar/main/*.aar; do
  [ -f "$a" ] || continue
  d="$T/android-res/aar/$(basename "$a" .aar)"
  mkdir -p "$d" && unzip -qq -o "$a" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -d "$d/res" ] || continue
  AAR_RES+=(-S "$d/res")
  PACKAGES+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done

aapt package -f -m \
  -M src/main/AndroidManifest.xml \
  -S "$T/android-res/res" "${AAR_RES[@]}" --auto-add-overlay \
  "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$T/generated-sources/r" \
  -F "$T/resources.ap_" \
  --extra-packages "$PACKAGES"

javac -nowarn -encoding UTF-8 --release 8 -d "$T/r-classes" $(find "$T/generated-sources/r" -name R.java)
cp -r "$T/r-classes/." "$T/classes/"

unpack_aars() { # $1: folder of .aar files, $2: class folder to fill
  local a tmp
  for a in "$1"/*.aar; do
    [ -f "$a" ] || continue
    tmp=$(mktemp -d)
    unzip -qq -o "$a" classes.jar -d "$tmp" 2>/dev/null || true
    if [ -f "$tmp/classes.jar" ]; then unzip -qq -o "$tmp/classes.jar" -d "$2"; fi
    rm -rf "$tmp"
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}
unpack_aars "$T/aar/main" "$T/classes"
unpack_aars "$T/aar/test" "$T/aar-test-classes"
