#!/usr/bin/env bash
# Links the app's resources with those of its AARs and of stubs/ through Debian's aapt2, writes R for the
# library packages (the app keeps its committed R.java, checked here against aapt2's ids) and puts the
# AARs' classes on the class paths. Called by Maven with the build directory.
set -euo pipefail
cd "$(dirname "$0")"
T=$1
rm -rf "$T/flat" "$T/gen" "$T/aar"
mkdir -p "$T/flat" "$T/gen" "$T/aar" "$T/classes" "$T/test-classes"
links=() packages=com.bigkoo.pickerview
unpack() { # AAR file, class folder; leaves the unzipped AAR in $aar
    aar=$T/aar/$(basename "$1" .aar)
    unzip -qo "$1" -d "$aar"
    for jar in "$aar"/classes.jar "$aar"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$2"
    done
    return 0
}
for file in "$T"/aars/*.aar; do
    unpack "$file" "$T/classes"
    name=$(basename "$aar")
    if [ -d "$aar/res" ]; then
        aapt2 compile --dir "$aar/res" -o "$T/flat/$name.zip"
        links+=(-R "$T/flat/$name.zip")
    fi
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
done
for file in "$T"/test-aars/*.aar; do
    unpack "$file" "$T/test-classes"
done
aapt2 compile --dir stubs/res -o "$T/flat/stubs.zip"
aapt2 compile --dir src/main/res -o "$T/flat/app.zip"
aapt2 link -o "$T/resources.ap_" -I /usr/share/android-framework-res/framework-res.apk \
    --manifest src/main/AndroidManifest.xml --auto-add-overlay "${links[@]}" \
    -R "$T/flat/stubs.zip" -R "$T/flat/app.zip" --java "$T/gen" --extra-packages "$packages"

# Every id that the committed R.java names and aapt2 defined must be the same in both.
export LC_ALL=C
ids() {
    awk '/static final class/ { c = $5 } /static final int [A-Za-z0-9_]+=/ { sub(/;.*/, "", $5); print c "/" $5 }' "$1" | sort -t= -k1,1
}
app=shix/perpetual/calendar/R.java
join -t= <(ids "src/main/java/$app") <(ids "$T/gen/$app") |
    awk -F= '$2 != $3 { print "R.java and aapt2 differ: " $0; bad = 1 } END { exit bad }'
rm "$T/gen/$app"
