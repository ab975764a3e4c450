#!/usr/bin/env bash
# Android resource/AAR step for a Maven build (no Android SDK, no Gradle).
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin wrote
#   target/aar-compile.classpath  (compile-scope AARs, in Maven's dependency order)
#   target/aar-test.classpath     (all AARs incl. test scope)
# It: unpacks each AAR; puts classes.jar (+ libs/*.jar) classes into target/classes
# (test-only AARs into target/test-classes); runs Debian's aapt (v1) over app res + every
# AAR's res, writing R.java for the app package and every library package, and the
# resource apk that Robolectric loads (binary resources mode).
# Usage: android-res.sh <basedir> <builddir> <app-package> [extra-res-dir=package ...]
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3; shift 3
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "missing $FRAMEWORK: apt-get install android-framework-res" >&2; exit 1; }

AARS=$OUT/aars; GEN=$OUT/generated-sources/r; APK_DIR=$OUT/android
rm -rf "$AARS" "$GEN"; mkdir -p "$AARS" "$GEN" "$APK_DIR" "$OUT/classes" "$OUT/test-classes"

resdirs=(); pkgs=(); seen=" "
# packages whose R class is kept in src/main/java are compiled from there, not generated
add_pkg() { [ -f "$BASE/src/main/java/${1//.//}/R.java" ] && return 0
  case "$seen" in *" $1 "*) ;; *) [ "$1" = "$APP_PKG" ] || { pkgs+=("$1"); seen+="$1 "; } ;; esac; }

unpack() { # $1=aar $2=classes-dest ; echoes the unpack dir
  local aar=$1 dest=$2 name d j
  name=$(basename "$aar" .aar); d=$AARS/$name
  mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] || continue
    # unzip exits 11 when an -x pattern matched nothing: fine
    unzip -qq -o "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
  done
  [ -d "$d/res" ] && fix_res "$d/res"
  echo "$d"
}

# AAR res is written for aapt2; rewrite the few aapt2-only forms that aapt v1 rejects
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g'
}

read_cp() { [ -s "$1" ] && tr ':' '\n' < "$1" | grep '\.aar$' || true; }
mapfile -t COMPILE < <(read_cp "$OUT/aar-compile.classpath")
mapfile -t ALL < <(read_cp "$OUT/aar-test.classpath")

for aar in "${COMPILE[@]}"; do
  d=$(unpack "$aar" "$OUT/classes")
  [ -d "$d/res" ] && resdirs+=(-S "$d/res")
  # generate an R class for every library that has an R.txt with entries (its code references R)
  if [ -s "$d/R.txt" ]; then
    add_pkg "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
for aar in "${ALL[@]}"; do   # test-scope-only AARs (e.g. androidx.test:monitor)
  printf '%s\n' "${COMPILE[@]}" | grep -qxF "$aar" && continue
  unpack "$aar" "$OUT/test-classes" >/dev/null
done
for extra in "$@"; do        # vendored library res: dir=package
  resdirs+=(-S "${extra%%=*}"); add_pkg "${extra#*=}"
done

APPRES=(); [ -d "$BASE/src/main/res" ] && APPRES=(-S "$BASE/src/main/res")
# aapt v1 rejects a forward "@id/x" before the "@+id/x" that defines it (aapt2 allows it):
# declare every id used anywhere in an extra values file
IDS=$APK_DIR/ids-res; mkdir -p "$IDS/values"
dirs=(); for r in "${APPRES[@]}" "${resdirs[@]}"; do [ "$r" = -S ] || dirs+=("$r"); done
{ echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
  { [ ${#dirs[@]} -gt 0 ] && grep -rhoE '@\+?id/[A-Za-z0-9_]+' "${dirs[@]}" || true; } | sed -E 's#@\+?id/##' | sort -u \
    | sed -E 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$IDS/values/ids.xml"
resdirs+=(-S "$IDS")
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
extra_pkgs=$(IFS=:; echo "${pkgs[*]}")
set -x
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${APPRES[@]}" "${resdirs[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" \
  -F "$APK_DIR/resources.ap_" \
  ${extra_pkgs:+--extra-packages "$extra_pkgs"}
