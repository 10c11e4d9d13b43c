#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that copy-dependencies left in
# target/aars, puts their classes on the class path, and links all Android resources with aapt
# into R classes and the resource APK that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The annotation processor (ARouter's route tables) writes its sources anew on every compile.
rm -rf $T/generated-sources/annotations
mkdir -p $T/aar $T/classes $T/aar-classes $T/test-libs $T/test-config/com/android/tools $T/generated-sources/r

res_dirs=()
packages=(com.melnovex.mobile com.melnovex.sdk com.kernal.bankcard shadow.barchart)
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    case "$name" in
      androidx.test.*)   # test-only AARs
        cp "$dir/classes.jar" "$T/test-libs/${name%%-[0-9]*}.jar" ;;
      *)
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
          [ -f "$jar" ] && { unzip -q -o "$jar" -d $T/aar-classes -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
        done ;;
    esac
  fi
  case "$name" in androidx.test.*) continue ;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
# Library classes go to the output folder too, so that javac and the tests see them.
cp -r $T/aar-classes/. $T/classes/
[ -f $T/test-libs/androidx.test.monitor.jar ] && cp $T/test-libs/androidx.test.monitor.jar $T/test-libs/monitor.jar

# Assets: the checkout holds none, and the fonts the code loads (assets/fonts) can't be had; a free font
# of the system (Debian fonts-dejavu-core) stands in for each of them.
rm -rf $T/assets; mkdir -p $T/assets/fonts
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
DEJAVU=/usr/share/fonts/truetype/dejavu
for f in dinpro_medium.ttf DINPro-Medium.ttf; do [ -f $T/assets/fonts/$f ] || cp $DEJAVU/DejaVuSans.ttf $T/assets/fonts/$f; done
[ -f $T/assets/fonts/DINPro-Bold.ttf ] || cp $DEJAVU/DejaVuSans-Bold.ttf $T/assets/fonts/DINPro-Bold.ttf

extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_dirs[@]}" \
  -A $T/assets -I $FRAMEWORK --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
# The checked-in R of the pattern lock view stands in src/main/java.
rm -f $T/generated-sources/r/com/melnovex/patternlockview/R.java

cat > $T/test-config/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/$T/assets
android_custom_package=com.melnovex.bmqb
PROPS
