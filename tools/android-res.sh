#!/usr/bin/env bash
# AARs and resources for a Maven build, with Debian's aapt (aapt 1) and unzip.
#
#   android-res.sh TARGET_DIR MANIFEST APP_RES_DIR FRAMEWORK_RES_APK [EXTRA_R_PACKAGES]
#
# Inputs : TARGET_DIR/aar-files/main/*.aar   AARs of compile+runtime scope (maven-dependency-plugin)
#          TARGET_DIR/aar-files/test/*.aar   AARs of all scopes; those not in main/ are test-only
# Outputs: TARGET_DIR/classes/               classes.jar (+ libs/*.jar) of every main AAR
#          TARGET_DIR/test-classes/          classes.jar of every test-only AAR (androidx.test:monitor...)
#          TARGET_DIR/generated-sources/r/   R.java for the manifest package, every AAR package that has
#                                            resources, and EXTRA_R_PACKAGES (colon separated): same ids;
#                                            compiled here into TARGET_DIR/classes (they only change with res)
#          TARGET_DIR/android/resources.ap_  resource apk (resources.arsc + compiled XML) for Robolectric
#          TARGET_DIR/android/AndroidManifest.xml, R.txt
set -euo pipefail

target=$1 manifest=$2 appres=$3 framework=$4 rpackages=${5:-}
aarfiles=$target/aar-files
aars=$target/aar              # one folder per AAR
fixed=$target/aar-res         # aapt-1-compatible copies of the AARs' res/
out=$target/android
gen=$target/generated-sources/r
stamp=$out/.stamp

for tool in aapt unzip; do
  command -v $tool >/dev/null || { echo "$tool not found: apt-get install aapt android-framework-res unzip" >&2; exit 1; }
done
[ -f "$framework" ] || { echo "$framework not found: apt-get install android-framework-res" >&2; exit 1; }

if [ -f "$stamp" ] && [ -z "$(find "$0" "$manifest" "$appres" "$aarfiles" -newer "$stamp" -print -quit 2>/dev/null)" ]; then
  echo "android-res: up to date"
  exit 0
fi
rm -rf "$aars" "$fixed" "$gen" "$out"
mkdir -p "$aars" "$fixed" "$gen" "$out" "$target/classes" "$target/test-classes"

# 1. Unzip the AARs; their classes go where javac, kotlinc and surefire look anyway.  Keep
#    META-INF/*.kotlin_module: without it Kotlin cannot see top-level/extension functions (core-ktx).
shopt -s nullglob
unz() { unzip -q -o "$@" || [ $? -eq 1 ]; }   # 1 = warnings only (e.g. an empty classes.jar)
unpack() { # AAR, folder, classes destination
  unz "$1" -d "$2"
  for jar in "$2"/classes.jar "$2"/libs/*.jar; do
    if [ -f "$jar" ]; then unz "$jar" -d "$3"; fi
  done
}
for f in "$aarfiles"/main/*.aar; do
  unpack "$f" "$aars/$(basename "$f" .aar)" "$target/classes"
done
for f in "$aarfiles"/test/*.aar; do                 # test-only = not among the main ones
  if [ ! -f "$aarfiles/main/$(basename "$f")" ]; then
    unpack "$f" "$aars/test-$(basename "$f" .aar)" "$target/test-classes"
  fi
done

rm -f "$target/classes/META-INF/MANIFEST.MF" "$target/test-classes/META-INF/MANIFEST.MF"
java "$(dirname "$0")/Jetify.java" "$target/classes/com/alibaba/android/arouter"   # ARouter names support types

# 2. Copy each main AAR's res/ and rewrite what aapt 1 cannot read (the AARs were built with aapt2):
#    <id name="x"/>                        -> <item type="id" name="x"/>  ("Found tag id where item is expected")
#    <attr name="android:x" format="...">  -> no format                  ("Attribute android:x has already been defined")
#    "@id/x" in layouts (forward refs)     -> "@+id/x"                   ("No resource found that matches the given name")
libres=()
pkgs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  case $name in test-*) continue ;; esac
  if [ ! -d "$d/res" ] || [ -z "$(ls -A "$d/res")" ]; then continue; fi
  cp -r "$d/res" "$fixed/$name"
  libres+=(-S "$fixed/$name")
  pkg=$(sed -n '/package="/{s/.*package="\([^"]*\)".*/\1/p;q}' "$d/AndroidManifest.xml")
  if [ -n "$pkg" ]; then pkgs+=("$pkg"); fi
done
find "$fixed" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -E -i \
  -e 's#<id ([^>]*[^/])/?>(</id>)?#<item type="id" \1/>#g' \
  -e 's#(<attr [^>]*)format="[^"]*" ([^>]*name="android:)#\1\2#g' \
  -e 's#(<attr [^>]*name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g'
find "$fixed" -name '*.xml' -not -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'

# 3. One link.  -S: the first folder wins, so the app's res comes first.  --extra-packages: an R for each
#    library package (an AAR's classes.jar holds no R) and for each app package with its own R.
extra=$(IFS=:; echo "${pkgs[*]}${rpackages:+:$rpackages}")
appS=()
if [ -d "$appres" ]; then appS=(-S "$appres"); fi
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" -I "$framework" \
  "${appS[@]}" "${libres[@]}" \
  -J "$gen" --output-text-symbols "$out" \
  --extra-packages "$extra" \
  -F "$out/resources.ap_"
javac -nowarn -encoding UTF-8 -d "$target/classes" $(find "$gen" -name R.java)
cp "$manifest" "$out/AndroidManifest.xml"
touch "$stamp"
echo "android-res: $(ls "$aars" | wc -l) AARs unpacked, $(find "$gen" -name R.java | wc -l) R classes, $out/resources.ap_"
