#!/usr/bin/env bash
# Run by Maven in generate-sources (exec-maven-plugin). Unpacks the AARs that Maven resolved (their
# paths are in target/aars-*.txt): classes into target/classes, or target/test-classes for the
# test-only ones. Then aapt2 links the libraries' and the app's resources into the R classes
# (target/generated-sources/aapt) and the resource package that Robolectric loads.
# The resources of src/main/java/androidx/cardview/R.java keep its ids (--stable-ids).
set -euo pipefail
pkg=com.galvavan.gk.generalknowledge
out=target/aapt
rm -rf "$out" target/generated-sources/aapt
mkdir -p "$out" target/classes target/test-classes target/generated-sources/aapt
libs=()
extra=()
for aar in $(tr ':' ' ' < target/aars-all.txt); do
  dir=$out/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  classes=target/classes
  tr ':' '\n' < target/aars-main.txt | grep -qxF "$aar" || classes=target/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
  done
  [ "$classes" = target/classes ] || continue
  if [ -d "$dir/res" ]; then
    aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    libs+=(-R "$dir/res.zip")
  fi
  lib=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -s "$dir/R.txt" ] && [ "$lib" != androidx.cardview ]; then extra+=(--extra-packages "$lib"); fi
done
awk -v p="$pkg" '/static final class/ { type = $5 }
  type != "styleable" && / int [A-Za-z_]+ = [0-9]+;/ {
    name = $5; if (type == "style") gsub("_", ".", name)
    printf "%s:%s/%s = 0x%08x\n", p, type, name, $7 }' src/main/java/androidx/cardview/R.java > "$out/stable-ids.txt"
aapt2 compile --dir src/main/res -o "$out/app.zip"
aapt2 link -o "target/$pkg.ap_" -I /usr/share/android-framework-res/framework-res.apk \
  --manifest src/main/AndroidManifest.xml --auto-add-overlay "${libs[@]}" -R "$out/app.zip" \
  -A src/main/assets --java target/generated-sources/aapt --custom-package "$pkg" "${extra[@]}" \
  --stable-ids "$out/stable-ids.txt"
