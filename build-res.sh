#!/bin/bash
# Compiles app + AAR resources with aapt (v1) and puts AAR classes on the class path.
# Every app resource gets the id that the committed R.java (and com/dratabex R$*.java) gives it,
# through a public.xml generated here from those files, limited to what src/main/res defines.
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied the AARs to $T/aar/.
set -euo pipefail
T=${1:-target}                                  # ${project.build.directory}
APP_PKG=com.example.autodriving                 # its R.java is committed: aapt's copy is removed below
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$GEN"; mkdir -p "$GEN" "$T/classes" "$T/test-classes/com/android/tools"

S=(); PKGS=()
PUB=$T/public-res
rm -rf "$PUB"; mkdir -p "$PUB/values"
python3 - "$PUB/values" <<'PY'
import glob, os, re, sys
out = sys.argv[1]
pinned = {}
for f in ['src/main/java/com/example/autodriving/R.java'] + sorted(glob.glob('src/main/java/com/dratabex/netdownloaddemo/R$*.java')):
    kind = os.path.basename(f)[2:-5] if '$' in f else None
    for line in open(f, encoding='utf-8'):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            kind = m.group(1)
        m = re.match(r'\s*public static final int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and kind != 'styleable':
            pinned.setdefault((kind, m.group(1)), int(m.group(2), 0))
have = {}
ids = set()
tags = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'string-array': 'array', 'integer-array': 'array',
        'array': 'array', 'style': 'style', 'attr': 'attr', 'bool': 'bool', 'integer': 'integer'}
for path in glob.glob('src/main/res/*/*'):
    kind = os.path.basename(os.path.dirname(path)).split('-')[0]
    text = open(path, encoding='utf-8', errors='ignore').read() if path.endswith('.xml') else ''
    ids.update(re.findall(r'@\+id/(\w+)', text))
    if kind != 'values':
        name = os.path.basename(path).split('.')[0]
        have[(kind, name)] = name
        continue
    for tag, name in re.findall(r'<([\w-]+)\s+name="([^"]+)"', text):
        if tag in tags:
            have[(tags[tag], name.replace('.', '_'))] = name
    for kind2, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text):
        have[(kind2, name)] = name
have.update((('id', i), i) for i in ids)
with open(out + '/public.xml', 'w') as p:
    p.write('<resources>\n')
    for (kind, name), rid in sorted(pinned.items(), key=lambda e: e[1]):
        if (kind, name) in have:
            p.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (kind, have[(kind, name)], rid))
    p.write('</resources>\n')
with open(out + '/pinned-ids.xml', 'w') as p:
    p.write('<resources>\n' + ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids) if ('id', i) in pinned) + '</resources>\n')
PY
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  [ -d "$d" ] && [ "$d" -nt "$aar" ] && continue
  rm -rf "$d"; unzip -qo "$aar" -d "$d"
done
for d in "$T"/aar/*/; do
  d=${d%/}
  # classes of the AAR (and its bundled libs/*.jar) go where javac, kotlinc and surefire look: target/classes
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"
  done
  # an R class for each AAR package whose R.txt is not empty (library code and app code use them)
  [ -s "$d/R.txt" ] && PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] || continue
  # AAPT2-only syntax that aapt v1 rejects, rewritten in the unpacked copy:
  #  <id name="x"/>                           -> <item type="id" name="x"/>
  #  <attr format="dimension" name="android:x"/> (re-declared format of a framework attr) -> <attr name="android:x"/>
  #  android:lStar (API 31; framework-res.apk is API 29) -> a local attr with the same R field name,
  #    so androidx.core.R.styleable.ColorStateListItem_android_lStar still exists
  find "$d/res" -name '*.xml' -path '*/values*' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g'
  # <macro> (AAPT2-only, used by material >= 1.6): inline each @macro/NAME, then drop the definitions
  if grep -q '<macro ' "$d"/res/values/*.xml 2>/dev/null; then
    grep -h -o '<macro name="[^"]*">[^<]*</macro>' "$d"/res/values/*.xml \
      | sed -E 's#<macro name="([^"]*)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' > "$d/macros.sed"
    grep -rl '@macro/' "$d/res" | xargs -r sed -i -E -f "$d/macros.sed"
    sed -i '/<macro name=/d' "$d"/res/values/*.xml
  fi
  # resource dirs for API 31+ use framework attrs/colors that API 29's framework-res.apk lacks: drop them
  find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
  # aapt v1 wants an id declared before a layout refers to it with @id/ (forward references): pre-declare all
  { echo '<resources>'; grep -rhoE '@\+id/[A-Za-z0-9_]+' "$d/res" 2>/dev/null | sort -u \
      | sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$d/res/values/aapt1-ids.xml" 2>/dev/null || true
  S+=(-S "$d/res")
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res -S "$PUB" "${S[@]}" \
  -I "$FRAMEWORK" -J "$GEN" -F "$T/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
rm -f "$GEN/${APP_PKG//.//}/R.java"

# Robolectric reads this from the test class path (what AGP writes for includeAndroidResources)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_resource_apk=$(realpath "$T/resources.ap_")
android_merged_assets=$(realpath -m src/main/assets)
android_custom_package=$APP_PKG
PROPS
