#!/usr/bin/env bash
# Called by maven-antrun-plugin in generate-sources (see pom.xml).
# Input: target/aar/main.txt and target/aar/test.txt, ':'-separated AAR paths written by
#        maven-dependency-plugin:build-classpath, in Maven's resolution order.
# 1. unpacks each AAR; its classes.jar (and libs/*.jar) go to target/classes (main AARs)
#    or target/test-classes (test-only AARs such as androidx.test:monitor);
# 2. links src/main/res with every AAR's res/ using aapt (v1) against the API-29
#    framework-res.apk -> target/resources.ap_, and writes R.java for the app package and for
#    each AAR package whose classes use their R -> target/generated-sources/r;
# 3. writes com/android/tools/test_config.properties so Robolectric finds the resources.
set -euo pipefail
B=${BUILD_DIR:?}; PKG=${APP_PACKAGE:?}; FW=${FRAMEWORK_RES:?}
BASE=$(cd "$(dirname "$0")/.." && pwd)
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "aapt or $FW missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
X=$B/aar/x

# Rewrites resources written for aapt2 into equivalent forms that aapt v1 accepts:
#  a) <id name="x"/> -> <item type="id" name="x"/>   (values; lifecycle 2.3, savedstate 1.1)
#  b) <attr format="..." name="android:x"/> -> <attr name="android:x"/>   (constraintlayout 2.x
#     styleables: an android: attribute is only referenced there, never redefined)
#  c) attribute values ="@id/x" -> ="@+id/x"   (layouts that name an id defined further down,
#     e.g. material's time picker; aapt2 accepts it, aapt v1 wants the id declared first)
aapt1_compat() {
  find "$1" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -E 's#="@id/#="@+id/#g'
}

unpack() { # $1: list file, $2: class directory, $3: yes = use its resources
  tr ':' '\n' < "$1" | grep -v '^$' > "$1.lines" || true
  local aar d j p refs n=0
  while IFS= read -r aar; do
    n=$((n + 1)); d=$X/$(basename "$1" .txt)-$(printf %03d $n)-$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2"; fi
    done
    if [ "$3" = yes ]; then
      if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
        aapt1_compat "$d/res"
        res_args+=(-S "$d/res")
      fi
      # an R class is needed for the AAR's package only if its code refers to it (pkg/R$...)
      p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
      if [ -s "$d/R.txt" ] && [ -n "$p" ] && [ "$p" != "$PKG" ]; then
        refs=0
        for j in "$d/classes.jar" "$d"/libs/*.jar; do
          if [ -f "$j" ]; then
            refs=$(( refs + $(unzip -p "$j" | grep -a -c -F "${p//.//}/R\$" || true) ))
          fi
        done
        if [ "$refs" -gt 0 ]; then pkgs+=("$p"); fi
      fi
      if [ -d "$d/assets" ]; then cp -r "$d/assets/." "$B/assets/"; fi
    fi
  done < "$1.lines"
  rm -rf "$2/module-info.class" "$2/META-INF/MANIFEST.MF" "$2/META-INF/versions"
}

rm -rf "$X" "$B/generated-sources/r" "$B/res-app" "$B/assets"
mkdir -p "$X" "$B/classes" "$B/test-classes/com/android/tools" "$B/generated-sources/r" "$B/assets"
# the app's own res/ is copied so that the same rewrites apply to it; it comes first (wins)
cp -r "$BASE/src/main/res" "$B/res-app"; aapt1_compat "$B/res-app"
res_args=(-S "$B/res-app")
pkgs=()
# R packages that the sources import although no AAR brings them (e.g. prinerel.sdk.aas)
for p in ${EXTRA_R_PACKAGES//:/ }; do pkgs+=("$p"); done
unpack "$B/aar/main.txt" "$B/classes" yes
unpack "$B/aar/test.txt" "$B/test-classes" no
if [ ${#res_args[@]} -le 2 ]; then echo "no AAR resources listed in $B/aar/main.txt" >&2; exit 1; fi
if [ -d "$BASE/src/main/assets" ]; then cp -r "$BASE/src/main/assets/." "$B/assets/"; fi
extra=$(printf '%s\n' "${pkgs[@]}" | awk '!seen[$0]++' | paste -sd: -)
echo "aapt: $(( ${#res_args[@]} / 2 )) res dirs; R classes for $PKG:$extra"
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" \
  -A "$B/assets" \
  -I "$FW" \
  -J "$B/generated-sources/r" \
  --extra-packages "$extra" \
  -F "$B/resources.ap_"
cat > "$B/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$B/assets
android_resource_apk=$B/resources.ap_
android_custom_package=$PKG
PROPS
