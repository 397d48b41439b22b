#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml). It does what the Android Gradle plugin
# would: unpacks the AARs' classes onto the class paths, builds the resource table and R with
# Debian's aapt, and stages the sources that compile (all of src/main/java but the files named in
# pending-sources.txt and the R$*.java copies, which aapt's R replaces).
set -euo pipefail
framework_res=$1
top=$(pwd)
out=$top/target
mkdir -p "$out/classes" "$out/test-classes/com/android/tools" "$out/tmp" "$out/aar"

# 1. The AARs: classes.jar and libs/*.jar into the class paths (test-only AARs into test-classes).
tr ':' '\n' < "$out/aars-main.txt" | sort -u > "$out/aars-main.list"
tr ':' '\n' < "$out/aars-test.txt" | sort -u > "$out/aars-test.list"
while read -r aar; do
  [ -n "$aar" ] || continue
  name=$(basename "$aar" .aar)
  dir=$out/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    dest=$out/classes
    grep -qxF "$aar" "$out/aars-main.list" || dest=$out/test-classes
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'module-info.class'
    done
    touch "$dir/.done"
  fi
done < "$out/aars-test.list"

# 2. Library resources, rewritten for aapt v1 (build/rewrite-res.py), then the resource table and R.
python3 "$top/build/rewrite-res.py" "$out/aar" "$out/lib-res" < "$out/aars-main.list"
#    aapt v1 knows no navigation resource type: a copy of res/ holds the graphs as xml resources
#    (and "@navigation/" references as "@xml/"); step 3 gives R a navigation class with their ids.
rm -rf "$out/gen" "$out/res"; mkdir -p "$out/gen"
cp -r "$top/src/main/res" "$out/res"
if [ -d "$out/res/navigation" ]; then
  mkdir -p "$out/res/xml"; mv "$out/res/navigation"/*.xml "$out/res/xml/"; rmdir "$out/res/navigation"
  (grep -rl '@navigation/' "$out/res" || true) | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
res_args=(-S "$out/res")
while read -r dir; do res_args+=(-S "$dir"); done < "$out/lib-res/dirs.txt"
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$top/src/main/AndroidManifest.xml" \
  "${res_args[@]}" -I "$framework_res" -J "$out/gen" -F "$out/resources.ap_"

# 3. Stage the sources that compile, with R (its nested classes open, so that each library's R
#    can extend them) and one small R per library package.
rm -rf "$out/staged-src"; mkdir -p "$out/staged-src"
(cd "$top/src/main/java" && find . -type f ! -name 'R$*.java' | sed 's|^\./||' | sort) > "$out/sources-all.txt"
(grep -v -e '^#' -e '^$' "$top/pending-sources.txt" || true) | sort > "$out/sources-pending.txt"
comm -23 "$out/sources-all.txt" "$out/sources-pending.txt" > "$out/sources-staged.txt"
tar -C "$top/src/main/java" -cf - -T "$out/sources-staged.txt" | tar -C "$out/staged-src" -xf -
app_r=$(find "$out/gen" -name R.java)
app_pkg=$(sed -n 's/^package \(.*\);/\1/p' "$app_r")
mkdir -p "$out/staged-src/${app_pkg//.//}"
sed -e 's/public static final class/public static class/' "$app_r" > "$out/staged-src/${app_pkg//.//}/R.java"
nav=$(cd "$top/src/main/res" && ls navigation/*.xml 2>/dev/null | sed 's|^navigation/||; s|\.xml$||' | paste -sd'|' -)
if [ -n "$nav" ]; then
  r=$out/staged-src/${app_pkg//.//}/R.java
  {
    sed '$d' "$r"
    echo "    public static class navigation {"
    awk '/^    public static class xml \{/ { f = 1; next } f && /^    }/ { f = 0 } f' "$r" | grep -E " int ($nav)="
    echo "    }"
    echo "}"
  } > "$r.tmp"
  mv "$r.tmp" "$r"
fi
types=$(sed -n 's/^    public static class \([a-z]*\) {/\1/p' "$out/staged-src/${app_pkg//.//}/R.java")
while read -r pkg; do
  [ "$pkg" = "$app_pkg" ] && continue
  dir=$out/staged-src/${pkg//.//}; mkdir -p "$dir"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $types; do echo "  public static class $t extends $app_pkg.R.$t {}"; done
    echo "}"
  } > "$dir/R.java"
done < "$out/lib-res/packages.txt"

# 4. Where Robolectric finds the app's manifest and resources.
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=$app_pkg
PROPS
