#!/usr/bin/env bash
# Android build step, run by Maven at `initialize`, after the AARs are copied to $1:
# unpacks them, puts their classes on the class path (target/classes), compiles res/ of the app and of
# the AARs with Debian's aapt into one R class a package and the resources APK, and writes
# the test_config.properties that Robolectric's binary resource mode reads.
set -euo pipefail
aars=$1
target=$2
base=$(cd "$(dirname "$0")/.." && pwd)

mkdir -p "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
for aar in "$aars"/*.aar "$aars"/test/*.aar; do
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "${aar%.aar}" 2>/dev/null || true
done
for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
done
for jar in "$aars"/test/*/classes.jar; do
    unzip -qo "$jar" -d "$target/test-classes"
done

res=(-S "$base/src/main/res")
packages="com.priredor.jhelpers:com.priredor.jwidgets:com.priredor.jdialog:com.priredor.jmenu"
packages+=":com.priredor.jads:com.priredor.splittoolbar:com.ralrazo.joel.jcalendar"
for dir in "$aars"/*/; do
    if [ -d "$dir/res" ]; then
        # the <id name=…/> form is newer than Debian's aapt
        [ -d "$dir/res/values" ] && sed -i 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml
        res+=(-S "$dir/res")
        packages+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
    fi
done

# the resources APK serves only Robolectric, so it also carries the tests' assets
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" "${res[@]}" \
    --extra-packages "$packages" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -A "$base/src/test/assets" \
    -F "$target/resources.ap_" -J "$target/generated-sources/r"

# Debian's aapt predates the navigation resource type: the graphs stand in res/xml, and R.navigation names them
r="$target/generated-sources/r/com/priredor/jtemplateapp/R.java"
{
    sed '$ d' "$r"
    echo "    public static final class navigation {"
    for graph in "$base"/src/main/res/xml/nav_graph_*.xml; do
        echo "        public static final int $(basename "$graph" .xml) = xml.$(basename "$graph" .xml);"
    done
    echo "    }"
    echo "}"
} > "$r.new" && mv "$r.new" "$r"

assets="$base/src/main/assets"
[ -d "$assets" ] || { assets="$target/assets"; mkdir -p "$assets"; }
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$assets
android_custom_package=com.priredor.jtemplateapp
PROPS
