#!/usr/bin/env bash
# Links the app's resources with those of its Android libraries (AARs) using Debian's aapt,
# generates R for the app and each library package, puts the libraries' classes on the class path
# (Maven leaves AARs off it) and tells Robolectric where the linked resources are.
# Called by Maven in generate-sources, after the AARs are copied into target/aar.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target="$base/target"
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
    lib="${aar%.aar}"
    rm -rf "$lib" && unzip -qo "$aar" -d "$lib"
    [ -f "$lib/classes.jar" ] && unzip -qo "$lib/classes.jar" -d "$target/classes"
    [ -d "$lib/res" ] || continue
    # aapt 1 reads a bare <id name="..."/> as an error: write it as the item form it knows.
    find "$lib/res" -path '*/values*' -name '*.xml' -exec sed -i 's/<id name=\("[^"]*"\) *\/>/<item type="id" name=\1\/>/g' {} +
    res_args+=(-S "$lib/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -1)")
done
rm -rf "$target/classes/META-INF"

aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" -I "$framework" \
    -J "$target/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.rs.app.bews
PROPS
