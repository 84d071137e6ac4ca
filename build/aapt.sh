#!/usr/bin/env bash
# Called by the pom (generate-sources): puts each unpacked AAR's classes on the class path and makes R.
#   $1 = target directory, $2 = framework-res.apk for aapt -I, $3 = extra R packages of the app (a:b:c)
# 1. each target/aar-files/<artifact>.aar is unpacked to target/aar/<artifact>/; its classes.jar (and libs/*.jar) is unzipped into target/classes;
# 2. Debian's aapt compiles src/main/res with each AAR's res (app first, so it wins) into
#    target/resources.ap_ (read by Robolectric) and writes R.java for the app, for the extra packages
#    and for every AAR package into target/generated-sources/r.
set -euo pipefail
target=$1 framework=$2 extra=$3
classes=$target/classes r=$target/generated-sources/r
mkdir -p "$classes" "$r" "$target/aar"

for aar in "$target"/aar-files/*.aar; do
  dir=$target/aar/$(basename "$aar" .aar)
  [ -d "$dir" ] && [ "$dir" -nt "$aar" ] && continue
  rm -rf "$dir"; unzip -qo "$aar" -d "$dir"
  # aapt 1 reads neither aapt 2's <id name=".."/> nor a format given again to a framework attr
  [ -d "$dir/res" ] && find "$dir/res" -name '*.xml' -path '*/values*' -exec sed -i \
    -e 's/<id name=/<item type="id" name=/g' \
    -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
done

res=(-S src/main/res)
packages=$extra
for dir in "$target"/aar/*/; do
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  if [ -d "$dir"res ] && [ -n "$(ls -A "$dir"res)" ]; then
    res+=(-S "$dir"res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir"AndroidManifest.xml | head -n 1)
    [ -n "$pkg" ] && packages=$packages:$pkg
  fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" -I "$framework" \
  --extra-packages "$packages" -J "$r" -F "$target/resources.ap_"
