#!/bin/bash
# Turns the AARs into class-path entries and runs Debian's aapt over the app's and the AARs'
# resources: R.java (final ids) for com.alnezo and every library package, target/resources.ap_,
# and the test_config.properties that Robolectric reads.
set -e
BASE="$1"; TARGET="$2"
MANIFEST="$BASE/src/main/AndroidManifest.xml"; RES="$BASE/src/main/res"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

if ! command -v aapt >/dev/null || [ ! -f "$FRAMEWORK" ]; then
  if [ "$(id -u)" = 0 ]; then
    apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
  else
    echo "run: apt-get install -y aapt android-framework-res" >&2; exit 1
  fi
fi

unpack() { # $1 = zip, $2 = dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

RESDIRS=(-S "$RES"); PACKAGES=()
for kind in main test; do
  classes="$TARGET/classes"; [ "$kind" = test ] && classes="$TARGET/test-classes"
  mkdir -p "$classes"
  n=0
  IFS=: read -r -a aars < "$TARGET/aar/$kind.path" || true
  for aar in "${aars[@]}"; do
    [ -n "$aar" ] || continue
    n=$((n + 1))
    dir="$TARGET/aar/$kind/$(printf %02d $n)-$(basename "$aar" .aar)"
    rm -rf "$dir"; unpack "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do [ -f "$jar" ] && unpack "$jar" "$classes"; done
    rm -rf "$classes/META-INF"
    if [ "$kind" = main ]; then
      PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
      [ -n "$(ls -A "$dir/res" 2>/dev/null)" ] && RESDIRS+=(-S "$dir/res")
    fi
  done
done

rm -f "$TARGET/resources.ap_"; mkdir -p "$TARGET/generated-sources/r"
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${RESDIRS[@]}" -I "$FRAMEWORK" \
  -J "$TARGET/generated-sources/r" --extra-packages "$EXTRA" -F "$TARGET/resources.ap_" \
  2>&1 | grep -v "iCCP" || true
[ -f "$TARGET/resources.ap_" ] || { echo "aapt failed" >&2; exit 1; }

mkdir -p "$TARGET/test-classes/com/android/tools"
cat > "$TARGET/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$TARGET/resources.ap_
android_merged_manifest=$MANIFEST
android_custom_package=com.alnezo
PROPS
