#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AARs that Maven copied to target/aars,
# puts their classes on the class path (target/classes), and runs Debian's aapt over the app's
# and the AARs' resources. It makes R for the app and for every package whose R the code or a
# library uses, and target/resources.ap_, the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r $T/classes/com/android/tools

res=(-S src/main/res)
packages=(com.hughes.android.dictionary com.pelraren.typeandspeak com.google.firebase)
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -x 'META-INF/*' -d $T/classes
    done
    touch "$dir/.done"
  fi
  # The old support library is here only for the classes of the sliding panel; its resources
  # clash with androidx's and nothing shown uses them.
  case "$name" in support-*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$FRAMEWORK" "${res[@]}" "${assets[@]}" \
  -J $T/generated-sources/r -F $T/resources.ap_

# Debian's aapt writes R.java straight into -J, and every --extra-packages R to that one file,
# so the R of each package is made here from the app's.
main=$T/generated-sources/r/R.java
for pkg in roboto.maxnewsreader.indianews $(printf '%s\n' "${packages[@]}" | sort -u); do
  out=$T/generated-sources/r/${pkg//.//}/R.java
  mkdir -p "$(dirname "$out")"
  sed "s/^package roboto\.maxnewsreader\.indianews;/package $pkg;/" "$main" > "$out"
done
rm "$main"

root=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$root/$T/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_custom_package=roboto.maxnewsreader.indianews
PROPS
