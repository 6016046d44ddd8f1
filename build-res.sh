#!/usr/bin/env bash
# Android resource step, run by Maven (exec-maven-plugin) after every AAR was copied to target/aar/:
# unpacks each AAR, puts its classes into target/classes, and links src/main/res with the AARs' res/
# through aapt2 (Debian's aapt package) into target/app.ap_ (loaded by Robolectric) and R.java for the
# app and the library packages. Arg 1: the framework resources to link against (-I).
set -euo pipefail
cd "$(dirname "$0")"
framework=$1
gen=target/generated-sources/r
rm -rf target/aars target/flat "$gen"
mkdir -p target/aars target/flat target/classes "$gen"
overlays=(); packages=()
for aar in target/aar/*.aar; do
  name=$(basename "$aar" .aar); d=target/aars/$name
  unzip -q -o "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes
  done
  if [ -s "$d/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
  fi
done
# aapt2 2.19 predates <macro> (Material >= 1.8): inline every @macro/NAME, drop the definitions
sed -n -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s|@macro/\1\\b|\2|g#p' target/aars/*/res/values/values.xml > target/macros.sed
if [ -s target/macros.sed ]; then
  grep -rl '@macro/' target/aars/*/res | xargs sed -i -E -f target/macros.sed
  sed -i '/<macro /d' target/aars/*/res/values/values.xml
fi
for d in target/aars/*/; do
  d=${d%/}
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "target/flat/$(basename "$d").zip"
    overlays+=(-R "target/flat/$(basename "$d").zip")
  fi
done
aapt2 compile --dir src/main/res -o target/flat/app.zip
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o target/app.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
  "${overlays[@]}" -R target/flat/app.zip --auto-add-overlay \
  --java "$gen" --extra-packages "$extra"
echo "aapt2: linked $(( ${#overlays[@]} / 2 )) library res zips; R.java for the app + ${#packages[@]} library packages"
