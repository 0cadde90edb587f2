#!/usr/bin/env bash
# Android resource step of a Maven-only build. exec-maven-plugin runs it in generate-sources, after
# maven-dependency-plugin has copied the AAR files to target/aar-files/{main,test} and the framework
# jar to link against to target/android-jar/android.jar.
#   build-res.sh BASEDIR TARGETDIR APP_PACKAGE FRAMEWORK_JAR EXTRA_PACKAGES
# It
#  - unzips every AAR and puts its classes.jar (and libs/*.jar) into target/classes (test-only AARs such
#    as androidx.test:monitor into target/test-classes), where javac, kotlinc and surefire see them;
#  - compiles src/main/res and every AAR's res/ with Debian's aapt2 (package aapt) and links them into
#    target/android/resources.ap_, writing the app's R.java; the AARs' <macro> values, which this aapt2
#    (Android 10) does not know, are expanded first;
#  - writes an R.java for each library package holding only that library's symbols (its R.txt) with the
#    final ids of the app, as the Android Gradle plugin does;
#  - keeps the ids that src/main/java/com/dravator/sdk/base/R$*.java give (aapt2 --stable-ids) and writes
#    the app's R for each of the app's own extra packages (colon-separated) too;
#  - writes com/android/tools/test_config.properties so Robolectric finds manifest, resource apk, assets.
set -euo pipefail
base=$1 target=$2 pkg=$3 framework=$4 extra=${5:-}
aapt2=${AAPT2:-aapt2}
out=$target/android
gen=$target/generated-sources/r
rm -rf "$out" "$gen" "$target/aar"
mkdir -p "$out/flat" "$gen" "$target/aar/main" "$target/aar/test" "$target/classes" \
  "$target/test-classes/com/android/tools"

for scope in main test; do
  for f in "$target/aar-files/$scope"/*.aar; do
    [ -f "$f" ] && unzip -qo "$f" -d "$target/aar/$scope/$(basename "$f" .aar)"
  done
done

extract() { # the jars of one unpacked AAR into a class directory
  local j
  for j in "$1"/classes.jar "$1"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -qo "$j" -d "$2"; fi
  done
  rm -f "$2/META-INF/MANIFEST.MF"
}

compile_res() { # NAME RESDIR: aapt2 compile, expanding <macro name="m">value</macro> and @macro/m first
  local name=$1 dir=$2
  if grep -rqs '<macro ' "$dir"; then
    rm -rf "$out/res-$name"; cp -r "$dir" "$out/res-$name"; dir=$out/res-$name
    grep -rhs '<macro name=' "$dir" \
      | sed -n 's|^ *<macro name="\([^"]*\)">\([^<]*\)</macro> *$|s#@macro/\1\\b#\2#g|p' > "$out/$name.macros.sed"
    grep -rls '<macro name=' "$dir" | xargs sed -i '/<macro name=/d'
    local pass=0 files
    while files=$(grep -rlsF '@macro/' "$dir"); do   # macros may name macros
      if [ $((pass += 1)) -gt 5 ]; then echo "build-res.sh: cannot expand macros in $name" >&2; exit 1; fi
      echo "$files" | xargs sed -i -f "$out/$name.macros.sed"
    done
  fi
  "$aapt2" compile --dir "$dir" -o "$out/flat/$name.zip"
}

overlays=()            # aapt2 link -R: the last one given wins a conflict, so libraries first, the app last
declare -A symbols=()  # library package -> the R.txt files of the AARs with that package
for aar in "$target"/aar/main/*/; do
  aar=${aar%/}; name=$(basename "$aar")
  extract "$aar" "$target/classes"
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    compile_res "$name" "$aar/res"; overlays+=(-R "$out/flat/$name.zip")
  fi
  p=$(sed -n 's/.*[[:space:]]package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -n "$p" ] && [ "$p" != "$pkg" ] && [ -f "$aar/R.txt" ]; then symbols[$p]+=" $aar/R.txt"; fi
done
for aar in "$target"/aar/test/*/; do
  if [ -d "$aar" ]; then extract "${aar%/}" "$target/test-classes"; fi
done

compile_res app "$base/src/main/res"
overlays+=(-R "$out/flat/app.zip")
assets=$base/src/main/assets
[ -d "$assets" ] || { assets=$out/assets; mkdir -p "$assets"; }

stable=$out/stable-ids.txt
for f in "$base"/src/main/java/com/dravator/sdk/base/R\$*.java; do
  t=${f##*R\$}; t=${t%.java}
  sed -n "s/.* int \([A-Za-z0-9_]*\) = \([0-9]*\);.*/\1 \2/p" "$f" | while read -r n v; do
    if [ "$t" = style ]; then n=${n//_/.}; fi
    printf '%s:%s/%s = 0x%08x\n' "$pkg" "$t" "$n" "$v"
  done
done > "$stable"
extra_args=()
if [ -n "$extra" ]; then extra_args=(--extra-packages "$extra"); fi

"$aapt2" link --stable-ids "$stable" "${extra_args[@]}" -o "$out/resources.ap_" --manifest "$base/src/main/AndroidManifest.xml" -I "$framework" \
  -A "$assets" --auto-add-overlay --java "$gen" --output-text-symbols "$out/R.txt" "${overlays[@]}" \
  2> >(grep -v 'Unknown chunk type' >&2)

# one R class per library package: the library's own symbols (its R.txt), with the app's final values
for p in "${!symbols[@]}"; do
  dest=$gen/${p//.//}/R.java
  mkdir -p "$(dirname "$dest")"
  awk -v pkg="$p" '
    FNR == NR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; kind[$2 " " $3] = $1; next }
    ($2 " " $3) in val && !(($2 " " $3) in seen) {
      k = $2 " " $3; seen[k] = 1; if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " kind[k] " " $3 " = " val[k] ";\n"
    }
    END {
      print "package " pkg ";\n\npublic final class R {\n  private R() {}"
      for (i = 1; i <= n; i++) printf "  public static final class %s {\n    private %s() {}\n%s  }\n", order[i], order[i], body[order[i]]
      print "}"
    }' "$out/R.txt" ${symbols[$p]} > "$dest"
done

cp "$base/src/main/AndroidManifest.xml" "$out/AndroidManifest.xml"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$out/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$out/resources.ap_
android_custom_package=$pkg
EOF
echo "build-res.sh: $(ls "$target/aar/main" | wc -l) AARs, $((${#overlays[@]} / 2)) resource sets linked, R for $pkg and ${#symbols[@]} library packages"
