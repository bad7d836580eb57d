#!/bin/bash
# Run by exec-maven-plugin in generate-sources. Args: <basedir> <target dir> <framework-res.apk>
# - unzips every AAR copied by maven-dependency-plugin (target/aars/{main,test})
# - main AARs: classes.jar + libs/*.jar -> target/classes ; test AARs -> target/test-classes
# - ONE aapt (v1) run over app res + every main AAR's res -> resources.ap_, app R.java and R.txt;
#   library R.java per package from each AAR's R.txt with final IDs (gen-library-r.py)
# - writes target/test-classes/com/android/tools/test_config.properties for Robolectric (binary resources)
set -euo pipefail
B=$1; T=$2; FW=$3
X=$T/aars/x; GEN=$T/generated-sources/r
rm -rf "$X" "$GEN" "$T/resources.ap_"; mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes/com/android/tools" "$T/merged-assets"

unjar() { # jar destdir
  unzip -qqo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' 2>/dev/null || [ $? -eq 11 ]
}

SARGS=(-S "$B/src/main/res"); RTXT=()
for scope in main test; do
  dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
  for aar in "$T/aars/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$X/$scope/$n; mkdir -p "$d"
    unzip -qqo "$aar" AndroidManifest.xml R.txt classes.jar 'libs/*' 'res/*' 'assets/*' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    if [ -f "$d/classes.jar" ]; then unjar "$d/classes.jar" "$dest"; fi
    for j in "$d"/libs/*.jar; do if [ -e "$j" ]; then unjar "$j" "$dest"; fi; done
    if [ $scope = test ]; then continue; fi
    if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$T/merged-assets/"; fi
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    if [ -f "$d/R.txt" ]; then RTXT+=("$pkg=$d/R.txt"); fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
      # aapt 1 does not know the aapt2-only <id name="x"/> tag: rewrite to <item type="id" name="x"/>
      { grep -rlE '<id name=' "$d/res" || true; } | xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
      SARGS+=(-S "$d/res")
    fi
  done
done
if [ -d "$B/src/main/assets" ]; then cp -r "$B/src/main/assets/." "$T/merged-assets/"; fi
echo "android-prepare: $(( ${#SARGS[@]} / 2 )) res dirs"

# one aapt run: resource apk + the app's R.java + R.txt (all final IDs)
aapt package -f -m --auto-add-overlay -J "$GEN" --output-text-symbols "$T" -M "$B/src/main/AndroidManifest.xml" \
  "${SARGS[@]}" -A "$T/merged-assets" -I "$FW" -F "$T/resources.ap_"
# each library package's R.java: only the symbols in its own R.txt, with the final IDs
python3 "$B/src/build/gen-library-r.py" "$T/R.txt" "$GEN" "${RTXT[@]}"

cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_merged_assets=$T/merged-assets
android_resource_apk=$T/resources.ap_
android_custom_package=com.renrevia.app.syandanpatrika
EOP
