#!/bin/bash
# Unpacks the AARs that Maven lists ($1, ':'-joined) into target/, puts their classes on the
# class path (target/classes) and makes R and the resource apk with Debian's aapt.
set -e
rm -rf target/aar
mkdir -p target/aar target/classes target/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in ${1//:/ }; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d target/classes; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
aapt package -f -m --auto-add-overlay -I /usr/share/android-framework-res/framework-res.apk \
  -M src/main/AndroidManifest.xml "${res[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -J target/generated-sources/r -F target/resources.ap_
