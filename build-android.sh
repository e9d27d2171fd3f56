#!/usr/bin/env bash
# Run by Maven at generate-sources. Unpacks the AARs that Maven fetched into target/aars, puts
# their classes into target/classes, compiles the app's and the libraries' resources with
# Debian's aapt into target/res.ap_ (read by Robolectric) with the libraries' R classes in
# target/gen, and makes the stub backend's TLS key for quizapp.example and gkquiz.example.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/gen
mkdir -p $T/aar $T/gen $T/classes
res=()
for aar in $T/aars/*.aar; do
    d=$T/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
    done
    [ -d "$d/res" ] || continue
    # aapt1 knows the framework of API 29: drop newer folders and rewrite newer syntax.
    find "$d/res" -mindepth 1 -maxdepth 1 -type d -regextype posix-extended \
        -regex '.*-v(3[0-9]|[4-9][0-9])' -exec rm -rf {} +
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]+") format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
        -e 's#<dimen name="([^"]+)">([0-9.]+%)</dimen>#<item type="dimen" name="\1" format="fraction">\2</item>#g' {} +
    find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
done
packages=$(grep -rhoaE '[a-z][a-z0-9/]*/R\$[a-z]+' $T/classes | sed 's#/R\$.*##' | sort -u \
    | grep -vx -e android -e com/daldeno/quizapp | tr / . | paste -sd:)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/gen --extra-packages "$packages" \
    -F $T/res.ap_
# The committed R.java is the app's R; public.xml keeps the ids equal.
rm $T/gen/com/daldeno/quizapp/R.java
rm -f $T/backend.p12
keytool -genkeypair -alias backend -keyalg RSA -keysize 2048 -validity 3650 -dname CN=quizapp.example \
    -ext SAN=dns:quizapp.example,dns:gkquiz.example -keystore $T/backend.p12 -storetype PKCS12 \
    -storepass changeit -keypass changeit 2>/dev/null
