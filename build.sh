#!/bin/sh
# Builds R.java and the app's resources at R's ids, then checks each id.
set -e
R=src/main/java/com/calrodor/todochallengeapp/R.java
rm -rf target
mkdir -p target/public/values target/gen
javac -d target/classes $R
{
    echo '<resources>'
    awk '/static final class/ { t = $5 }
        /static int/ { n = $4; if (t == "style") gsub("_", ".", n); sub(";", "", $6)
            printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", t, n, $6 }' $R
    echo '</resources>'
} > target/public/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/public -S src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_ -J target/gen
pairs() { grep -o '[A-Za-z_]* *= *0x[0-9a-f]*' "$1" | tr -d ' '; }
pairs target/gen/R.java > target/made
p=0
f=0
for x in $(pairs $R); do
    if grep -qx "$x" target/made; then p=$((p + 1)); else f=$((f + 1)); echo "not in aapt's R: $x"; fi
done
echo "$p passed, $f failed"
[ $f = 0 ]
