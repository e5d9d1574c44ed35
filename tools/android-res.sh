#!/bin/bash
# Links the app's resources with the resources of every AAR dependency, using Debian's aapt2
# (package aapt) against Debian's framework-res.apk (API 29, package android-framework-res)
# Called by Maven in generate-sources, after maven-dependency-plugin has copied the AARs
# to BUILDDIR/aar-files.
# usage: android-res.sh BASEDIR BUILDDIR
# writes: BUILDDIR/aars/<aar name>/{classes.jar,libs,res,R.txt,AndroidManifest.xml,assets}
#         BUILDDIR/generated-sources/r/**/R.java  (app package + one per library package)
#         BUILDDIR/aapt/resources.ap_             (binary resources + manifest, for Robolectric)
set -euo pipefail
BASE=$1; BUILD=$2
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-aapt2}
AARS=$BUILD/aars; OUT=$BUILD/aapt; GEN=$BUILD/generated-sources/r
command -v "$AAPT2" >/dev/null || { echo "android-res.sh: $AAPT2 not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-res.sh: $FW not found: apt-get install -y android-framework-res" >&2; exit 1; }
rm -rf "$OUT" "$GEN"; mkdir -p "$OUT/flat" "$GEN" "$AARS"

# 0. unpack each AAR into its own folder (plexus-archiver, which the dependency plugin uses, knows no .aar)
extract() { # extract ZIP DIR ENTRY-PATTERNS...
  local zip=$1 dir=$2; shift 2
  if command -v unzip >/dev/null; then unzip -q -o "$zip" "$@" -d "$dir" 2>/dev/null || [ $? -eq 11 ]
  else (cd "$dir" && jar xf "$zip") ; fi
}
for d in "$AARS"/*/; do [ -d "$d" ] || continue; [ -e "$BUILD/aar-files/$(basename "$d").aar" ] || rm -rf "$d"; done   # dropped AARs
for f in "$BUILD"/aar-files/*.aar; do
  [ -e "$f" ] || continue
  d="$AARS/$(basename "$f" .aar)"
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"
    extract "$f" "$d" 'classes.jar' 'libs/*' 'res/*' 'R.txt' 'AndroidManifest.xml' 'assets/*'
    touch "$d/.done"
  fi
done

# 2. compile each AAR's res/ (sorted by directory name) and collect the library packages
overlays=(); pkgs=()
if [ -d "$AARS" ]; then
  for d in $(ls -d "$AARS"/*/ 2>/dev/null | sort); do
    d=${d%/}; name=$(basename "$d")
    [ -f "$d/AndroidManifest.xml" ] || continue
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      "$AAPT2" compile --dir "$d/res" -o "$OUT/flat/$name.flata"
      overlays+=(-R "$OUT/flat/$name.flata")
    fi
    # a library needs its R class if its R.txt lists anything
    if [ -n "$pkg" ] && [ -s "$d/R.txt" ]; then pkgs+=("$pkg"); fi
  done
fi

# 3. the app's own resources, last so that they override the libraries'
"$AAPT2" compile --dir "$BASE/src/main/res" -o "$OUT/flat/app.flata"
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
stable=(); [ -f "$BASE/src/main/res-ids.txt" ] && stable=(--stable-ids "$BASE/src/main/res-ids.txt")
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
"$AAPT2" link -o "$OUT/resources.ap_" -I "$FW" \
  --manifest "$BASE/src/main/AndroidManifest.xml" --auto-add-overlay \
  "${overlays[@]}" -R "$OUT/flat/app.flata" "${assets[@]}" "${stable[@]}" \
  --emit-ids "$OUT/ids.txt" --java "$GEN" ${extra:+--extra-packages "$extra"} \
  2> >(grep -v '^warn: removing resource .* without required default value' >&2)
echo "android-res.sh: linked $(( ${#overlays[@]} / 2 )) libraries' res, R classes for app + ${#pkgs[@]} library packages"

# 4. the sources that the build compiles: src/main/java and stubs/, less the first-commit files that
#    build/left-out.txt still lists (one path prefix a line, relative to src/main/java; # comments)
SEL=$BUILD/selected-src; rm -rf "$SEL"; mkdir -p "$SEL"
(cd "$BASE/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort |
  awk 'NR==FNR { sub(/#.*/, ""); gsub(/[ \t]+$/, ""); if ($0 != "") out[++n] = $0; next }
       { for (i = 1; i <= n; i++) if (index($0, out[i]) == 1) next; print }' "$BASE/build/left-out.txt" - |
  tar -cf - -T - | tar -xf - -C "$SEL")
[ -d "$BASE/stubs" ] && (cd "$BASE/stubs" && find . -type f \( -name '*.java' -o -name '*.kt' \) | tar -cf - -T - | tar -xf - -C "$SEL")
echo "android-res.sh: $(find "$SEL" -type f | wc -l) source files selected"
