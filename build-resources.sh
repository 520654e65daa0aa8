#!/bin/bash
# Unpacks the AARs that Maven copied to target/aars: their classes go to target/classes, their res/
# to aapt. Debian's aapt then makes R.java for the app and for each library package, and the
# resource package (target/resources.ap_) that Robolectric loads.
set -e
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/generated-sources/r
res=""
pkgs="tai.mengzhu.circle:androidx.media"
for a in $T/aars/*.aar; do
  d=$T/aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  if [ "$(basename "$d")" != monitor ] && [ -f "$d/classes.jar" ]; then
    unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' 2>/dev/null || true
  fi
  if [ -d "$d/res" ]; then
    # aapt 1 reads no aapt2 <id name="x"/> tags
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
  fi
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r -M src/main/AndroidManifest.xml \
  -S src/main/res $res -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$pkgs" -F $T/resources.ap_
