#!/bin/bash
# Makes R for the app and its libraries with Debian's aapt, and the resource apk Robolectric reads.
set -e
rm -rf target/classes target/res target/gen && mkdir -p target/classes target/res target/gen
res=(-S src/main/res) pkgs=com.wy.oumz_ibyreyjc
for aar in target/aar/*.aar; do
  d=target/res/$(basename "$aar" .aar) && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes
  grep -rl '<id name=' "$d/res" 2>/dev/null | xargs -r sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g'
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -A src/main/assets -J target/gen \
  --extra-packages "$pkgs" -F target/app.ap_
javac -nowarn -d target/classes $(find target/gen -name R.java)
