#!/usr/bin/env bash
# Builds the app for its Robolectric host; pom.xml runs it after Maven has gathered the libraries.
#   android-build.sh main   R and the resource package (Debian's aapt), Kotlin with the
#                           kotlin-android-extensions plugin, then Java
#   android-build.sh test   the tests under src/test (Java)
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$PWD
T=$ROOT/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
KOTLINC=(java -Xmx3g -cp "$T/kotlinc/*" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler
  -jvm-target 1.8 -no-stdlib -no-reflect -nowarn -Xskip-metadata-version-check
  -Xnullability-annotations=@android.annotation:ignore)

unpack() { # $1: folder of AAR files; each goes to target/aars/<name>, its classes to target/aar-classes
  local aar name
  for aar in "$1"/*.aar; do
    name=$(basename "$aar" .aar)
    [ -d "$T/aars/$name" ] && continue
    mkdir -p "$T/aars/$name" "$T/aar-classes"
    unzip -p "$aar" classes.jar > "$T/aars/$name.jar" 2>/dev/null || true
    if [ "$(unzip -p "$T/aars/$name.jar" 2>/dev/null | grep -ac 'android/support/')" != 0 ]; then
      # a library from before androidx: its references are rewritten as the Jetifier of Android's
      # Gradle plugin does
      mkdir -p "$T/jetified" && java -cp "$T/jetifier/*" scripts/Jetify.java 2>/dev/null "$aar" "$T/jetified/$name.aar"
      aar=$T/jetified/$name.aar
    fi
    rm -f "$T/aars/$name.jar"
    unzip -qo "$aar" -d "$T/aars/$name"
    [ -f "$T/aars/$name/classes.jar" ] && unzip -qo "$T/aars/$name/classes.jar" -d "$T/aar-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
    for jar in "$T/aars/$name"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$T/aar-classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 2>/dev/null || true
    done
    fix_resources "$name"
  done
}

fix_resources() { # text fixes that Debian's aapt needs in three libraries' resources
  local res=$T/aars/$1/res
  case $1 in
    lifecycle-runtime-2*|lifecycle-viewmodel-2*|savedstate-*)
      sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$res"/values/values.xml ;;
    constraintlayout-2*)
      sed -i -E -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' "$res"/values/values.xml ;;
    material-*)
      sed -i -E 's#"@id/(material_clock_period_am_button|material_timepicker_ok_button)"#"@+id/\1"#g' \
        "$res"/layout*/*.xml ;;
  esac
}

classpath() { # jar class path of the given scope, with the AARs' classes; android-all goes last,
  # as it carries its own copy of the Kotlin library
  tr ':' '\n' < "$T/classpath-$1.txt" | grep -v android-all > "$T/cp.tmp"
  echo "$(paste -sd: "$T/cp.tmp"):$T/aar-classes:$(tr ':' '\n' < "$T/classpath-$1.txt" | grep android-all)"
}

main() {
  unpack "$T/aar-files"
  # R for the app and every library package, and the resource package that Robolectric loads
  local res=(-S src/main/res) packages=() dir pkg
  for dir in "$T"/aars/*; do
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
  done
  rm -rf "$T/generated-sources/r" && mkdir -p "$T/generated-sources/r"
  aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res[@]}" \
    -I "$FRAMEWORK" -J "$T/generated-sources/r" -F "$T/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"

  # sources: the app, the stand-ins in stubs/, and R
  local sources=$T/sources.txt
  find "$ROOT/src/main/java" "$ROOT/stubs" "$T/generated-sources/r" -name '*.kt' -o -name '*.java' | sort > "$sources"

  rm -rf "$T/classes" && mkdir -p "$T/classes"
  local cp
  cp=$(classpath main)
  "${KOTLINC[@]}" -classpath "$cp" -d "$T/classes" \
    -Xplugin="$T/kotlinc/android-extensions-plugin.jar" \
    -P plugin:org.jetbrains.kotlin.android:package=cn.garlatec.xpg \
    -P "plugin:org.jetbrains.kotlin.android:variant=main;$ROOT/src/main/res" \
    $(cat "$sources")
  grep '\.java$' "$sources" > "$T/java-sources.txt"
  javac -nowarn -encoding UTF-8 -source 8 -target 8 -proc:none -Xlint:-options \
    -cp "$T/classes:$cp" -d "$T/classes" @"$T/java-sources.txt"

  # where Robolectric finds the manifest, the resource package and the app's R
  mkdir -p "$T/test-classes/com/android/tools"
  cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_merged_resources=$ROOT/src/main/res
android_merged_assets=$ROOT/src/main/assets
android_resource_apk=$T/resources.ap_
android_custom_package=cn.garlatec.xpg
EOF
}

tests() {
  unpack "$T/aar-files-test"
  local files
  files=$(find src/test -name '*.java' 2>/dev/null)
  [ -n "$files" ] || return 0
  mkdir -p "$T/test-classes"
  javac -nowarn -encoding UTF-8 -proc:none -cp "$T/classes:$(classpath test)" -d "$T/test-classes" $files
}

case "${1:-}" in
  main) main ;;
  test) tests ;;
  *) echo "usage: $0 main | test" >&2; exit 2 ;;
esac
