#!/usr/bin/env bash
# Does for the build what Maven can't: unpacks the AARs that pom.xml copied to target/aar
# (classes into the class paths), then has aapt package the app's and the AARs' resources into
# target/resources.ap_ and write R classes for the AARs' packages only (the app's R is committed).
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target/aars target/r
res=() pkgs=()
for scope in main test; do
  out=target/classes; [ $scope = test ] && out=target/test-classes
  mkdir -p $out
  for aar in target/aar/$scope/*.aar; do
    d=target/aars/$(basename "$aar" .aar)
    mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $out
    done
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
      # aapt v1 rejects <id name=".."/>, and framework-res (API 29) has no android:lStar.
      find "$d/res" -name '*.xml' -exec sed -i -e 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' \
        -e '/<attr name="android:lStar"/d' {} +
      res+=(-S "$d/res")
    fi
  done
done
pkgs=($(printf '%s\n' "${pkgs[@]}" | sort -u))
extra=$(IFS=:; echo "${pkgs[*]:1}")
mkdir -p target/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ \
  -J target/r --custom-package "${pkgs[0]}" --extra-packages "$extra"
javac -nowarn -d target/classes $(find target/r -name R.java)
