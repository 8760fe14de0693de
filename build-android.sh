#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, generate-sources phase).
# Inputs: target/aars-main.txt / target/aars-all.txt, ':'-separated .aar paths in Maven's
# resolution order (written by maven-dependency-plugin:build-classpath).
#  1. unpack each AAR to target/aars/<name>/;
#  2. extract its classes.jar (+ libs/*.jar) into target/classes (compile/runtime AARs)
#     or target/test-classes (test-only AARs, e.g. androidx.test:monitor for Robolectric);
#  3. aapt v1 compiles src/main/res + the main AARs' res/ against the API 29
#     framework-res.apk into target/resources.ap_ (the apk Robolectric loads), and writes
#     R.java for the manifest package, for the given extra packages and for the package
#     of every AAR that has resources, into target/generated-sources/r.
# usage: build-android.sh <project basedir> <build dir> [extra packages, ':'-separated]
set -euo pipefail
BASE=$1 OUT=$2 EXTRA=${3:-}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "build-android.sh: aapt not found; see README (setup)" >&2; exit 1; }
[ -f "$FW" ] || { echo "build-android.sh: $FW missing; see README (setup)" >&2; exit 1; }

extract() {  # extract <zip> <dir>
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

IFS=: read -ra main_aars < "$OUT/aars-main.txt" || true
IFS=: read -ra all_aars  < "$OUT/aars-all.txt"  || true

res=(-S "$BASE/src/main/res")   # aapt: the first -S wins, so app first, then AARs in Maven order
pkgs=$EXTRA
rm -rf "$OUT/aars"
for aar in "${all_aars[@]}"; do
  dir=$OUT/aars/$(basename "$aar" .aar)
  extract "$aar" "$dir"
  case ":${main_aars[*]}:" in
    *"$aar"*) main=1 dest=$OUT/classes ;;
    *)        main=0 dest=$OUT/test-classes ;;
  esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && extract "$jar" "$dest"
  done
  if [ $main = 1 ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # AARs built by newer AGP write <id name="x"/>, which only aapt2 accepts
    find "$dir/res" -path '*/values*/*.xml' -exec \
      sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    case ":$pkgs:" in *":$pkg:"*) ;; *) pkgs=${pkgs:+$pkgs:}$pkg ;; esac
  fi
done
rm -f "$OUT/classes/META-INF/MANIFEST.MF" "$OUT/test-classes/META-INF/MANIFEST.MF"

assets=()
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")

mkdir -p "$OUT/generated-sources/r"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FW" \
  "${res[@]}" "${assets[@]}" \
  ${pkgs:+--extra-packages "$pkgs"} \
  -J "$OUT/generated-sources/r" \
  -F "$OUT/resources.ap_"
