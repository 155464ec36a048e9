#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that Maven resolved (target/aars.txt) into
# target/classes, compiles their resources and the app's with aapt2, links them all against the
# framework into target/resources.ap_ and R.java (one id space for the app and every library
# package), and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
work=target/aar
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$work" target/classes target/generated-sources/r target/test-classes/com/android/tools
packages=()
overlays=()
# material-dialogs and materialprogressbar are built on the old support library: the jetifier
# (its class path written by Maven to target/jetifier.txt) rewrites their AARs to androidx first.
cat > target/Jetify.java <<'JAVA'
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
class Jetify { public static void main(String[] a) {
    Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, true, false, false, null)
            .transform2(java.util.Set.of(new FileMapping(new java.io.File(a[0]), new java.io.File(a[1]))), true, false); } }
JAVA
for aar in $(tr ':' ' ' < target/aars.txt); do
    case $aar in */com/afollestad/material-dialogs/*|*/me/zhanghai/android/materialprogressbar/*)
        [ -f "target/jetified/${aar##*/}" ] || { mkdir -p target/jetified
            java -cp "$(cat target/jetifier.txt)" target/Jetify.java "$aar" "target/jetified/${aar##*/}"; }
        aar=target/jetified/${aar##*/} ;;
    esac
    dir=$work/$(basename "$aar" .aar)
    if [ ! -f "$dir/.done" ]; then
        rm -rf "$dir" && unzip -q -o "$aar" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -q -o "$jar" -d target/classes -x 'META-INF/*'
        done
        if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
            aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
        fi
        touch "$dir/.done"
    fi
    [ -f "$dir/res.zip" ] && overlays+=(-R "$dir/res.zip")
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
# The stand-ins' resources (stubs/res) are linked under the packages of the libraries they stand
# in for, as is the developer's own library that the app's resources hold.
packages+=(es.dmoral.toasty com.veldevia.vikslib com.vansuita.materialabout)
aapt2 compile --dir stubs/res -o "$work/stubs.zip"
aapt2 compile --dir src/main/res -o "$work/app.zip"
aapt2 link -o target/resources.ap_ -I "$framework" --manifest src/main/AndroidManifest.xml \
    --auto-add-overlay --warn-manifest-validation --java target/generated-sources/r \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" "${overlays[@]}" -R "$work/stubs.zip" -R "$work/app.zip"
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$top/target/resources.ap_
android_custom_package=com.veldevia.meldelio
PROPS
